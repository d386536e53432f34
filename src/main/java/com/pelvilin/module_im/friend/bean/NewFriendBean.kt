/*
 * Holds one friend-application record and makes it Parcelable so it can travel in Android Intents
 * and Bundles. writeToParcel writes the eleven fields in declaration order and createFromParcel
 * reads them back in that same order, so the two methods must change together: a Parcel carries no
 * field names.
 */
package com.pelvilin.module_im.friend.bean

import android.os.Parcel
import android.os.Parcelable

data class NewFriendBean(
    var id: String,
    var accountId: String?,
    var avatar: String?,
    var regards: String?,
    var applyStatus: String,
    var nickName: String?,
    var createTime: String?,
    var type: String?,
    var applyType: Int?,
    var silentNumber: String? = "",
    var desc: String? = ""
) : Parcelable {


    /**
     * Builds a record from a few known fields: id fills both id and accountId, applyStatus and
     * type become "0", and regards, createTime and silentNumber become empty strings.
     */
    public constructor(
        id: String,
        avatar: String?,
        nickName: String?,
        applyType: Int,
        desc: String?
    ) : this(  id,id, avatar, "", "0", nickName, "", "0", applyType, "", desc)

    companion object CREATOR : Parcelable.Creator<NewFriendBean> {
        override fun createFromParcel(parcel: Parcel): NewFriendBean {
            // id and applyStatus are read with !!, so a null in either slot throws here.
            return NewFriendBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewFriendBean?> {
            return arrayOfNulls(size)
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(id)
        parcel?.writeString(accountId)
        parcel?.writeString(avatar)
        parcel?.writeString(regards)
        parcel?.writeString(applyStatus)
        parcel?.writeString(nickName)
        parcel?.writeString(createTime)
        parcel?.writeString(type)
        // Nullable applyType is written as a presence flag, followed by the value when present
        if (applyType != null) {
            parcel.writeInt(1)
            parcel.writeInt(applyType!!)
        } else {
            parcel.writeInt(0)
        }
        // Fields added to the class belong at the same position here and in createFromParcel.
        parcel?.writeString(silentNumber)
        parcel?.writeString(desc)
    }
}
