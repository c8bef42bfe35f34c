/*
 * Drives the cart tab of MainActivity against a StubServer that is started before each test and
 * stopped after it. Each test first calls open, which logs a member in, saves tab position 2 and
 * builds the activity, then waits until the list shows the expected number of cart rows. Helpers
 * find rows by their child index in the ListView, click views inside them and render pending
 * frames with Shop.frames. The tests check both the text on screen and, through cart or direct
 * queries, the records in the server's store, waiting first whenever the app updates the server
 * asynchronously.
 */
package com.brariro.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.MainActivity;
import com.brariro.activity.Shop;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.order.ConfirmOrderActivity;
import com.brariro.utils.SPUtils;
import com.google.gson.JsonObject;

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

/** The cart (MainActivity tab 2): check rows, totals and savings, quantities, delete, edit mode, settle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ShopCartFragmentTest {
    /**
     * A fresh server for each test, so changes such as deleted carts or new quantities never leak
     * into the next test.
     */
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

    /** The shop opened on the cart tab, as the detail screen's cart button opens it. */
    private void open(String mid, final int rows) throws Exception {
        Shop.login(mid);
        // MainActivity reads "POSITION" while it is created, so saving 2 before buildActivity
        // makes it open on the cart tab.
        SPUtils.put(RuntimeEnvironment.getApplication(), "POSITION", 2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(android.R.id.list);
        // Needs all three conditions: an adapter, the expected row count, and at least that many
        // laid-out children, because row(i) reads children and not adapter items.
        Tests.waitFor(() -> {
            Shop.frames();
            return list.getAdapter() != null && rows() == rows && list.getChildCount() >= rows;
        });
        // the cart loads twice on opening (view created, then resumed): let the second reply land
        Thread.sleep(300);
        Shop.frames();
    }

    private int rows() {
        // getCount includes footer views, so they are subtracted; with 3 carts and one footer,
        // getCount is 4 and rows gives 3.
        return list.getCount() - list.getFooterViewsCount();
    }

    private View row(int i) {
        // Child index matches cart position only while the list is scrolled to its first row,
        // which the tall screen in @Config keeps true for these few rows.
        return list.getChildAt(i);
    }

    private void tap(int row, int id) {
        // Renders frames after the click so the totals and row views have updated before the
        // caller asserts on them.
        Tests.click(row(row).findViewById(id));
        Shop.frames();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private JsonObject cart(String id) {
        // Reads under the lock on server.data(), the same lock the other tests take around store
        // reads and writes.
        synchronized (server.data()) {
            return server.db().byId("carts", id);
        }
    }

    @Test
    public void checkedRowsAreTotalledAndSettled() throws Exception {
        open("m1", 3);
        // c1: 2 x 五常大米 (59.9, was 79.9); c2: 1 x 赣南脐橙 (29.9, was 39.9); c3: a points item
        assertEquals("0", text(R.id.settlementTotalMoney));
        tap(0, R.id.goodsCheck);
        // 2 x 59.9 = 119.8; the saving is 2 x (79.9 - 59.9) = 40, and the button counts 1 checked
        // row.
        assertEquals("￥119.8", text(R.id.settlementTotalMoney));
        assertEquals("已省：￥40", text(R.id.disCountPrice));
        assertEquals("结算(1)", text(R.id.settlementButton));
        // Raising c1 from 2 to 3 updates the row and the total at once: 3 x 59.9 = 179.7.
        tap(0, R.id.goodsPlus);
        assertEquals("3", ((TextView) row(0).findViewById(R.id.goodsNumber)).getText().toString());
        assertEquals("￥179.7", text(R.id.settlementTotalMoney));
        // The new quantity reaches the server asynchronously, so the test polls the store until c1
        // has num 3.
        Tests.waitFor(() -> cart("c1").get("num").getAsInt() == 3);
        tap(1, R.id.goodsCheck);
        // 179.7 + 29.9 = 209.6, and the button now counts 2 checked rows.
        assertEquals("￥209.6", text(R.id.settlementTotalMoney));
        assertEquals("结算(2)", text(R.id.settlementButton));

        Tests.click(main.findViewById(R.id.settlementButton));
        // Shop.next returns the intent of the next activity the app started.
        Intent order = Shop.next(main);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The checked cart ids are joined by commas in row order, and "pos" 2 is passed along with
        // them.
        assertEquals("c1,c2", order.getStringExtra("carts"));
        assertEquals(2, order.getIntExtra("pos", -1));
    }

    @Test
    public void pointsItemsMixedTypesQuantityLimitsAndOpeningARow() throws Exception {
        open("m1", 3);
        Tests.click(main.findViewById(R.id.settlementButton));
        // Settling with nothing checked only shows a toast and starts no screen.
        assertEquals("请先选择商品哦！", ShadowToast.getTextOfLatestToast());
        tap(2, R.id.goodsCheck);
        // A points item is totalled in points, not in yuan.
        assertEquals("500 积分", text(R.id.settlementTotalMoney));
        // Unchecks the points item again so that select-all starts with nothing checked.
        tap(2, R.id.goodsCheck);
        // select-all stops at the points item
        Tests.click(main.findViewById(R.id.checkAll));
        Shop.frames();
        assertEquals("购物车里的商品存在不同销售类型的商品！", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) main.findViewById(R.id.checkAll)).isChecked());
        // Select-all leaves the cash item c2 checked and the points item c3 unchecked, and the
        // checkAll box itself stays off.
        assertTrue(((CheckBox) row(1).findViewById(R.id.goodsCheck)).isChecked());
        assertFalse(((CheckBox) row(2).findViewById(R.id.goodsCheck)).isChecked());

        // c2 already has quantity 1, so reduce shows a toast and the server keeps num 1.
        tap(1, R.id.goodsReduce);
        assertEquals("不要再点啦，已经是最小数量了！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart("c2").get("num").getAsInt());

        // a row opens its product: p2 is a group buy, p1 is not
        tap(1, R.id.item);
        // waitNext polls, because the product screen may only start after a reply from the server.
        Intent group = waitNext();
        assertEquals(GroupCommodityActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("p2", group.getStringExtra("pid"));
        assertEquals(2, group.getIntExtra("pos", -1));
        tap(0, R.id.item);
        Intent plain = waitNext();
        assertEquals(CommodityTwoActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("p1", plain.getStringExtra("pid"));
    }

    private Intent waitNext() throws Exception {
        // A one-element array lets the lambda hand the intent it found back to this method.
        final Intent[] next = new Intent[1];
        Tests.waitFor(() -> (next[0] = Shop.next(main)) != null);
        return next[0];
    }

    @Test
    public void deleteARowAndEditModeDeletesAndFollowsTheChecked() throws Exception {
        open("m1", 3);
        // Delete asks for confirmation first; the latest dialog shown is that confirmation.
        tap(1, R.id.goodsDelete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除该商品吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list reloads after the delete, so the test waits for two rows and only then checks
        // that c2 is gone from the store.
        Tests.waitFor(() -> {
            Shop.frames();
            return rows() == 2;
        });
        assertNull(cart("c2"));

        TextView edit = main.findViewById(R.id.headerLeftText);
        // The header toggle switches to edit mode: its text becomes 完成 and the settlement button
        // is hidden.
        Tests.click(edit);
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.settlementButton).getVisibility());
        // In edit mode, deleting or following with nothing checked only shows a toast.
        Tests.click(main.findViewById(R.id.settlementDelete));
        assertEquals("请选择你要删除的商品！", ShadowToast.getTextOfLatestToast());
        Tests.click(main.findViewById(R.id.Drag2Collect));
        assertEquals("请选择商品，然后再添加关注！", ShadowToast.getTextOfLatestToast());

        // move 保温杯 (p5) to the favourites, then delete both rows
        tap(1, R.id.goodsCheck);
        Tests.click(main.findViewById(R.id.Drag2Collect));
        // Following is sent to the server, so the test waits for the success toast before it reads
        // the store.
        Tests.waitFor(() -> "已成功关注".equals(ShadowToast.getTextOfLatestToast()));
        boolean follows = false;
        synchronized (server.data()) {
            // Scans all of m1's collections; the |= keeps follows true once any of them is p5.
            for (JsonObject c : server.db().where("collections", "memberId", "m1")) {
                follows |= "p5".equals(c.get("productId").getAsString());
            }
        }
        assertTrue(follows);
        tap(0, R.id.goodsCheck);
        Tests.click(main.findViewById(R.id.settlementDelete));
        // Deleting both checked rows empties the list, after which the empty view and its text are
        // shown.
        Tests.waitFor(() -> {
            Shop.frames();
            return rows() == 0;
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyView).getVisibility());
        assertEquals("购物车空空如也，赶紧添加商品吧！", text(R.id.emptyText));
        // With the cart empty, delete shows a different toast from the one for an unchecked
        // selection.
        Tests.click(main.findViewById(R.id.settlementDelete));
        assertEquals("当前无商品，请添加后再进行删除操作！", ShadowToast.getTextOfLatestToast());
        // A second tap leaves edit mode and restores the 编辑 label.
        Tests.click(edit);
        assertEquals("编辑", edit.getText().toString());
    }

    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        // An empty member id stands for being logged out; the cart tab then only shows a login
        // toast, so the test waits for no rows.
        Shop.login("");
        SPUtils.put(RuntimeEnvironment.getApplication(), "POSITION", 2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shop.frames();
        assertEquals("当前未登录！请先登录", ShadowToast.getTextOfLatestToast());
    }
}
