/*
 * Builds the loading feedback a screen shows: one progress dialog reused across calls, inflated
 * placeholder views for empty and failed loads, and centered short toasts. showProgress creates
 * the dialog on its first call and afterwards only updates it, until hideProgress dismisses and
 * drops it, so the next showProgress creates a new one. The two toasts are static, so every
 * instance shares them, and a new message reuses the toast already built.
 */
package com.pelvilin.app.uiframework.help;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pelvilin.app.uiframework.R;
import com.pelvilin.app.uiframework.dialog.ProgressDialog;

public class BaseLoadHelper {

    /**
     * Shared by all helpers; its content view is replaced with a freshly inflated icon layout on
     * each showSuccessToast call.
     */
    private static Toast mSuccessToast;
    private static Toast mToast;

    /**
     * Non-null only between the first showProgress and the next hideProgress.
     */
    ProgressDialog progressDialog;
    Activity activity;
    private LayoutInflater inflate;

    public BaseLoadHelper(Activity activity){
        this.activity=activity;
        inflate= LayoutInflater.from(activity);
    }

    public void showProgress() {
        showProgress("", false);
    }

    public void showProgress(String message, boolean cancelable) {
        showProgress(message, cancelable, null);
    }

    /**
     * The activity must be a FragmentActivity, because the first call casts it. The cancel
     * listener is set on every call, so passing null replaces any listener set earlier.
     */
    public void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener listener) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show((FragmentActivity) activity, message, cancelable);
        } else {
            progressDialog.setMessage(message, cancelable);
        }
        progressDialog.setOnCancelListener(listener);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            // Clearing the field makes the next showProgress create a new dialog instead of
            // updating the dismissed one.
            progressDialog = null;
        }
    }

    public View emptyView(View.OnClickListener listener) {
        // Passing -1 for icon and bg and an empty option selects the default image, keeps the
        // layout's background and hides the option text. The null tip shows the shared no-data
        // string.
        return emptyView(null, -1, "", -1, listener);
    }

    /**
     * Resource ids of zero or less mean use the default; for example, icon 0 shows def_empty. The
     * listener goes on both the option text and the v_empty view, and only when it is non-null.
     */
    public View emptyView(String tip, final int icon, final String option, int bg, View.OnClickListener listener) {
        final View view = inflate.inflate(R.layout.layout_load_empty, null);
        final TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        final TextView tv_option = (TextView) view.findViewById(R.id.tv_option);
        if (!TextUtils.isEmpty(tip)) {
            tv_empty.setText(tip);
        } else {
            tv_empty.setText(R.string.common_nodata);
        }
        if (bg > 0) {
            view.setBackgroundResource(bg);
        }
        final ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        if (icon > 0) {
            iv_empty.setImageResource(icon);
        } else {
            iv_empty.setImageResource(R.drawable.def_empty);
        }
        if (TextUtils.isEmpty(option)) {
            tv_option.setVisibility(View.GONE);
        } else {
            tv_option.setVisibility(View.VISIBLE);
            tv_option.setText(option);
        }
        if (listener != null) {
            tv_option.setOnClickListener(listener);
            view.findViewById(R.id.v_empty).setOnClickListener(listener);
        }
        return view;
    }

    public View errorView(String tip, int icon, boolean showTip, String refreshText, int bg, View.OnClickListener listener) {
        final View view = inflate.inflate(R.layout.layout_load_empty, null);
        final TextView tv_error = (TextView) view.findViewById(R.id.tv_error);
        final TextView tv_refresh = (TextView) view.findViewById(R.id.tv_refresh);
        final ImageView iv_error = (ImageView) view.findViewById(R.id.iv_error);
        if (bg > 0) {
            view.setBackgroundResource(bg);
        }
        if (!TextUtils.isEmpty(tip)) {
            tv_error.setText(tip);
        } else {
            tv_error.setText(R.string.common_request_failure);
        }
        // showTip only sets the refresh text's visibility. refreshText replaces the layout's text
        // only when that text is shown and refreshText is non-empty.
        tv_refresh.setVisibility(showTip ? View.VISIBLE : View.GONE);
        if (showTip && !TextUtils.isEmpty(refreshText)) {
            tv_refresh.setText(refreshText);
        }
        if (icon > 0) {
            iv_error.setImageResource(icon);
        } else {
            iv_error.setImageResource(R.drawable.def_empty);
        }
        // Set on the whole view, so a tap anywhere on it triggers the listener.
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * 自定义Toast
     */
    public void showToast(CharSequence text) {
        if (mToast == null) {
            // Built once from the application context. Later calls only swap the text and show it
            // again, so a new message replaces the one on screen.
            mToast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            TextView tvToastMessage = (TextView) mToast.getView().findViewById(android.R.id.message);
            // The dimension is read in pixels, so it is applied with COMPLEX_UNIT_PX to keep it
            // from being scaled a second time.
            tvToastMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.dp_15));
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }


    public void showSuccessToast(CharSequence text) {
        if (mSuccessToast == null) {
            mSuccessToast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
            mSuccessToast.setGravity(Gravity.CENTER, 0, 0);
        }
        // A new layout is inflated on each call, because the text is shown in this custom view and
        // not in the toast's own message view.
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.layout_icon_toast, null);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText(text);
        mSuccessToast.setView(view);
        mSuccessToast.show();
    }
}
