// Stand-in for the native encoder/pusher (com.alrivex.pusher.EncoderAndPusher): loads no library, takes frames and audio, pushes nothing.
package com.alrivex.pusher;

import android.util.Log;

public class EncoderAndPusher {

    private static final String TAG = "EncoderAndPusher";

    /** The real one loads its native libraries here; the stand-in has none to load. */
    public static void loadLibraries() {
    }

    public static void nativeInit(String logDir, String url, int width, int height, int fps, int encodeMode,
                                  int recordMode, String videoDir, int cpuCores, int bps, int gop, int vbr, int qp) {
        Log.i(TAG, "would push " + width + "x" + height + "@" + fps + " to " + url + " (not pushed)");
    }

    /** The real one encodes and pushes until the process ends; with nothing to push it returns. */
    public static void nativeRun() {
    }

    public static void nativeRecordSchedule() {
    }

    /** One camera preview frame (NV21) from CameraView; nothing is encoded or sent. */
    public static void nativeInputVideo(byte[] frame) {
    }

    /** One buffer of 16-bit mono PCM from the microphone; nothing is encoded or sent. */
    public static void nativeInputAudio(byte[] buffer) {
    }
}
