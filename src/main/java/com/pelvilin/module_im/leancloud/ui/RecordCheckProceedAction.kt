/*
 * A function object that lets a pending record permission request continue by calling proceed.
 */
package com.pelvilin.module_im.leancloud.ui

import permissions.dispatcher.PermissionRequest

internal object RecordCheckProceedAction : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        request.proceed()
    }
}
