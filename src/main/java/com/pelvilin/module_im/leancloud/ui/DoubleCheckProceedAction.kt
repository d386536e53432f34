/*
 * A function object that lets a pending PermissionsDispatcher request continue by calling proceed
 * on it.
 */
package com.pelvilin.module_im.leancloud.ui

import permissions.dispatcher.PermissionRequest

internal object DoubleCheckProceedAction : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        request.proceed()
    }
}
