/*
 * Holds one saved message for the collection list. Its type decides which row layout the adapter
 * uses, and isSelect and isShow hold row state that the adapter changes.
 */
package com.pelvilin.module_personcenter.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/*
收藏列表
*/
data class CollocationBean(
        val id: String,
        val accountId: String,
        var collectionContent: String?,
        val createTime: String,
        val sendAccountId: String,
        val sendNickName: String,
        val sendTime: String,
        val type: Int? = ColloctionType.TEXT.status,//collectionType 1为文本 2为动图链接 3 为图片 4为视频
        var isSelect: Boolean,
        var isShow: Boolean = false//是否显示删除
) : MultiItemEntity {
    /**
     * A null type falls back to TEXT, which is 1.
     */
    override fun getItemType(): Int = type ?: ColloctionType.TEXT.status
}
