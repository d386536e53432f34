package com.pelvilin.app.net.config

class HttpConfig {
    companion object {
        /**
         * A response counts as failed when its code differs from this.
         */
        const val CODE_SUCCESS = 0
        const val MESSAGE_SUCCESS = "success"
        /**
         * Used when an exception carries no server code, for example a locally wrapped error.
         */
        const val CODE_UNKNOWN = -1024
    }
}
