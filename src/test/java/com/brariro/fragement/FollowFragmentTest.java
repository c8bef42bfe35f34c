/*
 * Tests of MainActivity's favourites tab against a stub server. open logs in, stores tab 1, builds
 * the activity and takes the outer list, in which each row is one day holding its own inner
 * ListView of products. waitDays polls until the outer list reports and lays out n day rows.
 * tapProduct climbs from a product's text to its row in the day list and clicks it, and opened
 * waits for the screen that starts. The tests check the grouping, which screen each product opens,
 * deletion after a confirmation, the empty view and a guest's prompt.
 */
package com.brariro.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.MainActivity;
import com.brariro.activity.Shop;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.utils.SPUtils;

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

/** The favourites tab (MainActivity tab 1): grouped by day, open a product, delete one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class FollowFragmentTest {
    private StubServer server;
    private MainActivity main;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(String mid) {
        Shop.login(mid);
        // The tab index is stored before MainActivity is built so the activity opens on the
        // favourites tab.
        SPUtils.put(RuntimeEnvironment.getApplication(), "POSITION", 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(android.R.id.list);
    }

    private int days() {
        // getCount includes footer views, so they are subtracted. For example, 2 days and 1 footer
        // give 3 - 1 = 2.
        return list.getCount() - list.getFooterViewsCount();
    }

    private void waitDays(final int n) throws Exception {
        Tests.waitFor(() -> {
            Shop.frames();
            // The adapter can report a day before its row is laid out, and the test reads rows
            // with getChildAt, so both counts must match.
            return days() == n && list.getChildCount() >= n;
        });
    }

    private Intent opened() throws Exception {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        final Intent[] next = new Intent[1];
        Tests.waitFor(() -> (next[0] = Shop.next(main)) != null);
        return next[0];
    }

    /** Taps a followed product in its day's list. */
    private void tapProduct(String name) {
        TextView t = Shop.text(list, name);
        View row = t;
        // The climb stops at the nearest ListView ancestor, which is the day's inner list, not the
        // outer list of days.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView day = (ListView) row.getParent();
        int position = day.getPositionForView(row);
        // The position is passed as both the position and the id of the clicked row.
        day.performItemClick(row, position, position);
    }

    @Test
    public void followedProductsByDayOpenAndDelete() throws Exception {
        open("m1");
        // m1 follows p1 (a day ago) and p2, p4 (three days ago)
        waitDays(2);
        assertNotNull(Shop.text(list.getChildAt(0), "五常大米 5kg 东北香米"));
        assertNotNull(Shop.text(list.getChildAt(1), "赣南脐橙 新鲜水果"));
        assertNotNull(Shop.text(list.getChildAt(1), "苏泊尔不粘锅 炒锅"));

        tapProduct("五常大米 5kg 东北香米");
        Intent plain = opened();
        assertEquals(CommodityTwoActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("p1", plain.getStringExtra("pid"));
        // An ordinary product opens its detail with a "pos" extra of 1.
        assertEquals(1, plain.getIntExtra("pos", -1));
        tapProduct("赣南脐橙 新鲜水果");
        Intent group = opened();
        assertEquals(GroupCommodityActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("p2", group.getStringExtra("pid"));
        // p2 is a group buy, so it opens the group detail with its group size of 3.
        assertEquals("3", group.getStringExtra("reachNum"));

        // The first day holds only p1, so deleting it asks to remove collection f1.
        Tests.click(list.getChildAt(0).findViewById(R.id.attentionDelete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the first day's only product gone, one day row is left.
        waitDays(1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete must also remove collection f1 on the server, not just the row on screen.
        assertNull(server.db().byId("collections", "f1"));
        assertNull(Shop.text(list, "五常大米 5kg 东北香米"));
    }

    @Test
    public void nothingFollowedShowsTheEmptyViewAndAGuestIsAskedToLogIn() throws Exception {
        // m2 follows nothing
        open("m2");
        Tests.waitFor(() -> main.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("您还没有关注商品,赶紧去关注吧！！", ((TextView) main.findViewById(R.id.emptyText)).getText().toString());

        // An empty id opens the tab as a guest, which is prompted to log in instead of loading
        // favourites.
        open("");
        Shop.frames();
        assertEquals("当前未登录！请先登录", ShadowToast.getTextOfLatestToast());
    }
}
