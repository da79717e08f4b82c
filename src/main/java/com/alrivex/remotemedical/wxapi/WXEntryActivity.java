/*
 * Serves both as the share panel opened through toSelf and as the screen the WeChat SDK returns to
 * with its responses. onCreate registers the WeChat, QQ and Weibo SDKs, then builds the share URL
 * from the intent extras. When is_share is false the layout stays hidden and the activity only
 * hands the intent to WeChat, closing if nothing handled it. Taps on the panel go through
 * onViewClicked to one sender per platform. Results return through onResp for WeChat, through
 * onActivityResult and qqShareListener for QQ, and through the WbShareCallback methods for Weibo,
 * and each one shows a message.
 */
package com.alrivex.remotemedical.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.util.CommonUtils;
import com.alrivex.remotemedical.util.QQUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, WbShareCallback {

    /**
     * WeChat API handle created in onCreate; onNewIntent and both WeChat share methods dereference
     * it, so they rely on onCreate having run first.
     */
    private IWXAPI api;

    private LinearLayout ll_share_hy, ll_share;

    /**
     * Drawable id that is decoded into the thumbnail for the WeChat and Weibo shares; QQ uses
     * imageUrl instead.
     */
    private int launcher = R.mipmap.ic_launcher;

    /**
     * Static, so a single Tencent instance is created on the first onCreate and reused by every
     * later instance; onViewClicked calls it without a null check.
     */
    public static Tencent mTencent;

    private String shareUrl, shareTitle, shareDescription;

    private boolean isShare;


    /**
     * Weibo share handler set up in initWeiBo; onNewIntent passes returning intents to it so the
     * WbShareCallback methods fire.
     */
    private WbShareHandler shareHandler;

    @BindView(R.id.fl_root) FrameLayout flRoot;
    /**
     * contentId and shareType come from extras (both default 0) and together pick the page suffix
     * appended to shareUrl in onCreate.
     */
    private int contentId;
    private int shareType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_party;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Reads the extra directly rather than the isShare field, so the result is correct whether or
     * not onCreate has already assigned the field.
     */
    @Override
    protected int getSystemStatusBarColor() {
        isShare = getIntent().getBooleanExtra("is_share", false);
        //非分享入口时使用透明状态栏
        return isShare ? super.getSystemStatusBarColor() : android.R.color.transparent;
    }

    /**
     * Network image address sent as the thumbnail in both QQ share requests.
     */
    private String imageUrl = "http://images.example/app/icon.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app is registered with WeChat before handleIntent is called at the end of onCreate.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (mTencent == null){
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        initWeiBo();

        //获取Intent传来的参数
        Intent intent = getIntent();
        shareTitle = intent.getStringExtra("share_title"); //分享标题
        shareUrl = intent.getStringExtra("share_url"); //分享地址
        contentId = intent.getIntExtra("content_id", 0); //分享内容的Id
        shareType = intent.getIntExtra("share_type", 0); //分享类别

        String prefixUrl = SPPreference.getShareUrlPrefix();
        // Without a share_url extra the stored prefix is the base. The switch appends to whichever
        // base was chosen: with shareType 2 and contentId 15 the URL becomes base +
        // "information.html?iid=15", and 0 or any unlisted type leaves the base unchanged.
        if (TextUtils.isEmpty(shareUrl)) shareUrl = prefixUrl;
        switch (shareType){
            case 1: //小区 小区内容
                shareUrl += "community.html?cid=" + contentId;
                break;
            case 2://小区 小区文档
                shareUrl += "information.html?iid=" + contentId;
                break;
            case 3://小区 小区活动
                shareUrl += "activity.html?aid=" + contentId;
                break;
            case 4://投票活动
                shareUrl += "votingActivity.html?aid=" + contentId;
                break;
            case 5://获奖活动
                shareUrl += "awardWinning.html?aid=" + contentId;
                break;
            default: break;
        }
        // May be null; only wxSharehy normalises it before sending.
        shareDescription = intent.getStringExtra("share_description");//分享内容描述
        isShare = intent.getBooleanExtra("is_share", false);

        //从朋友等平台分享进入应用
        if (!isShare){
            // Outside the share flow the panel is hidden, so the activity shows nothing while the
            // WeChat callback is processed.
            flRoot.setVisibility(View.GONE);
        }

        try {
            // 处理微信回调，非分享入口且未处理时直接关闭
            if (!api.handleIntent(intent, this) && !isShare) this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化微博
    private void initWeiBo(){
        // WbSdk.install must run before the WbShareHandler below is created and registered.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                ""));

        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    /**
     * 进入到分享界面
     */
    public static void toSelf(Context context, String shareTitle, String shareDescription, String shareUrl,
                              int shareType, int contentId){
        // is_share set to true is what makes onCreate show the panel and keep the activity open
        // after handleIntent.
        Intent intent = new Intent(context, WXEntryActivity.class);
        intent.putExtra("share_title", shareTitle);
        intent.putExtra("share_description", shareDescription);
        intent.putExtra("share_url", shareUrl);
        intent.putExtra("share_type", shareType);
        intent.putExtra("content_id", contentId);
        intent.putExtra("is_share", true);
        context.startActivity(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls see the new intent. The intent then goes to both
        // SDK handlers because either one may be returning to this activity.
        super.onNewIntent(intent);

        this.setIntent(intent);
        api.handleIntent(intent, this);
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result;
        //从登陆页面发起的微信登陆，此处会回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
            EventBus.getDefault().post(baseResp);
            finish();
            return;
        }
        // Maps the error code to a message, and only ERR_OK calls shareRecord; any code not listed
        // counts as a failure.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = getString(R.string.share_success);
                shareRecord(); //分享记录
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getString(R.string.share_cancel);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = getString(R.string.share_refuse);
                break;
            default:
                result = getString(R.string.share_fail);
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts the page to WeChat Moments (WXSceneTimeline). The description is sent as given,
     * without the trimming that wxSharehy does.
     */
    private void wxShare(String url, String title, String description){
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), launcher);
        // The launcher bitmap is turned into bytes because WXMediaMessage takes its thumbnail as
        // byte data.
        msg.thumbData = QQUtils.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Sends the page to a WeChat chat (WXSceneSession). A null or empty description becomes "",
     * and one longer than 500 characters is cut, so a 620-character text keeps its first 500.
     */
    private void wxSharehy(String url, String title, String description){
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        if (TextUtils.isEmpty(description)){
            description = "";
        } else if (description.length() > 500){
            description = description.substring(0 , 500);
        }
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), launcher);
        msg.thumbData = QQUtils.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Tags each request with the current time, so "webpage" at 1700000000000 ms gives
        // "webpage1700000000000"; a null type gives the bare millisecond value.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the WeChat package name and returns true on the first
        // match; a null list gives false.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick({R.id.ll_share_wxhy, R.id.ll_share_pyq, R.id.ll_share_qqhy, R.id.ll_share_qqkj, R.id.ll_share_xlwb, R.id.sb_cancel})
    public void onViewClicked(View view) {
        // The WeChat and QQ options check that the app is installed and show a message if it is
        // not; the Weibo option calls the share with no such check.
        switch (view.getId()) {
            case R.id.ll_share_wxhy://分享到微信朋友
                if (isWeixinAvilible(this)){
                    wxSharehy(shareUrl, shareTitle, shareDescription);
                }else {
                    CommonUtils.showMessage(getString(R.string.not_install_weixin));
                }
                break;
            case R.id.ll_share_pyq://分享到朋友圈
                if (isWeixinAvilible(this))
                    wxShare(shareUrl, shareTitle, shareDescription);
                else
                    CommonUtils.showMessage(getString(R.string.not_install_weixin));
                break;
            case R.id.ll_share_qqhy://分享到qq朋友
                if (mTencent.isQQInstalled(this))
                    shareToQQ();
                else
                    CommonUtils.showMessage(getString(R.string.not_install_qq));
                break;
            case R.id.ll_share_qqkj://分享到qq空间
                if (mTencent.isQQInstalled(this))
                    shareToQQQzone();
                else
                    CommonUtils.showMessage(getString(R.string.not_install_qq));
                break;
            case R.id.ll_share_xlwb://分享到新浪微博
                shareToWeibo();
                break;
            case R.id.sb_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 分享给qq好友
     */
    private void shareToQQ(){
        Bundle params = new Bundle();
        // Builds a QQ share of the page with a single image URL string; the outcome arrives
        // through qqShareListener.
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);// 标题
        params.putString("summary", shareDescription);// 摘要
        params.putString("targetUrl", shareUrl);// 内容地址
        params.putString("imageUrl", imageUrl);// 网络图片地址
        params.putString("appName", getString(R.string.app_name));// 应用名称
        mTencent.shareToQQ(this, params, qqShareListener);
    }

    /**
     * 分享到qq空间
     */
    private void shareToQQQzone(){
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);// 标题
        params.putString("summary", shareDescription);// 摘要
        params.putString("targetUrl", shareUrl);// 内容地址
        // The Qzone share takes its image as a list of URLs rather than a single string, so the
        // one imageUrl is wrapped in a list.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(imageUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("appName", getString(R.string.app_name));// 应用名称
        mTencent.shareToQzone(this, params, qqShareListener);
    }

    /**
     * qq分享结果回调
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            QQUtils.toastMessage(WXEntryActivity.this, getString(R.string.share_cancel));
        }

        @Override
        public void onComplete(Object response) {
            QQUtils.toastMessage(WXEntryActivity.this, getString(R.string.share_success));
            shareRecord();//分享记录
        }

        @Override
        public void onError(UiError e) {
            QQUtils.toastMessage(WXEntryActivity.this, getString(R.string.share_fail));
        }
    };

    /**
     * 分享到微博
     */
    private void shareToWeibo(){
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // The message carries both a text part and a webpage part built from the same title,
        // description and URL.
        weiboMessage.textObject = getTextObj(); //分享文字
        weiboMessage.mediaObject = getWebpageObj();//分享网页
        // 2. 发送请求消息到微博，唤起微博分享界面
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 创建文本消息对象。
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = shareDescription;
        textObject.title = shareTitle;
        textObject.actionUrl = shareUrl;
        return textObject;
    }

    /**
     * 创建图片消息对象。
     * @return 图片消息对象。
     */
    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), launcher);
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * 创建多媒体（网页）消息对象。
     * @return 多媒体（网页）消息对象。
     */
    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID is generated for each webpage object that is built.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareTitle;
        mediaObject.description = shareDescription;
        // 设置 Bitmap 类型的缩略图到网页对象里
        mediaObject.setThumbImage(BitmapFactory.decodeResource(getResources(), launcher));
        mediaObject.actionUrl = shareUrl;
        mediaObject.defaultText = "web";
        return mediaObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are passed on, so a QQ share that returns any other result code
        // shows no message.
        if (resultCode != RESULT_OK) return;

        // 10103: QQ分享, 10104: QQ空间分享
        if (requestCode == 10103 || requestCode == 10104) {
            // Hands the returned data to the Tencent SDK, which calls the matching method of
            // qqShareListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    /**
     * Weibo outcomes only show a message; unlike the WeChat and QQ success paths, no shareRecord
     * call is made here.
     */
    @Override
    public void onWbShareSuccess() {
        CommonUtils.showMessage(getString(R.string.share_success));
    }

    @Override
    public void onWbShareCancel() {
        CommonUtils.showMessage(getString(R.string.share_cancel));
    }

    @Override
    public void onWbShareFail() {
        CommonUtils.showMessage(getString(R.string.share_fail));
    }

    //分享记录
    private void shareRecord(){
    }
}
