/*
 * Stand-in for PictureSelector (com.luck.picture.lib, a customised 2.x that no Maven repository
 * serves). Written from this project's callers only.
 * PictureSelector: the entry point of the picture and video picker. create(activity or fragment)
 * names who gets the result; openGallery(kind) / openCamera(kind) / setPictureStyle(style) start a
 * PictureSelectionModel, whose forResult(requestCode) opens PictureSelectorActivity and whose
 * openExternalPreview(position, list) opens PictureExternalPreviewActivity. The chosen media come
 * back in onActivityResult; obtainMultipleResult(data) reads them.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** The picker's grid of the given kind (PictureMimeType.ofAll / ofImage / ofVideo). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** The camera straight away: a picture (or a video for ofVideo) comes back as the only item. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /** Starts settings for openExternalPreview. */
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return new PictureSelectionModel(this, PictureConfig.TYPE_ALL, false).setPictureStyle(style);
    }

    /** The media a picker returned in data (an ArrayList), or an empty list. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            ArrayList<LocalMedia> result = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (result != null) {
                return result;
            }
        }
        return new ArrayList<>();
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }
}
