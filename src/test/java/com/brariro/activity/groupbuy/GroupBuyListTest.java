/*
 * Checks the group-buy product lists with Robolectric: the group-buy tab on the shop home and the
 * standalone list activity, both a TabLayout over a ViewPager of list pages. The static helpers
 * find a tab's page through the pager's adapter, read the titles of the laid-out rows, and wait
 * until a page shows either rows or its empty view. next() consumes the activity a screen started
 * last. The tests check the tabs, which offers each type tab lists, the empty message, the extras
 * a row puts on the detail intent, and that buying opens login while user_id is empty.
 */
package com.brariro.activity.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.activity.prepares.fragment.GroupPurchaseFragment;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The group-buy lists: type tabs, rows, the buy button (login when logged out). */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyListTest {
    /**
     * A fresh server is started for each test and stopped after it.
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

    /** The page (a GroupBuyProductListFragment) at a tab of the pager. */
    static View page(ViewPager pager, int tab) {
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // getView is null until the fragment's view exists, which waitForPage polls for.
        return f.getView();
    }

    /** The titles of the rows a page shows. */
    static List<String> titles(View page) {
        ListView list = page.findViewById(android.R.id.list);
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so rows outside the visible area are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txtProductTitle);
            // Children without a title view are skipped instead of failing the lookup.
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** Waits until the tabs are built and the page at the tab has shown its reply. */
    static View waitForPage(final TabLayout tabs, final ViewPager pager, final int tab) throws Exception {
        // Tabs are added only after the types arrive, so the test waits until the wanted index
        // exists.
        Tests.waitFor(() -> tabs.getTabCount() > tab);
        tabs.getTabAt(tab).select();
        // A page counts as loaded once it shows at least one title or its empty view is visible.
        Tests.waitFor(() -> page(pager, tab) != null && (!titles(page(pager, tab)).isEmpty()
                || page(pager, tab).findViewById(R.id.emptyView).getVisibility() == View.VISIBLE));
        return page(pager, tab);
    }

    static Intent next(Activity a) {
        // Each call consumes the queued intent, so it returns the next started activity, or null
        // when none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void theShopHomesGroupBuyTabListsTheOffersAndARowOpensItsDetail() throws Exception {
        GroupBuySteps.login("zhangsan");
        final PreparesActivity home = Robolectric.buildActivity(PreparesActivity.class).setup().get();
        // The home adds its fragments later, so the test waits before switching tabs.
        Tests.waitFor(() -> home.getSupportFragmentManager().getFragments().size() > 0);
        Tests.click(home.findViewById(R.id.ll_communication));
        View tab = null;
        // The test keeps the GroupPurchaseFragment that is not hidden, and passes over any hidden
        // one.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupPurchaseFragment && !f.isHidden()) {
                tab = f.getView();
            }
        }
        assertEquals("团购列表", ((TextView) tab.findViewById(R.id.header_text)).getText().toString());
        View all = waitForPage((TabLayout) tab.findViewById(R.id.tablayout), (ViewPager) tab.findViewById(R.id.viewpager), 0);
        assertEquals(4, ((TabLayout) tab.findViewById(R.id.tablayout)).getTabCount());
        assertEquals("[赣南脐橙 新鲜水果, 苏泊尔不粘锅 炒锅]", titles(all).toString());

        ListView list = all.findViewById(android.R.id.list);
        // The second row is the pan, so the intent carries p4 and reachNum 2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = next(home);
        assertEquals(GroupCommodityActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p4", detail.getStringExtra("pid"));
        assertEquals("Groupbuy", detail.getStringExtra("type"));
        assertEquals("2", detail.getStringExtra("reachNum"));
    }

    @Test
    public void typeTabsFilterTheOffersAndARowOpensTheGroupBuyDetail() throws Exception {
        // With m1 stored as the user, the buy path below is not diverted to login.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
        GroupBuyProductListActivity a = Robolectric.buildActivity(GroupBuyProductListActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tablayout);
        ViewPager pager = a.findViewById(R.id.viewpager);

        View all = waitForPage(tabs, pager, 0);
        assertEquals(4, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("食品生鲜", tabs.getTabAt(1).getText().toString());
        List<String> offers = titles(all);
        assertEquals(2, offers.size());
        assertTrue(offers.contains("赣南脐橙 新鲜水果"));
        assertTrue(offers.contains("苏泊尔不粘锅 炒锅"));

        // Tab 1 filters the offers by type, and only the oranges remain.
        View food = waitForPage(tabs, pager, 1);
        assertEquals("[赣南脐橙 新鲜水果]", titles(food).toString());
        ListView list = food.findViewById(android.R.id.list);
        TextView row = list.getChildAt(0).findViewById(R.id.txtProductPrice);
        assertEquals("拼团价  ￥29.9", row.getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = next(a);
        assertEquals(GroupCommodityActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2", detail.getStringExtra("pid"));
        assertEquals("Groupbuy", detail.getStringExtra("type"));
        assertEquals("3", detail.getStringExtra("reachNum"));
        assertEquals("128", detail.getStringExtra("signNum"));
        assertEquals("a1", detail.getStringExtra("aid"));

        // Tab 3 has no offers, so its page shows the empty view and message.
        View points = waitForPage(tabs, pager, 3);
        assertTrue(titles(points).isEmpty());
        assertEquals("抱歉，此分类没有正在进行的团购商品", ((TextView) points.findViewById(R.id.emptyText)).getText().toString());
    }

    @Test
    public void theBuyButtonOpensLoginWhenLoggedOutAndTheDetailWhenLoggedIn() throws Exception {
        // An empty user_id counts as logged out.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "");
        GroupBuyProductListActivity a = Robolectric.buildActivity(GroupBuyProductListActivity.class).setup().get();
        // The first row of tab 2 is the pan, p4.
        View home = waitForPage((TabLayout) a.findViewById(R.id.tablayout), (ViewPager) a.findViewById(R.id.viewpager), 2);
        ListView list = home.findViewById(android.R.id.list);
        View buy = list.getChildAt(0).findViewById(R.id.btnToBuy);

        Tests.click(buy);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());

        // Writing user_id while the list is open is enough, since the next click opens the detail.
        SPUtils.put(a, "user_id", "m1");
        Tests.click(buy);
        Intent detail = next(a);
        assertEquals(GroupCommodityActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p4", detail.getStringExtra("pid"));
        assertEquals("2", detail.getStringExtra("reachNum"));
        // Each click started exactly one activity, so nothing else is queued.
        assertNull(next(a));
    }
}
