/*
 * Pairs one group id with a list of account ids.
 */
package com.pelvilin.module_im.leancloud.entity

data class GroupAccountBody(
    var groupId: String,
    var accountIds: List<String>,
)
