/*
 * Tests the security-code change screen for member m1. The screen is built in setUp after the
 * server starts and m1 is logged in. One test changes 666888 to 778899 and checks the server
 * record. The other walks the local checks (empty old code, empty new code, same as old, too
 * simple). It ends when the server refuses a wrong old code and keeps 666888.
 */
package com.brariro.activity.me.changeSafeNum;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.loggedInAs;
import static com.brariro.activity.AccountScreens.member;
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

/** Change the security code. */
@RunWith(RobolectricTestRunner.class)
public class ChangeSeCurityCodeActivityTest {
    private StubServer server;
    /**
     * Built after loggedInAs, so the screen starts with m1's session.
     */
    private ChangeSeCurityCodeActivity change;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        loggedInAs("m1");
        change = Robolectric.buildActivity(ChangeSeCurityCodeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void changesTheSecurityCode() throws Exception {
        type(change, R.id.oldCode, "666888");
        type(change, R.id.newCode, "778899");
        assertEquals("更改成功!", clickForToast(change, R.id.submitCode));
        assertTrue(change.isFinishing());
        assertEquals("778899", member(server, "m1", "memberSafetyCode"));
    }

    @Test
    public void inputChecksAndAWrongOldCode() throws Exception {
        assertEquals("原安全码不能为空！", clickForToast(change, R.id.submitCode));
        type(change, R.id.oldCode, "666887");
        assertEquals("新安全码不能为空！", clickForToast(change, R.id.submitCode));
        type(change, R.id.newCode, "666887");
        // The same-as-old check compares the two fields locally, before any server call.
        assertEquals("原安全码和新安全码不能一致！", clickForToast(change, R.id.submitCode));
        type(change, R.id.newCode, "123456");
        // 123456 differs from the old code yet is refused locally as too simple.
        assertEquals("新密码过于简单,请重新输入！", clickForToast(change, R.id.submitCode));
        // 778899 passes every local check, so the only refusal left is the server's verdict on the
        // wrong old code 666887.
        type(change, R.id.newCode, "778899");
        assertEquals("原安全码错误", clickForToast(change, R.id.submitCode));
        assertFalse(change.isFinishing());
        assertEquals("666888", member(server, "m1", "memberSafetyCode"));
    }
}
