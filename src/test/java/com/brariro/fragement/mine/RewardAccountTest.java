/*
 * Tests JiangliAccountActivity: the reward balance, its incoming and withdrawal tabs, the empty
 * state, and the button that opens AccountCashActivity. Member m1 is stored before each activity
 * is built, and the second test switches to m2 to get a member without rewards. The page helper
 * reaches the ListView inside a tab fragment held in the activity's mList. All server-loaded
 * content is polled with Tests.waitFor.
 */
package com.brariro.fragement.mine;

import static com.brariro.activity.me.WalletTest.rows;
import static com.brariro.activity.me.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.StubServer;

/** The reward account and its withdrawal page (member zhangsan, m1). */
@RunWith(RobolectricTestRunner.class)
public class RewardAccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Saved before buildActivity so the account loads m1's balance and rewards.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ListView page(JiangliAccountActivity account, int tab) {
        // mList holds one fragment per tab; a fragment's view exists only once that tab has been
        // created, which is why tab 1 is selected before page(account, 1) is called.
        return (ListView) account.mList.get(tab).getView().findViewById(android.R.id.list);
    }

    // 奖励账户 shows the reward balance and the rewards coming in; 提现 opens 奖励提现.
    @Test
    public void rewardAccountShowsBalanceAndRewardsAndOpensWithdrawal() throws Exception {
        final JiangliAccountActivity account = Robolectric.buildActivity(JiangliAccountActivity.class).setup().get();
        assertEquals("奖励账户", text(account, R.id.header_text));
        // The balance is loaded asynchronously and shown as "奖励余额：￥ " followed by the amount.
        Tests.waitFor(() -> text(account, R.id.txtMoney).equals("奖励余额：￥ 135"));
        final ListView in = page(account, 0);
        Tests.waitFor(() -> rows(in, R.id.commonType).size() == 12);
        // Each row joins type and value, so the first two rows show 王五's +15 and then 赵六's +25.
        assertEquals(Arrays.asList("好友 王五 消费奖励 +15", "好友 赵六 消费奖励 +25"),
                rows(in, R.id.commonType, R.id.commonValue).subList(0, 2));

        Tests.click(account.findViewById(R.id.btnGetMoney));
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(AccountCashActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent carries over any extras the account screen put in it.
        AccountCashActivity cash = Robolectric.buildActivity(AccountCashActivity.class, next).setup().get();
        assertEquals("奖励提现", text(cash, R.id.header_text));
    }

    // Tabs: 减少 lists the withdrawals; a member without rewards sees the empty view.
    @Test
    public void spentTabListsWithdrawalsAndNoRewardsShowsEmpty() throws Exception {
        final JiangliAccountActivity account = Robolectric.buildActivity(JiangliAccountActivity.class).setup().get();
        account.walletTabLayout.getTabAt(1).select();
        final ListView out = page(account, 1);
        Tests.waitFor(() -> rows(out, R.id.commonType).size() == 1);
        assertEquals("奖励提现到 中国工商银行 6222020200005678", rows(out, R.id.commonType).get(0));

        // Only activities built after this line see m2; the first account screen keeps m1's data.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m2");
        final JiangliAccountActivity none = Robolectric.buildActivity(JiangliAccountActivity.class).setup().get();
        Tests.waitFor(() -> text(none, R.id.txtMoney).equals("奖励余额：￥ 0"));
        final View empty = none.mList.get(0).getView().findViewById(R.id.emptyView);
        // The empty view appears only after the empty reply arrives, so the test polls its
        // visibility.
        Tests.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("此状态暂时没有奖励数据！", text(none.mList.get(0).getView(), R.id.emptyText));
    }
}
