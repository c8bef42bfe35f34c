/*
 * Covers TuijianActivity (friend count, reward, the friends tab and the ranking tab) and the
 * TuijianQRCodeDialog reached from the 我的 page of PreparesActivity. setUp starts a server and
 * stores member m1 as "user_id" before any activity is built. The tab helper finds a tab's
 * fragment by its "args" argument. The row and text helpers come from other test classes. Every
 * value loaded from the server is polled with Tests.waitFor before it is asserted.
 */
package com.brariro.fragement.mine;

import static com.brariro.activity.me.MePagesTest.pullDown;
import static com.brariro.activity.me.MePagesTest.rows;
import static com.brariro.activity.me.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.prepares.PreparesActivity;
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

/** Referrals: the friend tree, the ranking and the member's QR card (member zhangsan, m1). */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Stored before any activity is built, since the screens read the member id when they
        // load.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list of the tab whose sort is given ("" friends, "money" ranking). */
    private static TuijianFragment tab(TuijianActivity tree, String sort) {
        // Both tabs live in the same fragment manager, so each one is picked out by its "args"; if
        // none matches, null is returned and the caller's field access throws.
        for (Fragment f : tree.getSupportFragmentManager().getFragments()) {
            // Calling equals on the given sort means a null argument simply fails to match instead
            // of throwing.
            if (f instanceof TuijianFragment && sort.equals(f.getArguments().getString("args"))) {
                return (TuijianFragment) f;
            }
        }
        return null;
    }

    // 推荐朋友树: how many were invited and the reward, the friends newest first, and the ranking by reward.
    @Test
    public void friendTreeListsFriendsAndRanksThemByReward() throws Exception {
        final TuijianActivity tree = Robolectric.buildActivity(TuijianActivity.class).setup().get();
        assertEquals("推荐朋友树", text(tree, R.id.header_text));
        // The header counts arrive from the server, so the test waits for the invitation text
        // before it checks the reward.
        Tests.waitFor(() -> text(tree, R.id.Invitation).equals("已邀请：12 人"));
        assertEquals("累计奖励：135.0 元", text(tree, R.id.reward));
        final RecyclerView friends = tab(tree, "").recycleView;
        Tests.waitFor(() -> rows(friends, R.id.friendName).size() == 12);
        // Row 0 is friend06 and row 11 is wangwu, which bears out the newest-first order across
        // all 12 friends.
        assertEquals("friend06 13900000006", rows(friends, R.id.friendName, R.id.friendInfo).get(0));
        assertEquals("wangwu 13800000003", rows(friends, R.id.friendName, R.id.friendInfo).get(11));
        assertEquals(View.VISIBLE, tree.findViewById(R.id.tips).getVisibility());
        // a pull shows the friends as they are now
        synchronized (server.data()) {
            server.db().byId("members", "m6").addProperty("memberUname", "friend6");
        }
        pullDown(friends);
        Tests.waitFor(() -> "friend6 13900000006".equals(rows(friends, R.id.friendName, R.id.friendInfo).get(0)));

        Tests.click(tree.findViewById(R.id.Ranking));
        // The tips line shows on the friends tab only and is hidden on the ranking.
        assertEquals(View.GONE, tree.findViewById(R.id.tips).getVisibility());
        final RecyclerView ranking = tab(tree, "money").recycleView;
        Tests.waitFor(() -> rows(ranking, R.id.friendName).size() == 12);
        // Ranking rows join rank, name and reward, ordered by reward from highest down: 25.0
        // before 15.0.
        assertEquals(Arrays.asList("1 zhaoliu 奖励：¥25.0", "2 wangwu 奖励：¥15.0"),
                rows(ranking, R.id.friendRank, R.id.friendName, R.id.friendInfo).subList(0, 2));
        // Switching tabs hides the friends fragment rather than removing it, so tab(tree, "")
        // still finds it.
        assertTrue(tab(tree, "").isHidden());
    }

    // QR card: 我的 -> 推荐二维码 shows the member's code; 分享 hands its address on to be shared.
    @Test
    public void qrCardFromMeShowsTheMembersCodeAndSharesIt() throws Exception {
        final PreparesActivity home = Robolectric.buildActivity(PreparesActivity.class).setup().get();
        Tests.waitFor(() -> !home.getSupportFragmentManager().getFragments().isEmpty()); // the community is known
        Tests.click(home.findViewById(R.id.ll_my));
        Tests.waitFor(() -> "张三".equals(text(home, R.id.meUserName)));
        GridView grid = home.findViewById(R.id.meGridView);
        // performItemClick needs grid child 8 to be laid out; item 8 is the QR entry.
        grid.performItemClick(grid.getChildAt(8), 8, 8); // 推荐二维码
        // The dialog is shown through the fragment manager, so the test waits for its tag to
        // appear.
        Tests.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("TuijianQRCodeDialog") != null);
        TuijianQRCodeDialog card = (TuijianQRCodeDialog) home.getSupportFragmentManager()
                .findFragmentByTag("TuijianQRCodeDialog");
        assertEquals("zhangsan", card.name.getText().toString());

        Tests.click(card.share);
        // Share starts a chooser; the ACTION_SEND intent wrapped inside it carries the member's
        // code address as EXTRA_TEXT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.shop.example/app/qrcode/C0001.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
