/*
 * Shows a video control panel whose single button asks the hosting activity to move to the next
 * patient. The host is taken in onAttach only if it implements OnFragmentInteractionListener and
 * is dropped in onDetach.
 */
package com.alrivex.remotemedical.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.base.fragment.BaseFragment;

/**
 * @Description 视频控制：下一位患者
 */
public class VideoControlFragment extends BaseFragment {

  private Unbinder unbinder;
  private OnFragmentInteractionListener mListener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_video_control, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the listener is allowed; mListener then stays null and clicks
    // are ignored.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.btn_next_one)
  public void onViewClicked() {
    if (mListener != null) {
      mListener.onNextOne();
    }
  }

  /**
   * The hosting activity moves to the next patient.
   */
  public interface OnFragmentInteractionListener {
    void onNextOne();
  }
}
