/*
 * Image loader handed to PictureSelector: each method loads the given string into the view through
 * Glide, tied to the context's lifecycle. The constructor is private, so the only instance is the
 * one createGlideEngine builds on its first call.
 */
package com.pelvilin.app.uiframework.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector 的图片加载引擎，由 Glide 加载（本地路径、content 或网络地址都可以）。
 * 单例，通过 createGlideEngine() 取得。
 */
public class GlideEngine implements ImageEngine {

    /**
     * volatile, so no thread sees a half-built instance through the unlocked null check.
     */
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                // Checked again under the lock, because another thread may have created the
                // instance in the meantime.
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 预览大图
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 预览 GIF 动图
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 列表缩略图，视频取第一帧
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Decodes at 200x200 pixels and crops to fill, so grid cells hold small bitmaps.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().override(200, 200).centerCrop())
                .into(imageView);
    }
}
