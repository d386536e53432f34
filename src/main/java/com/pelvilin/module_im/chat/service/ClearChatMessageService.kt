/*
 * Declares an IntentService whose no-argument constructor supplies a fixed worker-thread name, so
 * the system can instantiate it.
 */
package com.pelvilin.module_im.chat.service

import android.app.IntentService
import android.content.Intent

class ClearChatMessageService(name: String?): IntentService(name) {

    constructor() : this("ClearChatMessageService")

    override fun onHandleIntent(intent: Intent?) {

    }
}
