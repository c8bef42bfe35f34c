// Stand-in for the JShare SDK, which no registry serves: its debug log, written to logcat.
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {
    public static void dd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
