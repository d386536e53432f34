/*
 * Contact record for an indexable list. Several display fields fall back to a short-named field
 * when their own value is empty, and the index library reads userNickname as the key and writes
 * pinyin back.
 */
package com.pelvilin.module_im.contacts.entity

import java.io.Serializable
import me.yokeyword.indexablerv.IndexableEntity

class Contacts : IndexableEntity, Serializable {

    var checked: Boolean = false
    var position: Int = 0

    var id: String = ""

    var p: String = ""
    /**
     * Reads always return p, so the phone is changed by setting p.
     */
    var phone: String = ""
        get() = p

    var s: String = ""
    var ren: String? = ""
    var ni: String = ""
    var nickName: String = ""
        get() = if (field.isEmpty()) ni else field

    var a: String = ""
    var avatar: String = ""
        get() = if (field.isEmpty()) a else field

    var c: String = ""
    var chatId: String = ""
        get() = if (field.isEmpty()) c else field

    var i: String = ""
    var groupNickName: String = ""

    var userNickname: String = ""
        get() = if (ren.isNullOrEmpty()) nickName else ren ?: ""

    var outTime: String? = ""

    var sli: String = ""
    var s1: Int? = 1
    var s2: Int? = 1

    var pinyin: String = ""
    override fun setFieldIndexBy(indexField: String?) {
        userNickname = indexField ?: ""
    }

    override fun setFieldPinyinIndexBy(pinyin: String?) {
        this.pinyin = pinyin ?: ""
    }

    override fun getFieldIndexBy(): String {
        return userNickname
    }

    var enable: Boolean = true
}
