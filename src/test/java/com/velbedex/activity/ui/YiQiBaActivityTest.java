/*
 * Robolectric tests for the screen that shows the together page in a web view. The first starts
 * from the home screen, taps its tile, and checks the started intent, the loaded URL and the
 * mixed-content setting. The second opens the page through openAndFollow and checks how the header
 * and the Back key move through the pages followed. openAndFollow hands links to the screen's own
 * WebViewClient and records each loaded URL on the shadow web view, so the web view has pages to
 * go back to. A StubServer from Community.startServer runs for each test and is stopped after it.
 */
package com.velbedex.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** 一起吧: the home tile opens the together page, and the header or Back walk back through its history. */
@RunWith(RobolectricTestRunner.class)
public class YiQiBaActivityTest {
    /**
     * The page both tests expect: the tile test compares it with the URL the web view loaded, and
     * openAndFollow passes it in the "url" extra, so the id and path here must match what the tile
     * sends.
     */
    private static final String PAGE = Community.PAGES + "public/together.jsp?id=5" + Community.SUFFIX;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Community.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTogetherTileOpensThePage() throws Exception {
        PreparesActivity home = Community.home();
        // Tapping the tile on home is expected to start YiQiBaActivity; getNextStartedActivity
        // hands back the intent Robolectric recorded for that start and does not launch the
        // screen.
        Tests.click(home.findViewById(R.id.ll_xin));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(YiQiBaActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is given to buildActivity so the screen sees the same extras the
        // tile set; setup() takes it through create, start and resume before the web view is read.
        YiQiBaActivity screen = Robolectric.buildActivity(YiQiBaActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // a page is not let load plain-http parts into a secure page
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    /** Opens the page and follows links in it, as a tap on a link in the page does. */
    private static YiQiBaActivity openAndFollow(String... links) {
        // Opens the screen directly with the page in the "url" extra, skipping the home tile.
        YiQiBaActivity screen = Robolectric.buildActivity(YiQiBaActivity.class,
                new Intent().putExtra("url", PAGE)).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The test web view keeps no history of its own: each page it loads is recorded here.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        WebViewClient client = shadow.getWebViewClient();
        for (String link : links) {
            // true means the screen's client handles the link itself by loading it into the same
            // web view, which the next line checks.
            assertTrue(client.shouldOverrideUrlLoading(web, link));
            assertEquals(link, shadow.getLastLoadedUrl());
            // Pushed after each load, so with two links the history holds the page, then the first
            // link, then the second.
            shadow.pushEntryToHistory(link);
        }
        return screen;
    }

    @Test
    public void theHeaderAndBackGoBackThroughTheHistoryOrClose() throws Exception {
        YiQiBaActivity screen = openAndFollow("http://127.0.0.1/a.jsp", "http://127.0.0.1/b.jsp");
        WebView web = screen.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/b.jsp", web.getUrl());
        // One header tap leaves the second link for the first and keeps the screen open; the next
        // tap is expected to close it.
        Tests.click(screen.findViewById(R.id.rlTopHeader));
        assertEquals("http://127.0.0.1/a.jsp", web.getUrl());
        assertFalse(screen.isFinishing());
        Tests.click(screen.findViewById(R.id.rlTopHeader));
        assertTrue(screen.isFinishing());

        // A fresh screen is needed because the first one is finishing.
        screen = openAndFollow("http://127.0.0.1/a.jsp", "http://127.0.0.1/b.jsp");
        // Back must return true, meaning the screen consumed the key instead of passing it on.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("http://127.0.0.1/a.jsp", ((WebView) screen.findViewById(R.id.webView)).getUrl());
        assertFalse(screen.isFinishing());
        // another key, such as volume, leaves the page open
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(screen.isFinishing());

        // With only one link followed, Back is expected to close the screen at once.
        screen = openAndFollow("http://127.0.0.1/a.jsp");
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
