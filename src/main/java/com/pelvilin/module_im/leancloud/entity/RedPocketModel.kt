/*
 * Describes one red pocket and its sender; implementing Serializable lets it pass through Java
 * object serialization, and groupNickName alone can be changed after construction.
 */
package com.pelvilin.module_im.leancloud.entity

import java.io.Serializable

data class RedPocketModel (
        val pocketId: String,
        val senderId:String,
        val senderName:String,
        val title: String,
        val pocketAmount: Double,
        var groupNickName:String
): Serializable
