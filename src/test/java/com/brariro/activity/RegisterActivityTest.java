/*
 * Tests of the second registration step, each opening RegisterActivity with a "phone" extra
 * against a new StubServer. The success test fills every field, waits for the screen to finish,
 * then uses AccountScreens helpers to read the new member back from the server by the stored
 * user_id. It checks the name, the phone taken from the extra, and the referrer that the code
 * C0001 resolved to. The other test walks the validation messages in the order the screen checks
 * them, ending with a name the server already holds, and then follows the link to login.
 */
package com.brariro.activity;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.clickUntilFinished;
import static com.brariro.activity.AccountScreens.member;
import static com.brariro.activity.AccountScreens.next;
import static com.brariro.activity.AccountScreens.sp;
import static com.brariro.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.prepares.PreparesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Register, second step: user name, password, referral code (RegisterActivity, opened with the checked phone). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private StubServer server;
    private RegisterActivity regis;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // The phone is never typed on this screen; it comes only from this extra, and the saved
        // memberPhone must match it.
        regis = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("phone", "13900000001")).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registersAndLogsTheNewMemberIn() throws Exception {
        type(regis, R.id.regisUserName, "xiaoli");
        type(regis, R.id.regisPsw, "pass888");
        type(regis, R.id.regisAgainPsw, "pass888");
        type(regis, R.id.regisTuijianCode, "C0001");
        // Registration goes through the server; the helper's name says it clicks until the screen
        // finishes, so the member record is read only after the app has handled the reply.
        clickUntilFinished(regis, R.id.regisBtn);
        assertEquals(PreparesActivity.class.getName(), next(regis));
        // The new member's id, as stored by the app once registration has logged that member in.
        String mid = sp("user_id");
        assertEquals("xiaoli", member(server, mid, "memberUname"));
        assertEquals("13900000001", member(server, mid, "memberPhone"));
        // The referral code is stored as the referrer's member id, m1 here, not as the code that
        // was typed.
        assertEquals("m1", member(server, mid, "referrerId"));
        assertNull(AccountScreens.logIn("xiaoli", "pass888"));
    }

    @Test
    public void inputChecksAndAnAccountThatExists() throws Exception {
        // Each click reports only the first failed check, so the fields are filled one at a time
        // in the screen's order; filling them in another order would change which message appears.
        assertEquals("用户名不能为空哦！", clickForToast(regis, R.id.regisBtn));
        type(regis, R.id.regisUserName, "abcdefg");
        // Seven characters is one over the limit; the four-character lisi passes this check.
        assertEquals("用户名长度不能超过6位", clickForToast(regis, R.id.regisBtn));
        type(regis, R.id.regisUserName, "lisi");
        assertEquals("密码不能为空哦！", clickForToast(regis, R.id.regisBtn));
        type(regis, R.id.regisPsw, "pass888");
        assertEquals("确认密码不能为空哦！", clickForToast(regis, R.id.regisBtn));
        type(regis, R.id.regisAgainPsw, "pass889");
        // Both password fields are filled but differ by their last character, so the match check
        // fails.
        assertEquals("2次输入的密码不正确,请重新输入!", clickForToast(regis, R.id.regisBtn));
        type(regis, R.id.regisAgainPsw, "pass888");
        // With every local check passed, the only refusal left is that lisi is taken, and the
        // screen stays open.
        assertEquals("该用户名已存在", clickForToast(regis, R.id.regisBtn));
        assertFalse(regis.isFinishing());

        // The link to login still works from the registration screen.
        Tests.click(regis.findViewById(R.id.regis2login));
        assertEquals(LoginActivity.class.getName(), next(regis));
    }
}
