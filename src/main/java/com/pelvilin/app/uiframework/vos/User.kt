package com.pelvilin.app.uiframework.vos

import java.io.Serializable

/**
 * The logged-in user as SharedpreferenceManager saves it; UserInfo fills it from the server.
 */
open class User : Serializable {
    var id: String = ""
}
