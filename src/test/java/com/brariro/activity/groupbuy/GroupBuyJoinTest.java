/*
 * Walks a group buy from the product's group-buy detail through payment with Robolectric, starting
 * each screen from the intent its predecessor launched, through GroupBuySteps.follow. The first
 * test joins an open group that lacks one member, pays by balance, and checks the server's records
 * and the share screen's invite. The second opens a new group led by the payer. The third checks
 * three refusals: a group the member is already in, a group that fills while the spec page is
 * open, and a member who already leads the limit of groups. Server records are read under the lock
 * on server.data().
 */
package com.brariro.activity.groupbuy;

import static com.brariro.activity.groupbuy.GroupBuySteps.field;
import static com.brariro.activity.groupbuy.GroupBuySteps.follow;
import static com.brariro.activity.groupbuy.GroupBuySteps.row;
import static com.brariro.activity.groupbuy.GroupBuySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import cn.iwgang.countdownview.CountdownView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.ShareActivity;
import com.brariro.activity.commodityList.CommodityDetailNormsActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.order.ConfirmOrderGroupActivity;
import com.brariro.activity.pwdkey.PwdDialogActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** Join an open group or start one, pay by balance, invite friends; a group joined, full, or over the limit. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyJoinTest {
    /**
     * A fresh server is started for each test and stopped after it.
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
     * Returns every group record whose leaderId is the given member id.
     */
    private List<JsonObject> groupsLedBy(String mid) {
        synchronized (server.data()) {
            return server.db().where("groups", "leaderId", mid);
        }
    }

    @Test
    public void joiningTheGroupThatLacksOnePaysByBalanceCompletesItAndInvites() throws Exception {
        GroupBuySteps.login("zhangsan");
        // The detail opens for p2 with signNum 128 and reachNum 3, which the assertions show as a
        // three-member group at 29.9.
        GroupCommodityActivity detail = GroupBuySteps.detail("p2", "128", "3");
        assertEquals("2人在拼单", text(detail, R.id.Buynum));
        assertEquals("29.9元   3人团", text(detail, R.id.buyNow));

        Tests.click(detail.findViewById(R.id.Buylistss));
        final GroupBuyingListActivity groups = follow(detail, GroupBuyingListActivity.class);
        final ListView rows = groups.findViewById(R.id.lv_list);
        // The list of p2's two open groups is filled from the server, so the test waits for both
        // rows.
        Tests.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("2人在拼单", text(groups, R.id.num));
        // G2 ends five hours from now: its countdown runs from there
        long left = ((CountdownView) row(rows, "赵六(还差1人)").findViewById(R.id.mCvCountdownView)).getRemainTime();
        // The 3600000L literal keeps the products in long milliseconds. The lower bound allows for
        // time already spent since the deadline was set.
        assertTrue(left > 4 * 3600000L && left <= 5 * 3600000L);
        // The row's button closes the group list and opens the group leader's page.
        Tests.click(row(rows, "赵六(还差1人)").findViewById(R.id.dayDiscountMore));
        assertTrue(groups.isFinishing());

        ColonelInformationActivity leader = follow(groups, ColonelInformationActivity.class);
        assertEquals("参与赵六的拼单", text(leader, R.id.name));
        assertEquals("仅剩1个名额,  ", text(leader, R.id.num));
        Tests.click(leader.findViewById(R.id.go));
        // The outcome of the go button comes later, so the test waits for the leader page to
        // finish.
        Tests.waitFor(leader::isFinishing);

        CommodityDetailNormsActivity spec = follow(leader, CommodityDetailNormsActivity.class);
        // When opened from a group, the spec page offers joining and hides add-to-cart.
        assertEquals("去参团", text(spec, R.id.buyNow));
        assertEquals(View.GONE, spec.findViewById(R.id.add2ShopCart).getVisibility());
        // The price text is filled after the page is built.
        Tests.waitFor(() -> text(spec, R.id.product_price).equals("¥29.9"));
        ConfirmOrderGroupActivity confirm = GroupBuySteps.confirm(spec);
        assertEquals("张三  13800000001", text(confirm, R.id.addressUser));
        assertEquals("¥ 29.9", text(confirm, R.id.amountPrice));

        // 666888 is the code that press() types on the keypad.
        PwdDialogActivity pwd = GroupBuySteps.payByBalance(confirm, "666888");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The dialog finishes with result code 400, and payByBalance hands that code back to the
        // confirm page.
        assertEquals(400, shadowOf(pwd).getResultCode());
        // peek leaves the share intent queued, so follow() below can still start ShareActivity
        // from it.
        Intent shareIntent = shadowOf(confirm).peekNextStartedActivity();
        assertEquals("groups", shareIntent.getStringExtra("type"));
        assertEquals(2, shareIntent.getIntExtra("pos", 0));
        String order = shareIntent.getStringExtra("Orderid");
        assertTrue(confirm.isFinishing());

        // the group is complete: every order in it waits for delivery; the balance paid the group price
        assertEquals("1", field(server, "groups", "G2", "state"));
        assertEquals("G2", field(server, "orders", order, "groupNumber"));
        assertEquals("1", field(server, "orders", order, "orderState"));
        // o13 and o14 are the group's other two orders, and they now wait for delivery like the
        // payer's order.
        assertEquals("1", field(server, "orders", "o13", "orderState"));
        assertEquals("1", field(server, "orders", "o14", "orderState"));
        // 470.1 is the balance left after the 29.9 group price was paid from it.
        assertEquals("470.1", field(server, "members", "m1", "memberMoney"));

        ShareActivity share = follow(confirm, ShareActivity.class);
        // The product name arrives later; the share screen then shows the group block and hides
        // the ordinary one.
        Tests.waitFor(() -> text(share, R.id.productName).equals("赣南脐橙 新鲜水果"));
        assertEquals(View.VISIBLE, share.findViewById(R.id.group).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.ordinary).getVisibility());
        Tests.click(share.findViewById(R.id.Invitation));
        Intent invite = shadowOf(share).getNextStartedActivity();
        // The invite is a chooser, and the wrapped share intent under EXTRA_INTENT carries the
        // text.
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        Intent text = invite.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("我正在拼团购买赣南脐橙 新鲜水果，快来和我一起拼单吧！", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void startingAGroupOpensANewGroupLedByThePayer() throws Exception {
        GroupBuySteps.login("zhangsan");
        GroupCommodityActivity detail = GroupBuySteps.detail("p2", "128", "3");
        // The detail's buyNow starts a new group instead of joining one.
        CommodityDetailNormsActivity spec = GroupBuySteps.spec(detail, R.id.buyNow);
        assertEquals("去开团", text(spec, R.id.buyNow));
        assertEquals("¥29.9", text(spec, R.id.product_price));
        ConfirmOrderGroupActivity confirm = GroupBuySteps.confirm(spec);
        assertEquals("¥ 29.9", text(confirm, R.id.amountPrice));
        // Before payment, m1 leads no group with arId ar1, so the group checked afterwards must be
        // new.
        assertTrue(groupsLedBy("m1").stream().noneMatch(g -> "ar1".equals(g.get("arId").getAsString())));

        GroupBuySteps.payByBalance(confirm, "666888");
        // peek reads the order id without consuming the intent; the next line consumes it.
        String order = shadowOf(confirm).peekNextStartedActivity().getStringExtra("Orderid");
        assertEquals("groups", shadowOf(confirm).getNextStartedActivity().getStringExtra("type"));
        // the order waits for the group (state 6) that it opened, the payer leads it
        assertEquals("6", field(server, "orders", order, "orderState"));
        // The order's groupNumber is the id of the group it opened.
        String number = field(server, "orders", order, "groupNumber");
        assertEquals("m1", field(server, "groups", number, "leaderId"));
        assertEquals("0", field(server, "groups", number, "state"));
        assertEquals("ar1", field(server, "groups", number, "arId"));

        // the detail now counts it among the open groups
        assertEquals("3人在拼单", text(GroupBuySteps.detail("p2", "128", "3"), R.id.Buynum));
    }

    @Test
    public void aGroupAlreadyJoinedAFullGroupAndTheGroupLimitAreRefused() throws Exception {
        // zhangsan leads G5 of the pan: its row on the detail leads to "already joined"
        GroupBuySteps.login("zhangsan");
        // p4 forms groups of two.
        GroupCommodityActivity pan = GroupBuySteps.detail("p4", "36", "2");
        final RecyclerView inline = pan.findViewById(R.id.recycleView);
        // The detail's inline list shows the pan's two open groups.
        Tests.waitFor(() -> inline.getChildCount() == 2);
        Tests.click(row(inline, "张三(还差1人)").findViewById(R.id.dayDiscountMore));
        ColonelInformationActivity leader = follow(pan, ColonelInformationActivity.class);
        Tests.click(leader.findViewById(R.id.go));
        Tests.waitFor(leader::isFinishing);
        assertEquals("您已经参加过此团！", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast: the leader page starts nothing.
        assertNull(shadowOf(leader).getNextStartedActivity());

        // G2 fills up while zhangsan is on its spec page
        GroupCommodityActivity oranges = GroupBuySteps.detail("p2", "128", "3");
        Tests.click(oranges.findViewById(R.id.Buylistss));
        GroupBuyingListActivity groups = follow(oranges, GroupBuyingListActivity.class);
        final ListView rows = groups.findViewById(R.id.lv_list);
        Tests.waitFor(() -> rows.getChildCount() == 2);
        // This time the test taps the whole row instead of its button, and it also opens the
        // leader page.
        Tests.click(row(rows, "赵六(还差1人)").findViewById(R.id.rela));
        leader = follow(groups, ColonelInformationActivity.class);
        Tests.click(leader.findViewById(R.id.go));
        Tests.waitFor(leader::isFinishing);
        final CommodityDetailNormsActivity spec = follow(leader, CommodityDetailNormsActivity.class);
        Tests.waitFor(() -> text(spec, R.id.product_price).equals("¥29.9"));
        // Adding a third member straight to G2's record fills the three-member group while the
        // spec page is still showing room. This makes the buy click below meet a full group.
        synchronized (server.data()) {
            server.db().byId("groups", "G2").getAsJsonArray("memberIds").add(new JsonPrimitive("m3"));
        }
        Tests.click(spec.findViewById(R.id.buyNow));
        // The refusal comes back after a server round trip, so the test waits for the toast text.
        Tests.waitFor(() -> "该团人数已经达到上限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spec.isFinishing());

        // sunqi already leads G1, as many groups of the oranges as one member may lead
        GroupBuySteps.login("sunqi");
        // As another member, the test tries to start a new group from the detail's buyNow.
        CommodityDetailNormsActivity start = GroupBuySteps.spec(GroupBuySteps.detail("p2", "128", "3"), R.id.buyNow);
        Tests.click(start.findViewById(R.id.buyNow));
        Tests.waitFor(() -> "您的开团数量已经达到上限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(start.isFinishing());
        // m5 still leads exactly one open (state 0) group with arId ar1, so no new group was made.
        assertEquals(1, groupsLedBy("m5").stream().filter(g -> "ar1".equals(g.get("arId").getAsString())
                && "0".equals(g.get("state").getAsString())).count());
    }
}
