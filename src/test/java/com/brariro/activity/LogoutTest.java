/*
 * Checks three logout entry points while a user is logged in as m1: the launcher's button, the
 * settings screen's exit, and the close control on the community home. Each path ends in
 * loggedOut, which waits for the screen to finish and then checks the toast, the cleared
 * preferences, the chat client's login state and the start of LoginActivity.
 */
package com.brariro.activity;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.loggedInAs;
import static com.brariro.activity.AccountScreens.next;
import static com.brariro.activity.AccountScreens.sp;
import static com.brariro.activity.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.me.MySettingActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Log out, from the launcher, from the settings and from the community home. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Each test starts logged in, so each entry point performs a real logout.
        loggedInAs("m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The end of every logout: the toast, the stored login gone, chat logged out, the login screen. */
    private static void loggedOut(Activity from) throws Exception {
        Tests.waitFor(from::isFinishing);
        assertEquals("已退出当前账号！", ShadowToast.getTextOfLatestToast());
        assertEquals("", sp("user_id"));
        // POSITION is cleared as well and reads back as the empty string, like user_id.
        assertEquals("", sp("POSITION"));
        // The chat client no longer reports a previous login.
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertEquals(LoginActivity.class.getName(), next(from));
    }

    @Test
    public void fromTheLauncher() throws Exception {
        PrepareActivity prepare = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        // While a user is logged in, the launcher's login button shows the logout label.
        assertEquals("注销", text(prepare, R.id.btnLogin));
        Tests.click(prepare.findViewById(R.id.btnLogin));
        loggedOut(prepare);
    }

    @Test
    public void fromTheSettingsAndWhenAlreadyLoggedOut() throws Exception {
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        Tests.click(setting.findViewById(R.id.exitLogin));
        loggedOut(setting);

        MySettingActivity again = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // Takes away the LoginActivity start made on resume when nobody is logged in, so the later
        // next only sees the start caused by the click.
        next(again); // the login screen that onResume opens
        assertEquals("当前未登录！", clickForToast(again, R.id.exitLogin));
        // Logging out when already logged out shows a different toast, but still finishes the
        // screen and opens the login screen.
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(again));
    }

    @Test
    public void fromTheCommunityHome() throws Exception {
        PreparesActivity home = Robolectric.buildActivity(PreparesActivity.class).setup().get();
        // The close view appears only after the community home has loaded, so the test waits until
        // it exists and is shown before clicking.
        Tests.waitFor(() -> {
            View close = home.findViewById(R.id.close);
            return close != null && close.isShown();
        });
        Tests.click(home.findViewById(R.id.close));
        loggedOut(home);
    }
}
