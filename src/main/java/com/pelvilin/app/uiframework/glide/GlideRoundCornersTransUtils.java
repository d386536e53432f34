/*
 * Rounds chosen corners of an image for Glide. The constructor fixes a pixel radius and a
 * CornerType. transform turns the type into four corner radii, builds a rounded-rectangle path the
 * size of the source, and fills it through a shader of the source into a pooled bitmap of the same
 * size. equals, hashCode and the disk cache key all derive from radius and corner type, so two
 * instances with the same pair share cached results.
 */
package com.pelvilin.app.uiframework.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners named by a CornerType with one radius in pixels;
 * the other corners stay square. The bitmap keeps its size.
 */
public class GlideRoundCornersTransUtils extends BitmapTransformation {
    private static final String ID = "com.pelvilin.app.uiframework.glide.GlideRoundCornersTransUtils";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private final int radius;
    private final CornerType cornerType;

    public GlideRoundCornersTransUtils(Context context, int radius, CornerType cornerType) {
        this.radius = radius;
        // A null type means ALL, so cornerType is never null in the methods below.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the pooled bitmap as having transparency, so the areas cut from the rounded
        // corners stay transparent.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // Radii of top-left, top-right, bottom-right and bottom-left, each as an x/y pair.
        float r = radius;
        float tl = 0, tr = 0, br = 0, bl = 0;
        switch (cornerType) {
            case ALL:
                tl = tr = br = bl = r;
                break;
            case TOP:
                tl = tr = r;
                break;
            case BOTTOM:
                bl = br = r;
                break;
            case LEFT:
                tl = bl = r;
                break;
            case RIGHT:
                tr = br = r;
                break;
        }
        Path path = new Path();
        // With TOP and radius 20 the array is {20,20,20,20,0,0,0,0}: the top corners are rounded
        // and the bottom ones stay square.
        path.addRoundRect(new RectF(0, 0, width, height),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundCornersTransUtils) {
            GlideRoundCornersTransUtils other = (GlideRoundCornersTransUtils) o;
            return other.radius == radius && other.cornerType == cornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For radius 10 and TOP (ordinal 1) this gives ID.hashCode() + 311.
        return ID.hashCode() + radius * 31 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: the radius, then the ordinal, big-endian by ByteBuffer default. Reordering
        // CornerType changes the ordinals and so the keys of results already cached on disk.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerType.ordinal()).array());
    }
}
