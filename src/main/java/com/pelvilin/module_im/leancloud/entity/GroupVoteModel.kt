/*
 * Read-only data class for one vote. It holds a nick name and avatar, times, status and type, an
 * isvote int, its VoteOptionModel options and account strings.
 */
package com.pelvilin.module_im.leancloud.entity

data class GroupVoteModel(
    val id: String,
    val nickName: String,
    val avatar: String,
    val createTime: String,
    val theme: String,
    val status: Int,
    val finishTime: String,
    val isvote: Int,
    val voteType: Int,
    val options: List<VoteOptionModel>,
    val voteAccount: List<String>
)
