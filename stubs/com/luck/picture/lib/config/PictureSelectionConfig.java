/*
 * Stand-in for PictureSelector's PictureSelectionConfig (com.luck.picture.lib, a customised 2.x that
 * no Maven repository serves). Written from this project's callers only.
 * PictureSelectionConfig: the settings of the picker or preview being opened. Like the library, one
 * current instance is kept (PictureSelectionModel fills a fresh one, forResult / openExternalPreview
 * make it current) so that the screens can reach the image engine and the listener, which do not go
 * into an Intent.
 */
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnPreviewDownloadListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {
    private static PictureSelectionConfig current = new PictureSelectionConfig();

    /** PictureConfig.TYPE_ALL / TYPE_IMAGE / TYPE_VIDEO. */
    public int chooseMode = PictureConfig.TYPE_ALL;
    /** Theme of the picker screens; 0 = the AppCompat light theme (dark with isWeChatStyle). */
    public int themeStyleId;
    public boolean isWeChatStyle;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int minSelectNum;
    public int maxSelectNum = 9;
    /** When above 0, at most this many videos (they count toward maxSelectNum too). */
    public int maxVideoSelectNum;
    public int imageSpanCount = 4;
    /** A long press on a grid item opens it in the preview. */
    public boolean isPreviewImage = true;
    public boolean isPreviewVideo = true;
    /** Shows the "原图" box; its state comes back as LocalMedia.isOriginal. */
    public boolean isOriginalControl;
    /** Lists GIF pictures too. */
    public boolean isGif;
    /** The grid starts with a camera cell. */
    public boolean isCamera = true;
    /** Pictures larger than minimumCompressSize KB come back with a compressed copy. */
    public boolean isCompress;
    public int minimumCompressSize = 100;
    /** Items chosen before, shown as chosen when the picker opens (matched by path). */
    public final List<LocalMedia> selectionMedias = new ArrayList<>();

    public ImageEngine imageEngine;
    public PictureParameterStyle style = new PictureParameterStyle();
    /** The preview offers no "保存图片" of its own. */
    public boolean isNotPreviewDownload;
    public OnPreviewDownloadListener previewDownloadListener;

    public static PictureSelectionConfig getInstance() {
        return current;
    }

    public static void setCurrent(PictureSelectionConfig config) {
        current = config;
    }
}
