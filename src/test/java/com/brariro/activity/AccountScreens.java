package com.brariro.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.utils.SPUtils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Shared steps of the account tests: the stored member, typing, toasts, the next screen, the server's member. */
public final class AccountScreens {
    private AccountScreens() {
    }

    /** Stores the member id as the login screens do (the app's "logged in"). */
    public static void loggedInAs(String mid) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", mid);
    }

    public static String sp(String key) {
        return SPUtils.getString(RuntimeEnvironment.getApplication(), key);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the toast it shows, waiting for a server reply if need be. */
    public static String clickForToast(Activity activity, int id) throws Exception {
        ShadowToast.reset();
        Tests.click(activity.findViewById(id));
        Tests.waitFor(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view and waits until the screen finishes (after a server reply). */
    public static void clickUntilFinished(Activity activity, int id) throws Exception {
        Tests.click(activity.findViewById(id));
        Tests.waitFor(activity::isFinishing);
    }

    /** The class name of the next started activity, or null. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A field of the server's member record. */
    public static String member(StubServer server, String mid, String key) {
        synchronized (server.data()) {
            JsonObject m = server.db().byId("members", mid);
            return m == null || !m.has(key) || m.get(key).isJsonNull() ? null : m.get(key).getAsString();
        }
    }

    /** Logs in on LoginActivity; returns null when it succeeds, else the toast it shows. */
    public static String logIn(String account, String pwd) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.loginPhone, account);
        type(login, R.id.loginPsw, pwd);
        ShadowToast.reset();
        Tests.click(login.findViewById(R.id.loginBtn));
        Tests.waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > 0
                && !"恭喜你，登陆成功！".equals(ShadowToast.getTextOfLatestToast()));
        return login.isFinishing() ? null : ShadowToast.getTextOfLatestToast();
    }
}
