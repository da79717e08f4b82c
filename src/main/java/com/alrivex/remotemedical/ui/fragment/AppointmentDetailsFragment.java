/*
 * Shows an appointment's details: the patient's avatar and name, plus the medical record's photos
 * and first description. Both are fetched for the id in VideoConsultationActivity.becId. Photo
 * thumbnails sit in a BGANinePhotoLayout; tapping one loads it into a full-size PhotoView overlay,
 * and tapping the overlay hides it. The root view is inflated once and reused, but the views are
 * bound and both requests are sent again on every onCreateView. The static toSelf opens
 * AppointmentDetailsActivity with the reservation as an extra.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.fragment.BaseFragment;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.entity.MediaData;
import com.alrivex.remotemedical.entity.MedicalRecordData;
import com.alrivex.remotemedical.entity.MedicalRecordDescriptionData;
import com.alrivex.remotemedical.entity.PatientData;
import com.alrivex.remotemedical.entity.ReservationData;
import com.alrivex.remotemedical.glidemodule.GlideApp;
import com.alrivex.remotemedical.ui.activity.AppointmentDetailsActivity;
import com.alrivex.remotemedical.ui.activity.VideoConsultationActivity;
import com.alrivex.remotemedical.util.GlideUtils;
import com.alrivex.remotemedical.util.RxUtils;
import com.alrivex.remotemedical.view.DoubleTextView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDetailsFragment extends BaseFragment implements BGANinePhotoLayout.Delegate {
    public static final String IEK_DATA = "IEK_DATA";
    @BindView(R.id.case1)
    TextView case1;
    @BindView(R.id.iv_patient_avatar)
    ImageView ivPatientAvatar;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_proficient)
    DoubleTextView tvProficient;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_condition_describe)
    TextView tvConditionDescribe;
    @BindView(R.id.npl_photos)
    BGANinePhotoLayout nplPhotos;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    private ReservationData mReservationRecordData;
    private Unbinder unbinder;
    private View mRootView;

    /**
     * Starts the activity rather than adding this fragment directly. The reservation travels under
     * IEK_DATA.
     */
    public static void toSelf(Context context, ReservationData reservationData) {
        Intent intent = new Intent(context, AppointmentDetailsActivity.class);
        intent.putExtra(IEK_DATA, reservationData);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_appointment_details, container, false);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs after binding because it uses the bound views. Since onCreateView repeats, both
        // requests are sent again each time the view is recreated.
        initEventAndData();
        return mRootView;
    }

    protected void initEventAndData() {
        nplPhotos.setDelegate(this);
        // Tapping the enlarged photo is the only place in this code that hides the overlay again.
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                photoView.setVisibility(View.GONE);
            }
        });

        // The patient is looked up by the static becId field, so it must be set before this view is
        // created. The same id is also used for the record request.
        getPatientInfo(VideoConsultationActivity.becId);
        //初始化下方信息
        App.getApis().getReservationRecord(VideoConsultationActivity.becId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<MedicalRecordData>(this) {
                    @Override
                    public void onSuccess(MedicalRecordData data, String hint) {
                        ArrayList<String> urls = new ArrayList<>();
                        List<MediaData> emr_medias = data.getEmr_media();
                        // A null media list is treated as empty, so setData still runs, with no
                        // photos.
                        if (emr_medias == null) {
                            emr_medias = new ArrayList<>();
                        }
                        int size = emr_medias.size();
                        for (int i = 0; i < size; i++) {
                            // Each remote path goes through GlideUtils.getAbsolutePath, and the
                            // grid gets the results in the same order as the media list.
                            urls.add(GlideUtils.getAbsolutePath(emr_medias.get(i).getRemote_path()));
                        }
                        nplPhotos.setData(urls);
                        List<MedicalRecordDescriptionData> emr_descs = data.getEmr_desc();
                        // Only the first description is shown. If there is none, the text view
                        // keeps its previous text.
                        if (emr_descs != null && emr_descs.size() > 0) {
                            tvConditionDescribe.setText(emr_descs.get(0).getDesc());
                        }

                    }
                });
    }


    /**
     * Fills the avatar and name from the server's patient data. This code sets nothing when the
     * request fails.
     */
    private void getPatientInfo(long becId) {
        App.getApis().getPatientInfo(becId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<PatientData>(getThis()) {
                    @Override
                    public void onSuccess(PatientData data, String hint) {
                        GlideUtils.displayAvatarImage(data.getPhoto(), ivPatientAvatar);
                        tvPatientName.setText(data.getName());
                    }
                });
    }

    private void photoPreviewWrapper() {
        // Loads the grid's current click item rather than the callback's model argument. It is
        // called only from onClickNinePhotoItem.
        GlideApp.with(getThis())
                .load(nplPhotos.getCurrentClickItem())
                .into(photoView);
        photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        photoPreviewWrapper();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; the next onCreateView makes a new one.
        unbinder.unbind();
    }
}
