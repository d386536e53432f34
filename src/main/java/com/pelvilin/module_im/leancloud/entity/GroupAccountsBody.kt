/*
 * Carries only a list of account ids, with no group id.
 */
package com.pelvilin.module_im.leancloud.entity

data class GroupAccountsBody (
    var accountIds: List<String>,
)
