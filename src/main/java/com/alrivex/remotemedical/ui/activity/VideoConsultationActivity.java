/*
 * Runs one video consultation screen: it opens the front camera, loads the native encoder and
 * pusher, starts microphone capture and a native push thread, then polls the server every 2000 ms
 * for the session's state. A successful poll stores the push URL in playURL and posts
 * MSG_SESSION_READY, whose handler calls onAnswer to attach an SDLActivity player fragment to the
 * main video frame; isAddPlayFragment allows one player per session. The refresh button swaps that
 * player for a new one on the same URL. The next-one action gets a new session id from the server,
 * drops the player and resumes polling. Audio bytes go from AudioRecord through AudioThread into
 * the native encoder while isPusher is true, and onDestroy ends that loop before releasing the
 * recorder.
 */
package com.alrivex.remotemedical.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alrivex.pusher.EncoderAndPusher;
import com.alrivex.remotemedical.R;
import com.alrivex.remotemedical.app.App;
import com.alrivex.remotemedical.base.activity.BaseActivity;
import com.alrivex.remotemedical.base.fragment.BaseFragment;
import com.alrivex.remotemedical.base.observer.AbstractObserver;
import com.alrivex.remotemedical.camera.CameraView;
import com.alrivex.remotemedical.entity.UserVideoCallData;
import com.alrivex.remotemedical.ui.adapter.FragmentAdapter;
import com.alrivex.remotemedical.ui.fragment.AppointmentDetailsFragment;
import com.alrivex.remotemedical.ui.fragment.ElectronicPrescriptionFragment;
import com.alrivex.remotemedical.ui.fragment.VideoControlFragment;
import com.alrivex.remotemedical.util.DeviceUtil;
import com.alrivex.remotemedical.util.FileUtil;
import com.alrivex.remotemedical.util.LogHelper;
import com.alrivex.remotemedical.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.libsdl.app.SDLActivity;

/**
 * Implements the control fragment's listener, so its next-one request reaches nextOne by the same
 * path as the next-one button.
 */
public class VideoConsultationActivity extends BaseActivity implements VideoControlFragment.OnFragmentInteractionListener {

    /**
     * Set when loading the native libraries throws; once true, pushVideo returns after the error
     * dialog and no capture starts. Static, so it keeps its value for later instances in the same
     * process.
     */
    public static boolean mBrokenLibraries;
    //SDL
    public static SDLActivity mSDLActivity = null;

