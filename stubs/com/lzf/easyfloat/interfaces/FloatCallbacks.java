/*
 * Stand-in for EasyFloat 1.3's FloatCallbacks (com.lzf.easyfloat), which no Maven repository serves.
 * Written from this project's callers only.
 * FloatCallbacks.Builder collects the functions a float calls: createResult(created, message, view)
 * once the float is made (or refused), show(view) and hide(view) when it is shown or hidden,
 * dismiss() when it is removed, touchEvent(view, event) for every touch on it, drag(view, event)
 * for every move while it is dragged and dragEnd(view) when it has come to rest after a drag. The
 * view is always the float's own (inflated) view. FloatCallbacks calls the functions that were set.
 */
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class FloatCallbacks {
    private final Builder builder;

    public FloatCallbacks(Builder builder) {
        this.builder = builder;
    }

    public void onCreated(boolean created, String message, View view) {
        if (builder.createResult != null) {
            builder.createResult.invoke(created, message, view);
        }
    }

    public void onShow(View view) {
        if (builder.show != null) {
            builder.show.invoke(view);
        }
    }

    public void onHide(View view) {
        if (builder.hide != null) {
            builder.hide.invoke(view);
        }
    }

    public void onDismiss() {
        if (builder.dismiss != null) {
            builder.dismiss.invoke();
        }
    }

    public void onTouch(View view, MotionEvent event) {
        if (builder.touchEvent != null) {
            builder.touchEvent.invoke(view, event);
        }
    }

    public void onDrag(View view, MotionEvent event) {
        if (builder.drag != null) {
            builder.drag.invoke(view, event);
        }
    }

    public void onDragEnd(View view) {
        if (builder.dragEnd != null) {
            builder.dragEnd.invoke(view);
        }
    }

    public static class Builder {
        Function3<Boolean, String, View, Unit> createResult;
        Function1<View, Unit> show;
        Function1<View, Unit> hide;
        Function0<Unit> dismiss;
        Function2<View, MotionEvent, Unit> touchEvent;
        Function2<View, MotionEvent, Unit> drag;
        Function1<View, Unit> dragEnd;

        public void createResult(Function3<Boolean, String, View, Unit> action) {
            createResult = action;
        }

        public void show(Function1<View, Unit> action) {
            show = action;
        }

        public void hide(Function1<View, Unit> action) {
            hide = action;
        }

        public void dismiss(Function0<Unit> action) {
            dismiss = action;
        }

        public void touchEvent(Function2<View, MotionEvent, Unit> action) {
            touchEvent = action;
        }

        public void drag(Function2<View, MotionEvent, Unit> action) {
            drag = action;
        }

        public void dragEnd(Function1<View, Unit> action) {
            dragEnd = action;
        }
    }
}
