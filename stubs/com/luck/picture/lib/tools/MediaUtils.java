/*
 * Stand-in for PictureSelector's MediaUtils (com.luck.picture.lib, a customised 2.x that no Maven
 * repository serves). Written from this project's callers only.
 * MediaUtils.getImageSizeForUrl: the width and height of a picture, read from its header only (no
 * pixels decoded), from a file path or a web address (read over the network: call it off the main
 * thread); {0, 0} when it cannot be read.
 */
package com.luck.picture.lib.tools;

import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class MediaUtils {

    private MediaUtils() {
    }

    public static int[] getImageSizeForUrl(String url) {
        int[] size = new int[]{0, 0};
        if (url == null || url.isEmpty()) {
            return size;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                return size;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } else {
            try (InputStream in = new FileInputStream(url)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                return size;
            }
        }
        size[0] = Math.max(options.outWidth, 0);
        size[1] = Math.max(options.outHeight, 0);
        return size;
    }
}
