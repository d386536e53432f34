/*
 * Holds five read-only strings, including expiresIn as text, with no behavior.
 */
package com.pelvilin.android.bean

class AccessTokenBean(val accessToken: String,  val expiresIn: String, val refreshToken: String, val openId: String, val unionId: String) {

}
