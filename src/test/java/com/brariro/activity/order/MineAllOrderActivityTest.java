/*
 * Opens MineAllOrderActivity at the tab named by its "position" extra and works on that tab's
 * CommonOrderFragment list. Row buttons are found by their label and tapped, and dialogs are
 * confirmed through OrderTestSupport.confirm. Results are then awaited in the server's stored
 * order state or the list's size. The tests treat the adapter's last entry as something other than
 * an order, so every order count subtracts one and tap never reaches that entry.
 */
package com.brariro.activity.order;

import static com.brariro.activity.order.OrderTestSupport.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.PayMethodAct;
import com.brariro.activity.evaluate.AddEvaluateAct;
import com.brariro.bean.CommonOrderBean;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** My orders by tab, with load-more, the empty text and the actions of each state. */
@RunWith(RobolectricTestRunner.class)
public class MineAllOrderActivityTest {
    /**
     * A fresh server for every test, started in setUp and stopped in tearDown.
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

    /** As MeFragment opens it: position is the tab. Returns the list of that tab once loaded. */
    private static ListView open(String mid, int position) throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", mid);
        MineAllOrderActivity a = Robolectric.buildActivity(MineAllOrderActivity.class,
                new Intent().putExtra("position", position)).setup().get();
        final CommonOrderFragment f = (CommonOrderFragment) a.mFragment.get(position);
        final ListView list = f.getView().findViewById(android.R.id.list);
        final View empty = f.getView().findViewById(R.id.emptyView);
        Tests.waitFor(() -> list.getAdapter().getCount() > 1 || empty.getVisibility() == View.VISIBLE);
        return list;
    }

    private static CommonOrderBean row(ListView list, int i) {
        return (CommonOrderBean) list.getAdapter().getItem(i);
    }

    /** Taps the button with this text in the row of the order. */
    private static void tap(ListView list, String oid, String button) {
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            if (row(list, i).getId().equals(oid)) {
                View v = list.getAdapter().getView(i, null, list);
                ViewGroup buttons = v.findViewById(R.id.flowLayout);
                for (int k = 0; k < buttons.getChildCount(); k++) {
                    TextView b = (TextView) buttons.getChildAt(k);
                    if (button.equals(b.getText().toString())) {
                        Tests.click(b);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no " + button + " for " + oid);
    }

    /** The user has scrolled the list to its last row and let go. */
    static void scrolledToTheEnd(final ListView list) {
        // A ListView subclass that reports the real list's count and its last row as the last
        // visible one. This lets the scroll listener see the end of the list without any layout.
        ListView atEnd = new ListView(list.getContext()) {
            @Override
            public int getCount() {
                return list.getCount();
            }

            @Override
            public int getLastVisiblePosition() {
                return list.getCount() - 1;
            }
        };
        // The idle state is what a finger lifting off the list would send; a load-more in this tab
        // raises the count from 10 to 11.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(atEnd, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private String state(String oid) {
        synchronized (server.data()) {
            return server.db().byId("orders", oid).get("orderState").getAsString();
        }
    }

    @Test
    public void unpaidOrdersArePaidOrCancelled() throws Exception {
        final ListView list = open("m1", 1);
        // o9 (points), o8 (recharge), o1: newest first
        assertEquals(3, list.getAdapter().getCount() - 1);
        assertEquals("o9", row(list, 0).getId());

        tap(list, "o1", "立即付款");
        Intent pay = shadowOf((MineAllOrderActivity) list.getContext()).getNextStartedActivity();
        assertEquals(PayMethodAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("o1", pay.getStringExtra("oid"));

        tap(list, "o1", "取消订单");
        confirm();
        // Cancelling sets the order's state to "5", and the tab drops it, leaving two orders.
        Tests.waitFor(() -> "5".equals(state("o1")) && list.getAdapter().getCount() - 1 == 2);
        assertEquals("取消订单成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachStateOffersItsActions() throws Exception {
        // 待收货: confirm receipt, then the 待评价 tab opens
        ListView list = open("m1", 4);
        tap(list, "o3", "确认收货");
        confirm();
        Tests.waitFor(() -> "3".equals(state("o3")));
        Tests.waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a confirmed receipt the screen restarts itself at position 5, the 待评价 tab.
        Intent again = shadowOf((MineAllOrderActivity) list.getContext()).getNextStartedActivity();
        assertEquals(MineAllOrderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(5, again.getIntExtra("position", 0));

        // 待评价: evaluate opens the review screen; delete removes the order
        list = open("m1", 5);
        assertEquals(2, list.getAdapter().getCount() - 1);
        tap(list, "o4", "评价订单");
        Intent evaluate = shadowOf((MineAllOrderActivity) list.getContext()).getNextStartedActivity();
        assertEquals(AddEvaluateAct.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("o4", evaluate.getStringExtra("oid"));
        assertEquals(5, evaluate.getIntExtra("position", 0));
        tap(list, "o4", "删除订单");
        confirm();
        // A final copy is taken because the lambda below cannot capture list, which is assigned
        // again later.
        final ListView evaluated = list;
        Tests.waitFor(() -> evaluated.getAdapter().getCount() - 1 == 1);
        assertEquals("删除订单成功！", ShadowToast.getTextOfLatestToast());
        synchronized (server.data()) {
            // Deleting only marks the order deleted in the store; the row stays there but leaves
            // the tab.
            assertTrue(server.db().byId("orders", "o4").get("deleted").getAsBoolean());
        }

        // 待拼单: invite friends and see the order go to the order detail
        list = open("m1", 3);
        tap(list, "o7", "邀请好友");
        Intent invite = shadowOf((MineAllOrderActivity) list.getContext()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), invite.getComponent().getClassName());
        // From the list, inviting opens the order detail with type "Invitation", while viewing it
        // passes the id under "orderId" with type "ord".
        assertEquals("Invitation", invite.getStringExtra("type"));
        tap(list, "o7", "查看订单");
        Intent see = shadowOf((MineAllOrderActivity) list.getContext()).getNextStartedActivity();
        assertEquals("o7", see.getStringExtra("orderId"));
        assertEquals("ord", see.getStringExtra("type"));
    }

    @Test
    public void allOrdersPageByTenEmptyTabsSayNothingIsThereAndLoggedOutGoesToLogin() throws Exception {
        final ListView list = open("m1", 0);
        // The all-orders tab shows ten orders at first.
        assertEquals(10, list.getAdapter().getCount() - 1);
        scrolledToTheEnd(list);
        Tests.waitFor(() -> list.getAdapter().getCount() - 1 == 11);

        ListView none = open("m2", 2);
        // The empty text is looked up from the list's grandparent's root view.
        assertEquals("抱歉，此状态没有订单数据！",
                ((TextView) ((View) none.getParent().getParent()).getRootView().findViewById(R.id.emptyText)).getText().toString());

        // With the stored user_id cleared, the activity starts the login screen instead of loading
        // orders.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "");
        MineAllOrderActivity out = Robolectric.buildActivity(MineAllOrderActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }
}
