package com.brariro.net;

import android.app.Activity;
import android.app.Application;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * The application: the one instance, the list of open activities, and the start of the push,
 * sign-in/share and IM services the screens use.
 */
public class App extends Application {

    private static App instance;
    private static final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
        JShareInterface.init(this);
        EMClient.getInstance().init(this, new EMOptions());
    }

    public static void addActivity(Activity activity) {
        synchronized (activities) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    /**
     * Removing an activity that is not in the list does nothing.
     */
    public static void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }
}
