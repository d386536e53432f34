/*
 * Extends RequestCallback with onFail, so a caller receives failures as BaseException too.
 */
package com.pelvilin.app.net.callback;

import com.pelvilin.app.net.exceptions.BaseException;

public interface RequestMultiplyCallback<T> extends RequestCallback<T> {
    void onFail(BaseException exception);
}
