/*
 * Tests OrderDetailActivity for one order at a time, opened through OrderTestSupport.detail with a
 * member and an order id. Each test reads the state label and the action buttons, which buttons
 * returns as one comma-joined string of labels. It taps a button through button, confirms the
 * dialog, and then waits for the new label or for the activity to finish. Where the server must
 * change, it checks the stored orderState under the data lock.
 */
package com.brariro.activity.order;

import static com.brariro.activity.order.OrderTestSupport.button;
import static com.brariro.activity.order.OrderTestSupport.buttons;
import static com.brariro.activity.order.OrderTestSupport.confirm;
import static com.brariro.activity.order.OrderTestSupport.detail;
import static com.brariro.activity.order.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.PayMethodAct;
import com.brariro.activity.ShareActivity;
import com.brariro.activity.evaluate.AddEvaluateAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The order detail shows an order and offers the actions of its state. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * A fresh server for every test, so changes to o1, o3 and o5 do not carry into other tests.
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

    private String state(String oid) {
        synchronized (server.data()) {
            return server.db().byId("orders", oid).get("orderState").getAsString();
        }
    }

    @Test
    public void anUnpaidOrderIsShownAndCancelled() throws Exception {
        final OrderDetailActivity a = detail("m1", "o1");
        assertEquals("待付款", text(a, R.id.orderState));
        assertEquals("订单号：20260000000001", text(a, R.id.orderNum));
        assertEquals("实付款：￥109.8", text(a, R.id.orderPrice));
        // An unpaid order offers exactly these two actions, in this order.
        assertEquals("立即付款,取消订单", buttons(a));
        button(a, "立即付款");
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayMethodAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("o1", pay.getStringExtra("oid"));

        button(a, "取消订单");
        confirm();
        Tests.waitFor(() -> "已取消".equals(text(a, R.id.orderState)));
        assertEquals("取消订单成功！", ShadowToast.getTextOfLatestToast());
        // After cancelling, the label reads 已取消, the stored state is "5", and deleting is the only
        // action left.
        assertEquals("5", state("o1"));
        assertEquals("删除订单", buttons(a));
    }

    @Test
    public void eachStateOffersItsActions() throws Exception {
        final OrderDetailActivity received = detail("m1", "o3");
        assertEquals("查看物流,确认收货", buttons(received));
        button(received, "确认收货");
        confirm();
        // A confirmed receipt changes the label to 待评价 and the stored state to "3"; evaluating
        // then opens the review screen with the order id.
        Tests.waitFor(() -> "待评价".equals(text(received, R.id.orderState)));
        assertEquals("3", state("o3"));
        button(received, "评价订单");
        Intent evaluate = shadowOf(received).getNextStartedActivity();
        assertEquals(AddEvaluateAct.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("o3", evaluate.getStringExtra("oid"));

        final OrderDetailActivity done = detail("m1", "o5");
        assertEquals("已完成", text(done, R.id.orderState));
        button(done, "删除订单");
        confirm();
        // Deleting a finished order closes the detail screen.
        Tests.waitFor(done::isFinishing);
        assertEquals("删除订单成功！", ShadowToast.getTextOfLatestToast());

        OrderDetailActivity group = detail("m1", "o7");
        assertEquals("待拼单", text(group, R.id.orderState));
        button(group, "邀请好友");
        Intent share = shadowOf(group).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // From the detail screen, inviting opens ShareActivity with type "groups", unlike the
        // list's invite button, and cancelling the group buy is also offered.
        assertEquals("groups", share.getStringExtra("type"));
        assertTrue(buttons(group).contains("取消拼团"));
    }
}
