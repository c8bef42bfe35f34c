package com.brariro.activity.prepares;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.ModelLoader;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import server.StubServer;

/** Shared steps of the community tests: zhangsan logs in and the community home comes up. */
public final class Community {
    /** The suffix PreparesActivity stores under "URL" for zhangsan (m1, community user u1, 幸福小区). */
    public static final String SUFFIX = "&mid=m1&name=张三&uname=zhangsan&areaId=c1&areaName=幸福小区&userId=u1";
    /** The start of every community web page. */
    public static final String PAGES = "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/";

    private Community() {
    }

    /** Starts the server stand-in (Tests.startServer) with images kept off the network. */
    public static StubServer startServer() throws Exception {
        return Tests.startServer();
    }


    /** Logs zhangsan in through LoginActivity (the session cookie too); returns the intent it starts. */
    private static Intent login() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginPhone)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.loginPsw)).setText("123456");
        Tests.click(login.findViewById(R.id.loginBtn));
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PreparesActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logs in, opens the PreparesActivity that login starts and waits until its home tab shows the news strip. */
    public static PreparesActivity home() throws Exception {
        final PreparesActivity home = Robolectric.buildActivity(PreparesActivity.class, login()).setup().get();
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewGroup news = home.findViewById(R.id.homeViewFlipper);
                return news != null && news.getChildCount() > 0;
            }
        });
        return home;
    }

    /** The class name of the activity that the activity started last, or null. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** True when a TextView under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
