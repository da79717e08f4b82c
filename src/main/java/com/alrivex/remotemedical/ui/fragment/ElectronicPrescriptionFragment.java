/*
 * Shows a form with two text inputs and a save button. On save, both texts go to the prescription
 * API together with the consultation id held in VideoConsultationActivity.becId. The root view is
 * inflated once and kept, so each onCreateView binds the same views again, and onDestroyView must
 * unbind them.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.fragment.BaseFragment;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.ui.activity.VideoConsultationActivity;
import com.alrivex.remotemedical.util.RxUtils;

/**
 * @Description 电子处方
 */
public class ElectronicPrescriptionFragment extends BaseFragment {

  /**
   * Set on every onCreateView and released in onDestroyView.
   */
  private Unbinder unbinder;

  @BindView(R.id.et_result)
  EditText etResult;
  @BindView(R.id.et_prescription)
  EditText etPrescription;

  private View mRootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The root outlives view destruction, so a returning fragment still shows the text typed
    // earlier.
    if (null == mRootView) {
      mRootView = inflater.inflate(R.layout.fragment_electronic_prescription, container, false);
    }
    unbinder = ButterKnife.bind(this, mRootView);
    return mRootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.btn_save)
  public void onViewClicked() {
    // The fields are checked in order, and the first empty one shows a prompt toast and stops the
    // submit. Text made only of spaces is not empty for TextUtils.isEmpty and passes.
    String result = etResult.getText().toString();
    if (TextUtils.isEmpty(result)){
      ToastUtils.showLong("请输入病情描述");
      return;
    }

    String prescription = etPrescription.getText().toString();
    if (TextUtils.isEmpty(prescription)){
      ToastUtils.showLong("请输入处方内容");
      return;
    }
    // Only onSuccess is overridden here; it shows the server's message, and the form stays filled
    // after a success.
    App.getApis().submitPrescription(VideoConsultationActivity.becId,result,prescription).
        compose(RxUtils.rxSchedulerHelper()).subscribe(new AbstractObserver<Object>(getThis()) {
      @Override
      public void onSuccess(Object data, String message) {
        ToastUtils.showLong(message);
      }
    });

  }
}
