/*
 * Tests of WeChat sign-up against a stub server. setUp builds the phone-binding screen with the
 * extras of a first WeChat login. bindPhone types a phone number, asks for a code, types the code
 * the server recorded, and clicks next until the screen finishes. A new phone goes on to the
 * password screen with a newly created member. A phone that already has an account gets the union
 * id and logs straight in. Bad input leaves the screen open and no member linked.
 */
package com.brariro.activity.refund;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.clickUntilFinished;
import static com.brariro.activity.AccountScreens.member;
import static com.brariro.activity.AccountScreens.next;
import static com.brariro.activity.AccountScreens.sp;
import static com.brariro.activity.AccountScreens.text;
import static com.brariro.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.AccountScreens;
import com.brariro.activity.prepares.PreparesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** WeChat sign-up: bind a phone (RegisterActivityWeChat), then set a password (RegisterActivityTwoWeChat). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityWeChatTest {
    private StubServer server;
    private RegisterActivityWeChat bind;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // the extras LoginActivity.mallWeChatLong sends for a first WeChat login
        Intent fromLogin = new Intent()
                .putExtra("memberId", (String) null)
                .putExtra("unionid", "wx-union-new")
                .putExtra("img", "wx/head.png")
                .putExtra("nickname", "微信小王")
                .putExtra("sex", "0");
        bind = Robolectric.buildActivity(RegisterActivityWeChat.class, fromLogin).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every test builds on the same bind screen from setUp, so this helper is called only once per
     * test.
     */
    private void bindPhone(String phone) throws Exception {
        type(bind, R.id.regisUserName, phone);
        assertEquals("验证码已发送，请注意查收", clickForToast(bind, R.id.getCode));
        type(bind, R.id.regisCode, server.lastSmsCode(phone));
        clickUntilFinished(bind, R.id.regisNextStep);
    }

    @Test
    public void newPhoneBindsThenSetsThePasswordAndLogsIn() throws Exception {
        assertEquals("绑定手机号", text(bind, R.id.header_text));
        bindPhone("13900000055");
        Intent toPwd = shadowOf(bind).getNextStartedActivity();
        assertEquals(RegisterActivityTwoWeChat.class.getName(), toPwd.getComponent().getClassName());
        // Binding a new phone creates the member, and its id reaches the password screen as "mid".
        String mid = toPwd.getStringExtra("mid");
        assertEquals("13900000055", toPwd.getStringExtra("phone"));
        // The new member's record holds the WeChat union id, nickname and sex from the setUp
        // extras, with sex "0" stored as memberGender.
        assertEquals("wx-union-new", member(server, mid, "unionid"));
        assertEquals("微信小王", member(server, mid, "memberName"));
        assertEquals("0", member(server, mid, "memberGender"));

        RegisterActivityTwoWeChat pwd = Robolectric.buildActivity(RegisterActivityTwoWeChat.class, toPwd).setup().get();
        assertEquals("设置密码", text(pwd, R.id.header_text));
        type(pwd, R.id.regisPwd, "wxpass1");
        // The password screen finishes only after its reply, which then starts PreparesActivity
        // and stores the new id.
        clickUntilFinished(pwd, R.id.regisNextStep);
        assertEquals(PreparesActivity.class.getName(), next(pwd));
        assertEquals(mid, sp("user_id"));
        assertNull(AccountScreens.logIn("13900000055", "wxpass1"));
    }

    @Test
    public void phoneOfAMemberBindsToItAndLogsIn() throws Exception {
        // 13800000001 is m1's phone, so binding skips the password step and logs in as m1.
        bindPhone("13800000001");
        assertEquals(PreparesActivity.class.getName(), next(bind));
        assertEquals("m1", sp("user_id"));
        assertEquals("wx-union-new", member(server, "m1", "unionid"));
    }

    @Test
    public void phoneAndCodeChecks() throws Exception {
        assertEquals("手机号不能为空!", clickForToast(bind, R.id.getCode));
        assertEquals("手机号不能为空!", clickForToast(bind, R.id.regisNextStep));
        // This number has eleven digits but starts with 2, and it is still refused.
        type(bind, R.id.regisUserName, "23800000001");
        assertEquals("不是正确的手机号，请重新输入！", clickForToast(bind, R.id.getCode));
        type(bind, R.id.regisUserName, "13800000001");
        // An empty code is caught before any code has been requested.
        assertEquals("验证码不能为空", clickForToast(bind, R.id.regisNextStep));
        // The toast is ignored here, because only the code the server sends is needed.
        clickForToast(bind, R.id.getCode);
        // This picks a code that differs from the one sent: 111111 if it was 000000, otherwise
        // 000000.
        type(bind, R.id.regisCode, "000000".equals(server.lastSmsCode("13800000001")) ? "111111" : "000000");
        assertEquals("验证码错误", clickForToast(bind, R.id.regisNextStep));
        assertFalse(bind.isFinishing());
        // The failed bind must not write the union id to m1's record.
        assertNull(member(server, "m1", "unionid"));
    }
}
