/*
 * Stand-in for PictureSelector's ImageEngine (com.luck.picture.lib, a customised 2.x that no Maven
 * repository serves). Written from this project's callers only.
 * ImageEngine: how the picker and the preview draw pictures. url is a file path, a content or a
 * web address.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** A whole picture, for the preview. */
    void loadImage(Context context, String url, ImageView imageView);

    /** An animated GIF, for the preview. */
    void loadAsGifImage(Context context, String url, ImageView imageView);

    /** A square thumbnail, for the picker's grid (a video shows its first frame). */
    void loadGridImage(Context context, String url, ImageView imageView);
}
