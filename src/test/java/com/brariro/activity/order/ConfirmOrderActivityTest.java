/*
 * Drives ConfirmOrderActivity under Robolectric against a StubServer started before each test and
 * stopped after it, checking both the screen and the server's stored rows. Each test stores a
 * member id under "user_id", builds the activity from an Intent shaped like the cart entry or the
 * buy-now entry, and waits until the total or the no-address notice shows. Delivery choices go
 * through the newest popup window, and addresses come back as activity results fed in through the
 * shadow activity. Server rows are read only while holding the lock on server.data().
 */
package com.brariro.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.PayMethodAct;
import com.brariro.activity.address.ConsigneeAddressListActivity;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;

import java.time.Duration;

import server.StubServer;

/** Confirm an order from the cart or by buying now; address, delivery, points, submit, leaving. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    /**
     * A fresh server for every test, so orders and cart lines changed by one test do not carry
     * into the next.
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

    /**
     * The member id is stored before the activity is built so that setup runs as that member. The
     * wait ends on either a "¥" total or a visible no-address notice, so it also returns for a
     * member without an address, as member m3 in noAddressAndTooFewPointsAreRefused.
     */
    private ConfirmOrderActivity open(String mid, Intent intent) throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", mid);
        final ConfirmOrderActivity a = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        final TextView amount = a.findViewById(R.id.amountPrice);
        final TextView none = a.findViewById(R.id.noneAddress);
        Tests.waitFor(() -> amount.getText().toString().startsWith("¥") || none.getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Cart ids are passed as one comma-separated string, e.g. "c1,c2"; the "pos" value 2 is
     * checked later on the intent that opens PayMethodAct.
     */
    private static Intent fromCart(String carts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("pos", 2);
        intent.putExtra("carts", carts);
        return intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Holds the data lock because the server changes the same store from its own thread; the
     * result is null for an unknown id.
     */
    private JsonObject order(String id) {
        synchronized (server.data()) {
            return server.db().byId("orders", id);
        }
    }

    private boolean cartExists(String id) {
        synchronized (server.data()) {
            return server.db().byId("carts", id) != null;
        }
    }

    @Test
    public void cartLinesBecomeAnOrderAtTheDefaultAddressAndThePayScreenOpens() throws Exception {
        final ConfirmOrderActivity a = open("m1", fromCart("c1,c2"));
        assertEquals("张三  13800000001", text(a, R.id.addressUser));
        // c1: 2 x 59.9, c2: 1 x 29.9, first delivery choice 快递 10.0
        assertEquals("¥159.7", text(a, R.id.amountPrice));
        assertEquals("快递配送", text(a, R.id.transportCompany));

        // A successful submit finishes this screen and starts the pay screen with the new order's
        // id under "oid"; both cart lines are consumed.
        Tests.click(a.findViewById(R.id.submitOrder));
        Tests.waitFor(a::isFinishing);
        assertEquals("下单成功！", ShadowToast.getTextOfLatestToast());
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayMethodAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("pos", 0));
        // The stored order keeps the shown total as netReceipts and the default address ad1.
        JsonObject o = order(pay.getStringExtra("oid"));
        assertEquals("0", o.get("orderState").getAsString());
        assertEquals("ad1", o.get("addressId").getAsString());
        assertEquals("159.7", o.get("netReceipts").getAsString());
        assertFalse(cartExists("c1"));
        assertFalse(cartExists("c2"));
    }

    @Test
    public void anotherAddressAnotherDeliveryAndPointsGoIntoTheOrder() throws Exception {
        final ConfirmOrderActivity a = open("m1", fromCart("c1"));

        // another address (宁波), chosen in the address list as selector
        Tests.click(a.findViewById(R.id.goSelectorAddress));
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be read only once.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ConsigneeAddressListActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("selector", false));
        // The address list is built from the very intent the confirm screen sent, so it runs in
        // selector mode.
        final ConsigneeAddressListActivity list = Robolectric.buildActivity(ConsigneeAddressListActivity.class, pick)
                .setup().get();
        final ListView rows = list.findViewById(android.R.id.list);
        Tests.waitFor(() -> rows.getAdapter().getCount() > 2);
        // In selector mode, tapping row 1 finishes the list and leaves the chosen address in its
        // result intent.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertTrue(list.isFinishing());
        chooseAddress(a, pick, shadowOf(list).getResultIntent());
        assertEquals("浙江省宁波市海曙区海曙区", text(a, R.id.addressDetail));

        // 宁波 has no same-city delivery: 快递 and 自提
        ListView choices = openDelivery(a);
        assertEquals(2, choices.getAdapter().getCount());
        choose(choices, 1);
        assertEquals("到店自提", text(a, R.id.transportCompany));
        // 2 x 59.9 = 119.8, and pickup adds nothing to the total.
        assertEquals(119.8, money(a), 0.001);

        // back to 杭州, where same-city delivery (5.0) is the last choice
        chooseAddress(a, pick, new Intent().putExtra("bean", (java.io.Serializable) rows.getAdapter().getItem(0)));
        choices = openDelivery(a);
        assertEquals(3, choices.getAdapter().getCount());
        choose(choices, 2);
        assertEquals("同城配送", text(a, R.id.transportCompany));
        // 119.8 + 5.0 = 124.8.
        assertEquals(124.8, money(a), 0.001);

        // points: 2000 available, at most 10% of 119.8 -> 1100 points = 11 yuan
        Tests.click(a.findViewById(R.id.rlCheckBox));
        assertTrue(((CheckBox) a.findViewById(R.id.jifencheck)).isChecked());
        // 124.8 - 11 = 113.8; the deduction comes off the total that includes delivery.
        assertEquals(113.8, money(a), 0.001);
        // the box itself takes the deduction off and on again
        Tests.click(a.findViewById(R.id.jifencheck));
        assertFalse(((CheckBox) a.findViewById(R.id.jifencheck)).isChecked());
        assertEquals(124.8, money(a), 0.001);
        Tests.click(a.findViewById(R.id.jifencheck));
        assertTrue(((CheckBox) a.findViewById(R.id.jifencheck)).isChecked());
        assertEquals(113.8, money(a), 0.001);

        Tests.click(a.findViewById(R.id.submitOrder));
        Tests.waitFor(a::isFinishing);
        JsonObject o = order(shadowOf(a).getNextStartedActivity().getStringExtra("oid"));
        // Row 0 of the list is the default address ad1, so going back to 杭州 restores it on the
        // order.
        assertEquals("ad1", o.get("addressId").getAsString());
        assertEquals("同城配送", o.get("sendName").getAsString());
        assertEquals(1100, o.get("integral").getAsInt());
        assertEquals("113.8", o.get("netReceipts").getAsString());
    }

    /** Ticks a row of the delivery popup and closes it. */
    private static void choose(ListView choices, int row) {
        // Ticks the check box inside that row's view rather than clicking the row itself.
        Tests.click(choices.getChildAt(row).findViewById(R.id.transportCheck));
        // the rows are drawn again (the next frame) before the user closes the popup
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Tests.click(popup().getContentView().findViewById(R.id.closePop));
    }

    private static void chooseAddress(final ConfirmOrderActivity a, Intent pick, Intent result) throws Exception {
        // The private field "data" is cleared first so the wait below can tell when the reload
        // that follows the result has finished. Without this, the old value would end the wait at
        // once.
        ReflectionHelpers.setField(a, "data", null);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);
        Tests.waitFor(() -> ReflectionHelpers.getField(a, "data") != null);
    }

    private static PopupWindow popup() {
        // The popup most recently shown by the application, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static ListView openDelivery(ConfirmOrderActivity a) throws Exception {
        // The earlier popup stays the latest until a new one appears, so comparing against it
        // keeps the wait from ending on a stale window.
        final PopupWindow before = popup();
        Tests.click(a.findViewById(R.id.llTransport));
        Tests.waitFor(() -> popup() != null && popup() != before);
        return popup().getContentView().findViewById(R.id.list);
    }

    private static double money(Activity a) {
        // Strips the currency sign, so "¥124.8" parses to 124.8; callers compare with a 0.001
        // tolerance.
        return Double.parseDouble(text(a, R.id.amountPrice).replace("¥", "").trim());
    }

    @Test
    public void noAddressAndTooFewPointsAreRefused() throws Exception {
        // wangwu has no delivery address
        ConfirmOrderActivity a = open("m3", fromCart("c4"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.noneAddress).getVisibility());
        Tests.click(a.findViewById(R.id.submitOrder));
        assertEquals("请先添加收货地址！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        Tests.click(a.findViewById(R.id.noneAddress));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ConsigneeAddressListActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("selector", false));

        // lisi has no points
        ConfirmOrderActivity b = open("m2", fromCart("c5"));
        // With no points, the tick is refused with a toast and the box stays unchecked.
        Tests.click(b.findViewById(R.id.rlCheckBox));
        assertEquals("积分不足，快去邀请好友吧", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) b.findViewById(R.id.jifencheck)).isChecked());
    }

    @Test
    public void buyNowOrdersByTheSameCityOrLeavingRemovesItsCartLine() throws Exception {
        ConfirmOrderActivity a = open("m1", buyNow());
        // i1 is a spec of p1 at 59.9: 3 x 59.9 + 快递 10.0
        assertEquals("¥189.7", text(a, R.id.amountPrice));
        ListView choices = openDelivery(a);
        assertEquals(3, choices.getAdapter().getCount());
        choose(choices, 2);
        assertEquals("同城配送", text(a, R.id.transportCompany));
        assertEquals(184.7, money(a), 0.001);
        Tests.click(a.findViewById(R.id.submitOrder));
        Tests.waitFor(a::isFinishing);
        JsonObject o = order(shadowOf(a).getNextStartedActivity().getStringExtra("oid"));
        assertEquals("同城配送", o.get("sendName").getAsString());
        assertEquals("184.7", o.get("netReceipts").getAsString());

        final ConfirmOrderActivity b = open("m1", buyNow());
        // Opening by buy-now adds a cart line for i1; the member's last line is taken to be that
        // one.
        String line = lastCartLine();
        assertEquals("i1", server.db().byId("carts", line).get("instanceId").getAsString());
        // onKeyDown is called directly with a back key-down event. Leaving this way finishes the
        // screen and removes only that line, so cart line c1 stays.
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Tests.waitFor(b::isFinishing);
        assertFalse(cartExists(line));
        assertTrue(cartExists("c1"));
    }

    /** As the product's spec screen starts it for an ordinary product. */
    private static Intent buyNow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("pppid", "i1");
        // The quantity is sent as the string "3", and activityId as the literal text "null".
        intent.putExtra("num", "3");
        intent.putExtra("activityId", "null");
        intent.putExtra("isordinary", true);
        return intent;
    }

    private String lastCartLine() {
        synchronized (server.data()) {
            JsonObject last = null;
            // Keeps the last row that where returns for m1. If m1 has no cart rows, last stays
            // null and the call below throws a NullPointerException.
            for (JsonObject c : server.db().where("carts", "memberId", "m1")) {
                last = c;
            }
            return last.get("id").getAsString();
        }
    }
}
