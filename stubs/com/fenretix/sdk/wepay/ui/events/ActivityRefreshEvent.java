/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the EventBus event that asks the SDK's screen of the given class to refresh.
 */
package com.fenretix.sdk.wepay.ui.events;

public class ActivityRefreshEvent {
    public final Class<?> target;
    public final boolean refresh;

    public ActivityRefreshEvent(Class<?> target, boolean refresh) {
        this.target = target;
        this.refresh = refresh;
    }
}
