/*
 * Builds QR-code and barcode bitmaps. createQRImage encodes with ZXing's QRCodeWriter and fills
 * the bitmap itself on the calling thread. The two syncEncode methods run a library encoder on a
 * new thread and hand the result to the callback on the Android main thread, passing null when
 * encoding fails. The object holds no state, so calls are independent.
 */
package com.pelvilin.app.uiframework.util

import android.graphics.Bitmap
import android.graphics.Color
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Hashtable

object QRCodeHelper {

    /**
     * Encodes content at exactly width × height and copies each matrix cell into one pixel. It
     * returns null only when ZXing throws WriterException; other exceptions reach the caller.
     */
    fun createQRImage(content: String, width: Int, height: Int): Bitmap? {
        try {
            val hints = Hashtable<EncodeHintType, String>()
            // With the UTF-8 hint, non-ASCII content is encoded as UTF-8 bytes rather than in the
            // writer's default character set.
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"

            // 生成二维矩阵,编码时直接指定大小
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)

            // Pixels are stored row by row, so cell (x, y) lands at y * width + x. With width 200,
            // cell (3, 2) goes to index 403.
            val pixels = IntArray(width * height)

            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = -0x1000000
                    } else {
                        pixels[y * width + x] = 0xffffffff.toInt()
                    }
                }
            }

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The offset is 0 and the stride equals width, so each row of the array maps directly
            // onto one bitmap row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        // Reached only after a WriterException has been caught and printed.
        return null
    }

    fun syncEncodeQRCode(
        content: String,
        size: Int,
        foregroundColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE,
        logo: Bitmap? = null,
        callback: OnCreateQRCodeCallback?
    ) {
        // The encoder runs on a newly created thread, and both outcomes are delivered on the main
        // thread. A null bitmap is turned into onError, and the error consumer reports it as
        // onQRCodeResult(null). Any exception thrown inside the create block takes the same route.
        // If callback is null, the result is dropped.
        Observable.create(ObservableOnSubscribe<Bitmap> { emitter: ObservableEmitter<Bitmap> ->
            val bitmap = QRCodeEncoder.syncEncodeQRCode(content, size, foregroundColor, backgroundColor, logo)
            if (bitmap != null) {
                emitter.onNext(bitmap)
            } else {
                emitter.onError(Throwable("bitmap is null"))
            }
        }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { bitmap: Bitmap -> callback?.onQRCodeResult(bitmap) },
                Consumer { _: Throwable -> callback?.onQRCodeResult(null) }
            )
    }

    /**
     * Uses the same thread hand-off and null-on-failure callback as syncEncodeQRCode, but calls
     * the library's barcode encoder with a caption text size.
     */
    fun syncEncodeBarcode(content: String, width: Int, height: Int, textSize: Int, callback: OnCreateQRCodeCallback?) {
        Observable.create(ObservableOnSubscribe<Bitmap> { emitter: ObservableEmitter<Bitmap> ->
            val bitmap = QRCodeEncoder.syncEncodeBarcode(content, width, height, textSize)
            if (bitmap != null) {
                emitter.onNext(bitmap)
            } else {
                emitter.onError(Throwable("bitmap is null"))
            }
        }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { bitmap: Bitmap -> callback?.onQRCodeResult(bitmap) },
                Consumer { _: Throwable -> callback?.onQRCodeResult(null) }
            )
    }

    /**
     * Receives the encoded bitmap, or null when encoding failed; the helpers above always call it
     * on the main thread.
     */
    interface OnCreateQRCodeCallback {
        fun onQRCodeResult(bitmap: Bitmap?)
    }
}
