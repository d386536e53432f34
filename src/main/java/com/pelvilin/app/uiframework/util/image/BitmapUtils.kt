package com.pelvilin.app.uiframework.util.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.view.View
import java.io.IOException

/**
 * Bitmap helpers for QR codes, avatars and picture sizes.
 */
object BitmapUtils {
    /** Side used for a drawable that has no size of its own (a colour, or none at all). */
    private const val DEFAULT_SIDE = 100

    /**
     * [drawable] drawn into a new bitmap of its own size ([DEFAULT_SIDE] square when it has
     * none); a null drawable gives a transparent bitmap of that size.
     */
    @JvmStatic
    fun drawableToBitamp(drawable: Drawable?): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: DEFAULT_SIDE
        val height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: DEFAULT_SIDE
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            val canvas = Canvas(bitmap)
            val old = drawable.copyBounds()
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            drawable.bounds = old
        }
        return bitmap
    }

    /**
     * [bitmap] centred on a white rounded square [padding] pixels larger on each side, as the
     * logo in the middle of a QR code.
     */
    @JvmStatic
    fun drawBg4Bitmap(padding: Int, bitmap: Bitmap): Bitmap {
        val pad = padding.coerceAtLeast(0)
        val result = Bitmap.createBitmap(bitmap.width + 2 * pad, bitmap.height + 2 * pad, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        val radius = pad / 2f
        canvas.drawRoundRect(RectF(0f, 0f, result.width.toFloat(), result.height.toFloat()), radius, radius, paint)
        canvas.drawBitmap(bitmap, pad.toFloat(), pad.toFloat(), Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /** The centre square of [bitmap] cut to a circle (transparent outside). */
    @JvmStatic
    fun getCircleBitmap(bitmap: Bitmap): Bitmap {
        val side = minOf(bitmap.width, bitmap.height).coerceAtLeast(1)
        val result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()
        matrix.setTranslate(-(bitmap.width - side) / 2f, -(bitmap.height - side) / 2f)
        shader.setLocalMatrix(matrix)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = shader
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint)
        return result
    }

    /**
     * What [view] shows, drawn into a bitmap of [width] x [height]. A view not laid out yet (or
     * laid out at another size) is measured and laid out at that size first.
     */
    @JvmStatic
    fun getViewBitmap(view: View, width: Int, height: Int): Bitmap {
        var w = width
        var h = height
        if (w <= 0 || h <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            w = view.measuredWidth.coerceAtLeast(1)
            h = view.measuredHeight.coerceAtLeast(1)
        }
        if (view.width != w || view.height != h) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.left + w, view.top + h)
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        return bitmap
    }

    /** What [view] shows at its current size (measured first when it has none). */
    @JvmStatic
    fun getViewBitmap(view: View): Bitmap = getViewBitmap(view, view.width, view.height)

    /**
     * Width and height ([0] and [1]) of the picture file at [path], as shown (turned by its
     * EXIF orientation); 0, 0 when it is not a readable local picture.
     */
    @JvmStatic
    fun getImageSize(path: String?): IntArray {
        val size = intArrayOf(0, 0)
        if (path.isNullOrBlank()) return size
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return size
        size[0] = options.outWidth
        size[1] = options.outHeight
        val orientation = try {
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_NORMAL
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270 ||
            orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_TRANSVERSE
        ) {
            size[0] = options.outHeight
            size[1] = options.outWidth
        }
        return size
    }
}
