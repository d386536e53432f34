/*
 * Carries a group red-packet request: group, type code, packet count, per-packet and total
 * amounts, remark and recipient account IDs.
 */
package com.pelvilin.module_im.redpocket.bean

import java.util.ArrayList

class RequestGroupRedBean(
    var groupId: String,
    var redType: Int,
    var redCount: Int,
    var singleAmount: Double,
    var remark: String,
    var accountIds: ArrayList<String>,
    var amount: Double,
)
