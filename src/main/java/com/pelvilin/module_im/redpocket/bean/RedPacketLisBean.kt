/*
 * Holds one red-packet list row as display strings: name, avatar, time and amount.
 */
package com.pelvilin.module_im.redpocket.bean

class RedPacketLisBean(var name: String, var headPic: String, var time: String, var money: String)
