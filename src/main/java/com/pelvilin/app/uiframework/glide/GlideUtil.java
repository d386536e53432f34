/*
 * Static helpers that start Glide loads into an ImageView, either from a URL string or from a
 * Bitmap re-encoded as PNG bytes, with RequestOptions for circle, rounded or per-corner crops. The
 * public loaders build their options and pass them to the three loadImage overloads, which start
 * the request from the view's context. Every option set that carries a placeholder also carries a
 * signature built from the current time, so each call gets its own cache key. Radii given to the
 * CornerType helpers are converted from dp to px by dip2px before they reach the transformation.
 */
package com.pelvilin.app.uiframework.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pelvilin.app.uiframework.glide.GlideRoundCornersTransUtils.CornerType;

import java.io.ByteArrayOutputStream;

/**
 *其他功能可以自行添加，方法请在静态方法中选择
 */
public class GlideUtil {

    /**
     * Uses Glide's defaults, with no transformation, placeholder or signature.
     */
    public static void loadImage(String url, ImageView into) {
        Glide.with(into.getContext())
                .load(url)
                .into(into);
    }

    public static void loadImage(String url, ImageView into,
                                 RequestOptions requestOptions) {
        Glide.with(into.getContext())
                .load(url)
                .apply(requestOptions)
                .into(into);
    }

    /**
     * Byte-array path used by the Bitmap overloads; asBitmap decodes the bytes into a Bitmap
     * before the options' transformations run.
     */
    private static void loadImage(byte[] bytes, ImageView into,
                                  RequestOptions requestOptions) {
        Glide.with(into.getContext())
                .asBitmap()
                .load(bytes)
                .apply(requestOptions)
                .into(into);
    }

    /**
     * 加载圆形图片
     *
     * @param resId    资源id
     * @param imageView
     */
    public static void loadCircleImage(@DrawableRes int resId, ImageView imageView) {
        // Works only when the resource is a BitmapDrawable; see resource2Bitmap.
        Bitmap src = resource2Bitmap(imageView.getContext(), resId);
        loadCircleImage(src, imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param bitmap    bitmap对象
     * @param imageView 显示的控件
     */
    public static void loadCircleImage(Bitmap bitmap, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        // The bitmap is compressed to PNG bytes and decoded again by Glide, so the circle crop
        // runs as an ordinary Glide transformation.
        loadImage(Bitmap2Bytes(bitmap), imageView, options);
    }

    /**
     * 加载圆形图片
     *
     * @param url       资源url
     * @param imageView
     */
    public static void loadCircleImage(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        loadImage(url, imageView, options);
    }

    /**
     * 加载圆形图片
     *  @param url       资源url
     * @param imageView
     */
    public static void loadCircleImage(String url, ImageView imageView, Drawable drawable) {
        // CenterCrop first fills the target size, then the circle transformation runs on that
        // cropped bitmap; the time-based signature makes the cache key differ on every call.
        loadImage(url, imageView, new RequestOptions()
                .placeholder(drawable)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .transform(new MultiTransformation(new CenterCrop(), new GlideCircleTransUtils(imageView.getContext()))));
    }

    /**
     * 加载圆角图片
     * @param url       资源url
     * @param imageView
     * @param radius radius
     * @param drawable    default drawable
     */
    public static void loadRoundImage(String url, ImageView imageView, float radius, Drawable drawable) {
        // The radius goes straight to GlideRoundTransUtils, which treats it as dp and scales it by
        // the system density itself, unlike the CornerType helpers that convert through dip2px.
        loadImage(url, imageView, new RequestOptions()
                .placeholder(drawable)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .transform(new MultiTransformation(new CenterCrop(), new GlideRoundTransUtils(imageView.getContext(), radius))));
    }

    /**
     * @param uri           资源uri
     * @param imageView
     * @param radius        圆角大小
     * @param cornerType    圆角的类型
     * @param drawable default drawable
     */
    public static void loadRoundCornerImage(String uri, ImageView imageView, float radius,
                                            CornerType cornerType, Drawable drawable) {

        // Same options as loadRoundedCornersImage, but the image comes from a URI string instead
        // of a Bitmap.
        loadImage(uri, imageView, createRequestOptions(imageView.getContext(), radius, cornerType, drawable));
    }

    /**
     * 加载圆角图片
     *
     * @param resId     资源id
     * @param imageView
     * @param radius    radius
     * @param cornerType    四个角类型
     * @param drawable default drawable
     */
    public static void loadRoundedCornersImage(@DrawableRes int resId, ImageView imageView,
                                               float radius, CornerType cornerType, Drawable drawable) {
        Bitmap src = resource2Bitmap(imageView.getContext(), resId);
        loadRoundedCornersImage(src, imageView, radius, cornerType, drawable);
    }

    /**
     * 加载圆角图片
     * @param src   image src
     * @param imageView imageview
     * @param radius    radius
     * @param cornerType    四个角类型
     * @param drawable default drawable
     */
    public static void loadRoundedCornersImage(Bitmap src, ImageView imageView, float radius, CornerType cornerType, Drawable drawable) {

        RequestOptions requestOptions = createRequestOptions(imageView.getContext(), radius, cornerType, drawable);

        // Goes through PNG bytes, as loadCircleImage(Bitmap, ImageView) does.
        loadImage(Bitmap2Bytes(src), imageView, requestOptions);
    }

    /**
     * 高度自适应的圆角图片
     * @param uri           资源url
     * @param imageView
     * @param radius        圆角大小，单位:dp
     * @param cornerType    圆角的类型
     * @param drawable  default drawable
     */
    public static void loadRoundedCornersAdjustImage(String uri, ImageView imageView,
                                                     float radius, CornerType cornerType,
                                                     Drawable drawable) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(drawable)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
        // Unlike createRequestOptions, no CenterCrop comes before the corner transformation, so
        // the image is not cropped to the view's size first.
        loadImage(uri, imageView, requestOptions
                .transform(new GlideRoundCornersTransUtils(imageView.getContext(),
                        dip2px(imageView.getContext(), radius), cornerType)));
    }

    /**
     * 创建图片加载选项的设置类对象
     * @param context       上下文
     * @param radius        圆角大小，能自适应大小
     * @param cornerType    圆角的类型
     * @param drawable  default drawable
     * @return RequestOptions
     */
    public static RequestOptions createRequestOptions(Context context, float radius, CornerType cornerType, Drawable drawable) {
        // radius is in dp and is converted here; for example, 8 dp at 320 dpi gives 8 × 2 = 16 px.
        // CenterCrop runs before the corner transformation.
        return new RequestOptions()
                .placeholder(drawable)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .transform(new MultiTransformation(new CenterCrop(), new GlideRoundCornersTransUtils(context,
                        dip2px(context, radius), cornerType)));
    }

    /**
     * bitmap转字节数组
     *
     * @param bm bitmap
     * @return 字节数组
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and keeps alpha, so the quality value 100 has no effect; a null bm
        // throws NullPointerException.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap resource2Bitmap(Context context,@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // The cast throws ClassCastException for drawables that are not BitmapDrawable, such as
        // vector or shape drawables; a null drawable passes the cast and then fails at getBitmap.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    /**
     * 根据手机分辨率从dp的单位转成为px
     */
    private static int dip2px(Context context, float dpValue) {
        // densityDpi / 160 gives the dp-to-px factor; at 420 dpi, 2.5 dp gives 6.5625, which the
        // int cast truncates to 6 rather than rounding.
        final float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dpValue * scale);
    }
}
