/*
 * Data class for one collected item in a multi-type list, whose type value picks the item's view.
 * isSelect and isShow are mutable, so list state is changed in place.
 */
package com.pelvilin.module_im.chat.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class  CollocationBean (val id :String,
                             val accountId:String,
                             var collectionContent:String?,
                             val createTime:String,
                             val sendAccountId:String,
                             val sendNickName:String,
                             val sendTime: String,
                             val type:Int?= ColloctionType.TEXT.status,
                             var isSelect:Boolean,
                             var isShow:Boolean = false): MultiItemEntity {
	override fun getItemType(): Int {
		// A null type falls back to TEXT's status, 1.
		return type ?: ColloctionType.TEXT.status
	}
}
