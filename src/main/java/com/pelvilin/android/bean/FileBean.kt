/*
 * Parcelable holder of five mutable strings; empty defaults allow no-argument construction.
 */
package com.pelvilin.android.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class FileBean(var url: String = "", var size: String = "", var sort: String = "", var category: String = "", var name: String = "") : Parcelable
