/*
 * Holds one help entry as three non-null strings: id, title and content.
 */
package com.pelvilin.module_personcenter.setting.bean

class HelpBean(
    var id: String,
    var title: String,
    var content: String
)
