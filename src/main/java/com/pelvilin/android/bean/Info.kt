/*
 * Parcelable data class of a string id and Double money, defaulting to empty and 0.0.
 */
package com.pelvilin.android.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Info(var id: String = "", var money: Double = 0.0) : Parcelable
