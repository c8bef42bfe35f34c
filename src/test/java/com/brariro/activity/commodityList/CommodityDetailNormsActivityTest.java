/*
 * Tests CommodityDetailNormsActivity, the spec and quantity screen, as a product detail screen
 * opens it. fromDetail opens CommodityTwoActivity or its group subclass, waits until that screen's
 * data field is set, taps add-to-cart and returns the intent the tap started for result. norms
 * builds the spec screen from that intent and can wait for its pppid field, which holds the chosen
 * instance id; choose taps a spec label and waits for pppid to change. The tests then check the
 * stock and price labels, quantity limits, cart lines written to the StubServer database, and the
 * extras handed to the order screen.
 */
package com.brariro.activity.commodityList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.Shop;
import com.brariro.activity.order.ConfirmOrderActivity;
import com.brariro.activity.order.ConfirmOrderGroupActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/** On a tall screen, where the spec dialog has room for its list: choose the spec and quantity of a product, then add it to the cart or buy it now. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class CommodityDetailNormsActivityTest {
    /**
     * Started in setUp and stopped in tearDown; lastCartLine and theChecksBeforeBuying read its
     * database directly.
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

    /** The spec dialog as the detail screen's add-to-cart button opens it. */
    private static Intent fromDetail(Class<? extends CommodityTwoActivity> screen, String pid, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("pid", pid);
        intent.putExtra("type", type);
        intent.putExtra("reachNum", "3");
        final CommodityTwoActivity detail = Robolectric.buildActivity(screen, intent).setup().get();
        Tests.waitFor(() -> ReflectionData.loaded(detail));
        Tests.click(detail.findViewById(R.id.add2ShopCart));
        // The add-to-cart button starts the spec screen for result, so the intent is taken from
        // the started-for-result queue.
        return shadowOf(detail).getNextStartedActivityForResult().intent;
    }

    /** Whether the detail screen has its product. */
    static final class ReflectionData {
        static boolean loaded(CommodityTwoActivity detail) {
            // Reads the private field by reflection; non-null means the product request has
            // returned, so the add-to-cart tap that follows acts on a loaded product.
            return org.robolectric.util.ReflectionHelpers.getField(detail, "data") != null;
        }
    }

    private static CommodityDetailNormsActivity norms(Intent intent, boolean waitInstance) throws Exception {
        final CommodityDetailNormsActivity norms = Robolectric.buildActivity(CommodityDetailNormsActivity.class, intent).setup().get();
        // Callers pass false when no instance id should arrive, as when the instance request has
        // no server or the product has no spec; waiting for pppid would then never be satisfied.
        if (waitInstance) {
            Tests.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(norms, "pppid") != null);
        }
        return norms;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a spec item and waits for its instance. */
    private static void choose(final CommodityDetailNormsActivity norms, String item, final String instance) throws Exception {
        Shop.frames();
        // Shop.text finds the view in the spec list that shows that label; the wait ends only when
        // pppid equals the expected id, so a tap that leaves the old instance fails the test.
        Tests.click(Shop.text(norms.findViewById(R.id.list), item));
        Tests.waitFor(() -> instance.equals(org.robolectric.util.ReflectionHelpers.getField(norms, "pppid")));
    }

    private JsonObject lastCartLine(String mid) {
        // Synchronizes on the server's data object for the read; the last row matching memberId is
        // taken as the line just added.
        synchronized (server.data()) {
            List<JsonObject> lines = server.db().where("carts", "memberId", mid);
            // With no cart line for the member, size() - 1 is -1 and get throws.
            return lines.get(lines.size() - 1);
        }
    }

    @Test
    public void addsTheChosenQuantityToTheCartAndBuysNow() throws Exception {
        Shop.login("m1");
        Intent open = fromDetail(CommodityTwoActivity.class, "p1", "buy");
        CommodityDetailNormsActivity norms = norms(open, true);
        // the first spec (5kg) is chosen: instance i1
        assertEquals("库存：100", text(norms, R.id.product_stock));
        assertEquals("¥59.9", text(norms, R.id.product_price));
        // The quantity starts at 1, so one plus tap gives 2, the num stored in the cart line
        // below.
        Tests.click(norms.findViewById(R.id.productPlus));
        assertEquals("2", text(norms, R.id.productNumber));
        Tests.click(norms.findViewById(R.id.add2ShopCart));
        // A successful add finishes the spec screen, so isFinishing marks the end of the cart
        // request.
        Tests.waitFor(norms::isFinishing);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        JsonObject line = lastCartLine("m1");
        assertEquals("i1", line.get("instanceId").getAsString());
        assertEquals(2, line.get("num").getAsInt());

        // A new spec screen built from the same intent starts again at quantity 1 with i1, which
        // is why buy-now passes num "1".
        norms = norms(open, true);
        Tests.click(norms.findViewById(R.id.buyNow));
        Intent order = Shop.next(norms);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("i1", order.getStringExtra("pppid"));
        assertEquals("1", order.getStringExtra("num"));
        // The lookup defaults to true, so a false result means the extra is present and set to
        // false.
        assertFalse(order.getBooleanExtra("isordinary", true));
        assertTrue(norms.isFinishing());
    }

    @Test
    public void eachChosenSpecGivesItsInstanceAndIsHandedBack() throws Exception {
        Shop.login("m1");
        // p2 as a group buy, bought alone (pos 0): two spec groups
        CommodityDetailNormsActivity norms = norms(fromDetail(GroupCommodityActivity.class, "p2", "Groupbuy"), true);
        assertEquals("i3", org.robolectric.util.ReflectionHelpers.getField(norms, "pppid"));
        assertEquals("库存：50", text(norms, R.id.product_stock));
        // Each tap replaces the choice in one spec group and keeps the other, so after 大果 and then
        // 5斤装 the instance i6 reflects both choices.
        choose(norms, "大果", "i4");
        assertEquals("库存：30", text(norms, R.id.product_stock));
        assertEquals("¥45.9", text(norms, R.id.product_price));
        choose(norms, "5斤装", "i6");
        assertEquals("库存：5", text(norms, R.id.product_stock));
        // The result intent already carries the joined spec labels before any button is pressed,
        // in the order the groups are listed, separated by a comma.
        assertEquals("5斤装,大果", shadowOf(norms).getResultIntent().getStringExtra("spec"));

        Tests.click(norms.findViewById(R.id.buyNow));
        Intent order = Shop.next(norms);
        assertEquals(ConfirmOrderGroupActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("i6", order.getStringExtra("pppid"));
        // The default -1 tells a missing pos apart from the 0 passed for buying alone.
        assertEquals(0, order.getIntExtra("pos", -1));
    }

    @Test
    public void theChecksBeforeBuying() throws Exception {
        Shop.login("m1");
        Intent p1 = fromDetail(CommodityTwoActivity.class, "p1", "buy");
        // no instance: the instance request finds no server
        InjectSrvProcessor.BASE_URL = "http://127.0.0.1:1/";
        final CommodityDetailNormsActivity none = norms(p1, false);
        Tests.waitFor(() -> "当前商品库存不足！".equals(ShadowToast.getTextOfLatestToast()));
        InjectSrvProcessor.BASE_URL = server.baseUrl();
        // Without an instance id, add-to-cart stops at the spec check and shows its toast.
        Tests.click(none.findViewById(R.id.add2ShopCart));
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        CommodityDetailNormsActivity norms;
        // quantity below 1; no stock (10kg, instance i2)
        norms = norms(p1, true);
        // The quantity starts at 1, so one reduce tap already hits the lower limit.
        Tests.click(norms.findViewById(R.id.productReduce));
        assertEquals("不要再点啦，已经是最小数量了！", ShadowToast.getTextOfLatestToast());
        choose(norms, "10kg", "i2");
        assertEquals("库存：0", text(norms, R.id.product_stock));
        Tests.click(norms.findViewById(R.id.buyNow));
        assertEquals("当前商品库存不足！", ShadowToast.getTextOfLatestToast());
        // The stock check keeps the screen open so another spec can be chosen.
        assertFalse(norms.isFinishing());

        // a product without spec (p7)
        norms = norms(fromDetail(CommodityTwoActivity.class, "p7", "buy"), false);
        Tests.click(norms.findViewById(R.id.add2ShopCart));
        assertEquals("该商品没有规格，无法购买或者加入购物车,请联系管理员", ShadowToast.getTextOfLatestToast());

        // logged out meanwhile: only the login opens, for the cart and for buying now
        Shop.login("");
        norms = norms(p1, true);
        // The cart size for m1 is recorded first, so the last assert shows neither tap wrote a
        // line.
        int lines = server.db().where("carts", "memberId", "m1").size();
        Tests.click(norms.findViewById(R.id.add2ShopCart));
        assertEquals(LoginActivity.class.getName(), Shop.nextName(norms));
        Tests.click(norms.findViewById(R.id.buyNow));
        assertEquals(LoginActivity.class.getName(), Shop.nextName(norms));
        assertFalse(norms.isFinishing());
        assertEquals(lines, server.db().where("carts", "memberId", "m1").size());
    }
}
