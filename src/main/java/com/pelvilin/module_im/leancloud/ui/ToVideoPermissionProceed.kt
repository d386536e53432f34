/*
 * Function object that, when invoked with a permission request, simply lets that request proceed.
 */
package com.pelvilin.module_im.leancloud.ui

import permissions.dispatcher.PermissionRequest

 private object ToVideoPermissionProceed: (PermissionRequest) -> Unit {
                override fun invoke(it: PermissionRequest) {
                    it.proceed()
                }
            }
