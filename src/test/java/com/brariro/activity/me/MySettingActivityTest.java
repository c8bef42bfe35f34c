/*
 * Covers the settings screen, the security settings menu and real-name verification, with member
 * m1 logged in for each test. Cache size is checked by writing a file of known size into the cache
 * dir before the screen is built, then clearing it through the confirm dialog. Menu rows are
 * checked by the class name of the activity each click starts, read with next. Two tests check
 * which bottom tab of MainActivity is coloured after moving between tabs and screens.
 */
package com.brariro.activity.me;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.loggedInAs;
import static com.brariro.activity.AccountScreens.next;
import static com.brariro.activity.AccountScreens.sp;
import static com.brariro.activity.AccountScreens.text;
import static com.brariro.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.MainActivity;
import com.brariro.activity.MyFeedbackActivity;
import com.brariro.activity.me.changePass.ChangePasswordListActivity;
import com.brariro.activity.me.changePhoneNum.ChangePhoneNumberActivity;
import com.brariro.activity.me.changeSafeNum.ChangeSeCurityCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

/** Settings (cache size, clear cache, version, links), the security settings menu, real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Each test starts with member m1 stored; loggedOutItSendsToLogin replaces it with an
        // empty id.
        loggedInAs("m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsAndClearsTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        FileOutputStream out = new FileOutputStream(cached);
        // 300 * 1024 = 307200 bytes, shown as 300kb; the file is written before setup because the
        // size is read when the screen is built.
        out.write(new byte[300 * 1024]);
        out.close();
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        assertEquals("我的设置", text(setting, R.id.header_text));
        assertEquals("300kb", text(setting, R.id.cacheSize));
        assertEquals("V 1.0", text(setting, R.id.versonCode));

        Tests.click(setting.findViewById(R.id.cleanCache));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        Tests.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("缓存清除成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // After clearing, the size reads 0kb, and a second tap only toasts that there is no cache.
        assertEquals("0kb", text(setting, R.id.cacheSize));
        assertEquals("当前无缓存！", clickForToast(setting, R.id.cleanCache));

        Tests.click(setting.findViewById(R.id.feedBack));
        assertEquals(MyFeedbackActivity.class.getName(), next(setting));
        Tests.click(setting.findViewById(R.id.safeSetting));
        assertEquals(SafeSettingActivity.class.getName(), next(setting));
    }

    @Test
    public void loggedOutItSendsToLogin() {
        // An empty user id counts as logged out; ShadowToast.reset drops toasts left from setup so
        // the assert below sees only this screen's toast.
        loggedInAs("");
        ShadowToast.reset();
        MySettingActivity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        assertEquals("当前未登录！请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(setting));
        // The screen starts the login screen and finishes itself as soon as it is built.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void securityMenuOpensItsScreens() {
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class).setup().get();
        assertEquals("安全设置", text(safe, R.id.header_text));
        // Parallel arrays: index i pairs a row with the screen it opens, so the two must keep the
        // same length and order.
        int[] rows = {R.id.changePassword, R.id.changeSafeNum, R.id.changePhoneNum, R.id.realNameApprove, R.id.goHomeImage};
        Class<?>[] screens = {ChangePasswordListActivity.class, ChangeSeCurityCodeActivity.class,
                ChangePhoneNumberActivity.class, RealNameApproveActivity.class, MainActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Tests.click(safe.findViewById(rows[i]));
            // next consumes one started intent per row, so each click is checked against its own
            // screen.
            assertEquals(screens[i].getName(), next(safe));
        }
    }

    @Test
    public void backToHomeAfterTheMeTabShowsTheHomeTab() {
        MainActivity shop = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The me tab is chosen first, so the home screen opened below must turn the home tab back
        // on.
        Tests.click(shop.findViewById(R.id.llMe));
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class).setup().get();
        Tests.click(safe.findViewById(R.id.goHomeImage));
        // The intent from goHomeImage is built into a new MainActivity, whose home tab label is
        // then coloured as selected and whose me tab label is not.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(safe).getNextStartedActivity()).setup().get();
        assertEquals(home.getResources().getColor(R.color.textSelect), ((TextView) home.findViewById(R.id.tvHomePage)).getCurrentTextColor());
        assertEquals(home.getResources().getColor(R.color.textNoSelect), ((TextView) home.findViewById(R.id.tvMe)).getCurrentTextColor());
    }

    @Test
    public void theHomeTabChosenAfterTheMeTabStaysAfterAnotherScreen() {
        ActivityController<MainActivity> shop = Robolectric.buildActivity(MainActivity.class).setup();
        Tests.click(shop.get().findViewById(R.id.llMe));
        Tests.click(shop.get().findViewById(R.id.llHomePage));
        // The lifecycle cycle checks that the home tab chosen last is still the selected one after
        // the screen comes back.
        shop.pause().stop().restart().start().resume();
        assertEquals(shop.get().getResources().getColor(R.color.textSelect), ((TextView) shop.get().findViewById(R.id.tvHomePage)).getCurrentTextColor());
    }

    @Test
    public void realNameChecksThenItsNotice() throws Exception {
        RealNameApproveActivity real = Robolectric.buildActivity(RealNameApproveActivity.class).setup().get();
        // The checks run in order: name first, then ID number, each with its own toast.
        assertEquals("真实姓名不能为空！", clickForToast(real, R.id.save));
        type(real, R.id.relname, "张三丰");
        assertEquals("身份证号不能为空！", clickForToast(real, R.id.save));
        type(real, R.id.relnum, "110101199001010011");
        // With both filled, saving only gives a notice; the screen stays open.
        assertEquals("敬请期待！", clickForToast(real, R.id.save));
        assertFalse(real.isFinishing());
        // The stored member id is checked once more to show the notice did not log the member out.
        assertEquals("m1", sp("user_id"));
    }
}
