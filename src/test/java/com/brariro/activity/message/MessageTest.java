/*
 * Covers the message screens from end to end: the type list, the paged message list, the detail
 * and the unread count on the header badges. Tests log in through AppNet so the server session can
 * record reads. They seed message_number in preferences, then follow the intent each screen
 * starts, building the next screen from it. Waits poll callables until a list's row count or a
 * preference value reaches its target. The server's message records are read or changed while
 * holding server.data()'s lock, to check or set who has read a message.
 */
package com.brariro.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jauker.widget.BadgeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import server.StubServer;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/** Message types, the paged list, the detail, and the unread count that the header badges show. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /** Logs in through AppNet as LoginActivity does, so the session marks messages read. */
    public static class Login {
        /**
         * Filled in by InjectSrvProcessor.process in logIn; the login reply is then awaited
         * through getLoginToken setting done.
         */
        @InjectSrv(AppNet.class)
        AppNet appNet;
        boolean done;

        /**
         * Only the reply's arrival matters here; its contents are ignored.
         */
        public void getLoginToken(ComBean res) {
            done = true;
        }
    }

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void logIn() throws Exception {
        final Login login = new Login();
        InjectSrvProcessor.process(login);
        // Logs in as zhangsan with password 123456 through the server, then waits for the reply
        // before going on.
        login.appNet.getLoginToken("zhangsan", "123456");
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.done;
            }
        });
        // user_id is written by hand, so the screens treat m1 as the logged-in member.
        SPUtils.put(context, "user_id", "m1");
    }

    private static Callable<Boolean> rows(final ListView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Footer views are subtracted so that a load-more footer is not counted as a
                // message; this stays false until the list has an adapter.
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == n;
            }
        };
    }

    /** The badge laid over a header view, or null when it has none. */
    private static BadgeView badge(View target) {
        // The badge is looked for among the target's siblings in the same parent, and the first
        // BadgeView found is returned.
        ViewGroup frame = (ViewGroup) target.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof BadgeView) {
                return (BadgeView) frame.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean readBy(String messageId, String mid) {
        // Holds the same lock as server.data() while reading. readBy is matched as JSON text
        // against the quoted id, so the array ["m1"] contains "m1".
        synchronized (server.data()) {
            return server.db().byId("messages", messageId).getAsJsonArray("readBy").toString()
                    .contains("\"" + mid + "\"");
        }
    }

    @Test
    public void readingAMessageFromTheBellLowersTheUnreadBadge() throws Exception {
        logIn();
        // Seeds the unread count at 5, so the badge is expected to read 5 on the list and 4 after
        // ms1 is read.
        SPUtils.put(context, "message_number", 5);
        // The home's bell opens the types with pos 0.
        Intent fromBell = new Intent(context, MyMessageActivity.class).putExtra("pos", 0);
        MyMessageActivity types = Robolectric.buildActivity(MyMessageActivity.class, fromBell).setup().get();
        ListView typeList = types.findViewById(R.id.list);
        // The type list is expected to hold three rows, the first being the system messages type.
        Tests.waitFor(rows(typeList, 3));
        assertEquals("我的消息", text(types, R.id.header_text));
        View first = typeList.getAdapter().getView(0, null, typeList);
        assertEquals("系统消息", ((TextView) first.findViewById(R.id.messageTitle)).getText().toString());

        // Clicking the first type starts the message list, with type id mt1 in the bean extra.
        typeList.performItemClick(first, 0, 0);
        Intent toList = shadowOf(types).getNextStartedActivity();
        assertEquals(MessageListAct.class.getName(), toList.getComponent().getClassName());
        assertEquals("mt1", toList.getStringExtra("bean"));

        // The controller is kept so that the list can be paused and resumed after the detail is
        // opened.
        ActivityController<MessageListAct> listController =
                Robolectric.buildActivity(MessageListAct.class, toList).setup();
        MessageListAct listAct = listController.get();
        ListView list = listAct.findViewById(android.R.id.list);
        // The first page holds ten messages.
        Tests.waitFor(rows(list, 10));
        assertEquals("5", badge(listAct.findViewById(R.id.header_right)).getText().toString());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("系统通知 1", ((TextView) row.findViewById(R.id.messageTitle)).getText().toString());
        // Before the detail is opened, the server does not list m1 as having read ms1.
        assertFalse(readBy("ms1", "m1"));

        list.performItemClick(row, 0, 0);
        Intent toDetail = shadowOf(listAct).getNextStartedActivity();
        assertEquals(MessageDetailAc.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("ms1", toDetail.getStringExtra("messageId"));

        final MessageDetailAc detail = Robolectric.buildActivity(MessageDetailAc.class, toDetail).setup().get();
        // Opening the detail lowers the stored count from 5 to 4; the wait covers the reply that
        // does this.
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SPUtils.getInt(detail, "message_number") == 4;
            }
        });
        assertEquals("消息详情", text(detail, R.id.header_text));
        assertEquals("系统通知 1", text(detail, R.id.messageTitle));
        assertEquals("这是第 1 条系统通知。", text(detail, R.id.messageContent).trim());
        // The time is shown as yyyy-MM-dd HH:mm:ss.
        assertTrue(text(detail, R.id.messageTime).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("4", badge(detail.findViewById(R.id.header_right)).getText().toString());
        assertTrue(readBy("ms1", "m1"));

        // Back on the list, its bell shows the lowered count.
        listController.pause().resume();
        // A pause and resume is enough for the list's badge to read 4.
        assertEquals("4", badge(listAct.findViewById(R.id.header_right)).getText().toString());
    }

    @Test
    public void theListLoadsItsNextPageAtTheEnd() throws Exception {
        // Only user_id is set, without a server login; that is enough for the list to load its
        // pages.
        SPUtils.put(context, "user_id", "m1");
        Intent intent = new Intent(context, MessageListAct.class).putExtra("bean", "mt1");
        MessageListAct listAct = Robolectric.buildActivity(MessageListAct.class, intent).setup().get();
        final ListView list = listAct.findViewById(android.R.id.list);
        Tests.waitFor(rows(list, 10));
        // the first page loads twice (created, then resumed): let the second reply land
        Thread.sleep(300);
        // Runs whatever that reply posted to the main looper before the scroll starts.
        shadowOf(Looper.getMainLooper()).idle();

        // The user scrolls to the end: 12 system messages, so 2 more and then no further page.
        list.scrollListBy(10000);
        // Reads the list's scroll listener from its mOnScrollListener field and calls it with the
        // idle state directly; this call is what triggers the next-page load in this test.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 10 rows plus 2 gives 12, so row index 11 is the last message.
        Tests.waitFor(rows(list, 12));
        View row = list.getAdapter().getView(11, null, list);
        assertEquals("系统通知 12", ((TextView) row.findViewById(R.id.messageTitle)).getText().toString());
        assertEquals(View.GONE, listAct.findViewById(R.id.emptyView).getVisibility());
        // The last adapter position is the footer, and its first child carries the no-more-data
        // text.
        ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list);
        assertEquals("没有更多数据！", ((TextView) footer.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, footer.getChildAt(0).getVisibility());
    }

    @Test
    public void readingTheLastUnreadClearsTheBadge() throws Exception {
        logIn();
        // Marks every message except ms2 as read by m1, so ms2 is the only unread message.
        synchronized (server.data()) {
            for (JsonObject msg : server.db().all("messages")) {
                if (!"ms2".equals(msg.get("id").getAsString())) {
                    JsonArray readBy = new JsonArray();
                    readBy.add("m1");
                    msg.add("readBy", readBy);
                }
            }
        }
        // A count of 1 matches that single unread message; reading it should bring the count to 0.
        SPUtils.put(context, "message_number", 1);
        Intent intent = new Intent(context, MessageDetailAc.class).putExtra("messageId", "ms2");
        final MessageDetailAc detail = Robolectric.buildActivity(MessageDetailAc.class, intent).setup().get();
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SPUtils.getInt(detail, "message_number") == 0;
            }
        });
        assertEquals("系统通知 2", text(detail, R.id.messageTitle));
        // At 0 the badge is hidden instead of showing a number.
        assertEquals(View.GONE, badge(detail.findViewById(R.id.header_right)).getVisibility());
    }

    @Test
    public void loggedOutTheBellOpensLoginAndTheListStaysEmpty() throws Exception {
        // Robolectric gives each test a fresh application, so no user_id is set and the list loads
        // nothing.
        Intent intent = new Intent(context, MessageListAct.class).putExtra("bean", "mt1");
        final MessageListAct listAct = Robolectric.buildActivity(MessageListAct.class, intent).setup().get();
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listAct.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("没有相关的数据", text(listAct, R.id.emptyText));

        // While the user is logged out, the header bell starts the login screen.
        Tests.click(listAct.findViewById(R.id.header_right));
        Intent next = shadowOf(listAct).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backFromTheTypesRestoresTheTabItCameFrom() {
        SPUtils.put(context, "user_id", "m1");
        MyMessageActivity fromHome = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(context, MyMessageActivity.class).putExtra("pos", 0)).setup().get();
        // The header's left button finishes the screen and stores POSITION 0, the tab passed in
        // pos.
        Tests.click(fromHome.findViewById(R.id.header_left));
        assertTrue(fromHome.isFinishing());
        assertEquals(0, SPUtils.getInt(context, "POSITION"));

        // Without "pos" (the bells of other screens) Back returns to the Me tab.
        MyMessageActivity fromOther = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // This path goes through the hardware Back key rather than the header button.
        fromOther.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(fromOther.isFinishing());
        assertEquals(4, SPUtils.getInt(context, "POSITION"));
        // Back only finishes the screen; it starts no other screen.
        assertNull(shadowOf(fromOther).getNextStartedActivity());
    }
}
