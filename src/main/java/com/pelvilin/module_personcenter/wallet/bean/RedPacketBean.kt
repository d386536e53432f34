package com.pelvilin.module_personcenter.wallet.bean

/**
 *sendRedAccountId	string
 * sendRedAccountNickName	string
 * sendTime	string
 * receiveAmount	string
 * sendRedAmount	string
 * receiveTime	string
 * redId	string
 * remarkName	string
 * redMemberType
 */
class RedPacketBean constructor(
    var sendRedAccountId: String,
    var sendRedAccountNickName: String,
    var sendTime: String,
    var receiveAmount: String,
    var sendRedAmount: String,
    var receiveTime: String,
    var redId: String,
    var remarkName: String,
    var redMemberType: Int
)
