/*
 * Collects an identity card's front and back images plus one or more qualification photos, uploads
 * them one at a time, then sends the returned ids to changeUserInfo. Clicks on the two image views
 * and on the nine-photo grid open a photo picker through choicePhotoWrapper, and onActivityResult
 * stores the chosen paths by request code. The title bar's right button checks that all three are
 * present, then upload chains the front, the back and uploadPhoto, which steps through the grid,
 * before saveInfo runs last. IDCard, mediaId and mPhotoPosition are shared state, changed in one
 * network callback and read in the next.
 */
package com.alrivex.remotemedical.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.UploadFileData;
import com.alrivex.remotemedical.glidemodule.GlideApp;
import com.alrivex.remotemedical.title.CustomBackOnTitleBarListener;
import com.alrivex.remotemedical.util.RxUtils;
import com.hjq.bar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.PermissionUtils;

public class UploadIdentityCardActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Request codes tell onActivityResult which picker returned; the preview screen uses the
     * literal 2 instead of a constant.
     */
    private static final int RC_FRONT = 10;
    private static final int RC_BACK = 20;
    private static final int RC_QUALIFICATION = 30;
    /**
     * Passed to requestPermissions when the camera or storage permission is not yet granted.
     */
    private static final int RC_PHOTO_PERMISSIONS = 40;
    @BindView(R.id.snpl_qualification)
    BGASortableNinePhotoLayout snplQualification;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Set in onActivityResult and null until a picture is chosen, which the right-button check
     * catches with TextUtils.isEmpty.
     */
    private String frontPath;
    private String backPath;
    /**
     * Server ids of the qualification photos in upload order, which matches grid order because the
     * uploads run one after another.
     */
    private List<String> mediaId = new ArrayList<>();
    /**
     * Index of the next grid photo to upload; it is reset on each submit.
     */
    private int mPhotoPosition = 0;
    /**
     * Built across two callbacks as "frontId,backId".
     */
    private String IDCard;

    public static void toSelf(Context context) {
        // Starts the screen with no extras; all state comes from the user's picks.
        Intent intent = new Intent(context, UploadIdentityCardActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initEventAndData() {
        titleBar.setOnTitleBarListener(new CustomBackOnTitleBarListener() {
            @Override
            public void onRightClick(View v) {
                // Checked in order front, back, grid; the first missing item shows a toast and
                // nothing is uploaded.
                if (TextUtils.isEmpty(frontPath)){
                    ToastUtils.showLong("请选择身份证正面的图片");
                    return;
                }
                if (TextUtils.isEmpty(backPath)){
                    ToastUtils.showLong("请选择身份证反面的图片");
                    return;
                }
                if (snplQualification.getData().size()==0){
                    ToastUtils.showLong("请选择行医资质的图片");
                    return;
                }

                // The dialog stays up across the whole chain and is closed in saveInfo's success
                // callback.
                showLoadingDialog(getString(R.string.uploading));
                upload();
            }
        });
        // Routes the grid's add, delete, click and reorder events to this activity.
        snplQualification.setDelegate(this);
    }

    private void upload() {
        // A new submit uploads every qualification photo again, from the first.
        mPhotoPosition = 0;
        mediaId.clear();
        File file = new File(frontPath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String mediaType = "image/*";
        builder.addFormDataPart("Photo", file.getName(), RequestBody.create(MediaType.parse(mediaType), file));
        MultipartBody requestBody = builder.build();

        App.getApis().uploadMediaFile(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<UploadFileData>(this) {
                    @Override
                    public void onSuccess(UploadFileData data, String message) {
                        // Assigned with "=" and not appended, so a second submit does not keep the
                        // old ids; for example, front id 12 gives "12,".
                        IDCard = data.getId() + ",";
                        File backFile = new File(backPath);
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        String mediaType = "image/*";
                        builder.addFormDataPart("Photo", backFile.getName(), RequestBody.create(MediaType.parse(mediaType), backFile));
                        MultipartBody requestBody = builder.build();

                        // The back side is sent only after the front succeeds; getThis() supplies
                        // the activity, because "this" here would be the observer.
                        App.getApis().uploadMediaFile(requestBody)
                                .compose(RxUtils.rxSchedulerHelper())
                                .subscribe(new AbstractObserver<UploadFileData>(getThis()) {
                                    @Override
                                    public void onSuccess(UploadFileData data, String message) {
                                        // For example, back id 34 turns "12," into "12,34".
                                        IDCard += data.getId();
                                        uploadPhoto();
                                    }
                                });
                    }
                });
    }

    private void uploadPhoto() {
        // Ends when the index passes the last item: with 3 photos, positions 0, 1 and 2 are
        // uploaded, and at 3 saveInfo runs.
        if (mPhotoPosition > snplQualification.getItemCount() - 1) {
            saveInfo();
            return;
        }
        // The path is read from the grid at each step, so the list is not copied before the upload
        // starts.
        File file = new File(snplQualification.getData().get(mPhotoPosition));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String mediaType = "image/*";
        builder.addFormDataPart("Photo", file.getName(), RequestBody.create(MediaType.parse(mediaType), file));
        MultipartBody requestBody = builder.build();

        App.getApis().uploadMediaFile(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<UploadFileData>(this) {
                    @Override
                    public void onSuccess(UploadFileData data, String message) {
                        // The index advances before the recursive call, so each photo is sent once
                        // on success.
                        mPhotoPosition++;
                        mediaId.add(String.valueOf(data.getId()));
                        uploadPhoto();
                    }
                });


    }

    private void saveInfo() {

        // Joins the ids with commas and drops the trailing one: ids 5, 6 and 7 give "5,6,7", and
        // an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mediaId.size(); i++) {
            sb.append(mediaId.get(i));
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        String qualification = sb.toString();


        // Sends the stored user id, the "front,back" id pair and the qualification id list in one
        // call.
        App.getApis().changeUserInfo(SPPreference.getinstance().getUserId(), IDCard, qualification)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o, String message) {
                        ToastUtils.showLong("上传成功");
                        dismissLoadingDialog();
                        // The screen closes only after the profile update succeeds.
                        finish();
                    }
                });

    }

    /**
     * 调用拍照或者选取图库图片的 Activity
     *
     * @param maxChooseCount   图片选择张数的最大值
     * @param requestCode      请求码
     */
    private void choicePhotoWrapper(int maxChooseCount, int requestCode) {
        // Without storage and camera permissions they are asked for instead.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!PermissionUtils.hasSelfPermissions(this, perms)) {
            ActivityCompat.requestPermissions(this, perms, RC_PHOTO_PERMISSIONS);
            return;
        }
        // Photos taken with the camera are saved in a folder under external storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "YiChi/cache");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(maxChooseCount)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, requestCode);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The grid's add button opens the picker allowing up to 9 photos, and the result is
        // appended under RC_QUALIFICATION.
        choicePhotoWrapper(9, RC_QUALIFICATION);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing a grid item also removes it from the list that uploadPhoto walks.
        snplQualification.removeItem(position);

    }


    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current grid list is passed as both the preview set and the selected set, so the
        // result can drop photos the user unselects.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, 2);
    }

    /**
     * Nothing to do here: the grid keeps its own order, and that order is what gets uploaded.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves every path and the grid unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == RC_QUALIFICATION) {
            // New picks are appended to the grid, while the preview result below replaces it
            // entirely.
            snplQualification.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 2) {
            snplQualification.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_FRONT) {
            // get(0) takes the single photo, since the front and back pickers allow a maximum of
            // 1.
            frontPath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
            GlideApp.with(this)
                    .load(frontPath)
                    .into(ivFront);
        } else if (requestCode == RC_BACK) {
            backPath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
            GlideApp.with(this)
                    .load(backPath)
                    .into(ivBack);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_identity_card;
    }


    @OnClick({R.id.iv_front, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                choicePhotoWrapper(1, RC_FRONT);
                break;
            case R.id.iv_back:
                choicePhotoWrapper(1, RC_BACK);

                break;
        }
    }
}
