/*
 * Groups chat media items under a single date string, in a mutable list.
 */
package com.pelvilin.module_im.chat.entity

class QueryChatImgListBean(
    var date: String,
    var list: ArrayList<QueryChatImgBean>
)
