/*
 * Mutable data class grouping a group id, theme, vote type, finish time, picture string and a
 * nullable list of option strings.
 */
package com.pelvilin.module_im.leancloud.entity

data class GroupVoteBody(

    var groupId: String,
    var theme: String,
    var voteType: Int,
    var finishTime: String,
    var voteOptions: List<String>?,
    var picture: String,
)
