package com.brariro.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.CommonWebViewAc;
import com.brariro.activity.MainActivity;
import com.brariro.activity.SearchActivity;
import com.brariro.activity.Shop;
import com.brariro.activity.classify.ClassifyActivity;
import com.brariro.activity.commodityList.CommodityListActivity;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.message.MyMessageActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The shop home (MainActivity tab 0): its sections, the unread badge, and what each tap opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StubServer server;
    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(String mid) throws Exception {
        Shop.login(mid);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rv = main.findViewById(R.id.recycleView);
        Tests.waitFor(() -> Shop.text(rv, "分类") != null);
    }

    /** Scrolls the home list to a section and waits until the given text shows in it. */
    private TextView show(int section, String text) throws Exception {
        rv.scrollToPosition(section);
        Tests.waitFor(() -> {
            Shop.frames();
            return Shop.text(rv, text) != null;
        });
        return Shop.text(rv, text);
    }

    /** Waits for the screen that a reply opens. */
    private Intent opened() throws Exception {
        final Intent[] next = new Intent[1];
        Tests.waitFor(() -> (next[0] = Shop.next(main)) != null);
        return next[0];
    }

    private static View row(TextView text) {
        View v = text;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void showsTheSectionsAndEachTapOpensItsScreen() throws Exception {
        open("m1");
        // the unread count of m1 shows on the bell, is stored for the other screens, and the bell opens the messages
        int unread = SPUtils.getInt(main, "message_number");
        assertTrue(unread > 0);
        assertEquals(String.valueOf(unread), badge().getText().toString());
        Tests.click(main.findViewById(R.id.header_right));
        Intent messages = Shop.next(main);
        assertEquals(MyMessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(0, messages.getIntExtra("pos", -1));

        // banner: p1 is no group buy -> the ordinary detail; p2 is -> the group detail
        android.support.v4.view.ViewPager pager = pager();
        Tests.click(pager.getChildAt(0));
        Intent detail = opened();
        assertEquals(CommodityTwoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("pid"));
        assertEquals("buy", detail.getStringExtra("type"));
        Tests.click(pager.getChildAt(1));
        detail = opened();
        assertEquals(GroupCommodityActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2", detail.getStringExtra("pid"));
        assertEquals("3", detail.getStringExtra("reachNum"));

        // the search box and the back arrow
        Tests.click(main.findViewById(R.id.homeTopSearchEdit));
        Intent search = Shop.next(main);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(0, search.getIntExtra("pos", -1));
        Tests.click(main.findViewById(R.id.header_left));
        assertEquals(PreparesActivity.class.getName(), Shop.nextName(main));

        // menu grid: words open the list by keywords, a web menu its page, the added last entry the categories
        GridView menu = main.findViewById(R.id.homeGridView);
        assertEquals(9, menu.getCount());
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Intent list = Shop.next(main);
        assertEquals(CommodityListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("大米", list.getStringExtra("keywords"));
        assertTrue(list.getBooleanExtra("display", false));
        menu.performItemClick(menu.getChildAt(4), 4, 4);
        Intent web = Shop.next(main);
        assertEquals(CommonWebViewAc.class.getName(), web.getComponent().getClassName());
        assertEquals("https://shop.example/app/activity.html", web.getStringExtra("web"));
        menu.performItemClick(menu.getChildAt(8), 8, 8);
        assertEquals(ClassifyActivity.class.getName(), Shop.nextName(main));
        menu.performItemClick(menu.getChildAt(7), 7, 7);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        menu.performItemClick(menu.getChildAt(6), 6, 6);
        assertEquals("敬请期待。。", ShadowToast.getTextOfLatestToast());
        assertNull(Shop.next(main));

        // daily deals (p3, a2 dayBuy) and the group buy of the day (p2: 3-person group, 128 signed)
        Tests.click(row(show(3, "洁柔抽纸 24包 家用")));
        Intent deal = Shop.next(main);
        assertEquals(CommodityTwoActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals("p3", deal.getStringExtra("pid"));
        assertEquals("buy", deal.getStringExtra("type"));
        Tests.click(row(show(4, "3人团  已拼860件")));
        Intent group = Shop.next(main);
        assertEquals(GroupCommodityActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("p2", group.getStringExtra("pid"));
        assertEquals("Groupbuy", group.getStringExtra("type"));
        assertEquals("128", group.getStringExtra("signNum"));
        assertEquals("3", group.getStringExtra("reachNum"));

        // floors: the header opens the categories at the floor, a product its detail
        TextView floor = show(6, "家居日用");
        Tests.click((View) floor.getParent());
        Intent classify = Shop.next(main);
        assertEquals(ClassifyActivity.class.getName(), classify.getComponent().getClassName());
        assertEquals(1, classify.getIntExtra("listnum", -1));
        show(6, "苏泊尔不粘锅 炒锅");
        gridWith("苏泊尔不粘锅 炒锅").performItemClick(null, 1, 1);
        Intent pot = opened();
        assertEquals(GroupCommodityActivity.class.getName(), pot.getComponent().getClassName());
        assertEquals("p4", pot.getStringExtra("pid"));
        assertEquals("2", pot.getStringExtra("reachNum"));
    }

    private android.support.v4.view.ViewPager pager() {
        return (android.support.v4.view.ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
    }

    private TextView badge() {
        android.view.ViewGroup frame = (android.view.ViewGroup) main.findViewById(R.id.header_right).getParent();
        return (TextView) frame.getChildAt(frame.getChildCount() - 1);
    }

    /** The floor grid that shows the product. */
    private GridView gridWith(String text) {
        View v = Shop.text(rv, text);
        while (!(v instanceof GridView)) {
            v = (View) v.getParent();
        }
        return (GridView) v;
    }

    @Test
    public void loggedOutHasNoBadgeAndPullToRefreshReloads() throws Exception {
        // logged out: no unread count is asked for, the stored one stays, the bell does nothing
        SPUtils.put(RuntimeEnvironment.getApplication(), "message_number", 7);
        open("");
        assertEquals(7, SPUtils.getInt(main, "message_number"));
        assertFalse(main.findViewById(R.id.header_right).hasOnClickListeners());

        // a new banner shows after pull to refresh
        synchronized (server.data()) {
            com.google.gson.JsonObject b = server.db().byId("banners", "bn1").deepCopy();
            b.addProperty("id", "bn9");
            b.addProperty("productId", "p7");
            server.data().getAsJsonArray("banners").add(b);
        }
        final SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefreshLayout);
        refresh.setRefreshing(true);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        Tests.waitFor(() -> {
            Shop.frames();
            // the banner row is bound again after the reply, its pager's adapter a moment later
            return !refresh.isRefreshing() && pager().getAdapter() != null && pager().getAdapter().getCount() == 4;
        });
    }
}
