/*
 * Drives CommodityActivity and GroupCommodityAppraiseActivity under Robolectric, each test against
 * a StubServer started in setUp and stopped in tearDown. The open helper builds the product screen
 * from an intent carrying a product id and type "buy", then waits until the first pager tab shows
 * a non-empty product name. Tests reach each tab's view through tab, which asks the ViewPager's
 * adapter for the fragment at an index. Review paging is driven by calling loadMore on the refresh
 * layout by reflection and counting adapter rows minus footer views.
 */
package com.brariro.activity.commodityList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.GroupCommodityAppraiseActivity;
import com.brariro.activity.Shop;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** The three-tab product screen of the points shop (goods, detail page, reviews) and the review list. */
@RunWith(RobolectricTestRunner.class)
public class CommodityActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the points shop (IntegralShopAdapter) opens it. */
    private CommodityActivity open(String pid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("type", "buy");
        final CommodityActivity screen = Robolectric.buildActivity(CommodityActivity.class, intent).setup().get();
        // The first tab's fragment and its name view may not exist yet, so the condition allows a
        // null view before reading the text; Shop.frames runs on every check before the tab is
        // inspected.
        Tests.waitFor(() -> {
            Shop.frames();
            View goods = tab(screen, 0);
            TextView name = goods == null ? null : (TextView) goods.findViewById(R.id.product_name);
            return name != null && !name.getText().toString().isEmpty();
        });
        return screen;
    }

    private static View tab(CommodityActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.commodityViewpager);
        // getView stays null until the fragment has created its view, which is why open checks for
        // null.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return f.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aPointsProductShowsItsPriceDetailPageAndOpensItsDialogs() throws Exception {
        Shop.login("m1");
        CommodityActivity screen = open("p5");
        TabLayout tabs = screen.findViewById(R.id.commodityTablayout);
        assertEquals("商品", tabs.getTabAt(0).getText().toString());
        assertEquals("评价", tabs.getTabAt(2).getText().toString());
        View goods = tab(screen, 0);
        assertEquals("保温杯", text(goods, R.id.product_name));
        assertEquals("500积分", text(goods, R.id.product_price));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.integralPay).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.llAdd).getVisibility());
        assertEquals("容量  500ml", text(goods, R.id.commodityPrams));

        // the detail tab shows the product's description page
        String page = SPUtils.getString(screen, "commodity_detail_url");
        assertTrue(page.startsWith("https://"));
        ((ViewPager) screen.findViewById(R.id.commodityViewpager)).setCurrentItem(1);
        Shop.frames();
        WebView web = tab(screen, 1).findViewById(R.id.commodityDetail);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // The spec row and the points-pay button each start an activity for result; each assert
        // takes the next such intent, so the two checks must stay in this order.
        Tests.click(goods.findViewById(R.id.llCommoditySpec));
        assertEquals(CommoditySpecAct.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Tests.click(goods.findViewById(R.id.integralPay));
        assertEquals(CommodityDetailNormsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void reviewsLoadTenThenTheRestOnLoadMore() throws Exception {
        CommodityActivity screen = open("p1");
        View reviews = tab(screen, 2);
        final ListView list = reviews.findViewById(android.R.id.list);
        Tests.waitFor(() -> list.getAdapter().getCount() >= 10);
        // The adapter counts footer views as items, so they are subtracted to get review rows; p1
        // has 12 reviews, of which the first page gives 10.
        int rows = list.getAdapter().getCount() - list.getFooterViewsCount();
        assertEquals(10, rows);
        // scrolled to the end: the 2 older reviews follow the first 10
        ReflectionHelpers.callInstanceMethod(reviews.findViewById(R.id.refreshLayout), "loadMore");
        Tests.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 12);
    }

    @Test
    public void theReviewListPagesAndShowsTheEmptyView() throws Exception {
        Intent all = new Intent(RuntimeEnvironment.getApplication(), GroupCommodityAppraiseActivity.class);
        all.putExtra("pid", "p1");
        GroupCommodityAppraiseActivity appraise = Robolectric.buildActivity(GroupCommodityAppraiseActivity.class, all).setup().get();
        final ListView list = appraise.findViewById(android.R.id.list);
        // The standalone review list pages the same way as the reviews tab: 10 rows first, 12
        // after loadMore.
        Tests.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 10);
        ReflectionHelpers.callInstanceMethod(appraise.findViewById(R.id.refreshLayout), "loadMore");
        Tests.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 12);

        // The same intent is reused with pid replaced by p7, a product without reviews, so the
        // second activity shows the empty view and its text instead of rows.
        all.putExtra("pid", "p7");
        final GroupCommodityAppraiseActivity none = Robolectric.buildActivity(GroupCommodityAppraiseActivity.class, all).setup().get();
        Tests.waitFor(() -> none.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("当前没有评价数据！", ((TextView) none.findViewById(R.id.emptyText)).getText().toString());
    }
}
