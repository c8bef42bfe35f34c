package com.brariro.activity.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.commodityList.CommodityDetailNormsActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.order.ConfirmOrderGroupActivity;
import com.brariro.activity.pwdkey.PwdDialogActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.ModelLoader;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;


import server.StubServer;

/** Shared steps of the group-buy tests: logging in, opening the group-buy detail, the keypad, the server's records. */
public final class GroupBuySteps {
    private GroupBuySteps() {
    }

    /** Logs a member in through LoginActivity (user_id and the session cookie). */
    public static void login(String uname) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginPhone)).setText(uname);
        ((EditText) login.findViewById(R.id.loginPsw)).setText("123456");
        Tests.click(login.findViewById(R.id.loginBtn));
        Tests.waitFor(login::isFinishing);
        shadowOf(login).getNextStartedActivity();
    }

    /** The group-buy detail of a product as the group-buy list opens it, once its open groups have come. */
    public static GroupCommodityActivity detail(String pid, String signNum, String reachNum) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupCommodityActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("type", "Groupbuy");
        intent.putExtra("signNum", signNum);
        intent.putExtra("reachNum", reachNum);
        intent.putExtra("aid", "a1");
        final GroupCommodityActivity d = Robolectric.buildActivity(GroupCommodityActivity.class, intent).setup().get();
        final TextView open = d.findViewById(R.id.Buynum);
        final TextView name = d.findViewById(R.id.productName);
        Tests.waitFor(() -> open.getText().toString().endsWith("人在拼单") && name.getText().length() > 0);
        return d;
    }

    /** The row (of a list or recycler) whose name reads so. */
    public static View row(ViewGroup rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.name);
            if (t != null && name.equals(t.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens the spec page from the detail with one of its buttons and waits for the default spec's instance. */
    public static CommodityDetailNormsActivity spec(Activity detail, int button) throws Exception {
        Tests.click(detail.findViewById(button));
        final CommodityDetailNormsActivity spec = follow(detail, CommodityDetailNormsActivity.class);
        Tests.waitFor(() -> ReflectionHelpers.getField(spec, "pppid") != null);
        return spec;
    }

    /** Buys on the spec page and opens the group order it leads to, once its order has been made. */
    public static ConfirmOrderGroupActivity confirm(CommodityDetailNormsActivity spec) throws Exception {
        Tests.click(spec.findViewById(R.id.buyNow));
        Tests.waitFor(spec::isFinishing);
        final ConfirmOrderGroupActivity confirm = follow(spec, ConfirmOrderGroupActivity.class);
        Tests.waitFor(() -> ReflectionHelpers.getField(confirm, "Oid") != null
                || confirm.findViewById(R.id.noneAddress).getVisibility() == View.VISIBLE);
        return confirm;
    }

    /** Pays the group order by balance through the security-code dialog; returns the dialog, finished. */
    public static PwdDialogActivity payByBalance(ConfirmOrderGroupActivity confirm, String code) throws Exception {
        Tests.click(confirm.findViewById(R.id.yue));
        Tests.click(confirm.findViewById(R.id.submitOrder));
        ShadowActivity.IntentForResult started = startedForResult(confirm, PwdDialogActivity.class);
        final PwdDialogActivity pwd = Robolectric.buildActivity(PwdDialogActivity.class, started.intent).setup().get();
        Tests.waitFor(() -> text(pwd, R.id.tips).equals("请输入安全码"));
        press(pwd, code);
        Tests.waitFor(pwd::isFinishing);
        shadowOf(confirm).receiveResult(started.intent, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        return pwd;
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The last start for a result of the given screen (earlier plain starts are passed over). */
    public static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(from).getNextStartedActivityForResult();
        } while (started != null && !type.getName().equals(started.intent.getComponent().getClassName()));
        assertNotNull(started);
        return started;
    }

    /** Presses digits on the security-code keypad (1..9, blank, 0, del). */
    public static void press(PwdDialogActivity d, String digits) {
        RecyclerView keys = d.findViewById(R.id.pwd_recycleview);
        for (char ch : digits.toCharArray()) {
            int position = ch == '0' ? 10 : ch - '1';
            Tests.click(keys.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_view));
        }
    }

    public static String field(StubServer server, String table, String id, String key) {
        synchronized (server.data()) {
            JsonObject o = server.db().byId(table, id);
            return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsJsonPrimitive().getAsString();
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

}
