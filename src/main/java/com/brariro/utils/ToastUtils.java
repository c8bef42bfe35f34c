/*
 * Shows toasts. The context-taking methods create a new Toast on each call. The context-free ones
 * reuse one static Toast built on the application context and change its text and duration before
 * showing it.
 */
package com.brariro.utils;

import android.content.Context;
import android.widget.Toast;

import com.brariro.net.App;

/**
 * @description 显示Toast信息
 */
public final class ToastUtils {

    public static void l(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Built when the class loads, so App.getInstance() must already be available before ToastUtils
     * is first used.
     */
    private static Toast _toast = Toast.makeText(App.getInstance()
            .getApplicationContext(), "", Toast.LENGTH_LONG);


    public static void l(String msg) {
        _toast.setDuration(Toast.LENGTH_LONG);
        _toast.setText(msg);
        _toast.show();
    }

    public static void s(String msg) {
        _toast.setDuration(Toast.LENGTH_SHORT);
        _toast.setText(msg);
        _toast.show();
    }

}
