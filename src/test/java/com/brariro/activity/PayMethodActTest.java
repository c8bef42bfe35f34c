/*
 * Opens PayMethodAct for stub orders against the StubServer and pays them by each method, checking
 * both the screen's output and the order states and member balances stored on the server. Balance
 * and points payments go through PwdDialogActivity: the pay screen starts it for a result,
 * typeCode builds it from that intent and taps the code on its keypad, and the test passes the
 * dialog's result back to the pay screen by hand. The WeChat tests check that nothing is paid when
 * there is no app, and that a success reported to WXPayEntryActivity makes the pay screen open the
 * share screen when it resumes.
 */
package com.brariro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.pwdkey.PwdDialogActivity;
import com.brariro.utils.SPUtils;
import com.brariro.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** Pay an order by balance (security code), Alipay (its stand-in answers unpaid), WeChat, or points. */
@RunWith(RobolectricTestRunner.class)
public class PayMethodActTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Only the user id is stored; the pay flows below need nothing more.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As ConfirmOrderActivity and the order list open it. */
    private static ActivityController<PayMethodAct> open(String oid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMethodAct.class).putExtra("oid", oid);
        ActivityController<PayMethodAct> c = Robolectric.buildActivity(PayMethodAct.class, intent).setup();
        final TextView need = c.get().findViewById(R.id.payNeedMoney);
        Tests.waitFor(() -> need.getText().length() > 0);
        return c;
    }

    /**
     * Reads one value from the server's database while holding the lock on server.data(), so it
     * sees what the pay requests wrote.
     */
    private String field(String table, String id, String key) {
        synchronized (server.data()) {
            return server.db().byId(table, id).get(key).getAsString();
        }
    }

    /** Opens the security-code dialog that the pay screen started, types the code on its keypad. */
    static PwdDialogActivity typeCode(ShadowActivity.IntentForResult started, String code) throws Exception {
        assertEquals(PwdDialogActivity.class.getName(), started.intent.getComponent().getClassName());
        final PwdDialogActivity d = Robolectric.buildActivity(PwdDialogActivity.class, started.intent).setup().get();
        final TextView tips = d.findViewById(R.id.tips);
        Tests.waitFor(() -> tips.getText().length() > 0);
        press(d, code);
        Tests.waitFor(d::isFinishing);
        return d;
    }

    /** Presses digits on the dialog's keypad (1..9, blank, 0, del). */
    static void press(PwdDialogActivity d, String digits) {
        RecyclerView keys = d.findViewById(R.id.pwd_recycleview);
        for (char ch : digits.toCharArray()) {
            // Maps a digit to its adapter position: 1 to 9 become 0 to 8 by subtracting '1', and 0
            // becomes 10, after the blank key at 9; for example, '6' - '1' = 5.
            int position = ch == '0' ? 10 : ch - '1';
            // findViewHolderForAdapterPosition returns only bound holders, so every key pressed
            // must already be laid out.
            Tests.click(keys.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_view));
        }
    }

    @Test
    public void balancePaymentThroughTheSecurityCodePaysAndOpensTheShareScreen() throws Exception {
        PayMethodAct pay = open("o1").get();
        assertEquals("¥ 109.8", ((TextView) pay.findViewById(R.id.payNeedMoney)).getText().toString());
        assertEquals("收货人：张三     13800000001", ((TextView) pay.findViewById(R.id.payName)).getText().toString());
        Tests.click(pay.findViewById(R.id.yue));
        // Balance is selected first; confirming then starts the code dialog for a result with
        // payType money instead of paying at once.
        Tests.click(pay.findViewById(R.id.confirmPay));
        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals("money", started.intent.getStringExtra("payType"));

        PwdDialogActivity d = typeCode(started, "666888");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(400, shadowOf(d).getResultCode());
        assertEquals("1", field("orders", "o1", "orderState"));
        // The payment sets orderState to 1 and leaves the member's balance at 390.2.
        assertEquals("390.2", field("members", "m1", "memberMoney"));

        // The test passes result 400 and the dialog's result intent to the pay screen by hand; the
        // pay screen then opens the share screen for order o1.
        shadowOf(pay).receiveResult(started.intent, 400, shadowOf(d).getResultIntent());
        Intent share = shadowOf(pay).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("o1", share.getStringExtra("Orderid"));
        assertEquals("ordinary", share.getStringExtra("type"));
        final ShareActivity s = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        final TextView name = s.findViewById(R.id.productName);
        Tests.waitFor(() -> name.getText().length() > 0);
        assertEquals("洁柔抽纸 24包 家用", name.getText().toString());
        assertEquals("x 2", ((TextView) s.findViewById(R.id.productNumbers)).getText().toString());
    }

    @Test
    public void alipayAnswersUnpaidWechatFindsNoAppAndAPointsOrderPaysWithPoints() throws Exception {
        // Alipay (the default row): the stand-in answers unpaid
        final PayMethodAct pay = open("o1").get();
        Tests.click(pay.findViewById(R.id.confirmPay));
        // With no row clicked, confirming goes the default row's way; the wait ends at the failure
        // toast, and the order stays at state 0.
        Tests.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", field("orders", "o1", "orderState"));
        // Tapping the Alipay row and confirming again gives a different toast.
        Tests.click(pay.findViewById(R.id.payZFB));
        Tests.click(pay.findViewById(R.id.confirmPay));
        assertEquals("推荐使用支付宝App支付", ShadowToast.getTextOfLatestToast());

        // WeChat: the order is sent to the SDK, which finds no WeChat app; nothing is paid
        Tests.click(pay.findViewById(R.id.weixin));
        Tests.click(pay.findViewById(R.id.confirmPay));
        // The WeChat path is taken once the api field is set, read here by reflection; no activity
        // is started and the order stays unpaid.
        Tests.waitFor(() -> ReflectionHelpers.getField(pay, "api") != null);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("0", field("orders", "o1", "orderState"));

        // a points order shows its points and pays them through the security code
        PayMethodAct points = open("o9").get();
        assertEquals("500积分", ((TextView) points.findViewById(R.id.payNeedMoney)).getText().toString());
        // For a points order the points box starts checked, so confirming sends payType grade to
        // the code dialog.
        assertTrue(((android.widget.CheckBox) points.findViewById(R.id.payIntegral)).isChecked());
        Tests.click(points.findViewById(R.id.confirmPay));
        ShadowActivity.IntentForResult started = shadowOf(points).getNextStartedActivityForResult();
        assertEquals("grade", started.intent.getStringExtra("payType"));
        typeCode(started, "666888");
        assertEquals("1", field("orders", "o9", "orderState"));
        // The points order becomes state 1 and the member's points read 1500.
        assertEquals("1500", field("members", "m1", "memberIntegral"));
    }

    @Test
    public void aWechatPaymentReportedPaidOpensTheShareScreenOnReturn() throws Exception {
        ActivityController<PayMethodAct> c = open("o1");
        // WeChat reports the payment to its entry screen (done here by the test: no WeChat app exists)
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // Running the pay screen through pause, stop, restart, start and resume makes it pick up
        // the reported payment on return, open the share screen for o1 and finish.
        c.pause().stop().restart().start().resume();
        Intent share = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("o1", share.getStringExtra("Orderid"));
        assertTrue(c.get().isFinishing());
    }
}
