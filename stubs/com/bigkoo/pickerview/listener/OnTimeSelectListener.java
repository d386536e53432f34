/*
 * Stand-in for PickerView's OnTimeSelectListener (com.bigkoo.pickerview), which no Maven repository
 * serves. Written from this project's callers only: told the picked date and the view (the submit
 * button) that confirmed it.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
