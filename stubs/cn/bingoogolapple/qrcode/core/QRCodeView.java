/*
 * Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple.qrcode), which no Maven repository serves
 * in the version the code uses. Written from this project's callers only.
 * QRCodeView: the scanner view. The camera is a device part: this is a plain stand-in for the
 * preview (a black area under the ScanBoxView overlay); startCamera/stopCamera, startSpot,
 * startSpotAndShowRect and the flashlight calls only keep their state (the box shows while spotting)
 * and no scan is ever delivered from the camera. decodeQRCode(path) really reads the picture file
 * (Android's BitmapFactory, or the JVM's javax.imageio when BitmapFactory gives no pixels), decodes
 * it on a worker thread with the subclass's decoder for the kinds set by setType, and tells the
 * delegate the text (null when nothing was found) on the main thread. After onDestroy nothing more
 * is delivered.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.DecodeHintType;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        /** The decoded text, or null when nothing was found. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Pixels of a picture, ARGB, row by row. */
    protected static final class Pixels {
        public final int[] argb;
        public final int width;
        public final int height;

        public Pixels(int[] argb, int width, int height) {
            this.argb = argb;
            this.width = width;
            this.height = height;
        }
    }

    private static final int MAX_SIDE = 2048;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View preview;
    private final ScanBoxView scanBoxView;
    private ExecutorService decoder;
    private Delegate delegate;
    private boolean cameraStarted;
    private boolean spotting;
    private boolean flashlightOn;
    private boolean destroyed;
    protected BarcodeType barcodeType = BarcodeType.ALL;
    protected Map<DecodeHintType, Object> customHints;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new View(context);
        preview.setBackgroundColor(Color.BLACK);
        addView(preview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The kinds of code to look for, and extra zxing hints (null for none). */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
        barcodeType = type == null ? BarcodeType.ALL : type;
        customHints = hints;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** No camera here: only the state is kept. */
    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraStarted = false;
        flashlightOn = false;
        scanBoxView.setVisibility(GONE);
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        scanBoxView.setVisibility(VISIBLE);
    }

    /** No torch here: only the state is kept. */
    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        destroyed = true;
        delegate = null;
        mainHandler.removeCallbacksAndMessages(null);
        if (decoder != null) {
            decoder.shutdownNow();
            decoder = null;
        }
    }

    /** Decodes the picture file on a worker thread; the delegate gets the text on the main thread. */
    public void decodeQRCode(final String picturePath) {
        if (destroyed) {
            return;
        }
        if (decoder == null) {
            decoder = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "QRCodeView-decode");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                String text = null;
                try {
                    Pixels pixels = readPicture(picturePath);
                    if (pixels != null) {
                        text = decodePixels(pixels);
                    }
                } catch (RuntimeException | OutOfMemoryError e) {
                    text = null;
                }
                final String result = text;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Delegate d = delegate;
                        if (!destroyed && d != null) {
                            d.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        });
    }

    /** Decodes the kinds set by setType from the pixels; null when nothing is found. */
    protected abstract String decodePixels(Pixels pixels);

    /** Reads a picture file into pixels, or null when it cannot be read. */
    protected Pixels readPicture(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        Pixels pixels = readWithBitmapFactory(path);
        if (pixels == null || blank(pixels)) {
            Pixels jvm = readWithImageIo(path);
            if (jvm != null) {
                pixels = jvm;
            }
        }
        return pixels;
    }

    private static Pixels readWithBitmapFactory(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        bitmap.recycle();
        return new Pixels(argb, w, h);
    }

    /** javax.imageio exists on a JVM host and not on a device; reflection keeps this file Android-safe. */
    private static Pixels readWithImageIo(String path) {
        try {
            Class<?> imageIo = Class.forName("javax.imageio.ImageIO");
            Object image = imageIo.getMethod("read", File.class).invoke(null, new File(path));
            if (image == null) {
                return null;
            }
            Class<?> type = image.getClass();
            int w = (Integer) type.getMethod("getWidth").invoke(image);
            int h = (Integer) type.getMethod("getHeight").invoke(image);
            if (w <= 0 || h <= 0) {
                return null;
            }
            int[] argb = (int[]) type.getMethod("getRGB", int.class, int.class, int.class, int.class,
                    int[].class, int.class, int.class).invoke(image, 0, 0, w, h, null, 0, w);
            return new Pixels(argb, w, h);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }

    private static boolean blank(Pixels pixels) {
        int first = pixels.argb.length == 0 ? 0 : pixels.argb[0];
        for (int p : pixels.argb) {
            if (p != first) {
                return false;
            }
        }
        return true;
    }
}
