/*
 * Carries a list of user ids and a list of user names together in one Serializable data class.
 */
package com.pelvilin.module_im.leancloud.entity

import java.io.Serializable

data class GroupMemberModel(
    var userIds: MutableList<String>,
    var userNames: MutableList<String>
) : Serializable
