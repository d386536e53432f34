/*
 * Mutable holder of five strings and one Int status, without defaults.
 */
package com.pelvilin.android.bean

class QrResultGroupBean(var groupId:String, var groupAvatar:String, var memberCount:String, var groupName:String, var status:Int, var groupChatId:String)
