package com.pelvilin.module_im.qrcode.vm

import android.app.Application

import com.pelvilin.app.uiframework.base.BaseViewModel

/**
 * 视图模型
 *
 */
class QRViewModel(application: Application) : BaseViewModel(application) {
}
