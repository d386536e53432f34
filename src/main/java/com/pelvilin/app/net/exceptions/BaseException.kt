/*
 * Sealed base for network exceptions: it passes the message to RuntimeException and carries a
 * numeric code that defaults to HttpConfig.CODE_UNKNOWN.
 */
package com.pelvilin.app.net.exceptions

import com.pelvilin.app.net.config.HttpConfig

sealed class BaseException(errorMessage: String?, val code: Int = HttpConfig.CODE_UNKNOWN) : RuntimeException(errorMessage)
