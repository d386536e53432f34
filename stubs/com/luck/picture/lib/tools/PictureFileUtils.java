/*
 * Stand-in for PictureSelector's PictureFileUtils (com.luck.picture.lib, a customised 2.x that no
 * Maven repository serves). Written from this project's callers only.
 * PictureFileUtils: the app's own folders for pictures, videos and audio (the app-specific external
 * folders Pictures, Movies and Music, or under the internal files folder when there is no external
 * storage), made when missing; each returns the folder's path.
 */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static String getDiskCacheDir(Context context) {
        return dir(context, Environment.DIRECTORY_PICTURES);
    }

    public static String getVideoDiskCacheDir(Context context) {
        return dir(context, Environment.DIRECTORY_MOVIES);
    }

    public static String getAudioDiskCacheDir(Context context) {
        return dir(context, Environment.DIRECTORY_MUSIC);
    }

    private static String dir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
