/*
 * Shows one booking, passed in as a serialized ReservationData, and starts its video consultation.
 * toSelf puts the record into the intent under AppointmentDetailsFragment's key, and
 * initEventAndData reads it back under the same key and fills the name, time and avatar views. The
 * start button asks the server to begin the call and opens VideoConsultationActivity only after
 * that call succeeds. The record is kept in mReservationData so that the click handler can use its
 * ids.
 */
package com.alrivex.remotemedical.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.entity.ReservationData;
import com.alrivex.remotemedical.ui.fragment.AppointmentDetailsFragment;
import com.alrivex.remotemedical.util.GlideUtils;
import com.alrivex.remotemedical.util.RxUtils;

/**
 * 预约详情：患者、预约时间与描述，开始视频问诊
 */
public class AppointmentDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_patient_avatar)
    ImageView ivPatientAvatar;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;

    /**
     * Set in initEventAndData. onViewClicked later reads the booking id and the schedule id from
     * it.
     */
    private ReservationData mReservationData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_details;
    }

    /**
     * The record is read back with getSerializableExtra, so it travels in the intent as a
     * Serializable under the fragment's key.
     */
    public static void toSelf(Context context, ReservationData reservationData) {
        Intent intent = new Intent(context, AppointmentDetailsActivity.class);
        intent.putExtra(AppointmentDetailsFragment.IEK_DATA, reservationData);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        // Expects the extra that toSelf writes. Without it this field is null, and every later
        // read from it depends on it being set here.
        mReservationData = (ReservationData) getIntent().getSerializableExtra(AppointmentDetailsFragment.IEK_DATA);
        tvPatientName.setText(mReservationData.getName());
        // desc carries the booking's time and description, as the list row shows it.
        tvAppointmentTime.setText(mReservationData.getDesc());
        GlideUtils.displayAvatarImage(mReservationData.getPhoto(), ivPatientAvatar);
    }

    @OnClick(R.id.btn_start_consultation)
    public void onViewClicked() {
        showLoadingDialog(getString(R.string.loading));
        // The loading dialog shown above is dismissed in onSuccess. The video screen opens only on
        // a successful answer, and it gets both the booking id and the schedule id.
        App.getApis().startVideoCall(mReservationData.getSche_id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<String>(this) {
                    @Override
                    public void onSuccess(String data, String msg) {
                        dismissLoadingDialog();
                        VideoConsultationActivity.toSelf(getContext(), mReservationData.getId(),
                                mReservationData.getSche_id());
                    }
                });
    }
}
