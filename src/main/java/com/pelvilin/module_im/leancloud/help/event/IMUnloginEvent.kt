/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.pelvilin.module_im.leancloud.help.event

class IMUnloginEvent
