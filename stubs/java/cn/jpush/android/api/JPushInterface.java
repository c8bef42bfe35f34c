// Stand-in for the JPush SDK, which no registry serves: no push server is reached. The alias and
// tags are kept locally (in memory) and the callback reports success (code 0) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean debug;
    private static volatile String alias;
    private static volatile Set<String> tags;

    public static void init(Context context) {
        if (debug) Log.d(TAG, "init (stand-in: no push server)");
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        alias = newAlias;
        tags = newTags;
        if (debug) Log.d(TAG, "alias=" + newAlias + " tags=" + newTags);
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, newTags);
                }
            });
        }
    }
}
