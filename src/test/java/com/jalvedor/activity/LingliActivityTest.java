/*
 * Covers two neighbourhood-circle screens against the server started by Community.startServer. The
 * first test clicks the home tile of PreparesActivity, builds LingliActivity from the started
 * intent and checks the page its web view loaded. The second builds TianjiaDongTaiActivity without
 * an intent and checks its title, its list layout and its back arrow.
 */
package com.jalvedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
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

import server.StubServer;

/** The neighbourhood circle: the home tile opens the circle page; 添加动态 (opened by intent) shows its list. */
@RunWith(RobolectricTestRunner.class)
public class LingliActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Community.startServer rather than Tests.startServer, the server the community screens
        // are tested against.
        server = Community.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theNeighbourhoodTileOpensTheCirclePage() throws Exception {
        PreparesActivity home = Community.home();
        Tests.click(home.findViewById(R.id.ll_linli));
        // The tile's click is captured as the next started intent rather than actually run.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LingliActivity.class.getName(), intent.getComponent().getClassName());
        // The loaded address is Community.PAGES, then the page path, then Community.SUFFIX.
        LingliActivity screen = Robolectric.buildActivity(LingliActivity.class, intent).setup().get();
        assertEquals(Community.PAGES + "service/circle.jsp" + Community.SUFFIX,
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void tianjiaDongTaiOpenedByIntentShowsTheCircleListAndCloses() {
        // Builds the screen with a default intent, since nothing in the app starts it.
        TianjiaDongTaiActivity screen = Robolectric.buildActivity(TianjiaDongTaiActivity.class).setup().get();
        assertEquals("邻里圈", ((TextView) screen.findViewById(R.id.header_text)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycleView);
        // The list must use VirtualLayoutManager, the layout manager of the vlayout library.
        assertTrue(list.getLayoutManager() instanceof VirtualLayoutManager);
        Tests.click(screen.findViewById(R.id.header_left));
        assertTrue(screen.isFinishing());
    }
}
