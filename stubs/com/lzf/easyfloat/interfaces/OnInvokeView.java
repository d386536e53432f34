/*
 * Stand-in for EasyFloat 1.3's OnInvokeView (com.lzf.easyfloat), which no Maven repository serves.
 * Written from this project's callers only: given the float's view right after it is inflated, to
 * set it up.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
