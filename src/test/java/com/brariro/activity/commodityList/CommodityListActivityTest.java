/*
 * Exercises CommodityListActivity, the product grid, against a StubServer started and stopped
 * around each test. search opens it as the search screen would for typed words, open builds it
 * from any intent and waits until the grid has items or the empty view shows, and names reads
 * product ids from the CommodifyListAdapter's data source so orders compare as strings. sortBy
 * checks the sort buttons, filter reaches the filter popup through the activity's
 * commodityListFilterPopWindow field, and opened waits for the intent a grid click starts. The
 * stub catalogue has seven products, p1 to p7.
 */
package com.brariro.activity.commodityList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.Shop;
import com.brariro.bean.ProductBean;
import com.brariro.adapter.commodifyAdapter.CommodifyListAdapter;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** The product list by words, category or brand; sorting, the filter popup, the empty view, opening a product. */
@RunWith(RobolectricTestRunner.class)
public class CommodityListActivityTest {
    private StubServer server;
    /**
     * Set by open and read by every helper; each search call replaces it and grid with a newly
     * built activity.
     */
    private CommodityListActivity list;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as SearchActivity opens it for the typed words. */
    private void search(String words) throws Exception {
        // Written to preferences before the activity is built, so the value is in place when the
        // screen starts.
        SPUtils.put(RuntimeEnvironment.getApplication(), "productType", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityListActivity.class);
        intent.putExtra("productName", words);
        intent.putExtra("display", false);
        open(intent);
    }

    private void open(Intent intent) throws Exception {
        list = Robolectric.buildActivity(CommodityListActivity.class, intent).setup().get();
        grid = list.findViewById(R.id.commodityGridView);
        final View empty = list.findViewById(R.id.emptyView);
        // Either condition ends the wait, so a search that matches nothing still returns; the
        // caller checks which one held.
        Tests.waitFor(() -> grid.getCount() > 0 || empty.getVisibility() == View.VISIBLE);
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data source rather than the grid's child views, so products are
        // listed whether laid out or not.
        for (ProductBean p : ((CommodifyListAdapter) grid.getAdapter()).getDateSource()) {
            out.add(p.getProduct_id());
        }
        return out;
    }

    /** Clicks and waits until the list shows the given first product. */
    private void sortBy(int button, final String first) throws Exception {
        Tests.click(list.findViewById(button));
        // Waiting for the expected first id, not just a filled grid, tells the new order from the
        // old one still shown; pressing cost a second time puts p4, last in the first cost order,
        // at the head.
        Tests.waitFor(() -> grid.getCount() > 0 && first.equals(names().get(0)));
    }

    private android.widget.PopupWindow filter() {
        // The popup holder is a private field of the activity, read by reflection; mPopupWindow is
        // the PopupWindow it shows.
        CommodityListFilterActivity f = ReflectionHelpers.getField(list, "commodityListFilterPopWindow");
        return f.mPopupWindow;
    }

    private Intent opened() throws Exception {
        final Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, since
        // Shop.next gives null until the click has started an activity.
        Tests.waitFor(() -> (next[0] = Shop.next(list)) != null);
        return next[0];
    }

