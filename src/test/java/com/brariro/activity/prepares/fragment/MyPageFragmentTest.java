/*
 * Robolectric tests of MainActivity's profile tab, run against a stub server that is started
 * before each test and stopped after it. The test waits for the member's data to arrive and checks
 * each row's text. It then taps the rows to check which screen each one starts, and changes the
 * sex through a dialog, confirming the new value reached the server's member record.
 */
package com.brariro.activity.prepares.fragment;

import static com.brariro.activity.AccountScreens.loggedInAs;
import static com.brariro.activity.AccountScreens.member;
import static com.brariro.activity.AccountScreens.next;
import static com.brariro.activity.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.MainActivity;
import com.brariro.activity.UsernameActivity;
import com.brariro.activity.me.changePhoneNum.ChangePhoneNumberActivity;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** On the shop's profile tab (MainActivity tab 3, MyPageFragment). */
@RunWith(RobolectricTestRunner.class)
public class MyPageFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        loggedInAs("m1");
        // This preference is written before the test builds MainActivity, which lets the activity
        // start on tab 3, the tab under test.
        SPUtils.put(RuntimeEnvironment.getApplication(), "POSITION", 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheMemberOpensTheEditorsAndChangesTheSex() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fields are filled from the stub server's reply after setup returns, so the test
        // waits for the loaded text. The null check covers the moment before the fragment's view
        // exists.
        Tests.waitFor(() -> main.findViewById(R.id.zahnghao) != null && "张三".equals(text(main, R.id.zahnghao)));
        assertEquals("张三丰", text(main, R.id.realName));
        assertEquals("男", text(main, R.id.mySexText));
        assertEquals("13800000001", text(main, R.id.phoneNumber));
        assertEquals("zhangsan@example.com", text(main, R.id.email));

        // rows and types are parallel arrays. Index i pairs a row with the "type" extra
        // UsernameActivity must get, for example i = 2 pairs R.id.myemail with "email".
        int[] rows = {R.id.myrealName, R.id.myUsername, R.id.myemail};
        String[] types = {"real", "user", "email"};
        for (int i = 0; i < rows.length; i++) {
            Tests.click(main.findViewById(rows[i]));
            // getNextStartedActivity removes the intent from the queue, so each pass of the loop
            // sees only the screen its own click started.
            Intent edit = shadowOf(main).getNextStartedActivity();
            assertEquals(UsernameActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals(types[i], edit.getStringExtra("type"));
        }
        Tests.click(main.findViewById(R.id.myphoneNumber));
        assertEquals(ChangePhoneNumberActivity.class.getName(), next(main));

        Tests.click(main.findViewById(R.id.mySex));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Tests.click(dialog.findViewById(R.id.rlChooseFemale));
        Tests.waitFor(() -> "女".equals(text(main, R.id.mySexText)));
        // Choosing female must reach the server's m1 record as memberGender "0", not just change
        // the label on screen.
        assertEquals("0", member(server, "m1", "memberGender"));
    }
}
