/*
 * Stand-in for JCamera (com.longrou.jcamera), which no Maven repository serves. Written from this
 * project's callers only. JCamera is a device part (camera capture): this is a plain stand-in.
 * The options are kept, but start(...) opens no camera and delivers no result to the activity.
 * getResultPath / resultIsImg read a result Intent carrying EXTRA_PATH / EXTRA_IS_IMAGE (null and
 * false for a missing Intent or extra).
 */
package com.longrou.jcamera;

import android.app.Activity;
import android.content.Intent;

public final class JCamera {
    public static final String EXTRA_PATH = "com.longrou.jcamera.PATH";
    public static final String EXTRA_IS_IMAGE = "com.longrou.jcamera.IS_IMAGE";

    private static final JCamera INSTANCE = new JCamera();

    private boolean allowPhoto = true;
    private boolean allowRecord = true;
    private int maxRecordTime;

    private JCamera() {
    }

    public static JCamera getInstance() {
        return INSTANCE;
    }

    public JCamera allowPhoto(boolean allow) {
        allowPhoto = allow;
        return this;
    }

    public JCamera allowRecord(boolean allow) {
        allowRecord = allow;
        return this;
    }

    /** Longest recording in seconds. */
    public JCamera setMaxRecordTime(int seconds) {
        maxRecordTime = seconds;
        return this;
    }

    /** No camera here: nothing is started and the activity gets no result for requestCode. */
    public void start(Activity activity, int requestCode) {
    }

    /** Path of the captured file in a result Intent, or null. */
    public static String getResultPath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_PATH);
    }

    /** Whether a result Intent holds a photo (false for a video or no result). */
    public static boolean resultIsImg(Intent data) {
        return data != null && data.getBooleanExtra(EXTRA_IS_IMAGE, false);
    }
}
