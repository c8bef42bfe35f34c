/*
 * Tests the product detail screen in ordinary and group-buy mode against a StubServer started and
 * stopped around each test. open builds the screen from the intent the product list would send,
 * adding reachNum and signNum only for type Groupbuy, and waits until the product name and the
 * review summary are both filled. cares and footprintDate query the server's collections and
 * footprints tables under its data lock, so tests can check what the screen wrote: a footprint on
 * opening and a follow toggled by the collector button. Other checks cover the cart badge, the
 * spec screen intent, guest redirects to login and the POSITION preference written by the cart
 * button and the back key.
 */
package com.brariro.activity.commodityList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.GroupCommodityAppraiseActivity;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.MainActivity;
import com.brariro.activity.Shop;
import com.brariro.activity.groupbuy.GroupBuyingListActivity;
import com.brariro.bean.CommodityDetailBean;
import com.brariro.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

import server.StubServer;

/** The product detail (CommodityTwoActivity; GroupCommodityActivity in group-buy mode). */
@RunWith(RobolectricTestRunner.class)
public class CommodityTwoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the product list opens it. */
    private static <T extends CommodityTwoActivity> T open(Class<T> screen, String pid, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("pid", pid);
        intent.putExtra("type", type);
        intent.putExtra("pos", 0);
        if ("Groupbuy".equals(type)) {
            intent.putExtra("reachNum", "3");
            // In group mode the sale count shows this signNum, as the group test asserts.
            intent.putExtra("signNum", "128");
        }
        final T detail = Robolectric.buildActivity(screen, intent).setup().get();
        // Both views must be non-empty, so no test reads a screen where only the name has been
        // filled.
        Tests.waitFor(() -> !text(detail, R.id.productName).isEmpty() && !text(detail, R.id.evaluationAll).isEmpty());
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private boolean cares(String mid, String pid) {
        // Iterates under the server data lock, like the other direct database reads in these
        // tests.
        synchronized (server.data()) {
            for (JsonObject c : server.db().where("collections", "memberId", mid)) {
                if (pid.equals(c.get("productId").getAsString())) {
                    return true;
                }
            }
            return false;
        }
    }

    private String footprintDate(String mid, String pid) {
        synchronized (server.data()) {
            for (JsonObject f : server.db().where("footprints", "memberId", mid)) {
                if (pid.equals(f.get("productId").getAsString())) {
                    // Returns the createDate of the first footprint for the product, or null when
                    // there is none; comparing the value before and after opening shows the screen
                    // recorded the visit.
                    return f.get("createDate").getAsString();
                }
            }
            return null;
        }
    }

    private static void toastAfter(final String toast) throws Exception {
        Tests.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheProductLeavesAFootprintAndTogglesTheFollow() throws Exception {
        Shop.login("m1");
        String before = footprintDate("m1", "p1");
        CommodityTwoActivity detail = open(CommodityTwoActivity.class, "p1", "buy");
        assertEquals("五常大米", text(detail, R.id.productName));
        assertEquals("￥59.9", text(detail, R.id.product_prices));
        assertEquals("￥79.9", text(detail, R.id.Originalprice));
        assertEquals("月销：320笔", text(detail, R.id.sale_count));
        assertEquals(View.GONE, detail.findViewById(R.id.Buylists).getVisibility());
        // before may be null; a new row or a changed date both make the two values differ.
        assertNotEquals(before, footprintDate("m1", "p1"));
        // the newest of the 12 reviews is previewed, and the cart badge counts m1's 3 cart lines
        assertEquals("查看全部评价", text(detail, R.id.evaluationAll));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.evaluationitem).getVisibility());
        Tests.waitFor(() -> {
            // the badge wraps the cart button in a frame when it is first placed
            ViewGroup cartFrame = (ViewGroup) detail.findViewById(R.id.shopCart).getParent();
            // The frame's last child is the badge only once it has been added, so the condition
            // fails until that child is a TextView reading 3.
            View badge = cartFrame.getChildAt(cartFrame.getChildCount() - 1);
            return badge instanceof TextView && "3".equals(((TextView) badge).getText().toString());
        });

        // m1 follows p1: unfollow, then follow again
        assertTrue(cares("m1", "p1"));
        Tests.click(detail.findViewById(R.id.collector));
        toastAfter("已取消关注！");
        assertFalse(cares("m1", "p1"));
        // the product is loaded again, now not followed
        Tests.waitFor(() -> "0".equals(((CommodityDetailBean) ReflectionHelpers.getField(detail, "data")).getIsCare()));
        Tests.click(detail.findViewById(R.id.collector));
        toastAfter("已成功关注");
        assertTrue(cares("m1", "p1"));

        // all reviews; the spec and quantity choice
        Tests.click(detail.findViewById(R.id.evaluationlist));
        Intent appraise = Shop.next(detail);
        assertEquals(GroupCommodityAppraiseActivity.class.getName(), appraise.getComponent().getClassName());
        assertEquals("p1", appraise.getStringExtra("pid"));
        Tests.click(detail.findViewById(R.id.add2ShopCart));
        // add2ShopCart starts the spec screen for result with the loaded bean; isspec is read with
        // default true, so false means the extra is set to false.
        ShadowActivity.IntentForResult norms = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CommodityDetailNormsActivity.class.getName(), norms.intent.getComponent().getClassName());
        assertEquals("p1", ((CommodityDetailBean) norms.intent.getSerializableExtra("bean")).getProduct_id());
        assertFalse(norms.intent.getBooleanExtra("isspec", true));
    }

    @Test
    public void groupModeShowsTheOpenGroupsAndStartsAGroup() throws Exception {
        Shop.login("m1");
        GroupCommodityActivity detail = open(GroupCommodityActivity.class, "p2", "Groupbuy");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.Buylists).getVisibility());
        // ar1 (p2) has two open groups, G1 and G2
        Tests.waitFor(() -> "2人在拼单".equals(text(detail, R.id.Buynum)));
        // In group mode sale_count shows the signNum extra that open passed, not the monthly
        // sales.
        assertEquals("已拼128件", text(detail, R.id.sale_count));
        Tests.click(detail.findViewById(R.id.Buylistss));
        assertEquals(GroupBuyingListActivity.class.getName(),
                shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Tests.click(detail.findViewById(R.id.buyNow));
        // Buy now in group mode starts the spec screen with type Group, pos 1 and the group-buy
        // activity id ar1.
        Intent norms = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CommodityDetailNormsActivity.class.getName(), norms.getComponent().getClassName());
        assertEquals("Group", norms.getStringExtra("type"));
        assertEquals(1, norms.getIntExtra("pos", -1));
        assertEquals("ar1", norms.getStringExtra("activityId"));
    }

    @Test
    public void aGuestIsSentToLoginAndTheBarButtonsAct() throws Exception {
        Shop.login("");
        // p7 has no review and no spec
        CommodityTwoActivity detail = open(CommodityTwoActivity.class, "p7", "buy");
        assertEquals("暂无评价", text(detail, R.id.evaluationAll));
        assertEquals(View.GONE, detail.findViewById(R.id.evaluationitem).getVisibility());
        // Following, adding to the cart and buying all need a member, so for a guest each click
        // opens login instead.
        for (int id : new int[]{R.id.collector, R.id.add2ShopCart, R.id.buyNow}) {
            Tests.click(detail.findViewById(id));
            assertEquals(LoginActivity.class.getName(), Shop.nextName(detail));
        }
        Tests.click(detail.findViewById(R.id.service));
        assertEquals("暂未开放此功能！", ShadowToast.getTextOfLatestToast());
        // The cart button opens the main screen and stores 2 as POSITION.
        Tests.click(detail.findViewById(R.id.shopCart));
        assertEquals(MainActivity.class.getName(), Shop.nextName(detail));
        assertEquals(2, SPUtils.getInt(detail, "POSITION"));
        // onKeyDown is called directly with a back key-down event; it finishes the screen and
        // stores 0 as POSITION.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
        assertEquals(0, SPUtils.getInt(detail, "POSITION"));
    }
}
