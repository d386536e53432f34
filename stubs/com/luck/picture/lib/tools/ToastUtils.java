/*
 * Stand-in for PictureSelector's ToastUtils (com.luck.picture.lib, a customised 2.x that no Maven
 * repository serves). Written from this project's callers only.
 * ToastUtils.s: a short toast.
 */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void s(Context context, String s) {
        Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
}
