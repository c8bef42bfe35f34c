/*
 * Drives the three password screens under Robolectric against a server started for each test,
 * typing into fields by id and checking the message that each button click yields. Every
 * successful flow ends in one shared helper. That helper checks that the screen finishes, opens
 * the login screen and clears user_id. It also checks that the server holds the new password, so
 * that only the new one logs in. Each check test walks one form from empty to filled, asserting
 * the message for each missing or bad field in the order the screen validates them. It ends on a
 * server refusal that leaves m1's password at 123456.
 */
package com.brariro.activity.me.changePass;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.logIn;
import static com.brariro.activity.AccountScreens.loggedInAs;
import static com.brariro.activity.AccountScreens.member;
import static com.brariro.activity.AccountScreens.next;
import static com.brariro.activity.AccountScreens.sp;
import static com.brariro.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Reset the password by SMS, change it with the old one, and with the security code. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Started in setUp and stopped in tearDown; the check tests assert that m1's password is still
     * 123456 afterwards, so they rely on it starting there.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Saves and checks the screen's end: the toast, logged out, back to the login screen; only the new password works. */
    private void savesAndOnlyTheNewPasswordLogsIn(Activity screen, int save, String newPwd) throws Exception {
        // The save click must yield the success message; the remaining asserts check what follows
        // from it.
        assertEquals("密码修改成功！请重新登录", clickForToast(screen, save));
        // Polls until the screen is finishing, so the next-screen and logout checks run only after
        // the save has completed.
        Tests.waitFor(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(screen));
        // An empty user_id means the member was logged out by the save.
        assertEquals("", sp("user_id"));
        // Reads the server's own record for m1, not just the screen's reply.
        assertEquals(newPwd, member(server, "m1", "memberPwd"));
        // The starting password must now be refused with the wrong-credentials message, while the
        // new one succeeds, which logIn reports by returning null.
        assertEquals("用户名或密码错误", logIn("zhangsan", "123456"));
        assertNull(logIn("zhangsan", newPwd));
    }

    @Test
    public void resetBySmsFromTheLoginScreen() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before anything is typed.
        ChangePasswordPhoneNumActivity reset = Robolectric.buildActivity(ChangePasswordPhoneNumActivity.class).setup().get();
        type(reset, R.id.phoneNumber, "13800000001");
        assertEquals("验证码已发送，请注意查收", clickForToast(reset, R.id.getCode));
        // The code is read back from what the server recorded for that number, so no fixed code is
        // needed.
        type(reset, R.id.phoneCode, server.lastSmsCode("13800000001"));
        type(reset, R.id.newPsw, "new111");
        type(reset, R.id.againPsw, "new111");
        savesAndOnlyTheNewPasswordLogsIn(reset, R.id.savePsw, "new111");
    }

    @Test
    public void resetBySmsChecks() throws Exception {
        ChangePasswordPhoneNumActivity reset = Robolectric.buildActivity(ChangePasswordPhoneNumActivity.class).setup().get();
        // With every field empty, both buttons stop first at the missing phone number.
        assertEquals("手机号不能为空", clickForToast(reset, R.id.getCode));
        assertEquals("手机号不能为空", clickForToast(reset, R.id.savePsw));
        // Twelve digits, one more than 13800000001, are refused as a phone number by both buttons.
        type(reset, R.id.phoneNumber, "138000000011");
        assertEquals("不是正确的手机号码！", clickForToast(reset, R.id.getCode));
        assertEquals("不是正确的手机号码！", clickForToast(reset, R.id.savePsw));
        type(reset, R.id.phoneNumber, "13800000001");
        assertEquals("验证码不能为空", clickForToast(reset, R.id.savePsw));
        // Any six digits pass the local check; only the server can reject this code, once every
        // other field is valid.
        type(reset, R.id.phoneCode, "000000");
        assertEquals("新密码不能为空！", clickForToast(reset, R.id.savePsw));
        type(reset, R.id.newPsw, "new111");
        assertEquals("确认密码不能为空！", clickForToast(reset, R.id.savePsw));
        type(reset, R.id.againPsw, "new112");
        assertEquals("新密码和确认密码不一致！", clickForToast(reset, R.id.savePsw));
        type(reset, R.id.againPsw, "new111");
        // All local checks now pass, so this refusal comes from the server, which did not issue
        // the typed code.
        assertEquals("验证码错误", clickForToast(reset, R.id.savePsw));
        // A refused reset must keep the screen open and leave the stored password unchanged.
        assertFalse(reset.isFinishing());
        assertEquals("123456", member(server, "m1", "memberPwd"));
    }

    @Test
    public void changeWithTheOldPasswordFromTheList() throws Exception {
        // The list screen needs a logged-in member; the logged-out case is tested further down.
        loggedInAs("m1");
        ChangePasswordListActivity list = Robolectric.buildActivity(ChangePasswordListActivity.class).setup().get();
        // Each option is clicked in turn, and the screen it starts is checked before the next
        // click.
        Tests.click(list.findViewById(R.id.useSafeNum));
        assertEquals(ChangePasswordSafeActivity.class.getName(), next(list));
        Tests.click(list.findViewById(R.id.usePhoneNum));
        assertEquals(ChangePasswordPhoneNumActivity.class.getName(), next(list));
        Tests.click(list.findViewById(R.id.useOldPass));
        assertEquals(ChangePasswordActivity.class.getName(), next(list));

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // 123456 is m1's starting password, matching what the check tests assert.
        type(change, R.id.oldPsw, "123456");
        type(change, R.id.newPsw, "old222");
        type(change, R.id.againPsw, "old222");
        savesAndOnlyTheNewPasswordLogsIn(change, R.id.savePsw, "old222");
    }

    @Test
    public void oldPasswordChecksAndTheListWhenLoggedOut() throws Exception {
        loggedInAs("m1");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertEquals("原密码不能为空！", clickForToast(change, R.id.savePsw));
        // 123450 is not m1's password, so it passes the local checks and is only refused by the
        // server at the end.
        type(change, R.id.oldPsw, "123450");
        assertEquals("新密码不能为空！", clickForToast(change, R.id.savePsw));
        // A new password equal to the old one is caught before the confirmation field is even
        // looked at.
        type(change, R.id.newPsw, "123450");
        assertEquals("新密码不能和旧密码一致！", clickForToast(change, R.id.savePsw));
        type(change, R.id.newPsw, "old222");
        assertEquals("确认密码不能为空！", clickForToast(change, R.id.savePsw));
        type(change, R.id.againPsw, "old223");
        assertEquals("确认密码和新密码不一致！", clickForToast(change, R.id.savePsw));
        type(change, R.id.againPsw, "old222");
        // Every local check passes, so this message is the server's refusal of the wrong old
        // password.
        assertEquals("原密码错误", clickForToast(change, R.id.savePsw));
        assertFalse(change.isFinishing());

        // An empty member id puts the app in the logged-out state for the list screen.
        loggedInAs("");
        // Clears earlier toasts so that the latest one can only come from the list screen's own
        // setup.
        ShadowToast.reset();
        ChangePasswordListActivity list = Robolectric.buildActivity(ChangePasswordListActivity.class).setup().get();
        // No click is needed: the list raises the not-logged-in toast and starts the login screen
        // while it is being set up.
        assertEquals("当前未登录！请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(list));
    }

    @Test
    public void changeWithTheSecurityCode() throws Exception {
        loggedInAs("m1");
        ChangePasswordSafeActivity safe = Robolectric.buildActivity(ChangePasswordSafeActivity.class).setup().get();
        // No old password is asked for on this screen; 666888 is the security code that the server
        // accepts for m1.
        type(safe, R.id.safeCode, "666888");
        type(safe, R.id.nSafeCode, "safe333");
        type(safe, R.id.aSafeCode, "safe333");
        savesAndOnlyTheNewPasswordLogsIn(safe, R.id.btnSubmit, "safe333");
    }

    @Test
    public void securityCodeChecks() throws Exception {
        loggedInAs("m1");
        ChangePasswordSafeActivity safe = Robolectric.buildActivity(ChangePasswordSafeActivity.class).setup().get();
        assertEquals("安全码不能为空！", clickForToast(safe, R.id.btnSubmit));
        // A wrong code passes the local checks; only the server rejects it, at the very end.
        type(safe, R.id.safeCode, "666889");
        assertEquals("新密码不能为空！", clickForToast(safe, R.id.btnSubmit));
        // Five characters are too short, but the empty and mismatch checks run first, so the
        // length message appears only once both fields match.
        type(safe, R.id.nSafeCode, "12345");
        assertEquals("确认密码不能为空！", clickForToast(safe, R.id.btnSubmit));
        type(safe, R.id.aSafeCode, "12346");
        assertEquals("新密码和确认密码不一致！", clickForToast(safe, R.id.btnSubmit));
        type(safe, R.id.aSafeCode, "12345");
        assertEquals("密码长度在6到20位之间！", clickForToast(safe, R.id.btnSubmit));
        // Twenty-one characters exceed the range from the other side and give the same message.
        type(safe, R.id.nSafeCode, "123456789012345678901");
        type(safe, R.id.aSafeCode, "123456789012345678901");
        assertEquals("密码长度在6到20位之间！", clickForToast(safe, R.id.btnSubmit));
        type(safe, R.id.nSafeCode, "safe333");
        type(safe, R.id.aSafeCode, "safe333");
        assertEquals("安全码错误", clickForToast(safe, R.id.btnSubmit));
        assertFalse(safe.isFinishing());
        assertEquals("123456", member(server, "m1", "memberPwd"));
    }
}
