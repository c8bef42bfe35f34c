/*
 * Tests LoginActivity against the StubServer: a successful account login, the input checks in the
 * order the screen applies them, and the links to registration, password reset, the shop home,
 * WeChat and phone registration. Helpers from AccountScreens type into fields, click and return
 * the resulting toast, give the class name of the next started activity, and read stored
 * preferences.
 */
package com.brariro.activity;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.logIn;
import static com.brariro.activity.AccountScreens.next;
import static com.brariro.activity.AccountScreens.sp;
import static com.brariro.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.me.changePass.ChangePasswordPhoneNumActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.activity.refund.RegisterActivityOne;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Log in with account and password; the links of the login screen; the missing WeChat client. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // A fresh login screen for each test, built after the server has started.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void accountAndPasswordLogIn() throws Exception {
        type(login, R.id.loginPhone, "zhangsan");
        type(login, R.id.loginPsw, "123456");
        // Keeps clicking until the screen finishes; after that, the next screen is
        // PreparesActivity and the user's id, account name and display name are in the
        // preferences.
        AccountScreens.clickUntilFinished(login, R.id.loginBtn);
        assertEquals(PreparesActivity.class.getName(), next(login));
        assertEquals("m1", sp("user_id"));
        assertEquals("zhangsan", sp("uname"));
        assertEquals("张三", sp("name"));
        // the phone number is an account too
        assertNull(logIn("13800000001", "123456"));
    }

    @Test
    public void inputChecksAndTheServersAnswer() throws Exception {
        // The checks run in order: empty phone, empty password, a password under six characters
        // (12345 has five), then the server's answers for a wrong password and for an unknown
        // account; each step changes only the field the previous message was about.
        assertEquals("手机号不能为空哦！", clickForToast(login, R.id.loginBtn));
        type(login, R.id.loginPhone, "zhangsan");
        assertEquals("密码不能为空", clickForToast(login, R.id.loginBtn));
        type(login, R.id.loginPsw, "12345");
        assertEquals("密码位数不能低于6位", clickForToast(login, R.id.loginBtn));
        type(login, R.id.loginPsw, "654321");
        assertEquals("用户名或密码错误", clickForToast(login, R.id.loginBtn));
        type(login, R.id.loginPhone, "nobody");
        assertEquals("该用户不存在", clickForToast(login, R.id.loginBtn));
        assertFalse(login.isFinishing());
        // No failed attempt stores a user id, which reads back as the empty string.
        assertEquals("", sp("user_id"));
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        Tests.click(login.findViewById(R.id.loginRegis));
        Intent regis = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivityOne.class.getName(), regis.getComponent().getClassName());
        // Registration and the phone entry both open RegisterActivityOne, told apart only by the
        // type extra, regis or phone.
        assertEquals("regis", regis.getStringExtra("type"));

        Tests.click(login.findViewById(R.id.forgetPassword));
        assertEquals(ChangePasswordPhoneNumActivity.class.getName(), next(login));

        // one tap on "back to the shop" opens the shop home tab
        Tests.click(login.findViewById(R.id.returnMain));
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals(0, SPUtils.getInt(RuntimeEnvironment.getApplication(), "POSITION"));

        // there is no WeChat client here
        assertEquals("你的手机没有安装微信", clickForToast(login, R.id.liweixin));
        // With no WeChat client, only a toast appears and no screen is started.
        assertNull(next(login));

        Tests.click(login.findViewById(R.id.liphone));
        Intent phone = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivityOne.class.getName(), phone.getComponent().getClassName());
        assertEquals("phone", phone.getStringExtra("type"));
        // The phone link also finishes the login screen, so it is tested last.
        assertEquals(true, login.isFinishing());
    }
}
