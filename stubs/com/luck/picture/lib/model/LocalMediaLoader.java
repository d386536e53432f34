/*
 * Part of the stand-in for PictureSelector (com.luck.picture.lib, a customised 2.x that no Maven
 * repository serves).
 * LocalMediaLoader: finds the pictures and videos the picker lists, by walking the shared storage
 * folders where they are kept (DCIM, Pictures, Movies, Download; hidden files and folders skipped),
 * newest first. The kind (all, pictures or videos) and
 * whether GIFs count come from the picker's settings; each file's kind is told by its extension.
 */
package com.luck.picture.lib.model;

import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalMediaLoader {
    private static final int MAX_DEPTH = 8;

    private LocalMediaLoader() {
    }

    /** The folders searched, those that exist. */
    public static List<File> roots() {
        Set<File> roots = new LinkedHashSet<>();
        String[] shared = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS};
        for (String type : shared) {
            roots.add(Environment.getExternalStoragePublicDirectory(type));
        }
        List<File> existing = new ArrayList<>();
        for (File root : roots) {
            if (root != null && root.isDirectory()) {
                existing.add(root);
            }
        }
        return existing;
    }

    /** Every matching file under the roots, newest first. Runs on a worker thread. */
    public static List<LocalMedia> load(int chooseMode, boolean gif) {
        List<File> files = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (File root : roots()) {
            walk(root, 0, chooseMode, gif, files, seen);
        }
        final Map<File, Long> modified = new HashMap<>();
        for (File file : files) {
            modified.put(file, file.lastModified());
        }
        Collections.sort(files, (a, b) -> Long.compare(modified.get(b), modified.get(a)));
        List<LocalMedia> medias = new ArrayList<>();
        for (File file : files) {
            medias.add(toMedia(file));
        }
        return medias;
    }

    /** A LocalMedia for a file: its path, MIME type, size and (for a video) duration in ms. */
    public static LocalMedia toMedia(File file) {
        String mimeType = PictureMimeType.getMimeType(file.getName());
        long duration = PictureMimeType.isHasVideo(mimeType) ? videoDuration(file) : 0L;
        LocalMedia media = new LocalMedia(file.getAbsolutePath(), mimeType, file.length(), duration);
        media.setFileName(file.getName());
        return media;
    }

    private static void walk(File dir, int depth, int chooseMode, boolean gif, List<File> out, Set<String> seen) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    walk(child, depth + 1, chooseMode, gif, out, seen);
                }
            } else if (accepts(child.getName(), chooseMode, gif) && child.length() > 0
                    && seen.add(child.getAbsolutePath())) {
                out.add(child);
            }
        }
    }

    private static boolean accepts(String name, int chooseMode, boolean gif) {
        String mimeType = PictureMimeType.getMimeType(name);
        if (mimeType == null) {
            return false;
        }
        boolean video = PictureMimeType.isHasVideo(mimeType);
        if (chooseMode == PictureConfig.TYPE_IMAGE && video) {
            return false;
        }
        if (chooseMode == PictureConfig.TYPE_VIDEO && !video) {
            return false;
        }
        return gif || !PictureMimeType.isGif(mimeType);
    }

    private static long videoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : 0L;
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
