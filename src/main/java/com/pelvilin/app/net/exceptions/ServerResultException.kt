/*
 * The BaseException that the shown code raises for error responses, with its code defaulting to
 * CODE_UNKNOWN.
 */
package com.pelvilin.app.net.exceptions

import com.pelvilin.app.net.config.HttpConfig

class ServerResultException(message: String, code: Int = HttpConfig.CODE_UNKNOWN) : BaseException(message, code)
