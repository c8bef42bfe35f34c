/*
 * Keeps one listener per request code between the permission request and its result.
 * requestPermissions either answers at once or stores the listener and asks the system;
 * onRequestPermissionsResult looks the listener up, removes it and reports the outcome once.
 */
package com.brariro.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Asks for runtime permissions and tells the listener the outcome. The activity must hand its
 * onRequestPermissionsResult to {@link #onRequestPermissionsResult} (BaseActivity does).
 */
public final class XPermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Keyed by request code; a second request with the same code before the result arrives
     * replaces the first listener.
     */
    private static final SparseArray<OnPermissionListener> LISTENERS = new SparseArray<>();

    private XPermissionUtils() {
    }

    /**
     * Calls onPermissionGranted at once when all are already granted, otherwise asks the user.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        // An empty permissions array leaves this true, so the listener is told granted straight
        // away.
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            listener.onPermissionGranted();
            return;
        }
        LISTENERS.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = LISTENERS.get(requestCode);
        if (listener == null) {
            return;
        }
        // Removed before calling back, so a repeated result for the same code is ignored.
        LISTENERS.remove(requestCode);
        // An empty grantResults array counts as denied; otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }
}