    @BindView(R.id.iv_request_user_icon)
    ImageView ivRequestUserIcon;
    @BindView(R.id.tv_request_username)
    TextView tvRequestUsername;
    @BindView(R.id.tv_video_text)
    TextView tvVideoText;
    @BindView(R.id.rl_info_layout)
    RelativeLayout rlInfoLayout;
    @BindView(R.id.iv_hangup)
    ImageView ivHangup;
    @BindView(R.id.iv_cancel_request)
    ImageView ivCancelRequest;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.rl_event_layout)
    RelativeLayout rlEventLayout;

    @BindView(R.id.fl_main_video)
    FrameLayout flMainVideo;

    @BindView(R.id.rl_right_video)
    RelativeLayout rlRightVideo;
    @BindView(R.id.fl_videocall_main)
    FrameLayout flVideocallMain;

    @BindView(R.id.vp_video)
    ViewPager vpVideo;

    private String mDoctorName = "王医生";

    /**
     * Address handed to each new player; every successful session poll replaces it with the
     * returned push URL.
     */
    public static String playURL = "rtsp://203.0.113.10:8554/BBFD4CF4-1956-49FF-E96C-3A8E8C49AF66.sdp";

    /**
     * Gate for AudioThread: bytes reach the encoder only after pushVideo has created the recorder
     * and set this to true.
     */
    private boolean isPusher = false;
    /**
     * Keeps onAnswer from attaching a second player in one session; onAnswer sets it and nextOne
     * clears it.
     */
    private boolean isAddPlayFragment = false;

    //视频相关
    private int mWidth = 320;//320
    private int mHeight = 240;//240

    private int mCameraPosition = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private int videoCall = 0;

    /**
     * These settings, with mFps, vbr and qp, go unchanged into nativeInit and are read only once,
     * when the pusher is initialised.
     */
    private int mGop = 128;//128
    private int mBps = 100;//100
    private int mHITAVCPUCores = 2;//2
    private int mEncodeMode = 0;//0
    private int mFps = 15;

    private int vbr = 1;
    private int qp = 10;

    private Camera mCamera ;
    private CameraView mCameraView;

    //音频相关
    private int iSampleRate = 44100;//44100
    /**
     * Bytes taken per read in AudioThread; at 16-bit mono 1024 bytes is 512 samples, about 11.6 ms
     * at 44100 Hz.
     */
    private int iBufferSize = 1024; //1024

    private int iRecordSize = 0;
    private AudioRecord mAudio = null;
    private AudioThread myAudioThread = null;
    private byte[] mAudioBuffer = null;
    /**
     * Volatile because the capture thread reads it while onDestroy clears it on the main thread;
     * clearing it ends the capture loop.
     */
    private volatile boolean isRun = true;

    private byte[] audioRecordData = null;
    private short[] sAudioRecordData = null;

    protected static Thread mRecordScheduleThread;
    /**
     * Static and created only when null, so a later instance in the same process does not start a
     * second push thread.
     */
    protected static Thread mMediaPushRecordThread;

    private Vibrator mVibrator;

    private FragmentManager fragmentManager;
    private FragmentAdapter fragmentAdapter;
    private List<BaseFragment> fragmentList;

    /**
     * Session id being polled: set from the intent, then replaced by the id nextOne receives from
     * the server.
     */
    public static long becId;
    private long scheId;

    /**
     * User id from the last successful poll, sent with scheId when asking for the next session.
     */
    private long currentUserId;


    private static final String TAG = "VideoConsultationActivity";

    /**
     * MSG_SESSION_READY attaches the player and MSG_GET_SESSION_STATE runs one poll; any other
     * code falls to default and does nothing.
     */
    private static final int MSG_SESSION_READY = 0;

    private static final int MSG_GET_SESSION_STATE = 1;

    private static final int MSG_SESSION_FAILED = 2;

    private static final int SESSION_TYPE_REQUEST_CALL = 0;
    private static final int SESSION_TYPE_CALL = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SESSION_READY:
                    onAnswer();
                    handler.removeCallbacksAndMessages(null);
                    break;
                case MSG_GET_SESSION_STATE:
                    getSessionState();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Asks the server for becId's session state. Success stores the URL and user id and posts
     * READY; an error or failed response schedules another poll in 2000 ms, so polling repeats
     * until a success or until onDestroy clears the queue.
     */
    private void getSessionState(){
        App.getApis().getSessionState(becId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new AbstractObserver<UserVideoCallData>(getThis()) {

                    @Override
                    public void onSuccess(UserVideoCallData data, String message) {
                        // playURL must be set before MSG_SESSION_READY is posted, because onAnswer
                        // hands it to the new player fragment.
                        playURL = data.getPush_url();
                        currentUserId = data.getUid();
                        handler.sendEmptyMessage(MSG_SESSION_READY);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handler.sendEmptyMessageDelayed(MSG_GET_SESSION_STATE,2000);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        handler.sendEmptyMessageDelayed(MSG_GET_SESSION_STATE,2000);
                    }
                });
    }


    /**
     * Starts this screen with the session and schedule ids as extras; initEventAndData reads them
     * back under the same keys and uses 0 when one is absent.
     */
    public static void toSelf(Context context, long becId, long scheId) {
        Intent intent = new Intent(context, VideoConsultationActivity.class);
        intent.putExtra("IEK_BEC_ID", becId);
        intent.putExtra("IEK_SCHE_ID", scheId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videoconsultation;
    }

    @Override
    public void finish() {
        System.exit(0);
    }

    @Override
    protected void initEventAndData() {
        mSDLActivity = null;
        initCamera();
        pushVideo();
        becId = getIntent().getLongExtra("IEK_BEC_ID", 0);
        scheId = getIntent().getLongExtra("IEK_SCHE_ID", 0);
        handler.sendEmptyMessageDelayed(MSG_GET_SESSION_STATE, 2000);
        initViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for five buttons; iv_cancel_request does nothing. Answering stops the vibration
     * and then attaches the player as a successful poll would, so with isAddPlayFragment set, a
     * later READY is a no-op.
     */
    @OnClick({R.id.iv_hangup, R.id.iv_cancel_request, R.id.iv_answer, R.id.btn_refresh, R.id.btn_next_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hangup:
                finish();
                break;
            case R.id.iv_cancel_request:

                break;
            case R.id.iv_answer:
                if (mVibrator != null) {
                    mVibrator.cancel();
                }
                onAnswer();
                break;
            case R.id.btn_refresh:
                // Swaps the player for a fresh one on the current playURL; the URL is set before
                // commit so the fragment has it when it starts. Before an answer there is none.
                if (mSDLActivity == null) {
                    break;
                }
                // The old player is removed in its own committed transaction before the new one is
                // added to the same frame.
                FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
                removeTransaction.remove(mSDLActivity);
                removeTransaction.commit();

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                mSDLActivity = new SDLActivity();
                transaction.add(R.id.fl_main_video, mSDLActivity);
                mSDLActivity.setPlayURL(playURL);
                transaction.commit();
                break;
            case R.id.btn_next_one:
                nextOne();
                break;
        }
    }

    /**
     * Reports the current user and schedule to the server and reads the reply as the next session
     * id. The observer overrides only onSuccess, so no retry is set up here for an error or failed
     * response.
     */
    private void nextOne(){
            App.getApis().changeVideoCallState(currentUserId,scheId)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new AbstractObserver<String>(getThis()) {

                        @Override
                        public void onSuccess(String data, String message) {
                            try {
                                // Integer.valueOf limits the id to int range: a reply "42" gives
                                // becId 42, while "abc" or a number above 2147483647 throws and
                                // takes the toast path, leaving becId, the player and polling
                                // unchanged.
                                becId = Integer.valueOf(data);
                            }catch (NumberFormatException e){
                                ToastUtils.showLong("服务器异常！");
                                return;
                            }

                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            // The player is null if this session was never answered; the
                            // transaction is then committed with nothing in it.
                            if (mSDLActivity != null) {
                                transaction.remove(mSDLActivity);
                            }
                            transaction.commit();
                            // Resetting the guard lets the next MSG_SESSION_READY attach a new
                            // player for the new becId.
                            isAddPlayFragment = false;
                            handler.sendEmptyMessageDelayed(MSG_GET_SESSION_STATE,2000);
                        }
                    });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mSDLActivity != null && !mSDLActivity.dispatchKeyEvent(event)) {
            return false;
        }

        return super.dispatchKeyEvent(event);
    }

    private void onVibrator() {
        if (mVibrator == null) mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {1000, 1000, 1000, 1000};

        mVibrator.vibrate(pattern, 0);
    }


    /**
     * Hides the caller info, hang-up and answer controls and adds a new player to the main video
     * frame. setPlayURL runs after add but before commit, so the fragment carries the current
     * playURL when the transaction executes.
     */
    private void onAnswer() {

        if(isAddPlayFragment) return;

        isAddPlayFragment = true;
        rlInfoLayout.setVisibility(View.GONE);
        ivHangup.setVisibility(View.GONE);
        ivAnswer.setVisibility(View.GONE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mSDLActivity = new SDLActivity();
        transaction.add(R.id.fl_main_video, mSDLActivity);
        mSDLActivity.setPlayURL(playURL);
        transaction.commit();
    }


    private void pushVideo() {
        // The encoder is initialised before audio capture starts feeding nativeInputAudio. With
        // its libraries broken only the error dialog stays: nothing is captured or pushed.
        initEncoderAndPusher();
        if (mBrokenLibraries) {
            return;
        }
        createAudioRecord();

        isPusher = true;

        // Called only after nativeInit above has run, and after audio capture and isPusher are in
        // place.
        mCameraView.openPusher();
    }

    /**
     * A camera already held is stopped, its preview callback cleared, released and its view
     * removed before a new one is opened, because a camera can be held by only one client at a
     * time. The new CameraView is sized mWidth by mHeight and placed in the right-hand container.
     */
    private void initCamera() {

        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
            rlRightVideo.removeAllViews();
        }

        mCamera = Camera.open(mCameraPosition);
        mCameraView = new CameraView(this, mCamera, mWidth, mHeight, 1, 1, mCameraPosition, rlRightVideo);

        rlRightVideo.addView(mCameraView);
        rlRightVideo.setVisibility(View.VISIBLE);
    }



    /**
     * Loads the native libraries; on an UnsatisfiedLinkError or any other exception it keeps the
     * message, sets mBrokenLibraries and shows a dialog that can only be closed with Exit, which
     * calls finish. Otherwise it initialises the encoder with log and video directories and a push
     * address built from the device serial, then starts the push thread once.
     */
    private void initEncoderAndPusher() {

        String errorMessage = "";

        try {
            EncoderAndPusher.loadLibraries();
        } catch (UnsatisfiedLinkError e) {
            System.err.println(e.getMessage());

            mBrokenLibraries = true;
            errorMessage = e.getMessage();
        } catch (Exception e) {
            System.err.println(e.getMessage());

            mBrokenLibraries = true;
            errorMessage = e.getMessage();
        }

        if (mBrokenLibraries) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
            dlgAlert.setMessage("An error occurred while trying to start the application. Please try again and/or reinstall."
                    + System.getProperty("line.separator") + System.getProperty("line.separator") + "Error: " + errorMessage);
            dlgAlert.setTitle("SDL Error");
            dlgAlert.setPositiveButton("Exit",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // if this button is clicked, close current activity
                            getActivity().finish();
                        }
                    });
            dlgAlert.setCancelable(false);
            dlgAlert.create().show();

            return;
        }

        LogUtils.e("rtsp://203.0.113.10:8554/"+DeviceUtil.getDeviceSN(getActivity())+".sdp");

        // Arguments are positional: log dir, push address, width, height, fps, encode mode, 0,
        // video dir, cores, bitrate, GOP, vbr, qp.
        EncoderAndPusher.nativeInit(FileUtil.createFileDir(FileUtil.DIR_CATEGORY.LOG), "rtsp://203.0.113.10:8554/"+DeviceUtil.getDeviceSN(getActivity())+".sdp", mWidth, mHeight, mFps, mEncodeMode, 0, FileUtil.createFileDir(FileUtil.DIR_CATEGORY.VIDEO), mHITAVCPUCores, mBps, mGop, vbr, qp);

        if (mMediaPushRecordThread == null) {
            mMediaPushRecordThread = new Thread(new MediaPushRecordTask(), "MediaPushRecordTask");
            mMediaPushRecordThread.start();
        }

    }

    @Override
    public void onNextOne() {
        nextOne();
    }

    //MediaPushRecordTask
    class MediaPushRecordTask implements Runnable {

        @Override
        public void run() {
            EncoderAndPusher.nativeRun();
        }
    }

    //RecordScheduleTask
    class RecordScheduleTask implements Runnable {

        @Override
        public void run() {

            EncoderAndPusher.nativeRecordSchedule();

        }
    }

    /**
     * While isRun is set, reads up to iBufferSize bytes into the shared mAudioBuffer and passes
     * that buffer to the encoder when isPusher is true. It exits at once if no recorder was
     * created.
     */
    class AudioThread extends Thread {

        @Override
        public void run() {
            if (mAudio == null) {
                LogHelper.i(TAG, "Record not created,thread exit!");
                return;
            }

            while (isRun) {
                if (mAudio != null) {
                    // Recording starts on this thread on the first pass and is started again on
                    // any pass that finds it stopped.
                    if (mAudio.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                        mAudio.startRecording();
                    }

                    mAudio.read(mAudioBuffer, 0, iBufferSize);
                    if (mAudioBuffer != null && isPusher) {

                        EncoderAndPusher.nativeInputAudio(mAudioBuffer);
                    }
                }
            }
        }
    }

    //创建AudioRecord
    private void createAudioRecord() {
        // Takes the larger of the platform minimum and four reads: with iBufferSize 1024 the
        // recorder buffer is at least 4096 bytes, or the minimum if that is larger.
        iRecordSize = Math.max(AudioRecord.getMinBufferSize(iSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), iBufferSize * 4);
        try {
            mAudio = new AudioRecord(MediaRecorder.AudioSource.MIC, iSampleRate, AudioFormat
                    .CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, iRecordSize);
        } catch (Exception e) {
            if (mAudio != null) {
                mAudio.release();
            }
            mAudio = null;
        }

        // A recorder that was built but failed to initialise reports STATE_UNINITIALIZED; mAudio
        // is then nulled and no capture thread starts, so pushing continues without audio.
        if (mAudio != null && mAudio.getState() != AudioRecord.STATE_UNINITIALIZED) {
            mAudioBuffer = new byte[iBufferSize];
            LogHelper.i("TAG", "Create Record Success");
            myAudioThread = new AudioThread();
            if (myAudioThread != null) {
                myAudioThread.start();
            }
        } else {
            LogHelper.i("TAG", "create AudioRecord false!");
            mAudio = null;
        }
    }

    /**
     * Releases the camera, stops the capture loop before releasing the recorder, and drops every
     * pending handler message so no poll or answer runs after destruction.
     */
    @Override
    protected void onDestroy() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        if (mAudio != null) {
            // isRun is cleared and the capture loop has ended before release, so it never reads a
            // released or cleared recorder.
            isRun = false;
            try {
                myAudioThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mAudio.release();
            mAudio = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    /**
     * Three pages: prescription, video controls and appointment details, opening on index 1, the
     * controls. An offscreen limit of 5 exceeds the page count, so all three pages stay created
     * while swiping.
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new ElectronicPrescriptionFragment());
        fragmentList.add(new VideoControlFragment());
        fragmentList.add(new AppointmentDetailsFragment());
        fragmentManager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(fragmentManager, fragmentList);
        vpVideo.setAdapter(fragmentAdapter);
        vpVideo.setCurrentItem(1);
        vpVideo.setOffscreenPageLimit(5);
    }

}
