/*
 * Checks eight community screens that are built directly by intent. open builds a screen, asserts
 * its header title and returns it. One test walks the eight screens with their titles and taps
 * each back arrow, expecting the screen to finish. The other checks the item count of the
 * activities list and the tab titles of the services screen.
 */
package com.velbedex.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.prepares.Community;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The community screens that nothing starts: each opens by intent with its title, and its back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Community.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every screen asserts its header title as soon as it is built; the activity is then returned
     * for further checks.
     */
    private static <T extends Activity> T open(Class<T> screen, String title) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.header_text)).getText().toString());
        return activity;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachScreenShowsItsTitleAndItsBackArrowClosesIt() {
        // screens and titles are parallel arrays: index i of one pairs with index i of the other.
        Class<?>[] screens = {CommunityActivities.class, CommunityServiceActivity.class, EstateActivity.class,
                IndustryActivity.class, OwnerCenterActivity.class, SurroundingBusinessesActivity.class,
                TogetherActivity.class, YouSayActivity.class};
        String[] titles = {"社区活动", "社区服务", "物业管理", "业委会", "业主中心", "周边商家", "一起吧", "你说我听"};
        for (int i = 0; i < screens.length; i++) {
            // The cast is unchecked, hence the annotation; passing the title as the assertion
            // message names the screen that failed to finish.
            Activity activity = open((Class<? extends Activity>) screens[i], titles[i]);
            Tests.click(activity.findViewById(R.id.header_left));
            assertTrue(titles[i], activity.isFinishing());
        }
    }

    @Test
    public void activitiesListABannerAndFourRowsAndServicesHaveThreeTabs() {
        CommunityActivities activities = open(CommunityActivities.class, "社区活动");
        RecyclerView list = activities.findViewById(R.id.recycleView);
        // Five items: a banner followed by four rows.
        assertEquals(5, list.getAdapter().getItemCount());

        CommunityServiceActivity services = open(CommunityServiceActivity.class, "社区服务");
        TabLayout tabs = services.findViewById(R.id.orderTabLayout);
        String[] titles = {"民政社保", "基层建党", "计生管理"};
        // The services screen has exactly three tabs, titled in this order.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
