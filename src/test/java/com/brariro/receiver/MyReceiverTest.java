/*
 * Sends JPush broadcasts, with the JPush permission, to the MyReceiver declared in the manifest,
 * and checks what it stores in SPUtils and which screen it starts. It also checks the alias that
 * MainActivity sets through JPushInterface. push sends a broadcast and idles the main looper so
 * the receiver has run before any assertion. setUp clears the static alias field on JPushInterface
 * so every test starts with none.
 */
package com.brariro.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.MainActivity;
import com.brariro.activity.jiguang.JiGuangActivity;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.StubServer;

/** The JPush broadcasts that MyReceiver (declared in the manifest) handles, and the alias MainActivity sets. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    /**
     * Each broadcast is sent with this permission, so only receivers that hold it get the intents.
     */
    private static final String PERMISSION = "com.brariro.permission.JPUSH_MESSAGE";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        app = RuntimeEnvironment.getApplication();
        // Clears the static field before each test, since MainActivity's alias survives between
        // tests otherwise.
        ReflectionHelpers.setStaticField(JPushInterface.class, "alias", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends a broadcast as JPush does and lets the receiver run. */
    private void push(Intent intent) {
        app.sendBroadcast(intent, PERMISSION);
        // Idling the main looper runs the receiver now, so its effects are visible on the next
        // line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void startShop() {
        // Runs the whole lifecycle through destroy, so each call is a separate start of the shop.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String alias() {
        return ReflectionHelpers.getStaticField(JPushInterface.class, "alias");
    }

    @Test
    public void anOpenedNotificationShowsItsTitleContentAndDate() {
        // Set to 3 so the test can show that opening a notification resets it to 0.
        SPUtils.put(app, "POSITION", 3);
        push(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "订单发货")
                .putExtra("cn.jpush.android.ALERT", "您的订单已发货")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1\"}"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("订单发货", SPUtils.getString(app, "title"));
        assertEquals("您的订单已发货", SPUtils.getString(app, "message"));
        assertEquals(today, SPUtils.getString(app, "date"));
        // A received notification only stores its title, message and date; it starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "订单发货")
                .putExtra("cn.jpush.android.ALERT", "您的订单已发货"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(JiGuangActivity.class.getName(), opened.getComponent().getClassName());
        // The screen is started from the receiver's context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, SPUtils.getInt(app, "POSITION"));

        // Built from the started intent, the detail screen shows the stored title, content and
        // date.
        JiGuangActivity screen = Robolectric.buildActivity(JiGuangActivity.class, opened).setup().get();
        assertEquals("通知消息详情", ((TextView) screen.findViewById(R.id.header_text)).getText().toString());
        assertEquals("订单发货", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("您的订单已发货", ((TextView) screen.findViewById(R.id.content)).getText().toString());
        assertEquals(today, ((TextView) screen.findViewById(R.id.time)).getText().toString());
        Tests.click(screen.findViewById(R.id.header_left));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registrationAndCustomMessagesOnlyLog() {
        push(new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"));
        push(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "hello")
                .putExtra("cn.jpush.android.EXTRA", "not json"));
        // Neither registration nor a custom message starts a screen or stores a title.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", SPUtils.getString(app, "title"));
    }

    @Test
    public void mainActivitySetsTheAliasOncePerMember() {
        // Logged out: no alias.
        startShop();
        assertNull(alias());
        // With no member logged in, no alias is set and the "MainActivity" flag stays false.
        assertFalse(SPUtils.getBoolean(app, "MainActivity"));

        SPUtils.put(app, "user_id", "m1");
        startShop();
        // With m1 logged in, the alias is the member id and the flag records that it was sent.
        assertEquals("m1", alias());
        assertTrue(SPUtils.getBoolean(app, "MainActivity"));

        // Once set, a later start does not send it again.
        ReflectionHelpers.setStaticField(JPushInterface.class, "alias", null);
        startShop();
        // The saved flag stops MainActivity from setting the alias again, so the cleared field
        // stays null.
        assertNull(alias());
    }
}
