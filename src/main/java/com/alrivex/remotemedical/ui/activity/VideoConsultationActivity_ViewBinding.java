/*
 * Connects the activity's annotated fields and click handler to views in its layout: the
 * constructor finds each required view, casts it to the field's type and stores it, and gives each
 * of the five clickable views a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by nulling the fields and clearing the listeners, and it may run only once.
 */
package com.alrivex.remotemedical.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrivex.remotemedical.R;

public class VideoConsultationActivity_ViewBinding implements Unbinder {
  private VideoConsultationActivity target;

  /**
   * Clickable views kept so unbind can clear their listeners; btn_refresh and btn_next_one have no
   * field on the activity, so these are the only references to them.
   */
  private View ivHangupView;
  private View ivCancelRequestView;
  private View ivAnswerView;
  private View btnRefreshView;
  private View btnNextOneView;

  @UiThread
  public VideoConsultationActivity_ViewBinding(VideoConsultationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoConsultationActivity_ViewBinding(final VideoConsultationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when an id is missing from the
    // layout or the view has another type, so binding stops at the first such view.
    target.ivRequestUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_request_user_icon, "field 'ivRequestUserIcon'", ImageView.class);
    target.tvRequestUsername = Utils.findRequiredViewAsType(source, R.id.tv_request_username, "field 'tvRequestUsername'", TextView.class);
    target.tvVideoText = Utils.findRequiredViewAsType(source, R.id.tv_video_text, "field 'tvVideoText'", TextView.class);
    target.rlInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_info_layout, "field 'rlInfoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hangup, "field 'ivHangup' and method 'onViewClicked'");
    target.ivHangup = Utils.castView(view, R.id.iv_hangup, "field 'ivHangup'", ImageView.class);
    ivHangupView = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled, so a double tap on hang-up or answer reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_request, "field 'ivCancelRequest' and method 'onViewClicked'");
    target.ivCancelRequest = Utils.castView(view, R.id.iv_cancel_request, "field 'ivCancelRequest'", ImageView.class);
    ivCancelRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    ivAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEventLayout = Utils.findRequiredViewAsType(source, R.id.rl_event_layout, "field 'rlEventLayout'", RelativeLayout.class);
    target.flMainVideo = Utils.findRequiredViewAsType(source, R.id.fl_main_video, "field 'flMainVideo'", FrameLayout.class);
    target.rlRightVideo = Utils.findRequiredViewAsType(source, R.id.rl_right_video, "field 'rlRightVideo'", RelativeLayout.class);
    target.flVideocallMain = Utils.findRequiredViewAsType(source, R.id.fl_videocall_main, "field 'flVideocallMain'", FrameLayout.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    // Refresh and next-one are wired only to the click method; the activity has no view field for
    // either.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_one, "method 'onViewClicked'");
    btnNextOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw, so the bindings are released exactly once.
    VideoConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRequestUserIcon = null;
    target.tvRequestUsername = null;
    target.tvVideoText = null;
    target.rlInfoLayout = null;
    target.ivHangup = null;
    target.ivCancelRequest = null;
    target.ivAnswer = null;
    target.rlEventLayout = null;
    target.flMainVideo = null;
    target.rlRightVideo = null;
    target.flVideocallMain = null;
    target.vpVideo = null;

    // Each listener holds the activity through target, so removing them stops the views from
    // keeping it reachable.
    ivHangupView.setOnClickListener(null);
    ivHangupView = null;
    ivCancelRequestView.setOnClickListener(null);
    ivCancelRequestView = null;
    ivAnswerView.setOnClickListener(null);
    ivAnswerView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnNextOneView.setOnClickListener(null);
    btnNextOneView = null;
  }
}
