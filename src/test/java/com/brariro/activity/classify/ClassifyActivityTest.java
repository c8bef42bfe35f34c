/*
 * Tests the category screen against a new StubServer. open builds it from an intent shaped like
 * the home screen's and waits for the three top categories on the left, then runs frames so the
 * right-hand RecyclerView has laid out. The right side shows the chosen category's children as
 * titled sections, each with its grid found next to the title. One test opens a child's product
 * list; the other checks that listnum preselects a left row, that clicking another row swaps the
 * children, and what the search box and back button do.
 */
package com.brariro.activity.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.SearchActivity;
import com.brariro.activity.Shop;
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

/** Categories on the left, their children on the right; a child opens its product list. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ClassifyActivity open(Intent intent) throws Exception {
        final ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
        final ListView left = classify.findViewById(R.id.classifylistView);
        // The stub data has three top categories; waiting for all three means the left list has
        // finished loading.
        Tests.waitFor(() -> left.getCount() == 3);
        Shop.frames();
        return classify;
    }

    /**
     * listnum is the index of the left row to preselect; 0 picks the first category.
     */
    private static Intent from(int listnum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class);
        intent.putExtra("pos", 0);
        intent.putExtra("listnum", listnum);
        return intent;
    }

    /**
     * A section's title and its grid share a parent, so the grid is found next to its title.
     */
    private static GridView gridOf(TextView title) {
        return ((View) title.getParent()).findViewById(R.id.classifyRightGv);
    }

    @Test
    public void aChildCategoryOpensItsProducts() throws Exception {
        // opened from the home menu: the first category is chosen
        ClassifyActivity classify = open(from(0));
        RecyclerView right = classify.findViewById(R.id.revycleView);
        TextView fruit = Shop.text(right, "新鲜水果");
        assertNotNull(Shop.text(right, "米面粮油"));
        GridView children = gridOf(fruit);
        assertEquals(2, children.getCount());
        assertNotNull(Shop.text(children, "干果"));
        // Position 1 is the second child of 新鲜水果; its id goes out as the tid extra.
        children.performItemClick(children.getChildAt(1), 1, 1);
        Intent list = Shop.next(classify);
        assertEquals(CommodityListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("t122", list.getStringExtra("tid"));
        // Browsing by category stores productType as false.
        assertFalse(SPUtils.getBoolean(classify, "productType"));

        final CommodityListActivity products = Robolectric.buildActivity(CommodityListActivity.class, list).setup().get();
        final GridView grid = products.findViewById(R.id.commodityGridView);
        // The product grid fills from its own request, so it is polled until the first item
        // arrives.
        Tests.waitFor(() -> grid.getCount() > 0);
        assertEquals(1, grid.getCount());
        Shop.frames();
        assertNotNull(Shop.text(grid, "新疆红枣"));
    }

    @Test
    public void listnumPreselectsARowAndAnotherRowSwapsTheChildren() throws Exception {
        // a home floor (index 1) opens its category
        ClassifyActivity classify = open(from(1));
        RecyclerView right = classify.findViewById(R.id.revycleView);
        // With listnum 1, only the second category's children show, and the first category's are
        // absent.
        assertNotNull(Shop.text(right, "清洁用品"));
        assertNull(Shop.text(right, "新鲜水果"));

        ListView left = classify.findViewById(R.id.classifylistView);
        // Clicking the third left row replaces the right side with that category's children.
        left.performItemClick(left.getChildAt(2), 2, 2);
        Shop.frames();
        assertNotNull(Shop.text(right, "兑换礼品"));
        assertNull(Shop.text(right, "清洁用品"));

        Tests.click(classify.findViewById(R.id.homeTopSearchEdit));
        assertEquals(SearchActivity.class.getName(), Shop.nextName(classify));
        // The header's back button finishes the screen and resets the stored POSITION to 0.
        Tests.click(classify.findViewById(R.id.header_left));
        assertTrue(classify.isFinishing());
        assertEquals(0, SPUtils.getInt(classify, "POSITION"));
    }
}
