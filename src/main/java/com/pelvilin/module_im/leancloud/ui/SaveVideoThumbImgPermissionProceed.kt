/*
 * Continues a pending PermissionsDispatcher request by calling proceed, usable as a plain function
 * value.
 */
package com.pelvilin.module_im.leancloud.ui

import permissions.dispatcher.PermissionRequest

internal object SaveVideoThumbImgPermissionProceed : (PermissionRequest) -> Unit {
    override fun invoke(it: PermissionRequest) {
        it.proceed()
    }

}
