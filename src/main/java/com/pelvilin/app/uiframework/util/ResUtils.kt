/*
 * Looks up colours, strings, dimensions, string arrays, drawables and animations by resource id
 * through the application context that Tools holds, so callers need no Context of their own. Each
 * call goes through Tools.getContext(), which throws until Tools.init has run.
 */
package com.pelvilin.app.uiframework.util

import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resource accessors over the application context.
 */
object ResUtils {
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Tools.getContext(), id)

    @JvmStatic
    fun getString(@StringRes id: Int): String = Tools.getContext().getString(id)

    /**
     * Rounds to the nearest pixel and gives at least 1 px for a non-zero dimension, while the
     * offset variant below truncates: 1.5px gives 2 here and 1 there.
     */
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = Tools.getContext().resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes id: Int): Int = Tools.getContext().resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getStringArray(@ArrayRes id: Int): Array<String> = Tools.getContext().resources.getStringArray(id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Tools.getContext(), id)

    /**
     * A new Animation is inflated on each call, so two views do not share one.
     */
    @JvmStatic
    fun getAnim(@AnimRes id: Int): Animation = AnimationUtils.loadAnimation(Tools.getContext(), id)
}
