/*
 * Mutable data class pairing a vote id with a list of option id strings.
 */
package com.pelvilin.module_im.leancloud.entity

data class JoinVoteBody(

    var voteId: String,
    var voteOptionIds: List<String>,

)
