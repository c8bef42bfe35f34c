/*
 * Tests of the security-code keypad against a stub server. open stores the member id, starts the
 * screen with the extras of a balance payment, and waits for the tips text, which appears only
 * after the server's reply. press turns digit characters into keypad positions and clicks them,
 * and member reads one field of member m2 from the server data. The first test walks through
 * setting a code, a wrong code, a balance that is too small and a paid order. The second covers
 * delete, forgotten code and cancel.
 */
package com.brariro.activity.pwdkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.me.changeSafeNum.ChangeSeCurityCodeActivity;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The security-code keypad: set a code while it is the default, then a wrong and a right code. */
@RunWith(RobolectricTestRunner.class)
public class PwdDialogActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As PayMethodAct opens it for a balance payment. */
    private static PwdDialogActivity open(String mid, String oid) throws Exception {
        // The member id is stored before the screen is built so that the screen works for this
        // member.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", mid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PwdDialogActivity.class)
                .putExtra("id", oid).putExtra("payType", "money").putExtra("Type", "ordinary");
        final PwdDialogActivity d = Robolectric.buildActivity(PwdDialogActivity.class, intent).setup().get();
        final TextView tips = d.findViewById(R.id.tips);
        // setup returns before the server answers, and tips stays empty until then. Its first text
        // therefore marks that the screen knows whether a code must be set or typed.
        Tests.waitFor(() -> tips.getText().length() > 0);
        return d;
    }

    private static void press(PwdDialogActivity d, String digits) {
        RecyclerView keys = d.findViewById(R.id.pwd_recycleview);
        for (char ch : digits.toCharArray()) {
            // Keypad positions 0 to 8 hold the digits 1 to 9, position 10 holds 0, and position 11
            // holds the delete key written as 'x'. For example, '5' gives '5' - '1' = 4, and '0'
            // gives 10.
            int position = ch == '0' ? 10 : ch == 'x' ? 11 : ch - '1';
            // findViewHolderForAdapterPosition returns null for a key that is not laid out, so
            // every key used must be on screen.
            Tests.click(keys.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_view));
        }
    }

    private String member(String key) {
        // This is the same lock the tests take around their own changes to m2, so the read does
        // not overlap a change.
        synchronized (server.data()) {
            return server.db().byId("members", "m2").get(key).getAsString();
        }
    }

    private static String text(PwdDialogActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void aDefaultCodeIsReplacedThenTheRightCodePays() throws Exception {
        synchronized (server.data()) {
            // lisi (security code still 123456) has 10 in the wallet for his order o10 (69.9)
            server.db().byId("members", "m2").addProperty("memberMoney", "10.0");
        }
        final PwdDialogActivity d = open("m2", "o10");
        // m2's code is still the default, so the screen asks for a new code first.
        assertEquals("请设置安全码", text(d, R.id.tips));

        // The default 123456 is refused as too simple, and the input is cleared for another try.
        press(d, "123456");
        assertEquals("密码过于简单,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(d, R.id.input_pwd));

        press(d, "112233");
        Tests.waitFor(() -> "请输入安全码".equals(text(d, R.id.tips)));
        assertEquals("设置成功，请输入安全码支付", ShadowToast.getTextOfLatestToast());
        // The accepted code is saved on the server as m2's new security code.
        assertEquals("112233", member("memberSafetyCode"));

        press(d, "999999");
        Tests.waitFor(() -> "安全码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(d, R.id.input_pwd));

        // too little money: the refusal is shown and the code may be typed again
        press(d, "112233");
        Tests.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(d, R.id.input_pwd));
        // A refused payment leaves the screen open, which is why the same code can be typed again
        // below.
        assertFalse(d.isFinishing());

        synchronized (server.data()) {
            // Raising the balance to 100 lets the same order go through on the next try.
            server.db().byId("members", "m2").addProperty("memberMoney", "100.0");
        }
        press(d, "112233");
        Tests.waitFor(d::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // On success, the result code is 400, the order id comes back as "Orderid" and the "Type"
        // extra comes back as "type".
        assertEquals(400, shadowOf(d).getResultCode());
        assertEquals("o10", shadowOf(d).getResultIntent().getStringExtra("Orderid"));
        assertEquals("ordinary", shadowOf(d).getResultIntent().getStringExtra("type"));
        // The order's 69.9 is taken from the 100.0 balance, leaving 30.1.
        assertEquals("30.1", member("memberMoney"));
    }

    @Test
    public void deleteForgetAndCancel() throws Exception {
        PwdDialogActivity d = open("m1", "o1");
        assertEquals("请输入安全码", text(d, R.id.tips));
        // "12x" types 1, then 2, then delete removes the 2, so only "1" is left.
        press(d, "12x");
        assertEquals("1", text(d, R.id.input_pwd));

        Tests.click(d.findViewById(R.id.forget_psw));
        assertEquals(ChangeSeCurityCodeActivity.class.getName(),
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        Tests.click(d.findViewById(R.id.cancel));
        assertTrue(d.isFinishing());
        // Cancel sets the result code to -1, the value of Activity.RESULT_OK.
        assertEquals(-1, shadowOf(d).getResultCode());
        synchronized (server.data()) {
            // Cancelling leaves order o1 in state "0" on the server.
            assertEquals("0", server.db().byId("orders", "o1").get("orderState").getAsString());
        }
    }
}
