/*
 * Shows a loading spinner as a DialogFragment added through the activity's fragment manager.
 * show() puts the message and the cancelable flag into the arguments, and onViewCreated copies
 * them into fields before onShow applies cancelable to the dialog. Touches outside never cancel
 * it. A registered cancel listener is told after the fragment's own cancel handling.
 */
package com.pelvilin.app.uiframework.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Circle;
import com.pelvilin.app.uiframework.R;

/**
 * @Description: Progress Dialog using DialogFragment
 */
public class ProgressDialog extends DialogFragment {
    String message;
    boolean cancelable;
    DialogInterface.OnCancelListener cancelListener;

    /**
     * The tag "ProgressDialog" lets callers find the fragment later. Committing with
     * commitAllowingStateLoss lets this run after the activity saved its state, but then the
     * fragment may not be restored.
     */
    public static ProgressDialog show(FragmentActivity activity, String message, boolean isCancelable) {
        ProgressDialog loadDialog = new ProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBoolean("cancelable", isCancelable);
        loadDialog.setArguments(bundle);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(loadDialog, "ProgressDialog");
        ft.commitAllowingStateLoss();
        return loadDialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_load, container);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpinKitView spinKitView = (SpinKitView) view.findViewById(R.id.progress);
        spinKitView.setIndeterminateDrawable(new Circle());
        // Arguments exist only when the fragment is built through show(). They overwrite any
        // message or cancelable value set through setMessage before the view was created.
        Bundle bundle = getArguments();
        message = bundle.getString("message");
        cancelable = bundle.getBoolean("cancelable");
        onShow();
    }

    /**
     * Told when the user cancels the dialog; null tells no one.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The framework's cancel handling runs first, then the optional listener.
        super.onCancel(dialog);
        if (cancelListener != null) cancelListener.onCancel(dialog);
    }

    public void setMessage(String message, boolean cancelable) {
        this.message = message;
        this.cancelable = cancelable;
        onShow();
    }

    void onShow() {
        TextUtils.isEmpty(message);
        setCancelable(cancelable);
        // getDialog() is null until the fragment's dialog exists, such as when setMessage runs
        // early; then only setCancelable takes effect.
        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(false);
    }
}
