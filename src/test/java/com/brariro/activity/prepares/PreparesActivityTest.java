/*
 * Exercises the community home hosted by PreparesActivity: login, tiles and tabs, logging out,
 * switching or applying to communities, and the paged notice list of the 同城 tab. Every test logs
 * in through Community.home(), so member m1 starts in community c1 with Community.SUFFIX stored
 * under URL. Shared checks sit in helpers. shown() finds the single visible tab, communities()
 * opens and verifies the community dialog, and pick() selects a row in it. waitForRows() and
 * waitForToast() poll until asynchronous replies have reached the views.
 */
package com.brariro.activity.prepares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bianming.activity.BianmingActivity;
import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.BrandCoreAct;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.MainActivity;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.prepares.fragment.GroupPurchaseFragment;
import com.brariro.activity.prepares.fragment.HomePageFragnent;
import com.brariro.activity.prepares.fragment.LifeFragment;
import com.brariro.fragement.MeFragment;
import com.brariro.utils.SPUtils;
import com.google.gson.JsonObject;
import com.jalvedor.activity.LingliActivity;
import com.velbedex.activity.ShequCenterActivity;
import com.velbedex.activity.ui.YiQiBaActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import server.StubServer;

/** The community home in PreparesActivity; switching community or applying to join one; the 同城 tab. */
@RunWith(RobolectricTestRunner.class)
public class PreparesActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Community.startServer only delegates to Tests.startServer.
        server = Community.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(PreparesActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static void waitForToast(final String text) throws Exception {
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Used where the toast follows a server reply, since reading it at once could
                // return an older toast.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static Fragment shown(PreparesActivity home) {
        Fragment visible = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container that are not hidden count. The assertNull fails
            // the test if two tabs are visible at once, and null is returned when none is, as
            // before login.
            if (f.getId() == R.id.framlayout && !f.isHidden()) {
                assertNull("one tab at a time", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void loggedOutItLogsInThenShowsTheCommunityHome() throws Exception {
        PreparesActivity start = Robolectric.buildActivity(PreparesActivity.class).setup().get();
        // Built without a login, the activity starts LoginActivity and shows no tab.
        assertEquals(LoginActivity.class.getName(), Community.next(start));
        assertNull(shown(start));

        PreparesActivity home = Community.home();
        assertTrue(shown(home) instanceof HomePageFragnent);
        // The stored URL suffix is exactly Community.SUFFIX, which the tile test later expects at
        // the end of every page URL.
        assertEquals(Community.SUFFIX, SPUtils.getString(home, "URL"));
        assertEquals("HELLO,张三 幸福小区", text(home, R.id.name));
        ViewGroup news = home.findViewById(R.id.homeViewFlipper);
        assertEquals(3, news.getChildCount());
        assertTrue(Community.shows(news, "社区义诊活动本周六举行"));
        assertTrue(Community.shows((Banner) home.findViewById(R.id.banner), "关于小区停水的通知"));
        RecyclerView list = home.findViewById(R.id.recycleView);
        assertTrue(Community.shows(list, "3人团  已拼860件"));
        assertTrue(Community.shows(list, "五常大米 5kg 东北香米"));

        // Child 0 is the group-buy row. Its intent carries pid p2, type Groupbuy and reachNum 3,
        // matching the 3人团 label.
        Tests.click(list.getChildAt(0));
        Intent groupBuy = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupCommodityActivity.class.getName(), groupBuy.getComponent().getClassName());
        assertEquals("p2", groupBuy.getStringExtra("pid"));
        assertEquals("Groupbuy", groupBuy.getStringExtra("type"));
        assertEquals("3", groupBuy.getStringExtra("reachNum"));

        // Child 1 holds a nested RecyclerView of products, whose first item is p1. Its centerbtn
        // is checked with next(), which peeks without taking the intent.
        RecyclerView products = list.getChildAt(1).findViewById(R.id.brandCoreRecycleView);
        Tests.click(products.getChildAt(0));
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(CommodityTwoActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p1", product.getStringExtra("pid"));
        Tests.click(list.getChildAt(1).findViewById(R.id.centerbtn));
        assertEquals(BrandCoreAct.class.getName(), Community.next(home));
    }

    @Test
    public void eachTileOpensItsScreenWithTheCommunitySuffix() throws Exception {
        PreparesActivity home = Community.home();
        // The three arrays line up by index, so tile i must start screens[i]. Only the first six
        // tiles carry a url: i = 3 expects PAGES + service/center.jsp + SUFFIX, while i = 6 and 7
        // expect no url extra at all.
        int[] tiles = {R.id.ll_xin, R.id.ll_fu, R.id.ll_li, R.id.ll_center, R.id.ll_linli, R.id.ll_home, R.id.ll_lin, R.id.ll_shop};
        Class<?>[] screens = {YiQiBaActivity.class, ShequCenterActivity.class, ShequCenterActivity.class,
                ShequCenterActivity.class, LingliActivity.class, ShequCenterActivity.class, BianmingActivity.class, MainActivity.class};
        String[] urls = {Community.PAGES + "public/together.jsp?id=5",
                Community.PAGES + "person/visitor/visitor.jsp?id=218cd79e10e24ba991fbae775cc94fa3",
                Community.PAGES + "person/vote-list.jsp?id=22",
                Community.PAGES + "service/center.jsp",
                Community.PAGES + "service/circle.jsp",
                "https://guest.example/fallapp-main-zhengongyun/url/guest?areaId=a53ae29c010b426d851c6c4bbeb1f29e"};
        for (int i = 0; i < tiles.length; i++) {
            Tests.click(home.findViewById(tiles[i]));
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // getNextStartedActivity takes each intent, so every loop pass reads the activity
            // started by its own click.
            assertEquals(i < urls.length ? urls[i] + Community.SUFFIX : null, intent.getStringExtra("url"));
        }
        // After all eight clicks, the stored POSITION reads 0.
        assertEquals(0, SPUtils.getInt(home, "POSITION"));
    }

    @Test
    public void tabsSwitchAndASecondBackExits() throws Exception {
        PreparesActivity home = Community.home();
        // Clicking ends on ll_business, so the last check also covers going back to the home tab
        // after the others.
        int[] tabs = {R.id.ll_communication, R.id.ll_news, R.id.ll_my, R.id.ll_business};
        Class<?>[] fragments = {GroupPurchaseFragment.class, LifeFragment.class, MeFragment.class, HomePageFragnent.class};
        for (int i = 0; i < tabs.length; i++) {
            Tests.click(home.findViewById(tabs[i]));
            assertTrue(fragments[i].isInstance(shown(home)));
        }

        // The first back press only shows the exit toast and leaves the activity running. The
        // second press finishes it.
        back(home);
        assertEquals("再次点击退出幸福邻里", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    private static void back(PreparesActivity home) {
        // A full down and up pair is sent, as a real key press would be.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper runs the work posted by the key handling before the caller checks
        // its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logOutClearsTheMemberAndOpensLogin() throws Exception {
        PreparesActivity home = Community.home();
        Tests.click(home.findViewById(R.id.close));
        // The logout's effects are checked only after its toast shows. The member id and URL are
        // then cleared to empty strings and LoginActivity is started.
        waitForToast("已退出当前账号！");
        assertTrue(home.isFinishing());
        assertEquals("", SPUtils.getString(home, "user_id"));
        assertEquals("", SPUtils.getString(home, "URL"));
        assertEquals(LoginActivity.class.getName(), Community.next(home));
    }

    /** The community list dialog that a tap on the greeting opens. */
    private static ListView communities(PreparesActivity home) throws Exception {
        // Tapping the greeting opens the dialog. The wait requires both that it shows and that its
        // list is present.
        Tests.click(home.findViewById(R.id.name));
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.list) != null;
            }
        });
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Each row reads as name plus state: the two joined communities offer 切换, and 翠湖苑 offers
        // 申请加入.
        String[] rows = {"幸福小区 切换", "阳光花园 切换", "翠湖苑 申请加入"};
        assertEquals(rows.length, list.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i], ((TextView) row.findViewById(R.id.communityName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.communityState)).getText());
        }
        return list;
    }

    private static void pick(ListView list, int position) {
        // The row view is inflated fresh from the adapter, and its position also serves as its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Tests.click(list);
    }

    @Test
    public void switchingToAJoinedCommunityReloadsTheHome() throws Exception {
        final PreparesActivity home = Community.home();
        // Row 1 is 阳光花园 (c2). Picking it closes the dialog.
        pick(communities(home), 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        final ViewGroup news = home.findViewById(R.id.homeViewFlipper);
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // c2 has a single news entry, so the strip shrinking to one child shows that the
                // reloaded home has been drawn.
                return news.getChildCount() == 1;
            }
        });
        assertTrue(Community.shows(news, "阳光花园亲子运动会"));
        assertTrue(Community.shows((Banner) home.findViewById(R.id.banner), "阳光花园绿化养护通知"));
        assertTrue(text(home, R.id.name).endsWith(" 阳光花园"));
        // The switch is stored locally as AreaId, appears in the tile URL suffix, and is saved on
        // the server's record of m1.
        assertEquals("c2", SPUtils.getString(home, "AreaId"));
        Tests.click(home.findViewById(R.id.ll_center));
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").endsWith("&areaId=c2&areaName=阳光花园&userId=u1"));
        synchronized (server.data()) {
            assertEquals("c2", server.db().byId("members", "m1").get("areaId").getAsString());
        }
    }

    @Test
    public void aCommunityNotJoinedAsksForADescriptionAndApplies() throws Exception {
        PreparesActivity home = Community.home();
        ListView list = communities(home);
        // Row 2 is not joined, so picking it opens an application dialog instead of switching.
        pick(list, 2);
        Dialog apply = ShadowDialog.getLatestDialog();
        Tests.click(apply.findViewById(R.id.sure));
        assertEquals("描述不能为空", ShadowToast.getTextOfLatestToast());
        // An empty description is refused with a toast, and the dialog stays open.
        assertTrue(apply.isShowing());

        ((EditText) apply.findViewById(R.id.text)).setText("我是3号楼的新住户");
        Tests.click(apply.findViewById(R.id.sure));
        waitForToast("申请成功，等待审核！");
        assertFalse(apply.isShowing());
        synchronized (server.data()) {
            List<JsonObject> applied = server.db().where("comyApplications", "memberId", "m1");
            // Exactly one application is stored for m1, for c3, with the typed text.
            assertEquals(1, applied.size());
            assertEquals("c3", applied.get(0).get("areaId").getAsString());
            assertEquals("我是3号楼的新住户", applied.get(0).get("content").getAsString());
        }

        pick(list, 2);
        apply = ShadowDialog.getLatestDialog();
        ((EditText) apply.findViewById(R.id.text)).setText("再申请一次");
        Tests.click(apply.findViewById(R.id.sure));
        // A second application for the same community is refused with the already-applied toast.
        waitForToast("您已提交过申请，请等待审核");
        // Applying never switches the community, so AreaId is still c1.
        assertEquals("c1", SPUtils.getString(home, "AreaId"));
    }

    @Test
    public void switchingCommunityActivityOpenedByIntentListsTheCommunitiesAndCloses() throws Exception {
        // Called for its login only; the returned home is not used.
        Community.home();
        final SwitchingCommunityActivity screen = Robolectric.buildActivity(SwitchingCommunityActivity.class).setup().get();
        final ListView list = screen.findViewById(R.id.list);
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is filled asynchronously, so the wait is for all three communities.
                return list.getAdapter().getCount() == 3;
            }
        });
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("翠湖苑", ((TextView) row.findViewById(R.id.communityName)).getText().toString());
        assertEquals("申请加入", ((TextView) row.findViewById(R.id.communityState)).getText().toString());
        Tests.click(screen.findViewById(R.id.close));
        assertTrue(screen.isFinishing());
    }

    private static void waitForRows(final ListView list, final int rows) throws Exception {
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Footer rows are left out, so the loading or no-more footer never counts as a
                // notice.
                return list.getCount() - list.getFooterViewsCount() == rows;
            }
        });
    }

    @Test
    public void theSameCityTabListsTheNoticesOfTheCommunityTenAPage() throws Exception {
        PreparesActivity home = Community.home();
        Tests.click(home.findViewById(R.id.ll_news));
        ListView list = shown(home).getView().findViewById(android.R.id.list);
        // The first page holds ten notices.
        waitForRows(list, 10);
        assertTrue(Community.shows(list.getAdapter().getView(0, null, list), "关于小区停水的通知"));

        // The user scrolls to the end of the list.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollListBy(list.getHeight());
        // The idle scroll event is fired by hand so that the listener sees the list at its end and
        // asks for page two.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Page two adds one notice, making 11. Position 11 is then the footer showing 没有更多数据,
        // which waitForRows leaves out of its count.
        waitForRows(list, 11);
        assertTrue(Community.shows(list.getAdapter().getView(10, null, list), "小区门禁系统升级"));
        assertTrue(Community.shows(list.getAdapter().getView(11, null, list), "没有更多数据"));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent notice = shadowOf(home).getNextStartedActivity();
        assertEquals(ShequCenterActivity.class.getName(), notice.getComponent().getClassName());
        // Row 0 opens notice n1 in ShequCenterActivity; its url is the noticeInfo page followed by
        // the community SUFFIX.
        assertEquals(Community.PAGES + "service/noticeInfo.jsp?id=n1" + Community.SUFFIX, notice.getStringExtra("url"));
    }
}
