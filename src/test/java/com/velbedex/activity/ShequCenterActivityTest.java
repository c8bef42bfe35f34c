/*
 * Tests ShequCenterActivity through the places that start it: a notice in the home banner, a line
 * in the home news flipper, and the centre button of PrepareActivity. Each test captures the
 * intent the click starts and hands it to loaded, which builds the screen from it and returns the
 * address its WebView last loaded. Expected addresses are built as Community.PAGES plus a page
 * path plus Community.SUFFIX.
 */
package com.velbedex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.PrepareActivity;
import com.brariro.activity.prepares.Community;
import com.brariro.activity.prepares.PreparesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The community centre: the notice banner and the news strip of the home open their notice page. */
@RunWith(RobolectricTestRunner.class)
public class ShequCenterActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Community.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen with the intent as it was started and returns the address its web view loaded. */
    private static String loaded(Intent intent) {
        // Builds a new screen from the given intent each time, so the address depends only on that
        // intent.
        ShequCenterActivity screen = Robolectric.buildActivity(ShequCenterActivity.class, intent).setup().get();
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void aNoticeOfTheBannerOpensItsPage() throws Exception {
        PreparesActivity home = Community.home();
        // The banner's first child holds the pages; clicking the first page opens notice n1.
        ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        Tests.click(pages.getChildAt(0));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ShequCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Community.PAGES + "service/noticeInfo.jsp?id=n1" + Community.SUFFIX, loaded(intent));
    }

    @Test
    public void aNewsLineOpensItsPageAndTheLauncherOpensTheCentre() throws Exception {
        PreparesActivity home = Community.home();
        // The first line in the news flipper opens notice n4.
        Tests.click(((ViewGroup) home.findViewById(R.id.homeViewFlipper)).getChildAt(0));
        assertEquals(Community.PAGES + "service/noticeInfo.jsp?id=n4" + Community.SUFFIX,
                loaded(shadowOf(home).getNextStartedActivity()));

        // The launcher's button opens the centre page without any notice id.
        PrepareActivity launcher = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        Tests.click(launcher.findViewById(R.id.btnShequCenter));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ShequCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Community.PAGES + "service/center.jsp" + Community.SUFFIX, loaded(intent));
    }
}
