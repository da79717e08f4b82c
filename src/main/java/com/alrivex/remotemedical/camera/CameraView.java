package com.alrivex.remotemedical.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.alrivex.pusher.EncoderAndPusher;

import java.io.IOException;

/**
 * Shows an opened camera's preview inside the RelativeLayout given to it and, once openPusher has
 * been called, hands every preview frame (NV21, at the preview size) to EncoderAndPusher. The
 * owner keeps the camera: it clears the preview callback and releases it.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CameraView";

    private Camera mCamera;
    private boolean isPushing = false;

    /**
     * @param width    preview width asked of the camera
     * @param height   preview height asked of the camera
     * @param scaleX   the view's width in the parent, in preview widths
     * @param scaleY   the view's height in the parent, in preview heights
     * @param cameraId the camera that was opened (Camera.CameraInfo.CAMERA_FACING_*)
     * @param parent   the layout the view is shown in
     */
    public CameraView(Context context, Camera camera, int width, int height, int scaleX, int scaleY,
                      int cameraId, RelativeLayout parent) {
        super(context);
        mCamera = camera;

        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(width, height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        camera.setPreviewCallback(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * scaleX, height * scaleY);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
        getHolder().addCallback(this);
    }

    /**
     * Starts handing preview frames to the pusher.
     */
    public void openPusher() {
        isPushing = true;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (isPushing) {
            EncoderAndPusher.nativeInputVideo(data);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "camera preview failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
