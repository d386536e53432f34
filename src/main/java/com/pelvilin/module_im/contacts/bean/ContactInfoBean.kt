/*
 * Data holder for a contact's id, name and phone, all nullable and defaulting to empty.
 */
package com.pelvilin.module_im.contacts.bean

data class ContactInfoBean(
    var id: String? = "",
    var name: String? = "",
    var phone: String? = ""
)
