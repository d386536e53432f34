package com.pelvilin.app.uiframework.util.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose picture (and background) is clipped to a rounded rectangle, as chat pictures
 * and video covers are shown. The radius is 5dp unless set with [setCornerRadius].
 */
class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val rect = RectF()
    private var radius: Float = DEFAULT_RADIUS_DP * resources.displayMetrics.density

    /** Sets the corner radius in pixels (0 for square corners). */
    fun setCornerRadius(radiusPx: Float) {
        radius = radiusPx.coerceAtLeast(0f)
        invalidate()
    }

    fun getCornerRadius(): Float = radius

    override fun draw(canvas: Canvas) {
        if (radius <= 0f || width <= 0 || height <= 0) {
            super.draw(canvas)
            return
        }
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    private companion object {
        const val DEFAULT_RADIUS_DP = 5f
    }
}
