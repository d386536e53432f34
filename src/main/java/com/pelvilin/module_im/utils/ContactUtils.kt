package com.pelvilin.module_im.utils

import android.content.Context
import android.provider.ContactsContract

import com.pelvilin.module_im.contacts.entity.Contacts

/**
 * Reads the phone address book (needs READ_CONTACTS).
 */
object ContactUtils {

    /**
     * One Contacts per distinct phone number: ni is the contact's display name, p the number with
     * spaces, dashes and a leading +86 removed. A contact without a name shows its number. An
     * unreadable address book gives an empty list.
     */
    @JvmStatic
    fun getContactsInfo(context: Context): List<Contacts> {
        val contacts = mutableListOf<Contacts>()
        val numbers = mutableSetOf<String>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        val cursor = try {
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
            null
        } ?: return contacts
        cursor.use {
            val nameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (it.moveToNext()) {
                val number = normalizePhone(if (numberIndex >= 0) it.getString(numberIndex) else null)
                if (number.isEmpty() || !numbers.add(number)) continue
                val name = if (nameIndex >= 0) it.getString(nameIndex) else null
                contacts.add(Contacts().apply {
                    p = number
                    ni = if (name.isNullOrBlank()) number else name
                })
            }
        }
        return contacts
    }

    private fun normalizePhone(raw: String?): String {
        var number = raw?.replace(Regex("[\\s\\-()]"), "") ?: return ""
        if (number.startsWith("+86")) number = number.substring(3)
        else if (number.startsWith("0086")) number = number.substring(4)
        return number
    }
}
