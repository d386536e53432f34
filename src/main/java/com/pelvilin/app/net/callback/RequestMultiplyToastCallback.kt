/*
 * Marker subtype of RequestMultiplyCallback that adds no members; BaseSubscriber checks for it to
 * show a toast before calling onFail.
 */
package com.pelvilin.app.net.callback

interface RequestMultiplyToastCallback<T> : RequestMultiplyCallback<T>
