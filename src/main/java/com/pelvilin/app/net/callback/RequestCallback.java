package com.pelvilin.app.net.callback;

/**
 * Failures on a plain callback are not delivered here; BaseSubscriber only shows a non-empty
 * message as a toast.
 * <p>
 * Java, so that Kotlin callers may take the data as nullable or not.
 */
public interface RequestCallback<T> {
    void onSuccess(T data);
}
