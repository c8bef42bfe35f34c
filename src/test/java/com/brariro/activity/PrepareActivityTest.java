/*
 * Robolectric tests of the launcher screen PrepareActivity, each run against a StubServer started
 * in setUp and stopped in tearDown. Whether the launcher counts as logged in depends on the
 * "user_id" entry stored through SPUtils. One test seeds that entry and stops the server, to check
 * that a failed member lookup leaves the logged-in label in place. A second logs in through
 * LoginActivity and opens a new launcher to see the member's name. The third taps each of four
 * buttons and checks which screen starts, reading started screens from the activity shadow's queue
 * of started intents.
 */
package com.brariro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bianming.activity.BianmingActivity;
import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.utils.SPUtils;
import com.jalvedor.activity.LingliActivity;
import com.velbedex.activity.ShequCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.StubServer;

/** The launcher: logged out it offers to log in; logged in it shows the member; its buttons open their screens. */
@RunWith(RobolectricTestRunner.class)
public class PrepareActivityTest {
    /**
     * A new server for each test; tearDown stops it so no server outlives the test that started
     * it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMemberKeepsTheLauncherWhenTheServerIsDown() throws Exception {
        // Seeding user_id before the activity is built makes the launcher start as member m1
        // without going through login.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
        // Stopped before the build, so the member request made during setup cannot reach any
        // server.
        server.stop();
        PrepareActivity a = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        // the refused request hands the member info callback null
        Thread.sleep(500);
        // Runs the work posted to the main looper, so the failure callback has run before the
        // label is read; the sleep before it gives the background request time to fail.
        shadowOf(Looper.getMainLooper()).idle();
        // 注销 is the logged-in label (see the login test), so the launcher has not dropped back to
        // 登录 after the failed lookup.
        assertEquals("注销", ((TextView) a.findViewById(R.id.btnLogin)).getText().toString());
    }

    /**
     * Returns null when nothing was started; getNextStartedActivity takes the intent off the
     * queue, so a second call sees the next screen, not the same one.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void logsInThroughLoginAndShowsTheMember() throws Exception {
        // Nothing is stored under user_id here, so the launcher starts logged out and shows the
        // 请登录 prompt.
        PrepareActivity prepare = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        assertEquals("请登录", ((TextView) prepare.findViewById(R.id.txtUserName)).getText().toString());
        TextView btnLogin = prepare.findViewById(R.id.btnLogin);
        assertEquals("登录", btnLogin.getText().toString());

        Tests.click(btnLogin);
        Intent toLogin = shadowOf(prepare).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The login screen is built from the very intent the launcher sent, so it receives
        // whatever extras the launcher put on it.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.loginPhone)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.loginPsw)).setText("123456");
        Tests.click(login.findViewById(R.id.loginBtn));
        // Login goes over the network; once the screen is finishing, the reply has arrived and
        // login has acted on it.
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // After login the app moves on to PreparesActivity rather than back to the launcher.
        assertEquals(PreparesActivity.class.getName(), next(login));

        // A new launcher reads the user_id that login stored and then fetches the member; the name
        // arrives later, so it is polled instead of read once.
        final PrepareActivity again = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        final TextView name = again.findViewById(R.id.txtUserName);
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "张三".equals(name.getText().toString());
            }
        });
        assertEquals("注销", ((TextView) again.findViewById(R.id.btnLogin)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachButtonOpensItsScreen() {
        PrepareActivity prepare = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        // buttons[i] must open screens[i]; the two arrays are paired by index and must stay the
        // same length.
        int[] buttons = {R.id.btnShequCenter, R.id.btnShequShop, R.id.btnShequLingli, R.id.btnShequService};
        Class<?>[] screens = {ShequCenterActivity.class, PreparesActivity.class, LingliActivity.class,
                BianmingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Tests.click(prepare.findViewById(buttons[i]));
            Intent intent = shadowOf(prepare).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Building each started screen from its intent means an exception in that screen's
            // setup fails the test.
            Robolectric.buildActivity((Class<? extends Activity>) screens[i], intent).setup();
        }
    }
}
