/*
 * Lets a user post an appointment slot: a date, a start time, an end time and a head count, sent
 * to the server under the stored user id. On start it fetches the range of dates that may be
 * chosen. The date picker is limited to that range and asks for it again if it has not arrived.
 * The pickers write their choices as text into tvDay, tvStartTime and tvEndTime, and the submit
 * click reads those texts back and joins them into yyyy-MM-dd HH:mm:ss strings.
 */
package com.alrivex.remotemedical.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.db.SPPreference;
import com.alrivex.remotemedical.entity.SetReservationData;
import com.alrivex.remotemedical.entity.SetReservationTimeData;
import com.alrivex.remotemedical.title.CustomBackOnTitleBarListener;
import com.alrivex.remotemedical.ui.adapter.SetReservationAdapter;
import com.alrivex.remotemedical.util.RxUtils;
import com.alrivex.remotemedical.util.TimeUtil;
import com.hjq.bar.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预约界面
 */
public class SetReservationActivity extends BaseActivity {

  @BindView(R.id.title_bar) TitleBar titleBar;
  @BindView(R.id.btn_submit) Button btnSubmit;
  @BindView(R.id.et_count) EditText etCount;
  @BindView(R.id.tv_day) TextView tvDay;
  @BindView(R.id.tv_start_time) TextView tvStartTime;
  @BindView(R.id.tv_end_time) TextView tvEndTime;

  //预约日期列表
  private List<SetReservationData> setReservationDataList;

  /**
   * Built in initEventAndData with a null list; its data list is kept in setReservationDataList.
   */
  private SetReservationAdapter setReservationAdapter;

  //预约可以设置的日期区间
  private SetReservationTimeData setReservationTimeData;

  //日期格式
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Starts this screen from any Context, with no extras.
   */
  public static void toSelf(Context context) {
    context.startActivity(new Intent(context, SetReservationActivity.class));
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_set_reservation;
  }

  @Override protected void initEventAndData() {
    titleBar.setOnTitleBarListener(new CustomBackOnTitleBarListener());

    setReservationAdapter = new SetReservationAdapter(R.layout.item_set_reservation, null);
    setReservationDataList = setReservationAdapter.getData();

    getData();
  }

  /**
   * Loads the allowed date range. Until onSuccess sets setReservationTimeData, selectDay will not
   * open the picker; if the request fails the field stays null, so the next day click tries again.
   */
  private void getData() {
    App.getApis()
        .getCanSetReservationTime()
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(new AbstractObserver<SetReservationTimeData>(getThis(), true) {
          @Override public void onSuccess(SetReservationTimeData data, String message) {
            setReservationTimeData = data;
          }
        });
  }

  /**
   * Checks run in the order date, start, end, count, and stop at the first empty one with a toast.
   * Only emptiness is checked.
   */
  @OnClick(R.id.btn_submit) public void onViewClicked() {
    String strDay = tvDay.getText().toString();
    if (TextUtils.isEmpty(strDay)) {
      ToastUtils.showShort("请选择日期！");
      return;
    }

    String strStartTime = tvStartTime.getText().toString();
    if (TextUtils.isEmpty(strStartTime)) {
      ToastUtils.showShort("请选择开始时间！");
      return;
    }

    String strEndTime = tvEndTime.getText().toString();
    if (TextUtils.isEmpty(strEndTime)) {
      ToastUtils.showShort("请选择结束时间！");
      return;
    }

    String strCount = etCount.getText().toString();
    if (TextUtils.isEmpty(strCount)) {
      ToastUtils.showShort("请输入人数！");
      return;
    }

    // The day text, a space, the picked time such as 09:30, and ":00" make one 19-character
    // yyyy-MM-dd HH:mm:ss string.
    String startTime = strDay + " " + strStartTime + ":00";//yyyy-MM-dd HH:mm:ss
    String endTime = strDay + " " + strEndTime + ":00";
    // On success the server's message is shown as it is; the last argument is sent as an empty
    // string.
    App.getApis()
        .setReservation(SPPreference.getinstance().getUserId(), startTime, endTime, strCount, "")
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(new AbstractObserver<Object>(getThis()) {
          @Override public void onSuccess(Object data, String message) {
            ToastUtils.showLong(message);
          }
        });
  }

  @OnClick({ R.id.tv_day, R.id.tv_start_time, R.id.tv_end_time })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_day:
        selectDay(view);
        break;
      case R.id.tv_start_time:
        selectStartTime(view);
        break;
      case R.id.tv_end_time:
        selectEndTime(view);
        break;
    }
  }

  //选择日期
  private void selectDay(View view) {
    // Without the range the picker cannot be bounded, so the range is requested again and the user
    // is asked to retry.
    if (setReservationTimeData == null) {
      getData();

      ToastUtils.showLong("请稍后重试！");
      return;
    }

    Date startDate;
    Date endDate;
    // If either bound fails to parse as yyyy-MM-dd, both fall back to the current time, which
    // limits the picker to today.
    try {
      startDate = dateFormat.parse(setReservationTimeData.getBegin_time());
      endDate = dateFormat.parse(setReservationTimeData.getEnd_time());
    } catch (ParseException e) {
      e.printStackTrace();
      startDate = new Date();
      endDate = new Date();
    }

    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    startCalendar.setTime(startDate);
    endCalendar.setTime(endDate);
    OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {//选中事件回调
        tvDay.setText(TimeUtil.formatTime(date.getTime()));
      }
    };
    new TimePickerBuilder(this, onTimeSelectListener).setRangDate(startCalendar, endCalendar)
        .build()
        .show(view);
  }

  private void selectStartTime(View view) {
    OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {//选中事件回调
        tvStartTime.setText(TimeUtil.formatTime(date.getTime(), "HH:mm"));
      }
    };

    TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, onTimeSelectListener);
    // The flags choose the picker columns year, month, day, hour, minute, second. Only hour and
    // minute are on, and the choice is written as HH:mm.
    boolean[] type = new boolean[] { false, false, false, true, true, false };
    timePickerBuilder.setType(type).build().show(view);
  }

  private void selectEndTime(View view) {
    OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {//选中事件回调
        tvEndTime.setText(TimeUtil.formatTime(date.getTime(), "HH:mm"));
      }
    };

    TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, onTimeSelectListener);
    // The same hour-and-minute picker as in selectStartTime, writing to tvEndTime instead.
    boolean[] type = new boolean[] { false, false, false, true, true, false };
    timePickerBuilder.setType(type).build().show(view);
  }
}
