package com.pelvilin.android.util;

import java.util.Map;

/**
 * The members of OSSHelper.UploadListener. Declared in Java so that a listener may take the result
 * as Map, MutableMap or a map of nullable urls: urls maps each local file path to its uploaded
 * address.
 */
public interface OSSUploadListener {
    void onSuccess(Map<String, String> urls);

    void onProgress(double progress);

    void onFailure();
}
