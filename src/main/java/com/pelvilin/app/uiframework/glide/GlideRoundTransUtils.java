/*
 * Rounds the corners of a bitmap for Glide. The corner radius is fixed in pixels when the object
 * is built. transform then redraws each decoded bitmap through a shader into a bitmap of the same
 * size, painted only inside a rounded rectangle.
 */
package com.pelvilin.app.uiframework.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransUtils extends BitmapTransformation {
    /**
     * Corner radius in pixels, used for both the x and y radius of every corner.
     */
    private float radius = 0f;

    public GlideRoundTransUtils(Context context) {
        this(context, 4);
    }

    /**
     * The dp value is scaled by the system display density, not by the given context; with density
     * 3.0 and dp 4 the radius becomes 12 px.
     */
    public GlideRoundTransUtils(Context context, float dp) {
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's size; any resizing
        // must come from an earlier transformation.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap outBitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();

        // With CLAMP and a rectangle equal to the source bounds, source pixels map one-to-one onto
        // the output, and only the area outside the rounded outline stays unpainted.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // Anti-aliasing smooths the curved corner edges.
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return outBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
