/*
 * Drives the return screens against a server started for each test, with member m1 stored under
 * user_id before every test. One test asks a return for the first item of order o2 through
 * RequestRefundAct, then checks both the stored refund record and the RefundDetailAct that opens.
 * The other goes from the returns list into the detail of r2, sends a courier and tracking number,
 * and then opens the return page of the finished order o5. Server records are read back through
 * refund().
 */
package com.brariro.activity.order;

import static com.brariro.activity.order.OrderTestSupport.detail;
import static com.brariro.activity.order.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.RefundProductActivity;
import com.brariro.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Ask a return from the order detail; the list of returns by state; the return detail and its tracking number. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    /**
     * Set in setUp and stopped in tearDown, so each test talks to its own server instance.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Needed by the list test, which builds RefundProductsAct directly instead of going
        // through detail(), where the member is stored as well.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject refund(String id) {
        // Holds the lock on server.data() for the lookup, the same object the other tests
        // synchronize on before reading server.db().
        synchronized (server.data()) {
            return server.db().byId("refunds", id);
        }
    }

    private static RefundDetailAct refundDetail(Intent intent) throws Exception {
        final RefundDetailAct d = Robolectric.buildActivity(RefundDetailAct.class, intent).setup().get();
        // The state text stays empty until the detail reply has been shown, so assertions made
        // before this wait would read blank views.
        Tests.waitFor(() -> text(d, R.id.refundOrderState).length() > 0);
        return d;
    }

    @Test
    public void aReturnAskedFromTheOrderDetailAwaitsReview() throws Exception {
        OrderDetailActivity order = detail("m1", "o2");
        ListView items = order.findViewById(R.id.orderDetailList);
        // The row is inflated straight from the adapter instead of taken from the laid-out list,
        // so the click reaches row 0's productBtn however the list is laid out.
        Tests.click(items.getAdapter().getView(0, null, items).findViewById(R.id.productBtn));
        Intent ask = shadowOf(order).getNextStartedActivity();
        assertEquals(RequestRefundAct.class.getName(), ask.getComponent().getClassName());

        final RequestRefundAct r = Robolectric.buildActivity(RequestRefundAct.class, ask).setup().get();
        final Spinner reasons = r.findViewById(R.id.productReason);
        // The spinner's adapter is set after setup() returns, hence the wait before counting its
        // five reasons.
        Tests.waitFor(() -> reasons.getAdapter() != null);
        assertEquals(5, reasons.getAdapter().getCount());
        // With no remark, the submit is refused with a toast asking for a description, and no
        // activity is started.
        Tests.click(r.findViewById(R.id.requestRefund));
        assertEquals("请填写退款说明哦！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(r).getNextStartedActivity());

        ((EditText) r.findViewById(R.id.productRemark)).setText("不想要了，还没发货");
        Tests.click(r.findViewById(R.id.requestRefund));
        // The answer to the submit comes after the click, so the test waits for the screen to
        // finish before reading the toast.
        Tests.waitFor(r::isFinishing);
        assertEquals("申请退货成功！", ShadowToast.getTextOfLatestToast());
        Intent shown = shadowOf(r).getNextStartedActivity();
        assertEquals(RefundDetailAct.class.getName(), shown.getComponent().getClassName());
        // The started detail carries the new refund's id under oid, and that id is used to read
        // the stored record.
        JsonObject rf = refund(shown.getStringExtra("oid"));
        assertEquals("oi2", rf.get("itemId").getAsString());
        assertEquals("不想要了，还没发货", rf.get("refundDescribe").getAsString());
        // No reason was picked, so 质量问题 is the spinner's initial selection.
        assertEquals("质量问题", rf.get("reasonType").getAsString());

        RefundDetailAct d = refundDetail(shown);
        assertEquals("待审核", text(d, R.id.refundOrderState));
        assertEquals("不想要了，还没发货", text(d, R.id.refundRemark));
        // A return still awaiting review hides the courier block.
        assertEquals(View.GONE, d.findViewById(R.id.llCompany).getVisibility());
    }

    @Test
    public void theListOpensADetailWhereTheCourierAndNumberAreSent() throws Exception {
        RefundProductsAct list = Robolectric.buildActivity(RefundProductsAct.class).setup().get();
        final ListView rows = list.mFragment.get(0).getView().findViewById(android.R.id.list);
        // The adapter holds one row more than the six returns, so the wait ends when six returns
        // are listed.
        Tests.waitFor(() -> rows.getAdapter().getCount() - 1 == 6);
        // r2 waits for the goods to be sent back
        Tests.click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.line));
        // Row 1 carries the return id r2 as oid.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(RefundDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals("r2", open.getStringExtra("oid"));

        final RefundDetailAct d = refundDetail(open);
        assertEquals("待退货", text(d, R.id.refundOrderState));
        // In the 待退货 state, the submit button and the after-sale contact line are shown.
        assertEquals(View.VISIBLE, d.findViewById(R.id.submitRefund).getVisibility());
        assertEquals("幸福邻里售后:400-800-8000", text(d, R.id.addressUser));
        Tests.click(d.findViewById(R.id.submitRefund));
        // The courier field is checked before the number, so the second toast only appears once a
        // courier has been typed.
        assertEquals("快递公司不能为空哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.refundExpress)).setText("顺丰速运");
        Tests.click(d.findViewById(R.id.submitRefund));
        assertEquals("快递单号不能为空哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.refundExpressNum)).setText("SF5550001111");
        Tests.click(d.findViewById(R.id.submitRefund));
        Tests.waitFor(d::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        // Each refund() call reads the record as it stands now: state 2 and the tracking number
        // stored under logisticsCode.
        assertEquals("2", refund("r2").get("refundState").getAsString());
        assertEquals("SF5550001111", refund("r2").get("logisticsCode").getAsString());

        // a finished order's 退货申请 page lists its goods
        final RefundProductActivity goods = Robolectric.buildActivity(RefundProductActivity.class,
                new Intent().putExtra("orderId", "o5")).setup().get();
        // The order-number header is filled in asynchronously; o5 lists exactly one item.
        Tests.waitFor(() -> text(goods, R.id.refundOrderNum).length() > 0);
        assertEquals("订单号：o5", text(goods, R.id.refundOrderNum));
        assertEquals(1, ((ListView) goods.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
