/*
 * Drives the points shop under Robolectric against a StubServer that each test starts and stops.
 * Member id m1 is stored in SPUtils before any activity is built. The first test follows one
 * product from the shop grid to its product page, then its spec page, then the order screen. At
 * each step it takes the Intent the shadow recorded and builds the next activity from it by hand.
 * The second test checks the per-tab empty view and that going back to a tab fetches its goods
 * again. Every server-backed check polls with Tests.waitFor, because answers arrive off the main
 * thread.
 */
package com.brariro.activity.integralShop;

import static com.brariro.activity.me.MePagesTest.rows;
import static com.brariro.activity.me.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.commodityList.CommodityActivity;
import com.brariro.activity.commodityList.CommodityDetailNormsActivity;
import com.brariro.activity.order.ConfirmOrderActivity;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import server.StubServer;

/** The points shop (member zhangsan, m1). */
@RunWith(RobolectricTestRunner.class)
public class IntegralShopTest {
    /**
     * A fresh server per test, stopped in tearDown, so data changed by one test (such as the
     * renamed product below) never reaches the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Must run before any activity is built, because the screens read the member id from
        // SPUtils when they load.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Casts the fragment at the tab's index, so the index must follow the order of mTitles (0 =
     * 全部, 3 = 积分好物).
     */
    private static RecyclerView grid(IntegralShopListAct shop, int tab) {
        return ((IntegralShopFragment) shop.mFragments.get(tab)).recycleView;
    }

    // 积分商城: the type tabs, a points product opens its page, 积分兑换 leads to the spec page and on to the order.
    @Test
    public void pointsProductLeadsThroughItsSpecToTheOrder() throws Exception {
        final IntegralShopListAct shop = Robolectric.buildActivity(IntegralShopListAct.class).setup().get();
        assertEquals("积分商城", text(shop, R.id.header_text));
        // The tab count is polled rather than asserted, because the four titles come from the
        // server after setup returns.
        Tests.waitFor(() -> shop.tablayout.getTabCount() == 4);
        assertEquals(Arrays.asList("全部", "食品生鲜", "家居日用", "积分好物"), shop.mTitles);
        final RecyclerView all = grid(shop, 0);
        // rows binds every adapter position, not only visible ones, so the count of 2 is the whole
        // list.
        Tests.waitFor(() -> rows(all, R.id.productName).size() == 2);
        assertEquals(Arrays.asList("保温杯 500积分 月销45笔", "折叠雨伞 300积分 月销30笔"),
                rows(all, R.id.productName, R.id.integralCount, R.id.integralSaleCount));

        // getNextStartedActivity pops the intent the shadow recorded, so each call consumes
        // exactly one started activity.
        Tests.click(all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.integralLl));
        Intent toProduct = shadowOf(shop).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), toProduct.getComponent().getClassName());
        assertEquals("p5", toProduct.getStringExtra("pid"));
        assertEquals("buy", toProduct.getStringExtra("type"));

        // Building CommodityActivity from the captured intent stands in for the system launching
        // it, so pid p5 and type buy reach it as extras.
        final CommodityActivity product = Robolectric.buildActivity(CommodityActivity.class, toProduct).setup().get();
        final View integralPay = product.findViewById(R.id.integralPay);
        // The button is polled for VISIBLE because the product page shows it only once its data
        // has loaded.
        Tests.waitFor(() -> integralPay.getVisibility() == View.VISIBLE);
        assertEquals("500积分", text(product, R.id.product_price));
        Tests.click(integralPay);
        Intent toSpec = shadowOf(product).getNextStartedActivity();
        assertEquals(CommodityDetailNormsActivity.class.getName(), toSpec.getComponent().getClassName());

        final CommodityDetailNormsActivity spec = Robolectric.buildActivity(CommodityDetailNormsActivity.class, toSpec)
                .setup().get();
        Tests.waitFor(() -> "库存：20".equals(text(spec, R.id.product_stock))); // 白色, the first spec
        // The private field pppid is read by reflection because the spec page exposes no view that
        // shows when the spec's instance has arrived.
        final Field instance = CommodityDetailNormsActivity.class.getDeclaredField("pppid");
        instance.setAccessible(true);
        Tests.waitFor(() -> instance.get(spec) != null); // the instance of that spec has come
        // Clicking only after pppid is non-null is what lets the order intent carry i10 instead of
        // an unset value.
        Tests.click(spec.findViewById(R.id.integralPay));
        Intent toOrder = shadowOf(spec).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        assertEquals("i10", toOrder.getStringExtra("pppid"));
        assertEquals("1", toOrder.getStringExtra("num"));
    }

    // Tabs: a type without points goods says so; the points type lists its goods.
    @Test
    public void typeTabsListTheirPointsGoods() throws Exception {
        final IntegralShopListAct shop = Robolectric.buildActivity(IntegralShopListAct.class).setup().get();
        Tests.waitFor(() -> shop.tablayout.getTabCount() == 4);
        shop.tablayout.getTabAt(1).select(); // 食品生鲜
        // The fragment's root view is taken once the tab is selected; its emptyView is then polled
        // until the empty answer for this type comes back.
        final View food = shop.mFragments.get(1).getView();
        Tests.waitFor(() -> food.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("该分类目前没有积分商品，敬请期待！", text(food, R.id.emptyText));

        shop.tablayout.getTabAt(3).select(); // 积分好物
        // Idling the main looper runs the pending fragment transaction, so grid(shop, 3) finds a
        // created fragment with its recycleView.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView points = grid(shop, 3);
        Tests.waitFor(() -> rows(points, R.id.productName).size() == 2);
        assertEquals(Arrays.asList("保温杯", "折叠雨伞"), rows(points, R.id.productName));
        // Both goods are listed and emptyView stays GONE: the empty view is shown only for a type
        // with nothing to list.
        assertEquals(View.GONE, shop.mFragments.get(3).getView().findViewById(R.id.emptyView).getVisibility());

        // coming back to the tab shows the goods as they are now
        synchronized (server.data()) {
            server.db().byId("products", "p5").addProperty("p_product_name", "保温杯 新款");
        }
        // Moving to tab 0 and back to tab 3 is what makes the fragment load again; the wait passes
        // only once the new name comes from the server.
        shop.tablayout.getTabAt(0).select();
        shop.tablayout.getTabAt(3).select();
        Tests.waitFor(() -> rows(grid(shop, 3), R.id.productName).contains("保温杯 新款"));
    }
}
