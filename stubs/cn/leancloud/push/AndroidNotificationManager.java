/*
 * Stand-in for the notification manager of LeanCloud's push service (realtime-android, which no
 * registry serves): realtime-core hands it each message pushed over the realtime connection
 * (AVPushMessageListener); one with an action goes to the app's receivers of that action as a
 * broadcast within the app, with the channel and the pushed JSON as extras. One without an action
 * needs a default callback activity, which this app never sets, and is refused as realtime-android
 * refuses it.
 */
package cn.leancloud.push;

import android.content.Context;
import android.content.Intent;

public class AndroidNotificationManager extends AVNotificationManager {
    public static final String EXTRA_CHANNEL = "com.avoscloud.Channel";
    public static final String EXTRA_DATA = "com.avoscloud.Data";

    private final Context context;

    public AndroidNotificationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    String getApplicationName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @Override
    void sendNotification(String from, String msg) throws IllegalArgumentException {
        throw new IllegalArgumentException("No default callback found for channel " + from);
    }

    @Override
    void sendBroadcast(String channel, String msg, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CHANNEL, channel);
        intent.putExtra(EXTRA_DATA, msg);
        context.sendBroadcast(intent);
    }
}
