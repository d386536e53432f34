/*
 * Mutable holder for a header row's type, title, icon number and message count.
 */
package com.pelvilin.module_im.contacts.entity

class ContactHeaderBean(
    var type: String,
    var icon: Int,
    var title: String,
    var msgCount: Int
) {

}
