/*
 * Tests ConfirmOrderGroupActivity as it is reached from a group product: detail, then spec screen,
 * then confirm, through GroupBuySteps after a named login. One test shows that an order row
 * already exists on the server when the page opens, read through the private "Oid" field, and that
 * a failed payment leaves it open at state "0". The other shows that a member without an address
 * gets no order at all and is offered the address list.
 */
package com.brariro.activity.order;

import static com.brariro.activity.groupbuy.GroupBuySteps.field;
import static com.brariro.activity.groupbuy.GroupBuySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.address.ConsigneeAddressListActivity;
import com.brariro.activity.commodityList.CommodityDetailNormsActivity;
import com.brariro.activity.groupbuy.GroupBuySteps;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** The group order page: buying a group product alone, no delivery choice, no address, Alipay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderGroupActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the group order for buying the oranges alone, as the detail's 单独购 leads to it. */
    private ConfirmOrderGroupActivity alone() throws Exception {
        // Before confirming, the spec screen hides add-to-cart and offers 立即购买 at the single price
        // of 39.9.
        CommodityDetailNormsActivity spec = GroupBuySteps.spec(GroupBuySteps.detail("p2", "128", "3"), R.id.add2ShopCart);
        assertEquals(View.GONE, spec.findViewById(R.id.add2ShopCart).getVisibility());
        assertEquals("立即购买", text(spec, R.id.buyNow));
        assertEquals("¥39.9", text(spec, R.id.product_price));
        return GroupBuySteps.confirm(spec);
    }

    @Test
    public void buyingAloneOrdersAtTheListPriceWithoutDeliveryChoiceAndAlipayLeavesItUnpaid() throws Exception {
        GroupBuySteps.login("zhangsan");
        final ConfirmOrderGroupActivity confirm = alone();
        // This page prints the total with a space after "¥", unlike ConfirmOrderActivity.
        assertEquals("¥ 39.9", text(confirm, R.id.amountPrice));
        assertEquals("同城", text(confirm, R.id.transportCompany));
        // The order is already stored before submit is pressed: groupBuyType "0", netReceipts 39.9
        // and no groupNumber.
        String order = ReflectionHelpers.getField(confirm, "Oid");
        assertEquals("0", field(server, "orders", order, "groupBuyType"));
        assertEquals("39.9", field(server, "orders", order, "netReceipts"));
        assertNull(field(server, "orders", order, "groupNumber"));

        // Group orders refuse a delivery choice with a toast, and the label stays 同城.
        Tests.click(confirm.findViewById(R.id.llTransport));
        assertEquals("团购商品暂不支持选择物流", ShadowToast.getTextOfLatestToast());
        assertEquals("同城", text(confirm, R.id.transportCompany));

        // Alipay is the default choice; its stand-in answers unpaid
        Tests.click(confirm.findViewById(R.id.submitOrder));
        // The page waits for the failure toast and then stays open; no other screen starts and the
        // order stays at state "0".
        Tests.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals("0", field(server, "orders", order, "orderState"));
    }

    @Test
    public void withoutAnAddressNoOrderIsMadeAndTheAddressListIsOffered() throws Exception {
        GroupBuySteps.login("wangwu");
        ConfirmOrderGroupActivity confirm = alone();
        // Without an address, the notice shows and the address selector row is hidden.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.noneAddress).getVisibility());
        assertEquals(View.GONE, confirm.findViewById(R.id.goSelectorAddress).getVisibility());

        Tests.click(confirm.findViewById(R.id.submitOrder));
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        // Scans every stored order under the data lock; none may belong to m3, the member id this
        // test checks for wangwu.
        synchronized (server.data()) {
            for (JsonObject o : server.db().all("orders")) {
                assertFalse("m3".equals(o.get("memberId").getAsString()));
            }
        }

        // The notice opens the address list in selector mode, as on the plain confirm page.
        Tests.click(confirm.findViewById(R.id.noneAddress));
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ConsigneeAddressListActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("selector", false));
    }
}
