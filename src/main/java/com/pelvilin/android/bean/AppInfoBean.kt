/*
 * Holds two read-only strings, an app name and an icon value.
 */
package com.pelvilin.android.bean

class AppInfoBean( val appName: String,  val appIcon: String) {
}
