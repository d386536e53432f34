/*
 * Parcelable record of an id, url, title and show flag, all defaulted.
 */
package com.pelvilin.module_im.chat.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class BrowerBean(var id: String="", var url: String="",var title: String="",var isShow:Boolean = false) : Parcelable
