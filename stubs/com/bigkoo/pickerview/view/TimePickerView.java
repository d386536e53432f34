/*
 * Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview), which no Maven repository
 * serves. Written from this project's callers only.
 * TimePickerView: a dialog at the bottom of the screen with a cancel button, a submit button and one
 * wheel (com.aigestudio.wheelpicker.WheelPicker stand-in) for each field switched on by setType:
 * year, month, day, hour, minute, second (tags "year", "month", "day", "hour", "minute", "second").
 * The wheels offer only dates inside the range: the months of the first and last years and the
 * days of the first and last months are cut to the range, and the days follow the month's length.
 * Submit tells the listener the picked date (fields without a wheel keep the first date's value,
 * and the result is kept inside the range) with the submit button as the view, and closes the
 * dialog; cancel closes it. The wheels keep the last picked date between two show() calls. The
 * wheels keep their own row spacing (the spacing option is accepted and not used).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView {

    /** Options collected by TimePickerBuilder. */
    public static final class Options {
        public Context context;
        public OnTimeSelectListener listener;
        public final boolean[] type = {true, true, true, false, false, false};
        public String[] labels = {"", "", "", "", "", ""};
        public Calendar startDate;
        public Calendar endDate;
        public Calendar date;
        public String cancelText = "Cancel";
        public String submitText = "OK";
        public int cancelColor = Color.parseColor("#057DFF");
        public int submitColor = Color.parseColor("#057DFF");
        public float lineSpacingMultiplier = 1.6f;
    }

    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    /** Calendar fields of the six wheels. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Options options;
    private final Calendar start;
    private final Calendar end;
    /** The date the wheels show (always inside the range). */
    private final Calendar current;
    private final WheelPicker[] wheels = new WheelPicker[6];
    /** First value of each wheel's list (the list runs from it in steps of one). */
    private final int[] firstValue = new int[6];
    private Dialog dialog;
    private TextView submitView;

    public TimePickerView(Options options) {
        this.options = options;
        Calendar s = options.startDate;
        Calendar e = options.endDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.clear();
            s.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (e == null) {
            e = Calendar.getInstance();
            e.clear();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (s.after(e)) {
            Calendar t = s;
            s = e;
            e = t;
        }
        start = (Calendar) s.clone();
        end = (Calendar) e.clone();
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clampToRange(current);
    }

    /** Shows the dialog (again) with the wheels on the last picked date. */
    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        refreshWheels();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private Dialog createDialog() {
        Context context = options.context;
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = button(context, options.cancelText, options.cancelColor);
        cancel.setTag("cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitView = button(context, options.submitText, options.submitColor);
        submitView.setTag("submit");
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });
        bar.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        bar.addView(submitView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int index = i;
            WheelPicker wheel = new WheelPicker(context);
            wheel.setTag(TAGS[i]);
            wheel.setContentDescription(TAGS[i]);
            wheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    onWheelChanged(index);
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 14);
        view.setPadding(pad, pad, pad, pad);
        view.setClickable(true);
        return view;
    }

    /** A wheel came to rest: read the wheels into the date and rebuild the lists that depend on it. */
    private void onWheelChanged(int index) {
        readWheels();
        refreshWheels();
    }

    /** Reads every wheel's value into current (days cut to the month's length), kept inside the range. */
    private void readWheels() {
        Calendar c = (Calendar) current.clone();
        c.setLenient(true);
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = fieldValue(current, i);
            WheelPicker wheel = wheels[i];
            if (wheel != null && wheel.getCurrentItemPosition() >= 0) {
                values[i] = firstValue[i] + wheel.getCurrentItemPosition();
            }
        }
        c.clear();
        c.set(Calendar.YEAR, values[0]);
        c.set(Calendar.MONTH, values[1] - 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(values[2], maxDay));
        c.set(Calendar.HOUR_OF_DAY, values[3]);
        c.set(Calendar.MINUTE, values[4]);
        c.set(Calendar.SECOND, values[5]);
        clampToRange(c);
        current.setTimeInMillis(c.getTimeInMillis());
    }

    /** Gives each wheel the values allowed around current and puts it on current's value. */
    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int low = lowest(i);
            int high = highest(i);
            List<String> items = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                items.add(format(i, v) + (options.labels[i] == null ? "" : options.labels[i]));
            }
            firstValue[i] = low;
            if (!items.equals(wheels[i].getData())) {
                wheels[i].setData(items);
            }
            wheels[i].setSelectedItemPosition(fieldValue(current, i) - low);
        }
    }

    /** Whether all fields before this one equal those of the range's start (or end). */
    private boolean atBoundary(Calendar boundary, int index) {
        for (int i = 0; i < index; i++) {
            if (fieldValue(current, i) != fieldValue(boundary, i)) {
                return false;
            }
        }
        return true;
    }

    private int lowest(int index) {
        if (atBoundary(start, index)) {
            return fieldValue(start, index);
        }
        return index == 1 || index == 2 ? 1 : 0;
    }

    private int highest(int index) {
        if (atBoundary(end, index)) {
            return fieldValue(end, index);
        }
        switch (index) {
            case 1:
                return 12;
            case 2:
                return current.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** The field's value, months counted from 1. */
    private static int fieldValue(Calendar c, int index) {
        int v = c.get(FIELDS[index]);
        return index == 1 ? v + 1 : v;
    }

    private static String format(int index, int value) {
        return index == 0 ? String.valueOf(value) : String.format(Locale.US, "%02d", value);
    }

    private void clampToRange(Calendar c) {
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void submit(View v) {
        readWheels();
        if (options.listener != null) {
            options.listener.onTimeSelect(current.getTime(), v);
        }
        dialog.dismiss();
    }
}
