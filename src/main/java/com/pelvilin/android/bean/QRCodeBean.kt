/*
 * Parcelable pairing of an Int type with a nested Parcelable Info.
 */
package com.pelvilin.android.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QRCodeBean(var type: Int, var info: Info) : Parcelable
