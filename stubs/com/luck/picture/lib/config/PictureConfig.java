/*
 * Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib, a customised 2.x that no Maven
 * repository serves). Written from this project's callers only.
 * PictureConfig: the constants of the picker: the selection modes, the media kinds and the extras
 * the picker screens exchange.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One item: a tap on it ends the picker. */
    public static final int SINGLE = 1;
    /** Several items, up to maxSelectNum, ended with the done button. */
    public static final int MULTIPLE = 2;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /** The default request code. */
    public static final int CHOOSE_REQUEST = 188;

    /** Result extra: the chosen media (ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** Extras of the external preview. */
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";
    /** Extra of the picker: true opens the camera at once instead of the grid. */
    public static final String EXTRA_CAMERA_ONLY = "cameraOnly";

    private PictureConfig() {
    }
}
