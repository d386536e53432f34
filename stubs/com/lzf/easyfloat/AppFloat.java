/*
 * Part of the stand-in for EasyFloat 1.3 (com.lzf.easyfloat), which no Maven repository serves.
 * One app float: its inflated view inside a frame that handles dragging, placed in the decor view
 * of the app's resumed activity (unless that activity is filtered out) while it is shown. Dragging
 * moves it (translation from its gravity place), a release slides it to the nearer side edge with
 * SidePattern.RESULT_HORIZONTAL, and touches that do not drag reach the float's own views (clicks).
 * Registry keeps the floats by tag and follows the resumed activity.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one float view inside a drag-handling frame, adds that frame to the decor view of the
 * activity the Registry records as resumed, and moves it between windows as the lifecycle
 * callbacks report resumes, pauses and destroys. create registers the float by tag, and setShown
 * switches it on or off, using the optional enter or exit animation. DragFrame turns a touch that
 * moves past the slop into translation moves and, with RESULT_HORIZONTAL, a slide to the nearer
 * edge. EasyFloat's app floats sit in a system window added through WindowManager, but this one is
 * a child of an activity's view tree. It is taken out when that activity pauses and never shows
 * outside the app.
 */
final class AppFloat {
    private final EasyFloat.Builder config;
    private final DragFrame frame;
    private final View view;
    private boolean shown;
    private WeakReference<Activity> host = new WeakReference<>(null);

    private AppFloat(EasyFloat.Builder config, View view) {
        this.config = config;
        this.view = view;
        this.frame = new DragFrame(view.getContext());
        frame.addView(view);
        frame.setTranslationX(config.offsetX);
        frame.setTranslationY(config.offsetY);
    }

    /** Makes the float for the builder and shows it over the given (resumed) activity. */
    static void create(EasyFloat.Builder config, Activity activity) {
        if (Registry.get(config.tag) != null) {
            if (config.callbacks != null) {
                config.callbacks.onCreated(false, "a float with the tag " + config.tag + " already exists", null);
            }
            return;
        }
        if (config.layoutId == 0) {
            if (config.callbacks != null) {
                config.callbacks.onCreated(false, "no layout was set", null);
            }
            return;
        }
        Context appContext = config.context.getApplicationContext();
        View view = LayoutInflater.from(appContext).inflate(config.layoutId, new FrameLayout(appContext), false);
        AppFloat appFloat = new AppFloat(config, view);
        Registry.floats.put(config.tag, appFloat);
        if (config.invokeView != null) {
            config.invokeView.invoke(view);
        }
        if (config.callbacks != null) {
            config.callbacks.onCreated(true, null, view);
        }
        if (activity != null && Registry.resumed.get() == null) {
            Registry.resumed = new WeakReference<>(activity);
        }
        appFloat.setShown(true);
    }

    View getView() {
        return view;
    }

    boolean isShown() {
        return shown;
    }

    void setShown(boolean show) {
        if (shown == show) {
            if (show) {
                placeIn(Registry.resumed.get());
            }
            return;
        }
        shown = show;
        if (show) {
            frame.setVisibility(View.VISIBLE);
            placeIn(Registry.resumed.get());
            if (config.appFloatAnimator != null && frame.getParent() != null) {
                config.appFloatAnimator.enter(frame);
            }
            if (config.callbacks != null) {
                config.callbacks.onShow(view);
            }
        } else {
            if (config.appFloatAnimator != null && frame.getParent() != null) {
                config.appFloatAnimator.exit(frame, new Runnable() {
                    @Override
                    public void run() {
                        if (!shown) {
                            frame.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                frame.setVisibility(View.GONE);
            }
            if (config.callbacks != null) {
                config.callbacks.onHide(view);
            }
        }
    }

    /** Puts the frame in the activity's window, or takes it out when the activity filters it out. */
    void placeIn(Activity activity) {
        if (activity == null || config.filters.contains(activity.getClass().getName())) {
            removeFromWindow();
            return;
        }
        if (!shown && frame.getParent() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (frame.getParent() == decor) {
            return;
        }
        removeFromWindow();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, config.gravity);
        // The frame is a WRAP_CONTENT child of the decor view, placed by the builder's gravity.
        // Offsets and drags change its translation inside the activity's window; EasyFloat instead
        // moves the x and y of its window's WindowManager.LayoutParams.
        decor.addView(frame, lp);
        host = new WeakReference<>(activity);
    }

    void leave(Activity activity) {
        if (host.get() == activity) {
            removeFromWindow();
        }
    }

    private void removeFromWindow() {
        ViewParent parent = frame.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(frame);
        }
        host = new WeakReference<>(null);
    }

    /** Holds the float's view; turns a touch that moves past the slop into a drag. */
    private final class DragFrame extends FrameLayout {
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        DragFrame(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (config.callbacks != null) {
                config.callbacks.onTouch(view, event);
            }
            return super.dispatchTouchEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) {
                        dragging = true;
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        moveBy(event.getRawX() - lastX, event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        if (config.callbacks != null) {
                            config.callbacks.onDrag(view, event);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        endDrag();
                    }
                    return true;
                default:
                    return true;
            }
        }

        /** Moves by the finger's movement, kept inside the parent. */
        private void moveBy(float dx, float dy) {
            float tx = getTranslationX() + dx;
            float ty = getTranslationY() + dy;
            ViewParent parent = getParent();
            if (parent instanceof View) {
                View p = (View) parent;
                tx = Math.max(-getLeft(), Math.min(p.getWidth() - getRight(), tx));
                ty = Math.max(-getTop(), Math.min(p.getHeight() - getBottom(), ty));
            }
            setTranslationX(tx);
            setTranslationY(ty);
        }

        private void endDrag() {
            Runnable done = new Runnable() {
                @Override
                public void run() {
                    if (config.callbacks != null) {
                        config.callbacks.onDragEnd(view);
                    }
                }
            };
            ViewParent parent = getParent();
            if (config.sidePattern != SidePattern.RESULT_HORIZONTAL || !(parent instanceof View)) {
                done.run();
                return;
            }
            View p = (View) parent;
            float left = getLeft() + getTranslationX();
            float toLeftEdge = -getLeft();
            float toRightEdge = p.getWidth() - getRight();
            float target = left + getWidth() / 2f < p.getWidth() / 2f ? toLeftEdge : toRightEdge;
            if (config.animator != null) {
                config.animator.slideTo(this, target, done);
            } else {
                setTranslationX(target);
                done.run();
            }
        }
    }

    /** The floats by tag, and the app's resumed activity. */
    static final class Registry {
        static final Map<String, AppFloat> floats = new LinkedHashMap<>();
        static WeakReference<Activity> resumed = new WeakReference<>(null);
        private static Application registeredWith;

        static AppFloat get(String tag) {
            return floats.get(tag);
        }

        /** Follows the app's activities from now on; a given activity counts as the resumed one. */
        static void init(Context context) {
            if (context instanceof Activity) {
                resumed = new WeakReference<>((Activity) context);
            }
            Application app = EasyFloat.applicationOf(context);
            if (app == null || app == registeredWith) {
                return;
            }
            registeredWith = app;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    resumed = new WeakReference<>(activity);
                    for (AppFloat appFloat : new ArrayList<>(floats.values())) {
                        appFloat.placeIn(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (resumed.get() == activity) {
                        resumed = new WeakReference<>(null);
                    }
                    for (AppFloat appFloat : new ArrayList<>(floats.values())) {
                        appFloat.leave(activity);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    for (AppFloat appFloat : new ArrayList<>(floats.values())) {
                        appFloat.leave(activity);
                    }
                }
            });
        }
    }
}
