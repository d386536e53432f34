/*
 * Stand-in for MagicMessenger (cn.leo.messenger), which no Maven repository serves. Written from
 * this project's callers only.
 * MagicMessenger passes a keyed Bundle to another app. bindOtherAPP(app, package) names the app
 * that receives the messages; post(key, bundle) sends the message as a broadcast with the action
 * ACTION_MESSAGE, the extras EXTRA_KEY (the key) and EXTRA_DATA (the bundle), limited to the bound
 * package (or to any receiver while none is bound). Without a bound Application, the process's
 * current Application sends it; with neither, the message is dropped.
 */
package cn.leo.messenger;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class MagicMessenger {
    public static final String ACTION_MESSAGE = "cn.leo.messenger.MESSAGE";
    public static final String EXTRA_KEY = "cn.leo.messenger.KEY";
    public static final String EXTRA_DATA = "cn.leo.messenger.DATA";

    private static Application application;
    private static String otherPackage;

    private MagicMessenger() {
    }

    /** Makes the app with this package name the receiver of later posts (null: any receiver). */
    public static synchronized void bindOtherAPP(Application app, String packageName) {
        if (app != null) {
            application = app;
        }
        otherPackage = (packageName == null || packageName.isEmpty()) ? null : packageName;
    }

    /** Sends the bundle under the key to the bound app. */
    public static void post(String key, Bundle bundle) {
        Context context;
        String target;
        synchronized (MagicMessenger.class) {
            context = application != null ? application : currentApplication();
            target = otherPackage;
        }
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_DATA, bundle == null ? new Bundle() : new Bundle(bundle));
        if (target != null) {
            intent.setPackage(target);
        }
        context.sendBroadcast(intent);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
