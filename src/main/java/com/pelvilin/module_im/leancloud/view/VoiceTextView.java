/*
 * Turns a clickable text view into a press-and-hold voice control. A touch down starts a session:
 * it notifies the listener, shows a tips dialog and starts a countdown. Lifting the finger, a
 * cancelled gesture, the timer finishing or the view detaching all end the session through the
 * same method. Dragging 400 or more pixels above the down point marks the dialog as not pressed,
 * so the end is reported as a cancel rather than a stop. Nothing beyond normal click handling
 * happens until setTipDialogEnable(true) is called.
 */
package com.pelvilin.module_im.leancloud.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvilin.module_im.leancloud.ui.Constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VoiceTextView extends AppCompatTextView {

    private Context mContext;
    private VoiceCountDownTimer mVoiceTimer;
    private VoiceTipsDialog mTipsDialog;
    /**
     * Defaults to false, so every call to showOrHideTipsDialog returns at once until a caller
     * enables it.
     */
    private boolean mTipDialogEnable = false;
    private OnVoiceChangedListener mListener;
    /**
     * Starts as VOICE_CANCEL so an end call made before any start sends no listener event.
     */
    private int currentState = VOICE_CANCEL;

    /**
     * Raw screen Y of the touch down, kept as the reference point for the upward-drag check.
     */
    private float mDownY;

    public static final int VOICE_START = 0x001;
    public static final int VOICE_STOP = 0x002;
    public static final int VOICE_CANCEL = 0x003;

    public VoiceTextView(Context context) {
        super(context);
        mContext = context;
        setClickable(true);
    }

    public VoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setClickable(true);
    }

    public VoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setClickable(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                mDownY = event.getRawY();
                showOrHideTipsDialog(true);

                break;
            case MotionEvent.ACTION_MOVE:

                float moveY = event.getRawY();
                if (mTipsDialog != null) {
                    // Pressed stays true until the finger is at least 400 pixels above the down
                    // point. For example, down at 1500 and a move to 1050 gives 450, so pressed
                    // becomes false and the release will cancel; moving back below that line sets
                    // it true again.
                    mTipsDialog.setPressed(!(mDownY - moveY >= 400));
                }

                break;
            case MotionEvent.ACTION_UP:

                showOrHideTipsDialog(false);

                break;
            case MotionEvent.ACTION_CANCEL:

                showOrHideTipsDialog(false);

                break;
            default:break;
        }

        // The superclass still receives every event, so normal click and pressed-state handling
        // runs alongside the voice session.
        return super.onTouchEvent(event);
    }

    public void showOrHideTipsDialog(boolean show) {

        if (!mTipDialogEnable) {
            return;
        }

        if (show) {

            currentState = VOICE_START;
            if (mListener != null) {
                mListener.onVoiceChange(VOICE_START);
            }

            // The dialog is built once and reused by later sessions; the end branch only cancels
            // it and never clears the field.
            if (mTipsDialog == null) {
                mTipsDialog = new VoiceTipsDialog(mContext);
            }
            mTipsDialog.setPressed(true);
            mTipsDialog.show();

            // A new timer is needed for each session because the end branch cancels the timer and
            // drops the reference.
            if (mVoiceTimer == null) {
                mVoiceTimer = new VoiceCountDownTimer();
            }
            mVoiceTimer.start();

        } else {

            // With no dialog, the end is treated as a cancel.
            boolean isCancel = true;
            if (mTipsDialog != null) {
                isCancel = !mTipsDialog.isPressed().get();
            }

            // Only a session still in VOICE_START notifies the listener. Later end calls from
            // ACTION_UP, onFinish or detach after the first end therefore stay silent.
            if (currentState == VOICE_START) {
                if (mListener != null) {
                    mListener.onVoiceChange(isCancel ? VOICE_CANCEL : VOICE_STOP);
                }
            }
            currentState = isCancel ? VOICE_CANCEL : VOICE_STOP;

            if (mTipsDialog != null) {
                mTipsDialog.cancel();
            }

            if (mVoiceTimer != null) {
                mVoiceTimer.cancel();
                mVoiceTimer = null;
            }
        }
    }

    public void setTipDialogEnable(boolean enable) {
        mTipDialogEnable = enable;
    }

    public void addOnVoiceChangedListener(OnVoiceChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends any running session first, so the dialog is cancelled and the timer stopped before
        // the view leaves the window.
        showOrHideTipsDialog(false);
        super.onDetachedFromWindow();
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VOICE_START, VOICE_CANCEL, VOICE_STOP})
    @interface VoiceState {}

    /**
     * 倒计时定时器
     */
    private class VoiceCountDownTimer extends CountDownTimer {

        VoiceCountDownTimer() {
            // Counts down Constants.MAX_DURATION seconds, ticking every 500 ms.
            super(Constants.MAX_DURATION * 1000, 500);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Gives whole seconds left, truncated, and the tip text appears only in the last 10
            // seconds. For example, 9800 ms left gives 9, shown as 09.
            int second = (int) (millisUntilFinished / 1000);
            if (second <= 10 && mTipsDialog != null) {
                mTipsDialog.getTips().set(String.format("录音时间还剩%02d秒", second));
            }
        }

        @Override
        public void onFinish() {
            // Reaching the limit ends the session as a release would, reporting stop or cancel
            // from the dialog's pressed state.
            showOrHideTipsDialog(false);
        }
    }

    public interface OnVoiceChangedListener {
        void onVoiceChange(@VoiceState int voiceState);
    }
}
