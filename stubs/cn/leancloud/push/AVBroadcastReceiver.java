/*
 * Plain stand-in for LeanCloud's push receiver (realtime-android, which no registry serves): the
 * app's receiver extends it to show notifications for pushed messages; the push service that
 * would send it intents is not here, so it does nothing of its own.
 */
package cn.leancloud.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AVBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
