/*
 * Produces a blurred, quarter-size copy of each picture Glide loads with this transformation. The
 * transform method draws the picture scaled down into a pooled bitmap and copies its pixels into
 * an int array. It then alternates row and column passes of boxBlur between two arrays. Every
 * instance counts as equal and writes the same cache key, so Glide's memory and disk caches treat
 * all blurred results as one transformation.
 */
package com.pelvilin.app.uiframework.util.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs the bitmap (blurred backgrounds): the picture is scaled down by
 * SAMPLING, box-blurred three times with RADIUS, which comes close to a Gaussian blur, and drawn
 * back at its size by the view.
 */
class GlideBlurformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division: a 10 x 3 picture gives 2 x 1, with coerceAtLeast keeping each side at
        // least 1 for pictures narrower than 4 px.
        val width = (toTransform.width / SAMPLING).coerceAtLeast(1)
        val height = (toTransform.height / SAMPLING).coerceAtLeast(1)
        // outWidth and outHeight are not used; the reduced bitmap itself is returned, and the view
        // scales it up.
        val small = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(small)
        canvas.scale(1f / SAMPLING, 1f / SAMPLING)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        // Detaches the canvas so it keeps no reference to the pooled bitmap.
        canvas.setBitmap(null)

        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        // Each round blurs rows from pixels into buffer, then columns back into pixels, so after
        // three rounds the result is in pixels, which setPixels reads.
        repeat(3) {
            boxBlur(pixels, buffer, width, height, horizontal = true)
            boxBlur(buffer, pixels, width, height, horizontal = false)
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height)
        return small
    }

    /**
     * One pass of a running-sum box blur along rows (horizontal) or columns, from src into dst.
     * Pixels beyond the edges repeat the edge pixel.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        // 17 pixels per window for RADIUS 8; each output channel is its window sum divided by
        // this, truncated.
        val window = RADIUS * 2 + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val k = i.coerceIn(0, length - 1)
                return if (horizontal) line * width + k else k * width + line
            }
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            // Seeds the sum for position 0 over indexes -8..8; negatives clamp to 0, so the edge
            // pixel counts nine times.
            for (i in -RADIUS..RADIUS) {
                val c = src[index(i)]
                // Alpha uses ushr so an alpha above 127 is not sign-extended into a negative
                // value.
                a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                // Slides the window by dropping the pixel at i-RADIUS and adding the one at
                // i+RADIUS+1, so the sum for i+1 costs constant time.
                val out = src[index(i - RADIUS)]
                val inc = src[index(i + RADIUS + 1)]
                a += (inc ushr 24) - (out ushr 24)
                r += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (inc and 0xFF) - (out and 0xFF)
            }
        }
    }

    /**
     * Equality and hash depend only on the class and ID, as Glide needs them to match for the
     * cached result to be reused.
     */
    override fun equals(other: Any?): Boolean = other is GlideBlurformation

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    private companion object {
        const val ID = "com.pelvilin.app.uiframework.util.image.GlideBlurformation"
        const val SAMPLING = 4
        const val RADIUS = 8
    }
}
