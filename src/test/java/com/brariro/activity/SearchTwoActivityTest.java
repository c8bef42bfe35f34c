/*
 * Checks the shop ranking screen against a new StubServer. It polls until the RecyclerView has
 * laid out rows, expects seven ranked products with the best seller on top, and checks that
 * tapping that row opens CommodityTwoActivity for product p3 with type "buy".
 */
package com.brariro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.commodityList.CommodityTwoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The shop ranking (SearchTwoActivity; nothing in the code starts it, so it is opened by intent). */
@RunWith(RobolectricTestRunner.class)
public class SearchTwoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheBestSellersFirstAndOpensOne() throws Exception {
        final SearchTwoActivity ranking = Robolectric.buildActivity(SearchTwoActivity.class).setup().get();
        final RecyclerView rv = ranking.findViewById(R.id.recycleView);
        // Frames run inside the poll because rows are laid out only when the main looper runs, and
        // getChildCount counts laid-out rows.
        Tests.waitFor(() -> {
            Shop.frames();
            return rv.getChildCount() > 0;
        });
        // The adapter count covers all seven items, including any not on screen.
        assertEquals(7, rv.getAdapter().getItemCount());
        // p3 sold 1500, the most
        View first = rv.getChildAt(0);
        assertNotNull(Shop.text(first, "洁柔抽纸 24包 家用"));
        assertNotNull(Shop.text(first, "已售1500件"));
        // Tapping the top row passes that product's id and a purchase type to the detail screen.
        Tests.click(first);
        Intent detail = Shop.next(ranking);
        assertEquals(CommodityTwoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p3", detail.getStringExtra("pid"));
        assertEquals("buy", detail.getStringExtra("type"));
    }
}
