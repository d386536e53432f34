/*
 * Wraps Glide so callers can load a URL, Uri, Bitmap or resource id into an ImageView with one
 * call per visual style. Every method returns without loading when the target view is null.
 * Otherwise each one builds a single Glide request from the given Context, applies RequestOptions
 * such as a size override, placeholder, crop, circle transform or disk cache strategy, and hands
 * the request to the view. The sized overloads delegate to a simpler overload when a dimension is
 * not positive, so the fallback path can carry different options.
 */
package com.pelvilin.app.uiframework.util.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.pelvilin.app.uiframework.R

object ImageLoadUtil {

    fun loadNormalImg(context: Context, url: String?, imgView: ImageView?) {
        imgView?: return
        Glide.with(context).load(url).into(imgView)
    }

    fun loadNormalImg(context: Context, uri: Uri?, imgView: ImageView?) {
        imgView?: return
        Glide.with(context).load(uri).into(imgView)
    }

    fun loadNormalImg(context: Context, bitmap: Bitmap, imgView: ImageView?) {
        imgView?: return
        Glide.with(context).load(bitmap).into(imgView)
    }

    fun loadNormalImg(context: Context, uri: Uri?, imgView: ImageView?, width: Int, height: Int) {
        imgView?: return
        // The override applies only when both dimensions are positive. For example, width 300 with
        // height 0 falls through to the unsized overload, and Glide then sizes the image to the
        // view.
        if (width > 0 && height > 0) {
            Glide.with(context).load(uri).apply(RequestOptions.overrideOf(width, height)).into(imgView)
        } else {
            loadNormalImg(context, uri, imgView)
        }
    }

    fun loadNormalImg(context: Context, url: String?, imgView: ImageView?, width: Int, height: Int) {
        imgView?: return
        if (width > 0 && height > 0) {
            Glide.with(context).load(url).apply(RequestOptions.overrideOf(width, height)).into(imgView)
        } else {
            loadNormalImg(context, url, imgView)
        }
    }

    fun loadNormalImg(context: Context, url: String?, imgView: ImageView?, placeholder: Int, width: Int, height: Int) {
        imgView?: return
        // This sized branch sets only the placeholder and override. The fallback for a
        // non-positive width or height also adds centerCrop and DiskCacheStrategy.DATA.
        if (width > 0 && height > 0) {
            Glide.with(context).load(url).apply(
                    RequestOptions()
                        .placeholder(placeholder)
                        .override(width, height)
                )
                .into(imgView)
        } else {
            loadNormalImg(context, url, imgView, placeholder)
        }
    }

    /**
     * Here url is an Int, which Glide loads as a resource id, center-cropped behind the
     * placeholder.
     */
    fun loadNormalImg(context: Context, url: Int?, imgView: ImageView?, placeholder: Int) {
        imgView?: return
        Glide.with(context).load(url).apply(
            RequestOptions.placeholderOf(placeholder)
                .centerCrop()
        ).into(imgView)
    }

    fun loadNormalImg(context: Context, uri: Uri?, imgView: ImageView?, centerCrop: Boolean) {
        imgView?: return
        // When centerCrop is false, no transformation is set, so Glide picks its crop from the
        // ImageView's scale type.
        if (centerCrop) {
            Glide.with(context).load(uri).apply(RequestOptions.centerCropTransform()).into(imgView)
        } else {
            loadNormalImg(context, uri, imgView)
        }
    }

    fun loadNormalImg(context: Context, url: String?, imgView: ImageView?, centerCrop: Boolean) {
        imgView?: return
        if (centerCrop) {
            Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imgView)
        } else {
            loadNormalImg(context, url, imgView)
        }
    }

    /**
     * DiskCacheStrategy.DATA keeps the fetched source bytes on disk rather than the transformed
     * result, so a later load with other options can reuse them without refetching.
     */
    fun loadNormalImg(context: Context, url: String?, imgView: ImageView?, placeholder: Int) {
        imgView?: return
        Glide.with(context).load(url).apply(
            RequestOptions.placeholderOf(placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        ).into(imgView)
    }

    /**
     * Combines a CircleCrop transform and centerInside in one request, with DATA disk caching.
     */
    fun loadNormalImgOfInside(context: Context, url: String?, imgView: ImageView?, placeholder: Int) {
        imgView ?: return
        Glide.with(context).load(url).apply(
            RequestOptions.placeholderOf(placeholder).transform(CircleCrop()).centerInside()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        ).into(imgView)
    }

    /**
     * ALL caches both the source data and the transformed result.
     */
    fun loadNormalImg(context: Context, url: Bitmap?, imgView: ImageView?, placeholder: Int) {
        imgView?: return
        Glide.with(context).load(url).apply(
            RequestOptions.placeholderOf(placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(imgView)
    }

    fun loadNormalImg(context: Context, bitmap: Bitmap, imgView: ImageView?, width: Int, height: Int) {
        imgView?: return
        if (width > 0 && height > 0) {
            Glide.with(context).load(bitmap).apply(RequestOptions.overrideOf(width, height)).into(imgView)
        } else {
            loadNormalImg(context, bitmap, imgView)
        }
    }

    fun loadCircleImg(context: Context, url: String?, imgView: ImageView?, placeholder: Int) {
        imgView?: return
        Glide.with(context).load(url).apply(
            RequestOptions.placeholderOf(placeholder)
                .transform(CircleCrop())
        ).into(imgView)
    }

    /**
     * Same as the overload above, but with a fixed drawable from this module as the placeholder.
     */
    fun loadCircleImg(context: Context, url: String?, imgView: ImageView?) {
        imgView?: return
        Glide.with(context).load(url).apply(
            RequestOptions.placeholderOf(R.drawable.drawable_6C6D70)
                .transform(CircleCrop())
        ).into(imgView)
    }


    /**
     * asBitmap decodes to a single Bitmap, so an animated GIF shows as a still frame.
     */
    fun loadImgAsBitmap(context: Context, url: String?, imgView: ImageView?) {
        imgView?: return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(imgView)
    }


    /**
     * asGif decodes only GIF data, so other formats fail to load.
     */
    fun loadGif(context: Context, url: String?, imgView: ImageView?) {
        imgView?: return
        Glide.with(context).asGif().load(url).into(imgView)
    }

    fun loadGif(context: Context, url: String?, imgView: ImageView?, placeHolder: Int) {
        imgView?: return
        Glide.with(context).asGif().load(url).apply(RequestOptions.placeholderOf(placeHolder)).into(imgView)
    }

    fun gaussianBlur(context: Context?, bitmap: Bitmap?, imgView: ImageView?) { //高斯模糊
        if (context != null && imgView != null) {
            // Glide throws when a load starts against a destroyed Activity, so the method returns
            // early. Any exception from the request is caught and discarded, which leaves the view
            // unchanged.
            if (context is Activity && context.isDestroyed) {
                return
            }
            try {
                // GlideBlurformation is set as the only bitmap transformation, so no scale-type
                // crop is added.
                Glide.with(context).asBitmap()
                        .load(bitmap)
                        .apply(RequestOptions.bitmapTransform(GlideBlurformation(context)))
                        .into(imgView)
            } catch (e: Exception) {
            }

        }
    }
}
