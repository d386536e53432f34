package com.pelvilin.app.uiframework.base.event

/**
 * EventBus event posted when connectivity changes: [status] is the connected network's
 * ConnectivityManager.TYPE_* (e.g. TYPE_WIFI, TYPE_MOBILE), or [NO_NETWORK] when offline.
 */
class NetworkChangeEvent(val status: Int) {
    companion object {
        /** [status] when no network is connected. */
        const val NO_NETWORK = -1
    }
}
