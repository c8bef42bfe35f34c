/*
 * Tests the two ways to change member m1's phone number: by an SMS code sent to the current phone,
 * or by the security code. setUp starts the server and logs m1 in before each test. Success tests
 * assert the toast, that the screen finishes and that the server record holds the new number.
 * Check tests walk the fields in validation order and end on a server refusal that leaves
 * 13800000001 in place.
 */
package com.brariro.activity.me.changePhoneNum;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.loggedInAs;
import static com.brariro.activity.AccountScreens.member;
import static com.brariro.activity.AccountScreens.next;
import static com.brariro.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brariro.R;
import com.brariro.Tests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Change the phone number, by an SMS code to the old phone or by the security code. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Logs m1 in after the server starts, so every screen built in these tests has a session.
        loggedInAs("m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bySmsCodeToTheOldPhone() throws Exception {
        ChangePhoneNumberActivity choose = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        // Both options on the choosing screen are checked for the screen they start.
        Tests.click(choose.findViewById(R.id.useSafeNum));
        assertEquals(UseSafeNumActivity.class.getName(), next(choose));
        Tests.click(choose.findViewById(R.id.usePhoneNum));
        assertEquals(UsePhoneNumActivity.class.getName(), next(choose));

        UsePhoneNumActivity sms = Robolectric.buildActivity(UsePhoneNumActivity.class).setup().get();
        type(sms, R.id.oPhone, "13800000001");
        assertEquals("验证码已发送到您的手机上，请注意查收！", clickForToast(sms, R.id.getCode));
        // The code is read back from the server's record of the SMS sent to the old phone.
        type(sms, R.id.phoneCode, server.lastSmsCode("13800000001"));
        type(sms, R.id.nPhone, "13900000002");
        assertEquals("修改成功", clickForToast(sms, R.id.saveBtn));
        assertTrue(sms.isFinishing());
        assertEquals("13900000002", member(server, "m1", "memberPhone"));
    }

    @Test
    public void bySmsCodeChecks() throws Exception {
        UsePhoneNumActivity sms = Robolectric.buildActivity(UsePhoneNumActivity.class).setup().get();
        // The code button needs only the old phone. The save button checks the code before the old
        // phone, so it never reports a missing old phone.
        assertEquals("原手机号不能为空哦！", clickForToast(sms, R.id.getCode));
        assertEquals("验证码不能为空哦！", clickForToast(sms, R.id.saveBtn));
        type(sms, R.id.phoneCode, "000000");
        assertEquals("新手机号不能为空哦！", clickForToast(sms, R.id.saveBtn));
        // Ten digits are refused as a new phone number.
        type(sms, R.id.nPhone, "1390000000");
        assertEquals("不是正确的手机号，请重新输入！", clickForToast(sms, R.id.saveBtn));
        // the old phone must be the member's own
        type(sms, R.id.oPhone, "13800000002");
        // The result is not checked; the click only makes the server issue a code for 13800000002,
        // so that a valid code can be typed.
        clickForToast(sms, R.id.getCode);
        type(sms, R.id.phoneCode, server.lastSmsCode("13800000002"));
        type(sms, R.id.nPhone, "13900000002");
        // Every field is valid and the code is genuine, yet the server refuses because 13800000002
        // is not m1's phone.
        assertEquals("原手机号不正确", clickForToast(sms, R.id.saveBtn));
        assertFalse(sms.isFinishing());
        assertEquals("13800000001", member(server, "m1", "memberPhone"));
    }

    @Test
    public void bySecurityCode() throws Exception {
        UseSafeNumActivity safe = Robolectric.buildActivity(UseSafeNumActivity.class).setup().get();
        type(safe, R.id.safeCode, "666888");
        type(safe, R.id.newPhoneNumber, "13900000003");
        assertEquals("修改成功！", clickForToast(safe, R.id.saveBtn));
        assertTrue(safe.isFinishing());
        assertEquals("13900000003", member(server, "m1", "memberPhone"));
    }

    @Test
    public void bySecurityCodeChecks() throws Exception {
        UseSafeNumActivity safe = Robolectric.buildActivity(UseSafeNumActivity.class).setup().get();
        assertEquals("安全码不能为空哦！", clickForToast(safe, R.id.saveBtn));
        type(safe, R.id.safeCode, "666889");
        assertEquals("新手机号不能为空哦！", clickForToast(safe, R.id.saveBtn));
        // Eleven digits but starting with 12, so the format check refuses it.
        type(safe, R.id.newPhoneNumber, "12900000003");
        assertEquals("不是正确的手机号，请重新输入！", clickForToast(safe, R.id.saveBtn));
        type(safe, R.id.newPhoneNumber, "13900000003");
        // The format is now valid, so the wrong code 666889 is refused by the server.
        assertEquals("安全码错误", clickForToast(safe, R.id.saveBtn));
        type(safe, R.id.safeCode, "666888");
        // With the right code, the server refuses a number it reports as already used.
        type(safe, R.id.newPhoneNumber, "13800000002");
        assertEquals("该手机号已被使用", clickForToast(safe, R.id.saveBtn));
        assertFalse(safe.isFinishing());
        // Every refusal leaves m1's phone at its starting value.
        assertEquals("13800000001", member(server, "m1", "memberPhone"));
    }
}
