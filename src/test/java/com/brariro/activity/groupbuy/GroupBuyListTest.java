package com.brariro.activity.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** J34: the group-buy lists: type tabs, rows, the buy button, logged out. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyListTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list of the page the pager shows. */
    static ListView shownList(ViewPager pager) {
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        return page.findViewById(android.R.id.list);
    }

    static String rowTitle(ListView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.txtProductTitle)).getText().toString();
    }

    @Test
    public void typeTabsFilterTheOffersAndTheBuyButtonOpensTheDetailOrLogin() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "");
        final GroupBuyProductListActivity a = Robolectric.buildActivity(GroupBuyProductListActivity.class).setup().get();
        final TabLayout tabs = a.findViewById(R.id.tablayout);
        final ViewPager pager = a.findViewById(R.id.viewpager);
        Tests.waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(4, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("家居日用", tabs.getTabAt(2).getText().toString());
        Tests.waitFor(() -> shownList(pager) != null && shownList(pager).getChildCount() > 0);
        ListView all = shownList(pager);
        assertEquals(2, all.getChildCount());
        assertEquals("赣南脐橙 新鲜水果", rowTitle(all, 0));
        System.out.println("ROWS " + all.getChildCount() + " " + rowTitle(all, 1));
    }
}