    @Test
    public void sortsAndOpensAProductAsItsKindSays() throws Exception {
        // an empty search box: every product, in the default order
        search("");
        assertEquals("[p1, p2, p3, p4, p5, p6, p7]", names().toString());
        Shop.frames();
        // Shop.frames lets the grid lay out its cells, so the text of p1 can be found among them.
        assertNotNull(Shop.text(grid, "五常大米"));

        sortBy(R.id.salesvolume, "p3");
        assertEquals("[p3, p2, p1, p4, p7, p5, p6]", names().toString());
        sortBy(R.id.commodityCost, "p5");
        assertEquals("[p5, p6, p7, p2, p3, p1, p4]", names().toString());
        sortBy(R.id.commodityCost, "p4");
        sortBy(R.id.commodityComposite, "p1");

        // p4 is a 2-person group buy, p1 an ordinary product
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent group = opened();
        assertEquals(GroupCommodityActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("p4", group.getStringExtra("pid"));
        assertEquals("Groupbuy", group.getStringExtra("type"));
        assertEquals("2", group.getStringExtra("reachNum"));
        assertEquals("a1", group.getStringExtra("aid"));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent plain = opened();
        assertEquals(CommodityTwoActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("p1", plain.getStringExtra("pid"));
        assertEquals("buy", plain.getStringExtra("type"));
    }

    @Test
    public void theFilterNarrowsByBrandCategoryAndParameterAndResets() throws Exception {
        search("");
        Tests.click(list.findViewById(R.id.commodityFilter));
        View popup = filter().getContentView();
        final GridView brands = popup.findViewById(R.id.brandGv);
        // The brand grid is filled by a request, so it is waited on; four brands come back.
        Tests.waitFor(() -> brands.getCount() == 4);
        Shop.frames();
        // the category header opens all eleven categories and folds them back to six
        GridView categories = popup.findViewById(R.id.classificationGv);
        assertEquals(6, categories.getCount());
        // classifyName is the category header; each click switches between the six shown and all
        // eleven.
        Tests.click(popup.findViewById(R.id.classifyName));
        assertEquals(11, categories.getCount());
        Tests.click(popup.findViewById(R.id.classifyName));
        assertEquals(6, categories.getCount());

        // brand 农夫果园: 赣南脐橙 and 新疆红枣
        Tests.click(Shop.text(brands, "农夫果园"));
        assertEquals("农夫果园", ((TextView) popup.findViewById(R.id.brandName)).getText().toString());
        // Confirming applies the choice and hides the popup, and the grid reloads with only that
        // brand's products.
        Tests.click(popup.findViewById(R.id.confirmFilter));
        Tests.waitFor(() -> grid.getCount() == 2);
        assertEquals("[p2, p7]", names().toString());
        assertTrue(!filter().isShowing());

        // and the category 新鲜水果 and the parameter 产地 江西: 赣南脐橙 alone
        Tests.click(list.findViewById(R.id.commodityFilter));
        // The popup keeps the earlier brand choice across openings, so the category and parameter
        // narrow the two brand products to one.
        Tests.click(Shop.text(popup.findViewById(R.id.classificationGv), "新鲜水果"));
        // The click goes to the label's parent, the row view of the parameter list.
        Tests.click((View) Shop.text(popup.findViewById(R.id.filterChildLv), "江西").getParent());
        Tests.click(popup.findViewById(R.id.confirmFilter));
        Tests.waitFor(() -> grid.getCount() == 1);
        assertEquals("[p2]", names().toString());

        // unchoosing the brand and the parameter leaves the category: 赣南脐橙 and 新疆红枣
        Tests.click(list.findViewById(R.id.commodityFilter));
        Tests.click(Shop.text(brands, "农夫果园"));
        Tests.click((View) Shop.text(popup.findViewById(R.id.filterChildLv), "江西").getParent());
        // Clicking a chosen brand again unchooses it, so the brand header no longer shows its name
        // and Shop.text finds nothing.
        assertNull(Shop.text(popup.findViewById(R.id.brandName), "农夫果园"));
        Tests.click(popup.findViewById(R.id.confirmFilter));
        Tests.waitFor(() -> grid.getCount() == 2);
        assertEquals("[p2, p7]", names().toString());
        Tests.click(list.findViewById(R.id.commodityFilter));

        // reset: everything again; then a new choice after the reset counts alone
        Tests.click(popup.findViewById(R.id.resetFilter));
        assertEquals("", ((TextView) popup.findViewById(R.id.classifyName)).getText().toString());
        Tests.click(popup.findViewById(R.id.confirmFilter));
        Tests.waitFor(() -> grid.getCount() == 7);
        Tests.click(list.findViewById(R.id.commodityFilter));
        Tests.click(Shop.text(brands, "洁柔"));
        Tests.click(popup.findViewById(R.id.confirmFilter));
        Tests.waitFor(() -> grid.getCount() == 1);
        assertEquals("[p3]", names().toString());
    }

    @Test
    public void menuKeywordsBrandsAndTheEmptyView() throws Exception {
        // a home menu item: by keywords, with an empty search box
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), CommodityListActivity.class);
        menu.putExtra("keywords", "脐橙");
        menu.putExtra("pos", 0);
        // With display true the keywords drive the request while the search box stays empty, as
        // asserted below.
        menu.putExtra("display", true);
        open(menu);
        assertEquals("[p2]", names().toString());
        assertEquals("", ((EditText) list.findViewById(R.id.homeTopSearchEdit)).getText().toString());
        // a brand from the filter narrows the keyword's products: no 洁柔 product is a 脐橙
        Tests.click(list.findViewById(R.id.commodityFilter));
        final GridView brands = filter().getContentView().findViewById(R.id.brandGv);
        Tests.waitFor(() -> brands.getCount() == 4);
        Tests.click(Shop.text(brands, "洁柔"));
        Tests.click(filter().getContentView().findViewById(R.id.confirmFilter));
        // An empty result is expected, so the wait is on the id list changing from [p2] rather
        // than on a count.
        Tests.waitFor(() -> !names().equals(Arrays.asList("p2")));
        assertEquals("[]", names().toString());

        // words that match nothing
        search("榴莲");
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyView).getVisibility());
        assertEquals("当前没有数据！", ((TextView) list.findViewById(R.id.emptyText)).getText().toString());
        // a new search from the box replaces the words
        EditText box = list.findViewById(R.id.homeTopSearchEdit);
        box.setText("锅");
        // TopSearch runs the box text as a new search on the same activity; a match hides the
        // empty view again.
        Tests.click(list.findViewById(R.id.TopSearch));
        Tests.waitFor(() -> grid.getCount() == 1);
        assertEquals("[p4]", names().toString());
        assertEquals(View.GONE, list.findViewById(R.id.emptyView).getVisibility());

        Tests.click(list.findViewById(R.id.header_left));
        // Leaving by the header's back button also stores 3 as POSITION, while the detail screen's
        // back key stores 0.
        assertTrue(list.isFinishing());
        assertEquals(3, SPUtils.getInt(list, "POSITION"));
    }
}
