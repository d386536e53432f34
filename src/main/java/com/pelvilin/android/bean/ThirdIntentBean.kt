/*
 * Parcelable holder of twelve nullable, mutable fields: eleven strings defaulting to empty and an
 * Int type defaulting to 1.
 */
package com.pelvilin.android.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so callers can name only the fields they need, yet null can still
 * be passed explicitly.
 */
@Parcelize
class ThirdIntentBean(var linkUrl: String? = "",
                      var desc: String? = "",
                      var title: String? = "",
                      var linkThumbImg: String? = "",
                      var type: Int? = 1,
                      var packageName: String? = "",
                      var appId: String? = "",
                      var appSecret: String? = "",
                      var webUrl: String? = "",
                      var text: String? = "",
                      var thirdIconUrl: String? = "",
                      var thirdAppName: String? = "") : Parcelable
