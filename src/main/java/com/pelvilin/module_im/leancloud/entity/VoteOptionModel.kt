/*
 * One vote option with its id, text and count; every field is var, so the count can be changed in
 * place.
 */
package com.pelvilin.module_im.leancloud.entity

data class VoteOptionModel(
    var id: String,
    var voteOption: String,
    var count: Int
)
