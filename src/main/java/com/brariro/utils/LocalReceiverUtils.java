/*
 * Wraps one static LocalBroadcastManager for the app's single local action. regisLocalReceiver
 * sets the manager, so it must run before sendLocalReceiver or unRegisLocalReceiver, which use the
 * static field directly. Each broadcast carries only the action, with no extras.
 */
package com.brariro.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.brariro.BroadcastReceiver.LocalReceiver;

public class LocalReceiverUtils {
    static LocalBroadcastManager localBroadcastManager;

    public static void sendLocalReceiver() {
        Intent intent = new Intent(Constant.LOCAL_RECEIVER);
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void regisLocalReceiver(LocalReceiver localReceiver, Context context) {
        // The manager is stored even when the receiver is null, so a call with null still prepares
        // sendLocalReceiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constant.LOCAL_RECEIVER);
        if (localReceiver != null) {
            localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        }
    }

    public static void unRegisLocalReceiver(LocalReceiver localReceiver)  {
        if(localReceiver !=null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }

    }

}
