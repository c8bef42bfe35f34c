/*
 * Tests the wallet and points screens, recharge, recharge records and growth records against a
 * StubServer as member m1. The static helpers here are imported by other test classes too. They
 * read a ListView by building each wrapped adapter row fresh, read its load-more footer, and
 * scroll it to the end before firing the idle scroll state that starts load-more. Orders are read
 * straight from the server data under its lock. One test installs a Robolectric shadow of the
 * Alipay PayTask to get a paid answer.
 */
package com.brariro.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.integralShop.IntegralShopListAct;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/** Wallet and points, recharge, recharge records, growth records (member zhangsan, m1). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    public static String text(Activity activity, int id) {
        // The decor view is searched, so views outside the content layout, such as the header, are
        // found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        // Throws if the id is absent or not a TextView, so a wrong id fails the test instead of
        // reading empty.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What the list shows, one entry per row: the texts of the given views joined by " ". */
    public static List<String> rows(ListView list, int... ids) {
        // Assumes the list has a header or footer, so its adapter is a HeaderViewListAdapter; only
        // the wrapped items are counted, so the footer is left out.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a new row each time, so rows off screen
            // are read as well.
            View row = adapter.getView(i, null, list);
            StringBuilder sb = new StringBuilder();
            for (int id : ids) {
                sb.append(sb.length() == 0 ? "" : " ").append(text(row, id));
            }
            out.add(sb.toString());
        }
        return out;
    }

    /** The text of the load-more footer, or "" while it is hidden. */
    public static String footer(ListView list) {
        // The last position of the wrapping adapter is the footer; its first child is taken as the
        // footer's TextView.
        View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        TextView t = (TextView) ((ViewGroup) footer).getChildAt(0);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** The user flings the list to its end and lets go. */
    public static void scrollToEnd(ListView list) {
        // At most 30 steps of 500 px, stopping early once the last position is visible; the looper
        // is idled after each step.
        for (int k = 0; k < 30 && list.getLastVisiblePosition() < list.getCount() - 1; k++) {
            list.scrollListBy(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The load-more check is reached by calling the list's scroll listener with
        // SCROLL_STATE_IDLE directly, as the end of a fling would.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static ListView page(MyWalletActivity wallet, int tab) {
        // Reads the ListView from the fragment of the given tab, so that tab's fragment view must
        // already exist.
        return (ListView) wallet.mList.get(tab).getView().findViewById(android.R.id.list);
    }

    /** 我的 (the shop home's fourth tab): the user taps the entry and the wallet opens as it asks. */
    private MyWalletActivity openWalletFromMe(int entry) throws Exception {
        final PreparesActivity home = Robolectric.buildActivity(PreparesActivity.class).setup().get();
        // Waits until the home screen has any fragment before tapping the 我的 tab.
        Tests.waitFor(() -> !home.getSupportFragmentManager().getFragments().isEmpty()); // the community is known
        Tests.click(home.findViewById(R.id.ll_my));
        Tests.click(home.findViewById(entry));
        // The entry's click must start MyWalletActivity; the wallet is then built from that
        // intent, keeping its type extra.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyWalletActivity.class, intent).setup().get();
    }

    private List<JsonObject> rechargeOrders() {
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.data()) {
            // Filters m1's orders to recharges under the server's lock; list order is the
            // server's, and tests take index 1 as the newest.
            for (JsonObject o : server.db().where("orders", "memberId", "m1")) {
                if ("recharge".equals(o.get("orderType").getAsString())) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    // 我的钱包 from 我的 (type "1"): balance, the tabs, the date range and load-more; 立即充值 opens recharge.
    @Test
    public void walletShowsBalanceAndRecordsByTabRangeAndPage() throws Exception {
        final MyWalletActivity wallet = openWalletFromMe(R.id.llMeMoney);
        assertEquals("我的钱包", text(wallet, R.id.header_text));
        // Polled because the balance comes from the server after setup.
        Tests.waitFor(() -> text(wallet, R.id.wallteBalance).equals("可用余额：￥ 500"));
        assertEquals("立即充值", text(wallet, R.id.wallteTypeName));

        final ListView all = page(wallet, 0);
        Tests.waitFor(() -> rows(all, R.id.commonType).size() == 10);
        assertEquals(Arrays.asList("余额充值 +50.0", "订单支付 -55.0"),
                rows(all, R.id.commonType, R.id.commonValue).subList(0, 2));

        // setSelection with animate false picks the three-month range; 14 records arrive in pages
        // of 10.
        wallet.spinner.setSelection(1, false); // 三个月明细: 14 records, 10 a page
        final ExSwipeRefreshLayout refresh = wallet.mList.get(0).getView().findViewById(R.id.refreshLayout);
        // Idling delivers the broadcast that carries the range to the page, so it is refreshing
        // when the wait starts.
        shadowOf(Looper.getMainLooper()).idle(); // the range goes out by broadcast; the page shows it refreshing
        Tests.waitFor(() -> !refresh.isRefreshing());
        assertEquals(10, rows(all, R.id.commonType).size());
        scrollToEnd(all);
        // Load-more adds the remaining 4 to the first 10, giving 14, after which the footer reads
        // that there is no more.
        Tests.waitFor(() -> rows(all, R.id.commonType).size() == 14);
        assertEquals("余额充值 +110.0", rows(all, R.id.commonType, R.id.commonValue).get(12));
        assertEquals("没有更多数据", footer(all));

        wallet.walletTabLayout.getTabAt(1).select(); // 收入
        final ListView income = page(wallet, 1);
        Tests.waitFor(() -> rows(income, R.id.commonValue).size() == 5);
        // The 5 income and 9 expense rows make up the 14 records of the all tab.
        assertEquals(Arrays.asList("+50.0", "+65.0", "+80.0", "+95.0", "+110.0"), rows(income, R.id.commonValue));
        wallet.walletTabLayout.getTabAt(2).select(); // 支出
        final ListView expense = page(wallet, 2);
        Tests.waitFor(() -> rows(expense, R.id.commonValue).size() == 9);
        assertEquals("-55.0", rows(expense, R.id.commonValue).get(0));

        Tests.click(wallet.wallteTypeName);
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    // Type "2" (我的积分): points and their records; a tab with no records shows the empty view; 积分商城 opens the shop.
    @Test
    public void pointsShowPointsRecordsAnEmptyTabAndOpenTheShop() throws Exception {
        final MyWalletActivity points = openWalletFromMe(R.id.llMeIntegral);
        assertEquals("我的积分", text(points, R.id.header_text));
        // Type "2" shows points in place of money, with the same layout.
        Tests.waitFor(() -> text(points, R.id.wallteBalance).equals("我的积分：2000积分"));
        assertEquals("积分商城", text(points, R.id.wallteTypeName));
        final ListView all = page(points, 0);
        Tests.waitFor(() -> rows(all, R.id.commonType).size() == 2);
        assertEquals(Arrays.asList("签到奖励 +200", "好友推荐奖励 +500"), rows(all, R.id.commonType, R.id.commonValue));

        // The expense tab has no points records in the last month, so its page shows the empty
        // view.
        points.walletTabLayout.getTabAt(2).select(); // 支出: none in the last month
        final View expense = points.mList.get(2).getView();
        Tests.waitFor(() -> expense.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("抱歉，此状态没有数据！", text(expense, R.id.emptyText));

        Tests.click(points.wallteTypeName);
        assertEquals(IntegralShopListAct.class.getName(),
                shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    private RechargeActivity openRecharge() {
        return Robolectric.buildActivity(RechargeActivity.class).setup().get();
    }

    // A preset amount makes a recharge order; Alipay (its stand-in) answers unpaid, so the screen says it failed.
    @Test
    public void presetAmountMakesARechargeOrderThatAlipayLeavesUnpaid() throws Exception {
        RechargeActivity recharge = openRecharge();
        assertEquals("充值", text(recharge, R.id.header_text));
        // Child 4 is the fifth tile, the one priced 1000.
        View tile1000 = recharge.rechargeGridView.getChildAt(4);
        assertEquals("1000", text(tile1000, R.id.rechargeCost));
        Tests.click(tile1000.findViewById(R.id.rechargeButton));
        assertEquals("1000", recharge.inputMoney.getText().toString());
        // Tapping the tile fills the amount field and shows the check image on that tile.
        assertEquals(View.VISIBLE, recharge.rechargeGridView.getChildAt(4).findViewById(R.id.rechargeImage).getVisibility());

        Tests.click(recharge.rechargeButton);
        Tests.waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = rechargeOrders();
        // One recharge order existed in the data already, so the new one is index 1.
        assertEquals(2, orders.size()); // o8 from the data file and this one
        JsonObject order = orders.get(1);
        assertEquals("1000.0", order.get("totalPrice").getAsString());
        assertEquals("0", order.get("orderState").getAsString());
        synchronized (server.data()) {
            // The member's balance stays 500.0 because the order is left unpaid.
            assertEquals("500.0", server.db().byId("members", "m1").get("memberMoney").getAsString());
        }
    }

    /** Alipay answering paid: set here, among the tests only; the app's stand-in always answers unpaid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Replaces PayTask.payV2 in tests that list this shadow in their Config; it returns
         * resultStatus "9000" with an empty result, whatever order it is given.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "");
            return result;
        }
    }

    // Checks: empty, ".", 0; WeChat is not open (no order for any of them); a paid Alipay says the recharge succeeded.
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void rechargeChecksTheAmountWeChatIsNotOpenAndPaidSucceeds() throws Exception {
        RechargeActivity recharge = openRecharge();
        // Each case is an input and the toast it must give; c[0] is the assert message, so a
        // failure names the input.
        String[][] cases = {{"", "请输入充值的金额"}, {".", "不能输入无效字符！"}, {"0", "请输入大于0的金额哦！"},
                {"0.00", "请输入大于0的金额哦！"}};
        for (String[] c : cases) {
            recharge.inputMoney.setText(c[0]);
            Tests.click(recharge.rechargeButton);
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        Tests.click(recharge.WX);
        assertTrue(recharge.WX.isChecked());
        // Choosing WX unchecks ZFB, so the two act as one choice.
        assertEquals(false, recharge.ZFB.isChecked());
        recharge.inputMoney.setText("50");
        Tests.click(recharge.rechargeButton);
        assertEquals("微信支付暂未开放，敬请期待。。。", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any request time to land, so a count of 1, only the order
        // already in the data, shows no order was made.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rechargeOrders().size());

        Tests.click(recharge.ZFB);
        Tests.click(recharge.rechargeButton);
        // With the shadow installed the payment ends in the success toast, and the new order is
        // index 1 with the typed amount.
        Tests.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50.0", rechargeOrders().get(1).get("totalPrice").getAsString());
    }

    // 充值记录 lists the last month's recharges; a member who never recharged sees the empty view.
    @Test
    public void rechargeRecordsListTheLastMonthOrSayThereAreNone() throws Exception {
        ActivityController<ExpenseCalendarACtivity> opened = Robolectric.buildActivity(ExpenseCalendarACtivity.class).setup();
        final ExpenseCalendarACtivity records = opened.get();
        assertEquals("充值记录", text(records, R.id.header_text));
        // Records load asynchronously; each row joins bank, amount, card number and name.
        Tests.waitFor(() -> rows(records.list, R.id.orderNumber).size() == 2);
        assertEquals(Arrays.asList("充值卡银行：支付宝 100.0 充值卡号:622**********234 张三",
                "充值卡银行：中国工商银行 200.0 充值卡号:622**********678 张三"),
                rows(records.list, R.id.orderNumber, R.id.expenseCost, R.id.expenseType, R.id.expenseRemark));
        assertEquals(View.GONE, records.findViewById(R.id.emptyView).getVisibility());
        // back from another screen: the list is loaded again and the spinner stops
        opened.pause().resume();
        Tests.waitFor(() -> !records.refreshLayout.isRefreshing());
        assertEquals(2, rows(records.list, R.id.orderNumber).size());

        // Member m2 has no recharges; a new activity is built so it loads for m2.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m2");
        final ExpenseCalendarACtivity none = Robolectric.buildActivity(ExpenseCalendarACtivity.class).setup().get();
        Tests.waitFor(() -> none.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("您还没有进行过充值，请到充值页面进行充值！", text(none, R.id.emptyText));
    }

    // 成长记录 by date range, load-more at the end of the list, and 会员说明.
    @Test
    public void growthRecordsFollowTheRangeAndOpenTheMemberDescription() throws Exception {
        final MyGrowthRecordAct growth = Robolectric.buildActivity(MyGrowthRecordAct.class).setup().get();
        assertEquals("成长记录", text(growth, R.id.header_text));
        // Waits for the default range to load before changing it, so the check below only passes
        // once the three-month answer arrives.
        Tests.waitFor(() -> rows(growth.list, R.id.commonType).size() > 0);

        growth.dateSpinner.setSelection(1, false); // 最近三个月
        Tests.waitFor(() -> rows(growth.list, R.id.commonType).size() == 3);
        assertEquals(Arrays.asList("成长值来源：购物获得成长值 60", "成长值来源：评价获得成长值 10", "成长值来源：购物获得成长值 159"),
                rows(growth.list, R.id.commonType, R.id.commonRemarkValue));
        scrollToEnd(growth.list);
        // After scrolling to the end, load-more runs and stops with no more rows, keeping the
        // count at 3.
        Tests.waitFor(() -> !growth.refreshLayout.isLoadMore());
        assertEquals(3, rows(growth.list, R.id.commonType).size());
        assertEquals("没有更多数据！", footer(growth.list));
        assertEquals(View.GONE, growth.findViewById(R.id.emptyView).getVisibility());

        Tests.click(growth.recordExplain);
        // The explanation button starts MemberDescriptionActivity, which the test builds from that
        // intent.
        Intent next = shadowOf(growth).getNextStartedActivity();
        assertEquals(MemberDescriptionActivity.class.getName(), next.getComponent().getClassName());
        MemberDescriptionActivity description = Robolectric.buildActivity(MemberDescriptionActivity.class, next).setup().get();
        assertEquals("会员说明", text(description, R.id.header_text));
    }
}
