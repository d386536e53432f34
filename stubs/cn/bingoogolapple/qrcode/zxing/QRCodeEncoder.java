/*
 * Stand-in for BGA QRCode's QRCodeEncoder (cn.bingoogolapple.qrcode), which no Maven repository
 * serves in the version the code uses. Written from this project's callers only.
 * QRCodeEncoder makes code pictures with zxing core (3.3.3, served), on the calling thread:
 * syncEncodeQRCode(content, size, foreground, background, logo): a size x size QR code (UTF-8,
 * error correction H, a one-module quiet zone) in the two colours, with the logo (if any) drawn in
 * the middle at a fifth of the size; syncEncodeBarcode(content, width, height, textSize): a CODE 128
 * barcode of width x height, with the content written below it in textSize pixels when textSize > 0.
 * Both return null when the content is empty or cannot be encoded.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public final class QRCodeEncoder {

    private QRCodeEncoder() {
    }

    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, int backgroundColor, Bitmap logo) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            Bitmap bitmap = toBitmap(matrix, foregroundColor, backgroundColor);
            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                int logoSide = size / 5;
                int left = (size - logoSide) / 2;
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                        new Rect(left, left, left + logoSide, left + logoSide), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap syncEncodeBarcode(String content, int width, int height, int textSize) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints);
            Bitmap barcode = toBitmap(matrix, Color.BLACK, Color.WHITE);
            if (textSize <= 0) {
                return barcode;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
            int gap = Math.max(1, textSize / 2);
            Bitmap result = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight() + gap + textHeight,
                    Bitmap.Config.ARGB_8888);
            int[] white = new int[result.getWidth() * result.getHeight()];
            Arrays.fill(white, Color.WHITE);
            result.setPixels(white, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
            int[] bars = new int[barcode.getWidth() * barcode.getHeight()];
            barcode.getPixels(bars, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
            result.setPixels(bars, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
            int barHeight = barcode.getHeight();
            barcode.recycle();
            Canvas canvas = new Canvas(result);
            canvas.drawText(content, result.getWidth() / 2f, barHeight + gap - fm.ascent, paint);
            return result;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix, int foreground, int background) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                pixels[row + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
