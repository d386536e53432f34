/*
 * Plain holder for an app release's code, name, notes, time and download location.
 */
package com.pelvilin.android.bean

class VersionInfoBean(
        var versionCode: String,
        var versionContent: String,
        var id: String,
        var createTime: String,
        var versionName: String,
        var downloadUrl: String
)
