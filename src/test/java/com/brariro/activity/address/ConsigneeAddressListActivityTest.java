/*
 * Tests the delivery address list and the add/edit form against a new StubServer, logging in by
 * writing user_id before each screen is built. open waits until the list has either addresses or
 * the empty view. row builds a row view straight from the adapter so its buttons can be clicked,
 * and address reads a stored address from the server while holding server.data(). One test moves
 * the default, checks that the default cannot be deleted, and deletes the other address. The other
 * walks the form's checks in order, picks an area through three dialogs, saves, and then edits the
 * saved address.
 */
package com.brariro.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.bean.AddressListBean;
import com.brariro.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Delivery addresses: list, set default, delete (not the default), empty view; add and edit with the area picker. */
@RunWith(RobolectricTestRunner.class)
public class ConsigneeAddressListActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As MeFragment opens it; returns once the list has answered. */
    private static ConsigneeAddressListActivity open(String mid) throws Exception {
        // user_id decides whose addresses the list loads.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", mid);
        final ConsigneeAddressListActivity a = Robolectric.buildActivity(ConsigneeAddressListActivity.class).setup().get();
        final ListView list = a.findViewById(android.R.id.list);
        final View empty = a.findViewById(R.id.emptyView);
        // The adapter reports one item more than there are addresses, as the "- 1" in the tests
        // shows, so a count above 1 means addresses arrived; the empty view covers a member with
        // none.
        Tests.waitFor(() -> list.getAdapter().getCount() > 1 || empty.getVisibility() == View.VISIBLE);
        return a;
    }

    private static ListView list(ConsigneeAddressListActivity a) {
        return a.findViewById(android.R.id.list);
    }

    /**
     * Each call builds a new row view from the adapter's current data, so rows read after a change
     * show that change.
     */
    private static View row(ConsigneeAddressListActivity a, int i) {
        return list(a).getAdapter().getView(i, null, list(a));
    }

    private JsonObject address(String id) {
        // Holding server.data() keeps this read from overlapping the server thread's access to the
        // store.
        synchronized (server.data()) {
            return server.db().byId("addresses", id);
        }
    }

    @Test
    public void theDefaultMovesTheDefaultStaysAndAnotherIsDeleted() throws Exception {
        final ConsigneeAddressListActivity a = open("m1");
        // m1 starts with two addresses, with the Wensan Road one (ad1) first.
        assertEquals(2, list(a).getAdapter().getCount() - 1);
        assertEquals("浙江省杭州市西湖区文三路幸福小区3幢201",
                ((TextView) row(a, 0).findViewById(R.id.addressDetail)).getText().toString());

        // ad2 becomes the default
        Tests.click(row(a, 1).findViewById(R.id.addressDefault));
        // The server is polled until ad2 is the default, and ad1 is then checked as cleared, so
        // there is one default at a time.
        Tests.waitFor(() -> "1".equals(address("ad2").get("isDefault").getAsString()));
        assertEquals("0", address("ad1").get("isDefault").getAsString());
        // The list's own copy updates after the server, so it gets its own wait.
        Tests.waitFor(() -> "1".equals(((AddressListBean) list(a).getAdapter().getItem(1)).getIsDefault()));

        // the default can't be deleted; the other one can
        Tests.click(row(a, 1).findViewById(R.id.addressDelete));
        assertEquals("默认地址不可以删除！", ShadowToast.getTextOfLatestToast());
        Tests.click(row(a, 0).findViewById(R.id.addressDelete));
        // Deleting a non-default address asks for confirmation first; only the positive button
        // deletes it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Tests.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // One address remains, and ad1 is gone from the server.
        Tests.waitFor(() -> list(a).getAdapter().getCount() - 1 == 1);
        assertEquals("地址删除成功！", ShadowToast.getTextOfLatestToast());
        assertNull(address("ad1"));
    }

    @Test
    public void anAddressIsAddedWithTheAreaPickerAndEdited() throws Exception {
        // wangwu has none yet
        ConsigneeAddressListActivity a = open("m3");
        // m3 has no address, so the empty view and its prompt show instead of rows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.emptyView).getVisibility());
        assertEquals("当前没有地址！请前去添加地址！", ((TextView) a.findViewById(R.id.emptyText)).getText().toString());

        Tests.click(a.findViewById(R.id.addNewAddress));
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        final AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        // Each save reports only the first missing or bad field; the seven-digit phone is rejected
        // as malformed before the area is checked.
        Tests.click(form.findViewById(R.id.saveAddress));
        assertEquals("收货人不能为空哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.addressUser)).setText("王五");
        Tests.click(form.findViewById(R.id.saveAddress));
        assertEquals("手机号不能为空哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.addressUserPhone)).setText("1380000");
        Tests.click(form.findViewById(R.id.saveAddress));
        assertEquals("不是正确的手机号，请重新输入！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.addressUserPhone)).setText("13800000003");
        Tests.click(form.findViewById(R.id.saveAddress));
        assertEquals("请选择所在地区！", ShadowToast.getTextOfLatestToast());

        // province, city, district
        Tests.click(form.findViewById(R.id.addressArea));
        pick("浙江省");
        pick("杭州市");
        pick("余杭区");
        // The three chosen names are joined with no separator.
        assertEquals("浙江省杭州市余杭区", ((TextView) form.findViewById(R.id.addressArea)).getText().toString());
        Tests.click(form.findViewById(R.id.saveAddress));
        assertEquals("详细地址不能为空哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.addressDetailed)).setText("良渚文化村1号");
        Tests.click(form.findViewById(R.id.saveAddress));
        // The form closes once the save has been accepted.
        Tests.waitFor(form::isFinishing);
        assertEquals("地址保存成功！", ShadowToast.getTextOfLatestToast());

        // back in the list (reloaded on resume) the new address is the default; edit it
        final ConsigneeAddressListActivity again = open("m3");
        AddressListBean saved = (AddressListBean) list(again).getAdapter().getItem(0);
        assertEquals("1", saved.getIsDefault());
        // The stored area is the district picked last, held by its id.
        assertEquals("a112", saved.getAddressAreaId().getId());
        Tests.click(row(again, 0).findViewById(R.id.addressEdit));
        Intent edit = shadowOf(again).getNextStartedActivity();
        // The edit button passes type 1; reading the extra with a default of 0 tells edit mode
        // apart from adding.
        assertEquals(1, edit.getIntExtra("type", 0));
        final AddAddressActivity editing = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        // The edit form comes prefilled with the saved address.
        assertEquals("良渚文化村1号", ((EditText) editing.findViewById(R.id.addressDetailed)).getText().toString());
        ((EditText) editing.findViewById(R.id.addressDetailed)).setText("良渚文化村2号");
        Tests.click(editing.findViewById(R.id.saveAddress));
        Tests.waitFor(editing::isFinishing);
        assertEquals("良渚文化村2号", address(saved.getId()).get("addressDetailed").getAsString());
        synchronized (server.data()) {
            // Editing updates the existing address instead of adding a second one for m3.
            assertEquals(1, server.db().where("addresses", "memberId", "m3").size());
        }
    }

    /** Taps the named area in the latest picker dialog. */
    private static void pick(String name) throws Exception {
        // Each dialog appears after its area data loads, so the helper waits for a showing dialog
        // before reading it.
        Tests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their toString; if no item matches, the loop ends and an
            // AssertionError names the missing area.
            if (name.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                // Idles the main looper so the click's follow-up, such as the next level's dialog,
                // is handled before the next pick.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no area " + name);
    }
}
