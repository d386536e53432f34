/*
 * Stand-in for EasyFloat 1.3 (com.lzf.easyfloat), which no Maven repository serves. Written from
 * this project's callers only.
 * EasyFloat shows "app floats": small draggable views kept above the app's screens, one per tag.
 * with(activity) starts a Builder: setLayout(layout, invokeView) names the float's layout (inflated
 * once, then given to invokeView), setTag the tag, setGravity(gravity, x, y) where it first sits in
 * the screen (an offset from that gravity's place), setSidePattern where it goes after a drag,
 * setShowPattern (FOREGROUND: over the app's own screens while the app is in front), setFilter the
 * activities it never shows over, setAnimator the slide to an edge, setAppFloatAnimator the
 * appearing/leaving animation, registerCallback the callbacks, and show() makes and shows it (a tag
 * already in use is refused through createResult). No system overlay window is used: the float is
 * placed in the window of the app's resumed activity and moves along as other activities resume,
 * so no overlay permission is needed. showAppFloat(tag) and hideAppFloat(tag) show and hide the
 * float with that tag, appFloatIsShow(tag) tells whether it is made and not hidden, and
 * getAppFloatView(tag) gives its inflated view (null when there is none).
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;

import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.FloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class EasyFloat {
    static final String DEFAULT_TAG = "default";

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        AppFloat.Registry.init(context);
        return new Builder(context);
    }

    public static void showAppFloat(String tag) {
        AppFloat appFloat = AppFloat.Registry.get(tagOrDefault(tag));
        if (appFloat != null) {
            appFloat.setShown(true);
        }
    }

    public static void hideAppFloat(String tag) {
        AppFloat appFloat = AppFloat.Registry.get(tagOrDefault(tag));
        if (appFloat != null) {
            appFloat.setShown(false);
        }
    }

    public static View getAppFloatView(String tag) {
        AppFloat appFloat = AppFloat.Registry.get(tagOrDefault(tag));
        return appFloat == null ? null : appFloat.getView();
    }

    public static boolean appFloatIsShow(String tag) {
        AppFloat appFloat = AppFloat.Registry.get(tagOrDefault(tag));
        return appFloat != null && appFloat.isShown();
    }

    static String tagOrDefault(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    /** Options of one float; see the file comment. */
    public static final class Builder extends CallbackRegistration {
        final Context context;
        int layoutId;
        OnInvokeView invokeView;
        ShowPattern showPattern = ShowPattern.FOREGROUND;
        SidePattern sidePattern = SidePattern.DEFAULT;
        int gravity = Gravity.TOP | Gravity.START;
        int offsetX;
        int offsetY;
        DefaultAnimator animator;
        AppFloatDefaultAnimator appFloatAnimator;
        String tag = DEFAULT_TAG;
        final Set<String> filters = new HashSet<>();
        FloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern == null ? ShowPattern.FOREGROUND : showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern == null ? SidePattern.DEFAULT : sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setAnimator(DefaultAnimator animator) {
            this.animator = animator;
            return this;
        }

        public Builder setAppFloatAnimator(AppFloatDefaultAnimator animator) {
            this.appFloatAnimator = animator;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tagOrDefault(tag);
            return this;
        }

        public Builder setFilter(Class<?>... activities) {
            if (activities != null) {
                for (Class<?> activity : Arrays.asList(activities)) {
                    if (activity != null) {
                        filters.add(activity.getName());
                    }
                }
            }
            return this;
        }

        @Override
        protected void onCallbacks(FloatCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        /** Makes the float and shows it (refused when the tag is in use or there is no layout). */
        public void show() {
            AppFloat.create(this, activityOf(context));
        }

        private static Activity activityOf(Context context) {
            Context c = context;
            while (c instanceof ContextWrapper) {
                if (c instanceof Activity) {
                    return (Activity) c;
                }
                c = ((ContextWrapper) c).getBaseContext();
            }
            return null;
        }
    }

    /** The Application of a context, for the lifecycle callbacks. */
    static Application applicationOf(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof Application ? (Application) app : null;
    }
}
