/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the base of the SDK's screens. onCreate runs setContentView(), initActionBar() (the toolbar's
 * back key goes back) and fetchData(), in that order; showLoadingDialog/hideLoadingDialog show and
 * close a modal loading dialog.
 */
package com.fenretix.sdk.wepay.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenretix.sdk.wepay.R;

public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        initActionBar();
        fetchData();
    }

    /** Sets the screen's layout. */
    protected abstract void setContentView();

    protected abstract void fetchData();

    protected void initActionBar() {
        View back = findViewById(R.id.webox_toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
