package com.pelvilin.app.uiframework.binding.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Image adapters (Glide) that the generated bindings and a few adapters call as statics. A null or
 * empty url shows the placeholder; a placeholder of 0 or null means none.
 */
object ViewAdapter {

    /**
     * Corner radius of loadRoundImage, in dp.
     */
    private const val ROUND_RADIUS_DP = 4

    /**
     * Loads url centre-cropped with rounded corners (avatars).
     */
    @BindingAdapter(value = ["placeholder", "roundImageUrl"], requireAll = false)
    @JvmStatic
    fun loadRoundImage(imageView: ImageView, placeholder: Drawable?, url: String?) {
        val radius = (ROUND_RADIUS_DP * imageView.resources.displayMetrics.density + 0.5f).toInt()
        Glide.with(imageView.context)
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transform(CenterCrop(), RoundedCorners(radius))
            )
            .into(imageView)
    }

    @BindingAdapter(value = ["imageUrl", "placeholderRes"], requireAll = false)
    @JvmStatic
    fun setImageUri(imageView: ImageView, url: String?, @DrawableRes placeholderRes: Int) {
        Glide.with(imageView.context)
            .load(url)
            .apply(options(placeholderRes))
            .into(imageView)
    }

    /**
     * Loads url cropped to a circle.
     */
    @BindingAdapter(value = ["circleImageUrl", "placeholderRes"], requireAll = false)
    @JvmStatic
    fun setCirlceImageUri(imageView: ImageView, url: String?, @DrawableRes placeholderRes: Int) {
        Glide.with(imageView.context)
            .load(url)
            .apply(options(placeholderRes).circleCrop())
            .into(imageView)
    }

    /**
     * Loads url as an animated GIF.
     */
    @BindingAdapter(value = ["gifUrl", "placeholderRes"], requireAll = false)
    @JvmStatic
    fun setImageGifUri(imageView: ImageView, url: String?, @DrawableRes placeholderRes: Int) {
        Glide.with(imageView.context)
            .asGif()
            .load(url)
            .apply(options(placeholderRes))
            .into(imageView)
    }

    private fun options(@DrawableRes placeholderRes: Int): RequestOptions {
        var options = RequestOptions()
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes)
        }
        return options
    }
}
