/*
 * Builds MainActivity against the StubServer, finds the home menu grid and a floor advert image
 * anywhere in the window, clicks them, and checks that the started intent opens CommonWebViewAc
 * with the expected URL. The last test launches the web screen directly to check link handling and
 * the back key. It uses Robolectric's ShadowWebView to read the last loaded URL and the goBack
 * count. find walks the view tree itself, so it reaches rows inside lists and RecyclerViews, and
 * next checks the activity's start queue before the application's.
 */
package com.brariro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.bean.homeBean.MenuBean;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import server.StubServer;

/** The shop home's menu and floor adverts open their pages in CommonWebViewAc. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewTest {
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first view with the id under root (rows of lists included), or null. */
    private static View find(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static View find(Activity activity, int id) {
        // Starting at the decor view reaches every view in the window.
        return find(activity.getWindow().getDecorView(), id);
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Falls back to the application's queue because a screen may start activities through the
        // application context; the application's queue is read only when the activity's queue is
        // empty.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ShadowWebView web(CommonWebViewAc page) {
        return shadowOf((WebView) page.findViewById(R.id.webView));
    }

    @Test
    public void aHomeMenuOpensItsPageInTheWebScreen() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Looked up again on each poll because the grid may not exist yet; the wait ends
                // when the menu holds nine entries.
                View grid = find(main, R.id.homeGridView);
                return grid != null && ((GridView) grid).getAdapter().getCount() == 9;
            }
        });
        GridView menu = (GridView) find(main, R.id.homeGridView);
        int item = 0;
        // Searches by menu name rather than by a fixed index, so the order the server returns does
        // not matter.
        while (!"社区活动".equals(((MenuBean) menu.getAdapter().getItem(item)).getMenu_name())) {
            item++;
        }
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        Intent toWeb = next(main);
        assertEquals(CommonWebViewAc.class.getName(), toWeb.getComponent().getClassName());

        CommonWebViewAc page = Robolectric.buildActivity(CommonWebViewAc.class, toWeb).setup().get();
        // The page loads the URL from the menu entry with JavaScript enabled.
        assertEquals("https://shop.example/app/activity.html", web(page).getLastLoadedUrl());
        assertTrue(((WebView) page.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());

        // Sets POSITION to 3 so the check below shows that the header's back control resets it to
        // 0.
        SPUtils.put(context, "POSITION", 3);
        Tests.click(page.findViewById(R.id.header_left));
        assertTrue(page.isFinishing());
        assertEquals(0, SPUtils.getInt(context, "POSITION"));
    }

    @Test
    public void aFloorAdvertOpensItsPage() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView home = (RecyclerView) find(main, R.id.recycleView);
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Scrolling to the last item on each poll makes the RecyclerView bind the bottom
                // row, so bottomImg can be found once the floor data has arrived.
                home.scrollToPosition(home.getAdapter().getItemCount() - 1);
                View banner = find(home, R.id.bottomImg);
                return banner != null && banner.getVisibility() == View.VISIBLE;
            }
        });
        Tests.click(find(home, R.id.bottomImg));
        Intent toWeb = next(main);
        assertEquals(CommonWebViewAc.class.getName(), toWeb.getComponent().getClassName());
        CommonWebViewAc page = Robolectric.buildActivity(CommonWebViewAc.class, toWeb).setup().get();
        assertEquals("https://shop.example/app/floor1.html", web(page).getLastLoadedUrl());
    }

    @Test
    public void linksStayInsideAndBackWalksThePageHistoryFirst() {
        Intent intent = new Intent(context, CommonWebViewAc.class).putExtra("web", "https://shop.example/app/a.html");
        CommonWebViewAc page = Robolectric.buildActivity(CommonWebViewAc.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // shouldOverrideUrlLoading returns true and loads the link in the same WebView, so links
        // stay inside the page.
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.example/app/b.html"));
        assertEquals("https://shop.example/app/b.html", web(page).getLastLoadedUrl());

        // With history available, back calls goBack once and keeps the activity open; without
        // history, back finishes it.
        web(page).setCanGoBack(true);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(page).getGoBackInvocations());
        assertFalse(page.isFinishing());

        web(page).setCanGoBack(false);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
