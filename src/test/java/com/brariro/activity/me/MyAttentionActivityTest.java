/*
 * Tests the favourites and footprints list, opened the same way with type "2" or "1" as an extra,
 * grouped into one row per day. The open helper logs the member in, builds the screen and waits
 * for a given number of day rows. waitDays then serves both first load and the reload after a
 * delete or a clear. Deletes and clears pass through an AlertDialog that confirm checks and
 * accepts, and the server database is checked afterwards. A tall screen qualifier lets several day
 * rows be laid out at once.
 */
package com.brariro.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The favourites (type "1") and footprints (type "2") lists of the "me" page: by day, delete, clear. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class MyAttentionActivityTest {
    private StubServer server;
    /**
     * Set by open and read by waitDays and the tests, so open must run first in every test.
     */
    private MyAttentionActivity screen;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the "me" page (MeFragment) opens it. */
    private void open(String mid, String type, final int days) throws Exception {
        Shop.login(mid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class);
        intent.putExtra("type", type);
        screen = Robolectric.buildActivity(MyAttentionActivity.class, intent).setup().get();
        // The list has the platform id android.R.id.list and may have a footer, which waitDays
        // leaves out of its count.
        list = screen.findViewById(android.R.id.list);
        waitDays(days);
    }

    private void waitDays(final int n) throws Exception {
        Tests.waitFor(() -> {
            // Shop.frames() is called on every poll, ahead of the count check.
            Shop.frames();
            // Day rows are the adapter count minus footers; for n greater than 0 at least n
            // children must also be laid out, so getChildAt works afterwards. With n of 0 the
            // child check is skipped.
            return list.getCount() - list.getFooterViewsCount() == n && (n == 0 || list.getChildCount() >= n);
        });
    }

    private void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Asserts the dialog's exact message before pressing the positive button, so a different
        // dialog fails the test instead of being accepted.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void footprintsByDayAndDeletingOne() throws Exception {
        // m1 saw p3 an hour ago, p1 and p2 two days ago
        open("m1", "2", 2);
        assertEquals("我的足迹", ((TextView) screen.findViewById(R.id.header_text)).getText().toString());
        // Child 0 is the most recent day, with p3 seen an hour ago; child 1 holds the day two days
        // back.
        assertNotNull(Shop.text(list.getChildAt(0), "洁柔抽纸 24包 家用"));
        assertNotNull(Shop.text(list.getChildAt(1), "五常大米 5kg 东北香米"));

        // Deletes the first day's row, which holds fp1; after confirming, one day is left.
        Tests.click(list.getChildAt(0).findViewById(R.id.attentionDelete));
        confirm("是否删除？");
        waitDays(1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.db().byId("footprints", "fp1"));
    }

    @Test
    public void favouritesClearAndTheEmptyList() throws Exception {
        open("m1", "1", 2);
        assertEquals("我的关注", ((TextView) screen.findViewById(R.id.header_text)).getText().toString());
        // the "清空" button is hidden by the screen; its click still clears
        Tests.click(screen.findViewById(R.id.header_right_text));
        confirm("是否清除");
        // Clearing removes both days, so the wait is for 0 rows.
        waitDays(0);
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db().where("collections", "memberId", "m1").isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        assertEquals("您还没有关注商品,赶紧去关注吧！！", ((TextView) screen.findViewById(R.id.emptyText)).getText().toString());
        // A second clear on the empty list only shows a toast; no dialog opens.
        Tests.click(screen.findViewById(R.id.header_right_text));
        assertEquals("当前没有任何数据", ShadowToast.getTextOfLatestToast());

        // m2 has seen nothing
        open("m2", "2", 0);
        Tests.waitFor(() -> screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("您还没有浏览商品,赶紧去看看吧！！", ((TextView) screen.findViewById(R.id.emptyText)).getText().toString());
    }
}
