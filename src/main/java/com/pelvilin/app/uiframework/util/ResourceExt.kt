/*
 * Shorthand resource lookups for colors, strings, string arrays, drawables and pixel dimensions.
 * The View, Fragment and ViewHolder versions all delegate down to the Context versions, so a
 * ViewHolder call goes through itemView, then its context, then resources.
 */
package com.pelvilin.app.uiframework.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

// Context

fun Context.color(@ColorRes id: Int): Int = resources.getColor(id)

/**
 * Without the JVM name, this function would compile to the same static color(Context, int)
 * signature as the Context.color extension, and the two would clash; Java callers use colorOf.
 */
@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = context.color(id)

fun Context.string(@StringRes id: Int): String = resources.getString(id)

fun Context.stringArray(@ArrayRes id: Int): Array<String> = resources.getStringArray(id)

fun Context.drawable(@DrawableRes id: Int): Drawable? = resources.getDrawable(id)

/**
 * getDimensionPixelSize converts the dimension to whole pixels for the current display metrics.
 */
fun Context.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

// View

fun View.color(@ColorRes id: Int): Int = context.color(id)

fun View.string(@StringRes id: Int): String = context.string(id)

fun View.stringArray(@ArrayRes id: Int): Array<String> = context.stringArray(id)

fun View.drawable(@DrawableRes id: Int): Drawable? = context.drawable(id)

fun View.dimenPx(@DimenRes id: Int): Int = context.dimenPx(id)

// Fragment

fun Fragment.color(@ColorRes id: Int): Int = context!!.color(id)

/**
 * Every Fragment helper reads context with !!, so calling it while the fragment is not attached
 * throws a NullPointerException.
 */
fun Fragment.string(@StringRes id: Int): String = context!!.string(id)

fun Fragment.stringArray(@ArrayRes id: Int): Array<String> = context!!.stringArray(id)

fun Fragment.drawable(@DrawableRes id: Int): Drawable? = context!!.drawable(id)

fun Fragment.dimenPx(@DimenRes id: Int): Int = context!!.dimenPx(id)

// RecyclerView.ViewHolder

fun RecyclerView.ViewHolder.color(@ColorRes id: Int): Int = itemView.color(id)

/**
 * itemView's context is used, so lookups follow whatever context inflated the row view.
 */
fun RecyclerView.ViewHolder.string(@StringRes id: Int): String = itemView.string(id)

fun RecyclerView.ViewHolder.stringArray(@ArrayRes id: Int): Array<String> = itemView.stringArray(id)

fun RecyclerView.ViewHolder.drawable(@DrawableRes id: Int): Drawable? = itemView.drawable(id)

fun RecyclerView.ViewHolder.dimenPx(@DimenRes id: Int): Int = itemView.dimenPx(id)
