/*
 * Robolectric tests of BianmingActivity against the server started by Community.startServer. Each
 * test builds the screen from an intent and polls with waitForServices until the list's first row
 * shows the expected service, because the replies come back asynchronously. The first test reaches
 * the screen from the home tile, then checks the tabs and the fields of one row. The second
 * switches tabs, waits for each new list, and checks that an empty type shows the empty view and
 * its text.
 */
package com.bianming.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.prepares.Community;
import com.brariro.activity.prepares.PreparesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.StubServer;

/** Convenience services: a tab per service type, the services of the chosen type. */
@RunWith(RobolectricTestRunner.class)
public class BianmingActivityTest {
    /**
     * Started before each test and stopped after it, so no test sees another test's server.
     */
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
     * With a null first, this waits for an empty list; otherwise it waits for a first row that
     * shows first. Rows come from adapter.getView, so the list does not need to be laid out.
     */
    private static void waitForServices(final ListView list, final String first) throws Exception {
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first == null ? list.getCount() == 0
                        : list.getCount() > 0 && Community.shows(list.getAdapter().getView(0, null, list), first);
            }
        });
    }

    private static BianmingActivity open(Intent intent) throws Exception {
        // setup runs the lifecycle up to resumed. The list fills only after the server replies, so
        // this waits for the first type's first service.
        BianmingActivity screen = Robolectric.buildActivity(BianmingActivity.class, intent).setup().get();
        waitForServices((ListView) screen.findViewById(android.R.id.list), "好帮手家政");
        return screen;
    }

    @Test
    public void theServicesTileListsTheServicesOfTheFirstType() throws Exception {
        PreparesActivity home = Community.home();
        Tests.click(home.findViewById(R.id.ll_lin));
        // This only records the intent; the screen is built from it in open.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BianmingActivity.class.getName(), intent.getComponent().getClassName());

        BianmingActivity screen = open(intent);
        TabLayout tabs = screen.findViewById(R.id.bianmingTabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("家政服务", tabs.getTabAt(0).getText().toString());
        ListView list = screen.findViewById(android.R.id.list);
        // Row 1 is the second service of the first type.
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("阿姨到家保洁", ((TextView) row.findViewById(R.id.bianmingName)).getText().toString());
        assertEquals("0571-88880002", ((TextView) row.findViewById(R.id.bianmingPhone)).getText().toString());
        assertEquals("教工路8号", ((TextView) row.findViewById(R.id.bianmingAddress)).getText().toString());
    }

    @Test
    public void anotherTypeListsItsServicesAndAnEmptyTypeSaysSo() throws Exception {
        BianmingActivity screen = open(new Intent());
        TabLayout tabs = screen.findViewById(R.id.bianmingTabLayout);
        ListView list = screen.findViewById(android.R.id.list);
        View empty = screen.findViewById(R.id.emptyView);
        // The empty view stays hidden while the list has rows.
        assertEquals(View.GONE, empty.getVisibility());

        tabs.getTabAt(1).select();
        // Waits until the first row shows the second type's service, so rows left over from the
        // first type do not pass.
        waitForServices(list, "师傅上门水电维修");

        tabs.getTabAt(3).select();
        // Tab index 3 is the fourth type; this waits for its list to become empty.
        waitForServices(list, null);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无便民服务", ((TextView) screen.findViewById(R.id.emptyText)).getText().toString());
    }
}
