/*
 * Hands out Realm instances: one is cached for the thread that opened it, and other threads get a
 * new default instance on each call.
 */
package com.pelvilin.module_im.leancloud.help.db

import io.realm.Realm

/**
 * desc   : 数据库操作助手
 */
class RealmHelp {
    companion object {
        var realm: Realm? = null
        private var realmThread: Thread? = null
        fun getRealmInstance(): Realm {
            if (realm != null && realmThread !== Thread.currentThread()) {
                return Realm.getDefaultInstance()
            }
            if (realm != null && !realm!!.isClosed) {
                return realm!!
            }
            realm = Realm.getDefaultInstance()
            realmThread = Thread.currentThread()
            // A reopened instance may still have an open transaction, so it is cancelled before
            // being returned.
            if (realm?.isInTransaction == true) {
                realm?.cancelTransaction()
            }
            return realm!!
        }
    }
}
