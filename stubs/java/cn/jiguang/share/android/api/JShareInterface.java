// Stand-in for the JShare SDK (WeChat sign-in), which no registry serves. No WeChat client is
// installed here, so isClientValid answers false, nothing is ever authorised, and the calls that
// need the client report an error to the listener on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JShareInterface {
    private static final String TAG = "JShare";
    // Action numbers handed to AuthListener, as the callers read them.
    private static final int ACTION_AUTHORIZE = 1;
    private static final int ACTION_REMOVE_AUTHORIZE = 7;
    private static final int ACTION_USER_INFO = 8;
    private static final int ERROR_NO_CLIENT = 40009;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean debug;

    public static void init(Context context) {
        if (debug) Log.d(TAG, "init (stand-in: no WeChat client)");
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Whether the platform's app is installed: no WeChat client is present here. */
    public static boolean isClientValid(String platformName) {
        return false;
    }

    /** Nothing is ever authorised without the client. */
    public static boolean isAuthorize(String platformName) {
        return false;
    }

    public static void authorize(String platformName, AuthListener listener) {
        fail(platformName, ACTION_AUTHORIZE, listener);
    }

    /** Nothing is authorised, so removing the authorisation always succeeds at once. */
    public static void removeAuthorize(final String platformName, final AuthListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new Platform(platformName), ACTION_REMOVE_AUTHORIZE, null);
            }
        });
    }

    public static void getUserInfo(String platformName, AuthListener listener) {
        fail(platformName, ACTION_USER_INFO, listener);
    }

    private static void fail(final String platformName, final int action, final AuthListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(platformName), action, ERROR_NO_CLIENT,
                        new IllegalStateException("No " + platformName + " client is installed"));
            }
        });
    }
}
