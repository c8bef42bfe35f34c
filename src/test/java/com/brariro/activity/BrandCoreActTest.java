/*
 * Opens the brand centre with pos 0 against the StubServer and picks the second brand. It follows
 * the started intent to CommodityListActivity and checks that the product grid loads that brand's
 * products. It then presses back on the brand centre and checks the POSITION stored in shared
 * preferences.
 */
package com.brariro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.commodityList.CommodityListActivity;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The brand centre; a brand opens the list of its products. */
@RunWith(RobolectricTestRunner.class)
public class BrandCoreActTest {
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
    public void aBrandOpensItsProductsAndBackKeepsTheTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandCoreAct.class);
        intent.putExtra("pos", 0);
        final BrandCoreAct brands = Robolectric.buildActivity(BrandCoreAct.class, intent).setup().get();
        final GridView grid = brands.findViewById(R.id.brandGv);
        // Waits until the four brands from the stub are in the grid; getChildAt below sees only
        // child views that have been laid out, so Shop.frames runs before any child is inspected.
        Tests.waitFor(() -> grid.getCount() == 4);
        Shop.frames();
        assertNotNull(Shop.text(grid, "农夫果园"));
        // Position 1 is the second brand, whose id b2 must reach the product list as bids.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent list = Shop.next(brands);
        assertEquals(CommodityListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("b2", list.getStringExtra("bids"));

        // the brand's two products: 赣南脐橙 and 新疆红枣
        final CommodityListActivity products = Robolectric.buildActivity(CommodityListActivity.class, list).setup().get();
        final GridView found = products.findViewById(R.id.commodityGridView);
        Tests.waitFor(() -> found.getCount() > 0);
        // Once the count first rises above zero it must be exactly two, the two products named
        // above.
        assertEquals(2, found.getCount());

        brands.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(brands.isFinishing());
        // Back finishes the brand centre and leaves POSITION stored as 0.
        assertEquals(0, SPUtils.getInt(brands, "POSITION"));
    }
}
