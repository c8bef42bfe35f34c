/*
 * Tests of SearchActivity, opened as the home search box opens it, each against a new StubServer.
 * The hot-tag test taps a tag and follows the started intent into CommodityListActivity. It checks
 * the extras and the productType flag stored through SPUtils, then that the list shows the one
 * matching product with the tag in its search box. The typed-search test searches once with the
 * keyboard's search action and once with the button, then presses back and checks that the stored
 * tab position is reset. Both depend on open waiting until the hot tags have loaded, and on Shop
 * helpers to find visible texts and take started intents.
 */
package com.brariro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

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

/** Search by a hot tag or by typed words, opening the product list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened as the home search box opens it. */
    private SearchActivity open() throws Exception {
        // The pos extra matches what the home search box puts on its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("pos", 0);
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Hot tags come from the server; waiting for one known tag means the tag views exist
        // before a test taps any of them.
        Tests.waitFor(() -> Shop.text(search.getWindow().getDecorView(), "不粘锅") != null);
        return search;
    }

    @Test
    public void aHotTagOpensTheListOfItsProducts() throws Exception {
        SearchActivity search = open();
        Tests.click(Shop.text(search.getWindow().getDecorView(), "脐橙"));
        Intent list = Shop.next(search);
        assertEquals(CommodityListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("脐橙", list.getStringExtra("productName"));
        // The default passed is true, so the test passes only when the extra is present and set to
        // false.
        assertFalse(list.getBooleanExtra("display", true));
        // A tag search stores productType as true; the typed search in the next test stores it as
        // false.
        assertTrue(SPUtils.getBoolean(search, "productType"));

        final CommodityListActivity products = Robolectric.buildActivity(CommodityListActivity.class, list).setup().get();
        final GridView grid = products.findViewById(R.id.commodityGridView);
        // The product grid fills from its own request, so it is polled until the first item
        // arrives.
        Tests.waitFor(() -> grid.getCount() > 0);
        assertEquals(1, grid.getCount());
        assertEquals("脐橙", ((EditText) products.findViewById(R.id.homeTopSearchEdit)).getText().toString());
        // Lets the grid lay out its rows before their texts are searched.
        Shop.frames();
        assertTrue(Shop.text(grid, "赣南脐橙") != null);
    }

    @Test
    public void typedWordsSearchByKeyOrButtonAndBackKeepsTheTab() throws Exception {
        // Preset to true so that reading false afterwards shows the typed search wrote the flag
        // itself.
        SPUtils.put(RuntimeEnvironment.getApplication(), "productType", true);
        SearchActivity search = open();
        EditText box = search.findViewById(R.id.homeTopSearchEdit);
        // The spaces around the word are removed before it is sent, since the extra carries just
        // 大米.
        box.setText(" 大米 ");
        // Sends the keyboard's search action, the path taken when the user presses search on the
        // soft keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = Shop.next(search);
        assertEquals(CommodityListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("大米", list.getStringExtra("productName"));
        assertFalse(list.getBooleanExtra("display", true));
        assertFalse(SPUtils.getBoolean(search, "productType"));

        // no empty check: the button opens the list for an empty box too
        box.setText("");
        Tests.click(search.findViewById(R.id.TopSearch));
        assertEquals("", Shop.next(search).getStringExtra("productName"));

        // A nonzero POSITION is stored first, so reading 0 after back shows that back reset it.
        SPUtils.put(search, "POSITION", 3);
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(search.isFinishing());
        assertEquals(0, SPUtils.getInt(search, "POSITION"));
    }
}
