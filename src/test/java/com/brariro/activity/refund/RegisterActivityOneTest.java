/*
 * Tests of RegisterActivityOne in the two modes chosen by its "type" extra: "phone" logs in with
 * an SMS code, and "regis" is the first step of registration. getCode types a phone number, asks
 * for a code, checks that the countdown started, and reads the sent code back from the stub
 * server, so tests can type the real code. The AccountScreens helpers type into fields, click and
 * return the toast, and read stored preferences. The tests cover a good login, each input check,
 * and where registration and the links lead.
 */
package com.brariro.activity.refund;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.clickUntilFinished;
import static com.brariro.activity.AccountScreens.next;
import static com.brariro.activity.AccountScreens.sp;
import static com.brariro.activity.AccountScreens.text;
import static com.brariro.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.RegisterActivity;
import com.brariro.activity.UserProtocolActivity;
import com.brariro.activity.prepares.PreparesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Log in with an SMS code, and registration's first step (phone and code), on RegisterActivityOne. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityOneTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RegisterActivityOne open(String type) {
        // The screen's mode comes only from the "type" extra passed here.
        return Robolectric.buildActivity(RegisterActivityOne.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    /** Types the phone and asks for a code; returns the code the server sent. */
    private String getCode(RegisterActivityOne one, String phone) throws Exception {
        type(one, R.id.regisUserName, phone);
        assertEquals("验证码已发送，请注意查收", clickForToast(one, R.id.getCode));
        // After a send, the button label turns into a countdown ending in "s后重新获取", which shows
        // the timer started.
        assertTrue(text(one, R.id.getCode).endsWith("s后重新获取"));
        // The code is read from what the stub server recorded for this phone, not from the screen.
        return server.lastSmsCode(phone);
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        RegisterActivityOne one = open("phone");
        assertEquals("手机号登录", text(one, R.id.header_text));
        assertEquals("登录", text(one, R.id.regisNextStep));
        assertEquals(View.VISIBLE, one.findViewById(R.id.tonum).getVisibility());
        // 13800000001 is the phone of member m1, so the login stores m1's id and user name below.
        type(one, R.id.regisCode, getCode(one, "13800000001"));
        clickUntilFinished(one, R.id.regisNextStep);
        assertEquals(PreparesActivity.class.getName(), next(one));
        assertEquals("m1", sp("user_id"));
        assertEquals("zhangsan", sp("uname"));
    }

    @Test
    public void phoneAndCodeChecks() throws Exception {
        RegisterActivityOne one = open("phone");
        // An empty phone number is caught by both buttons before any request is sent.
        assertEquals("手机号不能为空!", clickForToast(one, R.id.getCode));
        assertEquals("手机号不能为空!", clickForToast(one, R.id.regisNextStep));
        // This number has ten digits, one short of a mobile number, so the code request refuses
        // it.
        type(one, R.id.regisUserName, "1380000000");
        assertEquals("不是正确的手机号，请重新输入！", clickForToast(one, R.id.getCode));
        String code = getCode(one, "13800000001");
        assertEquals("验证码不能为空", clickForToast(one, R.id.regisNextStep));
        // This picks a code that differs from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(one, R.id.regisCode, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", clickForToast(one, R.id.regisNextStep));
        // a phone that has no account can't log in by code
        type(one, R.id.regisCode, getCode(one, "13900000077"));
        // The code is right but the phone has no account, so the login is refused and nothing is
        // stored.
        assertEquals("该手机号未注册，请先注册", clickForToast(one, R.id.regisNextStep));
        assertFalse(one.isFinishing());
        assertEquals("", sp("user_id"));
    }

    @Test
    public void registrationStepOneChecksThePhoneThenAsksForTheAccount() throws Exception {
        RegisterActivityOne one = open("regis");
        assertEquals("用户注册", text(one, R.id.header_text));
        assertEquals("下一步", text(one, R.id.regisNextStep));
        // The tonum link is hidden in registration mode and shown in phone mode, as the other
        // tests check.
        assertEquals(View.GONE, one.findViewById(R.id.tonum).getVisibility());
        type(one, R.id.regisCode, getCode(one, "13900000001"));
        Tests.click(one.findViewById(R.id.regisNextStep));
        // RegisterActivity starts only after the server accepts the code, so the test waits for
        // the intent before taking it.
        Tests.waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        Intent step2 = shadowOf(one).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), step2.getComponent().getClassName());
        // The checked phone number is handed on to the second step.
        assertEquals("13900000001", step2.getStringExtra("phone"));

        Tests.click(one.findViewById(R.id.Agreement));
        Intent agreement = shadowOf(one).getNextStartedActivity();
        assertEquals(UserProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement screen is built from the intent that was captured, with the same extras
        // the tap sent.
        UserProtocolActivity protocol = Robolectric.buildActivity(UserProtocolActivity.class, agreement).setup().get();
        assertEquals("用户协议", text(protocol, R.id.header_text));
        Tests.click(protocol.findViewById(R.id.header_left));
        assertTrue(protocol.isFinishing());

        // A separate screen in phone mode is needed because tonum is hidden in registration mode.
        RegisterActivityOne byPhone = open("phone");
        Tests.click(byPhone.findViewById(R.id.tonum));
        assertEquals(LoginActivity.class.getName(), next(byPhone));
    }
}
