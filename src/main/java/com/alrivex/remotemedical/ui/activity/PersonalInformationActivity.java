/*
 * Shows the current user's profile and lets the user edit and save it. initEventAndData loads the
 * user record from the local DAO by the stored user id and fills each row. Tapping a row opens a
 * dialog, picker or activity, and the result goes back into that row's right text. saveInfo reads
 * the rows back, checks them in a fixed order and posts them, first uploading the chosen avatar
 * and then sending the profile change with the returned path. Province, city and area data is
 * parsed from province.json on a worker thread, and mHandler messages drive that step. The pickers
 * set savePath, province, city and county, and saveInfo reads them.
 */
package com.alrivex.remotemedical.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.dao.UserDataDao;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.AddressData;
import com.alrivex.remotemedical.entity.DepartmentData;
import com.alrivex.remotemedical.entity.HospitalData;
import com.alrivex.remotemedical.entity.JobTitleData;
import com.alrivex.remotemedical.entity.UploadFileData;
import com.alrivex.remotemedical.entity.UserData;
import com.alrivex.remotemedical.glidemodule.GlideApp;
import com.alrivex.remotemedical.title.CustomBackOnTitleBarListener;
import com.alrivex.remotemedical.ui.adapter.DepartmentAdapter;
import com.alrivex.remotemedical.ui.adapter.HospitalAdapter;
import com.alrivex.remotemedical.ui.adapter.JobTitleAdapter;
import com.alrivex.remotemedical.util.CommonUtils;
import com.alrivex.remotemedical.util.GetJsonDataUtil;
import com.alrivex.remotemedical.util.GlideUtils;
import com.alrivex.remotemedical.util.RxUtils;
import com.alrivex.remotemedical.util.TimeUtil;
import com.alrivex.remotemedical.view.PersonalInformationItem;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.PermissionUtils;

import org.json.JSONArray;

/**
 * 个人信息页面
 */

public class PersonalInformationActivity extends BaseActivity
{
    /**
     * Message codes for mHandler: start parsing the region data, parsing finished, and parsing
     * failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Request codes that match the photo picker's result in onActivityResult and tag the storage
     * and camera permission request.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PERMISSIONS = 2;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.item_nick)
    PersonalInformationItem itemNick;
    @BindView(R.id.item_sex)
    PersonalInformationItem itemSex;
    @BindView(R.id.item_birthday)
    PersonalInformationItem itemBirthday;
    @BindView(R.id.item_area)
    PersonalInformationItem itemArea;
    @BindView(R.id.item_address)
    PersonalInformationItem itemAddress;
    PersonalInformationItem itemQualification;
    @BindView(R.id.item_speciality)
    PersonalInformationItem itemSpeciality;
    @BindView(R.id.item_importance_info)
    PersonalInformationItem itemImportanceInfo;
    PersonalInformationItem itemIdentityCard;
    @BindView(R.id.item_job_title)
    PersonalInformationItem itemJobTitle;
    @BindView(R.id.item_hospital)
    PersonalInformationItem itemHospital;
    @BindView(R.id.item_department)
    PersonalInformationItem itemDepartment;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * A new adapter is created each time its selection dialog opens, so each field holds the
     * adapter of the most recent dialog.
     */
    private HospitalAdapter hospitalAdapter;
    private DepartmentAdapter departmentAdapter;
    private JobTitleAdapter jobTitleAdapter;
    /**
     * The local user record; it supplies the initial row values and is rewritten after each
     * successful save.
     */
    private UserDataDao userDataDao;
    private UserData user;

    /**
     * Three parallel lists that share index positions: options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(c) holds the areas of city c in province i. The
     * picker reads them with the same indices.
     */
    private ArrayList<AddressData> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressData.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressData.AreaBean>>> options3Items = new ArrayList<>();
    // 用于判断省市区数据是否加载完成
    private boolean isLoaded = false;

