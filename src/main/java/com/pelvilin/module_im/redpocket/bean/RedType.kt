/*
 * Pairs each red-packet kind, fixed or random, with an integer status code and a label.
 */
package com.pelvilin.module_im.redpocket.bean

enum class RedType(var status: Int, var desc: String) {

    FIXED(0,"固定红包"),RANDOM(1," 随机红包");

}
