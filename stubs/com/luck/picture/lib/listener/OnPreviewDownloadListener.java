/*
 * Stand-in for PictureSelector's preview download listener (com.luck.picture.lib, a customised 2.x
 * that no Maven repository serves). Written from this project's callers only.
 * OnPreviewDownloadListener: when set, the external preview's "保存图片" hands the picture's path
 * (a file path or a URL) to it instead of saving the picture itself.
 */
package com.luck.picture.lib.listener;

public interface OnPreviewDownloadListener {
    void onDownload(String downloadPath);
}