    /**
     * Handler() with no Looper binds to the thread that builds the activity, which is the main
     * thread. Messages sent from the parsing thread are therefore handled where views can be
     * touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_LOAD_DATA:
                    // A second tap while parsing is still running sends MSG_LOAD_DATA again, but
                    // thread is already set, so no second parser starts.
                    if (thread == null)//如果已创建就不再重新创建子线程了
                    {
                        thread = new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                initJsonData();			//子线程中解析省市区数据
                            }
                        });
                        thread.start();
                    }
                    break;

                // After this, selectArea opens the picker directly and does not parse again.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    showPickerView();
                    break;

                case MSG_LOAD_FAILED:
                    ToastUtils.showLong("获取省市区数据失败！");
                    break;
            }
        }
    };
    /**
     * Background parser thread, created at most once for the life of the activity.
     */
    private Thread thread;
    /**
     * Local path of the avatar picked in onActivityResult; it stays null until a photo is chosen.
     * While it is set, every later save uploads the image again before changing the profile.
     */
    private String savePath;
    /**
     * Region ids as strings, set only when the area picker is confirmed; until then they are sent
     * to the server as null.
     */
    String province;
    String city;
    String county;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_personal_information;
    }

    /**
     * Fills every row from the stored user. The right-hand title bar button is bound to saveInfo.
     */
    @Override
    protected void initEventAndData()
    {
        titleBar.setOnTitleBarListener(new CustomBackOnTitleBarListener()
        {
            @Override
            public void onRightClick(View v)
            {
                saveInfo();
            }
        });
        userDataDao = App.getInstance().getDaoSession().getUserDataDao();
        // Loads the record by the id kept in SPPreference; the rows below call methods on it, so a
        // record must exist for that id.
        user = userDataDao.load(SPPreference.getinstance(getApplicationContext()).getUserId());
        itemNick.setRightText(user.getName());
        // Gender code 0 shows the "man" string and 1 shows "woman"; any other code leaves the row
        // as the layout defines it. saveInfo maps these strings back to 0 and 1.
        if (user.getGender() == 0)
        {
            itemSex.setRightText(getString(R.string.man));
        }
        else if (1 == user.getGender())
        {
            itemSex.setRightText(getString(R.string.woman));
        }
        itemBirthday.setRightText(user.getBirthdate());
        itemArea.setRightText(user.getZone());
        itemAddress.setRightText(user.getAddress());

        itemSpeciality.setRightText(user.getGood_at());
        // Review state as a string: "1" shows passed, "0" shows not yet reviewed, and anything
        // else, including null, shows failed.
        String check_flag = user.getCheck_flag();
        if ("1".equals(check_flag))
        {
            itemImportanceInfo.setRightText("通过审核");
        }
        else if ("0".equals(check_flag))
        {
            itemImportanceInfo.setRightText("未审核");
        }
        else
        {
            itemImportanceInfo.setRightText("审核失败");
        }
        itemJobTitle.setRightText(user.getJob());
        itemHospital.setRightText(user.getHospital());
        itemDepartment.setRightText(user.getDepartment());
        GlideUtils.displayAvatarImage(user.getPhoto(), ivHead);
    }

    /**
     * Fetches the user again from the server after a save and overwrites the local record with the
     * response. The rows on screen are not reloaded here.
     */
    private void getUserInfo()
    {
        App.getApis().getUserInfoData(SPPreference.getinstance(this).getUserId(), 2)
          .compose(RxUtils.rxSchedulerHelper())
          .subscribe(new AbstractObserver<UserData>(this)
          {
              @Override
              public void onSuccess(UserData data, String msg)
              {
                  userDataDao.update(data);
              }
          });
    }

    /**
     * Runs on the worker thread started by mHandler. It parses the bundled region JSON and
     * rebuilds the three option lists so that their indices line up, then posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData()
    {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();

        String JsonData = getJsonDataUtil.getJson(this, "province.json");

        ArrayList<AddressData> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Each province adds exactly one city list and one area-list-of-lists, which keeps the
        // three lists aligned at index i.
        for (int i = 0; i < jsonBean.size(); i++)
        {//遍历省份
            ArrayList<AddressData.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AddressData.AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++)
            {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCity().get(c));//添加城市
                ArrayList<AddressData.AreaBean> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                // A city with no areas gets one placeholder entry with an empty name, so the third
                // picker column always has an index 0. For example, choosing such a city yields
                // text like "Province City " with a trailing space.
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                    || jsonBean.get(i).getCity().get(c).getArea().size() == 0)
                {
                    AddressData.AreaBean areaBean = new AddressData.AreaBean();
                    areaBean.setArea("");
                    cityAreaList.add(areaBean);
                }
                else
                {
                    //添加该城市所有地区数据
                    cityAreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                }
                Province_AreaList.add(cityAreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posted to the main thread so that isLoaded and showPickerView run there.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts a JSON array string into AddressData objects one element at a time. If an error
     * occurs, the elements parsed so far are returned and MSG_LOAD_FAILED is posted.
     */
    public ArrayList<AddressData> parseData(String result)
    {//Gson 解析
        ArrayList<AddressData> detail = new ArrayList<>();
        try
        {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++)
            {
                // Each element is turned back into a string and mapped by Gson onto AddressData.
                AddressData entity = gson.fromJson(data.optJSONObject(i).toString(), AddressData.class);
                detail.add(entity);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Validates the rows in order: nick, sex, birthday, area, address, speciality, job title,
     * hospital, department. The first empty one shows a toast and stops the save. It then sends
     * the profile, with or without an avatar upload first.
     */
    private void saveInfo()
    {
        // 1.判断数据为空
        String nickName = itemNick.getRightText();
        if (TextUtils.isEmpty(nickName))
        {
            ToastUtils.showLong("请输入昵称");
            return;
        }

        // Maps the displayed string back to the code used in initEventAndData: "man" becomes 0,
        // "woman" becomes 1. Any other text counts as unselected.
        int gender;
        String rightText = itemSex.getRightText();
        if (getString(R.string.man).equals(rightText))
        {
            gender = 0;
        }
        else if (getString(R.string.woman).equals(rightText))
        {
            gender = 1;
        }
        else
        {
            ToastUtils.showLong("请选择性别");
            return;
        }
        String birthday = itemBirthday.getRightText();
        if (TextUtils.isEmpty(birthday))
        {
            ToastUtils.showLong("请选择出生日期");
            return;
        }
        String zone = itemArea.getRightText();
        if (TextUtils.isEmpty(zone))
        {
            ToastUtils.showLong("请选择地区");
            return;
        }
        String address = itemAddress.getRightText();
        if (TextUtils.isEmpty(address))
        {
            ToastUtils.showLong("请输入联系地址");
            return;
        }
        String speciality = itemSpeciality.getRightText();
        if (TextUtils.isEmpty(speciality))
        {
            ToastUtils.showLong("请输入擅长的内容");
            return;
        }
        String jobTitle = itemJobTitle.getRightText();
        if (TextUtils.isEmpty(jobTitle))
        {
            ToastUtils.showLong("请选择职称");
            return;
        }
        String hospital = itemHospital.getRightText();
        if (TextUtils.isEmpty(hospital))
        {
            ToastUtils.showLong("请选择所属医院");
            return;
        }
        String department = itemDepartment.getRightText();
        if (TextUtils.isEmpty(department))
        {
            ToastUtils.showLong("请选择所属科室");
            return;
        }

        // The request chosen depends only on savePath; the region ids come from the last area
        // picker confirmation and may still be null.
        if (TextUtils.isEmpty(savePath))
        {// 2.如果头像地址为空，请求接口保存相关信息
            App.getApis().changeUserInfo(SPPreference.getinstance().getUserId(),
              nickName, gender, birthday, address, speciality, jobTitle, hospital,
              department, province, city, county, zone)
              .compose(RxUtils.rxSchedulerHelper())
              .subscribe(new AbstractObserver<Object>(getThis())
              {
                  @Override
                  public void onSuccess(Object data, String msg)
                  {
                      ToastUtils.showLong(msg);
                      getUserInfo();
                  }
              });
        }
        else
        {// 3.如果头像地址不为空，先请求接口保存头像，再获取地址保存相关信息
            File file = new File(savePath);
            MultipartBody.Builder builder = new MultipartBody.Builder()
              .setType(MultipartBody.FORM);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"),
              file);
            builder.addFormDataPart("AvatarPhoto", file.getName(), body);
            MultipartBody multipartBody = builder.build();

            App.getApis().uploadMediaFile(multipartBody)
              .compose(RxUtils.rxSchedulerHelper())
              .subscribe(new AbstractObserver<UploadFileData>(getThis())
              {
                  @Override
                  public void onSuccess(UploadFileData data, String msg)
                  {
                      // This overload of changeUserInfo takes the uploaded file's remote path as
                      // its first argument. Appending "" turns that value into a String. It is
                      // only called after the upload succeeds, so the profile is saved with the
                      // new avatar path.
                      App.getApis().changeUserInfo(data.getRemote_path() + "",
                        SPPreference.getinstance().getUserId(),
                        nickName, gender, birthday, address, speciality, jobTitle, hospital,
                        department, province, city, county, zone)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(new AbstractObserver<Object>(getThis())
                        {
                            @Override
                            public void onSuccess(Object data, String msg)
                            {
                                ToastUtils.showLong(msg);
                                getUserInfo();
                            }
                        });
                  }
              });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * A single ButterKnife click handler routes each row id to its editor. The review row opens
     * UploadIdentityCardActivity instead of a dialog.
     */
    @OnClick({R.id.item_nick, R.id.item_sex, R.id.iv_head, R.id.item_address,
      R.id.item_job_title, R.id.item_hospital, R.id.item_area, R.id.item_speciality,
      R.id.item_birthday, R.id.item_department, R.id.item_importance_info})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.item_nick:
                inputNick();
                break;
            case R.id.item_sex:
                selectSex();
                break;
            case R.id.item_birthday:
                selectBirthday(view);
                break;
            case R.id.item_area:
                selectArea();
                break;
            case R.id.item_address:
                inputAddress();
                break;
            case R.id.item_speciality:
                inputSpeciality();
                break;
            case R.id.item_importance_info:
                UploadIdentityCardActivity.toSelf(getContext());
                break;
            case R.id.item_job_title:
                selectJobTitle();
                break;
            case R.id.item_hospital:
                selectHospital();
                break;
            case R.id.item_department:
                selectDepartment();
                break;
            case R.id.iv_head:
                choicePhotoWrapper();
                break;
            default:
                break;
        }
    }

    /**
     * Parses the region data on first use. The picker then appears once MSG_LOAD_SUCCESS arrives,
     * and later taps open it at once.
     */
    private void selectArea()
    {
        if (isLoaded)
        {
            showPickerView();
        }
        else
        {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }
    }

    /**
     * Builds a three-column linked picker over the aligned option lists. Confirming it writes both
     * the display text and the three region ids.
     */
    private void showPickerView()
    {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
          new OnOptionsSelectListener()
          {
              @Override
              public void onOptionsSelect(int options1, int options2,
                                          int options3, View v)
              {
                  // Display text joins province, city and area names with single spaces. For
                  // example, indices (0, 1, 2) read options1Items[0], options2Items[0][1] and
                  // options3Items[0][1][2].
                  String tx = options1Items.get(options1).getPickerViewText()
                    + " "
                    + options2Items.get(options1).get(options2).getName()
                    + " "
                    + options3Items.get(options1).get(options2)
                    .get(options3).getArea();
                  itemArea.setRightText(tx);

                  // The ids are read at the same indices as the names, so province, city and
                  // county always describe the row text just set.
                  province = String.valueOf(options1Items.get(options1).getProvinceid());
                  city = String.valueOf(options2Items.get(options1)
                    .get(options2).getCityid());
                  county = String.valueOf(options3Items.get(options1)
                    .get(options2).get(options3).getAreaid());
              }
          })
          .setTitleText("所在地")
          .setCancelColor(ContextCompat.getColor(getContext(), R.color.GRAY))
          .setSubmitColor(ContextCompat.getColor(getContext(), R.color.color_61baff))
          .setDividerColor(ContextCompat.getColor(getContext(), R.color.color_61baff))
          .setTextColorCenter(Color.BLACK)
          .setContentTextSize(20)
          .build();

        //三级选择器
        pvOptions.setPicker(options1Items, options2Items, options3Items);

        pvOptions.show();
    }

    /**
     * Wraps an adapter in a full-size vertical list with dividers, used as the content view of the
     * selection dialogs.
     */
    private View createRecycleView(BaseQuickAdapter adapter)
    {
        RecyclerView recyclerView = new RecyclerView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(lp);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Builds the job title dialog before the data arrives and shows it only from onSuccess, after
     * the list and a trailing "other" entry are in the adapter.
     */
    private void selectJobTitle()
    {
        jobTitleAdapter = new JobTitleAdapter(R.layout.item_hospital);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择职称")
          .setView(createRecycleView(jobTitleAdapter));
        AlertDialog dialog = builder.create();

        // 设置item的click事件
        jobTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // The adapter marks the tapped position before the choice is handled.
                jobTitleAdapter.setCheckItem(position);
                // The last position is always the appended "other" entry. With 5 server titles,
                // itemCount is 6, so tapping position 5 opens free-text input, while positions 0–4
                // take the title's name.
                if (adapter.getItemCount() == position + 1)
                {
                    inputOther("所属职称", itemJobTitle, dialog);
                    return;
                }
                dialog.dismiss();
                JobTitleData data = jobTitleAdapter.getData().get(position);
                itemJobTitle.setRightText(data.getName());
            }
        });

        // 获取数据请求
        App.getApis().getJobTitleList(3)
          .compose(RxUtils.rxSchedulerHelper())
          .subscribe(new AbstractObserver<List<JobTitleData>>(this, true)
          {
              // Replaces any previous data, then appends the "other" entry that the click handler
              // finds by position.
              @Override
              public void onSuccess(List<JobTitleData> list, String msg)
              {
                  jobTitleAdapter.replaceData(list);
                  JobTitleData data = new JobTitleData();
                  data.setName(getString(R.string.other));
                  jobTitleAdapter.addData(data);
                  dialog.show();
              }
          });
    }

    /**
     * Same flow as selectJobTitle, but over the hospital list: the dialog shows after loading, and
     * the last entry opens free-text input.
     */
    private void selectHospital()
    {
        hospitalAdapter = new HospitalAdapter(R.layout.item_hospital);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择所属医院")
          .setView(createRecycleView(hospitalAdapter));
        AlertDialog dialog = builder.create();

        // 设置item的click事件
        hospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                hospitalAdapter.setCheckItem(position);
                if (adapter.getItemCount() == position + 1)
                {
                    inputOther("所属医院", itemHospital, dialog);
                    return;
                }
                dialog.dismiss();
                HospitalData data = hospitalAdapter.getData().get(position);
                itemHospital.setRightText(data.getName());
            }
        });

        // 获取数据请求
        App.getApis().getHospitalList(1)
          .compose(RxUtils.rxSchedulerHelper())
          .subscribe(new AbstractObserver<List<HospitalData>>(this)
          {
              @Override
              public void onSuccess(List<HospitalData> list, String msg)
              {
                  hospitalAdapter.replaceData(list);
                  HospitalData data = new HospitalData();
                  data.setName(getString(R.string.other));
                  hospitalAdapter.addData(data);
                  dialog.show();
              }
          });
    }

    /**
     * Same flow as selectJobTitle, but over the department list: the dialog shows after loading,
     * and the last entry opens free-text input.
     */
    private void selectDepartment()
    {
        departmentAdapter = new DepartmentAdapter(R.layout.item_hospital);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择所属科室")
          .setView(createRecycleView(departmentAdapter));
        AlertDialog dialog = builder.create();

        // 设置item的click事件
        departmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                departmentAdapter.setCheckItem(position);
                if (adapter.getItemCount() == position + 1)
                {
                    inputOther("所属科室", itemDepartment, dialog);
                    return;
                }
                dialog.dismiss();
                DepartmentData data = departmentAdapter.getData().get(position);
                itemDepartment.setRightText(data.getName());
            }
        });

        // 获取数据请求
        App.getApis().getDepartmentList(2)
          .compose(RxUtils.rxSchedulerHelper())
          .subscribe(new AbstractObserver<List<DepartmentData>>(this)
          {
              @Override
              public void onSuccess(List<DepartmentData> list, String msg)
              {
                  departmentAdapter.replaceData(list);
                  DepartmentData data = new DepartmentData();
                  data.setName(getString(R.string.other));
                  departmentAdapter.addData(data);
                  dialog.show();
              }
          });
    }

    /**
     * Asks for free text to fill item. Only a non-empty entry updates the row and closes the
     * selection dialog passed in.
     */
    private void inputOther(String title, PersonalInformationItem item, AlertDialog selectDialog)
    {
        EditText editText = new EditText(getContext());
        new AlertDialog.Builder(getContext())
          .setTitle("输入" + title)
          .setView(editText)
          .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
          {
              @Override
              public void onClick(DialogInterface dialogInterface, int i)
              {
                  // On empty input the message is shown and the selection dialog stays open. The
                  // input dialog itself is closed by the button click as usual for AlertDialog.
                  String content = editText.getText().toString();
                  if (TextUtils.isEmpty(content))
                  {
                      CommonUtils.showMessage("内容不能为空！");
                      return;
                  }
                  item.setRightText(content);
                  // Closing the selection dialog here means a confirmed custom value ends the
                  // whole choice, as picking a listed entry does.
                  selectDialog.dismiss();
                  KeyboardUtils.hideSoftInput(editText);
              }
          })
          .show();
    }

    /**
     * Camera shots are written under the external storage directory, and only one photo can be
     * chosen. Without storage and camera permissions they are asked for instead.
     */
    private void choicePhotoWrapper()
    {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA};
        if (PermissionUtils.hasSelfPermissions(this, perms))
        {
            // Camera shots are stored in a subdirectory of external storage root.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "YiChi/cache");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
              .cameraFileDir(takePhotoDir)
              .maxChooseCount(1)
              .pauseOnScroll(false)
              .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        }
        else
        {
            // This call only asks for the permissions; the picker is not started here.
            ActivityCompat.requestPermissions(this, perms, RC_PHOTO_PERMISSIONS);
        }
    }

    /**
     * Handles only a successful result from the photo picker. The chosen path is kept for saveInfo
     * and shown at once as a circular avatar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, so savePath keeps its earlier value.
        if (resultCode != RESULT_OK)
        {
            return;
        }
        if (requestCode == RC_CHOOSE_PHOTO)
        {
            // maxChooseCount(1) means the picker returns one path at most, so the first entry is
            // the chosen photo.
            savePath = BGAPhotoPickerActivity
              .getSelectedPhotos(data)
              .get(0);
            GlideApp
              .with(this)
              .load(savePath)
              .circleCrop()
              .into(ivHead);
        }
    }

    /**
     * Opens a date picker anchored to the tapped row. The picked date is formatted by TimeUtil
     * into the row text that saveInfo sends as the birthday.
     */
    private void selectBirthday(View view)
    {
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                itemBirthday.setRightText(TimeUtil.formatTime(date.getTime()));
            }
        })
          .build();
        timePickerView.show(view);
    }

    /**
     * Offers the same two strings that initEventAndData shows and saveInfo maps to codes, so a
     * choice here always passes the sex check.
     */
    private void selectSex()
    {
        String[] items = new String[]{
          getString(R.string.man),
          getString(R.string.woman)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // which is the index into items: 0 is man and 1 is woman.
                itemSex.setRightText(items[which]);
            }
        });
        builder.show();
    }

    /**
     * Edits the name row; an empty entry shows a message and leaves the row unchanged.
     */
    private void inputNick()
    {
        EditText editText = new EditText(getContext());
        new AlertDialog.Builder(getContext())
          .setTitle("输入姓名")
          .setView(editText)
          .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
          {
              @Override
              public void onClick(DialogInterface dialogInterface, int i)
              {
                  KeyboardUtils.hideSoftInput(editText);
                  String content = editText.getText().toString();
                  if (TextUtils.isEmpty(content))
                  {
                      CommonUtils.showMessage("内容不能为空！");
                      return;
                  }
                  itemNick.setRightText(content);
              }
          })
          .show();
    }

    /**
     * Edits the address row; an empty entry shows a message and leaves the row unchanged.
     */
    private void inputAddress()
    {
        EditText editText = new EditText(getContext());
        new AlertDialog.Builder(getContext())
          .setTitle("输入地址")
          .setView(editText)
          .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
          {
              @Override
              public void onClick(DialogInterface dialogInterface, int i)
              {
                  KeyboardUtils.hideSoftInput(editText);
                  String content = editText.getText().toString();
                  if (TextUtils.isEmpty(content))
                  {
                      CommonUtils.showMessage("内容不能为空！");
                      return;
                  }
                  itemAddress.setRightText(content);
              }
          })
          .show();
    }

    /**
     * Edits the speciality row; an empty entry shows a message and leaves the row unchanged.
     */
    private void inputSpeciality()
    {
        EditText editText = new EditText(getContext());
        new AlertDialog.Builder(getContext())
          .setTitle("输入擅长的内容")
          .setView(editText)
          .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
          {
              @Override
              public void onClick(DialogInterface dialogInterface, int i)
              {
                  KeyboardUtils.hideSoftInput(editText);
                  String content = editText.getText().toString();
                  if (TextUtils.isEmpty(content))
                  {
                      CommonUtils.showMessage("内容不能为空！");
                      return;
                  }
                  itemSpeciality.setRightText(content);
              }
          })
          .show();
    }
}
