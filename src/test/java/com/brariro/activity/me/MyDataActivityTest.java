/*
 * Tests the profile screen and the screens it opens, against a StubServer with member m1 logged in
 * for every test. Row taps are checked through the intent each one starts. Edits are made on the
 * target screens, built by hand from such an intent or a new one. Each edit is confirmed by the
 * toast and by the member record stored on the server. The profile's text fields load
 * asynchronously, so each test waits for one known field before checking the others.
 */
package com.brariro.activity.me;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.loggedInAs;
import static com.brariro.activity.AccountScreens.member;
import static com.brariro.activity.AccountScreens.text;
import static com.brariro.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.UsernameActivity;
import com.brariro.activity.me.changePhoneNum.ChangePhoneNumberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import server.StubServer;

/** View and edit the profile: MyDataActivity, UsernameActivity, the sex dialog, PersonalHomePageActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Runs before each test so every screen built below reads m1.
        loggedInAs("m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the row, then pops the intent it started, so each call consumes one recorded start.
     */
    private static Intent started(Activity from, int row) {
        Tests.click(from.findViewById(row));
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void showsTheMemberAndEditsTheRealName() throws Exception {
        ActivityController<MyDataActivity> controller = Robolectric.buildActivity(MyDataActivity.class).setup();
        final MyDataActivity data = controller.get();
        // Waits for the real name first; the other fields of the same answer are then asserted
        // directly.
        Tests.waitFor(() -> "张三丰".equals(text(data, R.id.realName)));
        assertEquals("张三", text(data, R.id.userName));
        assertEquals("男", text(data, R.id.mySexText));
        assertEquals("13800000001", text(data, R.id.phoneNumber));
        assertEquals("zhangsan@example.com", text(data, R.id.email));
        assertEquals("500", text(data, R.id.rewardMoney));
        assertEquals("2000", text(data, R.id.memberIntegral));
        assertEquals("666888", text(data, R.id.memberSafetyCode));

        // The myrealName row opens the edit screen with type real; the test builds
        // UsernameActivity from that same intent.
        Intent edit = started(data, R.id.myrealName);
        assertEquals("real", edit.getStringExtra("type"));
        UsernameActivity username = Robolectric.buildActivity(UsernameActivity.class, edit).setup().get();
        assertEquals("真实姓名", text(username, R.id.header_text));
        type(username, R.id.userName, "张君宝");
        // A successful save shows the toast and finishes the edit screen, and the new name is read
        // back from the server's member record.
        assertEquals("修改成功！", clickForToast(username, R.id.saveUserName));
        assertTrue(username.isFinishing());
        assertEquals("张君宝", member(server, "m1", "memberRealname"));
        // back on the profile, it shows the new name
        controller.pause().stop().restart().start().resume();
        Tests.waitFor(() -> "张君宝".equals(text(data, R.id.realName)));
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        Tests.waitFor(() -> "张三丰".equals(text(data, R.id.realName)));
        // Each started call pops exactly one intent, so the rows are checked one by one in order.
        assertEquals("user", started(data, R.id.myUsername).getStringExtra("type"));
        assertEquals("email", started(data, R.id.myemail).getStringExtra("type"));
        assertEquals(ChangePhoneNumberActivity.class.getName(),
                started(data, R.id.myphoneNumber).getComponent().getClassName());
        Intent money = started(data, R.id.myrewardMoney);
        assertEquals(MyWalletActivity.class.getName(), money.getComponent().getClassName());
        // The same wallet screen is opened by both rows, told apart by type: "1" for money here,
        // "2" for points below.
        assertEquals("1", money.getStringExtra("type"));
        assertEquals("2", started(data, R.id.mymemberIntegral).getStringExtra("type"));
        Intent avatar = started(data, R.id.myUserimg);
        assertEquals(PersonalHomePageActivity.class.getName(), avatar.getComponent().getClassName());
        assertEquals("upload/member/m1.png", avatar.getStringExtra("DataImg"));
        // The address row starts nothing and only shows a toast.
        assertEquals("敬请期待", clickForToast(data, R.id.myadress));
    }

    @Test
    public void sexDialogChangesTheSex() throws Exception {
        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        Tests.waitFor(() -> "男".equals(text(data, R.id.mySexText)));
        Tests.click(data.findViewById(R.id.mySex));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing female closes the dialog at once, then the profile shows 女 once the server
        // answers.
        Tests.click(dialog.findViewById(R.id.rlChooseFemale));
        assertFalse(dialog.isShowing());
        Tests.waitFor(() -> "女".equals(text(data, R.id.mySexText)));
        // The server stores the gender as "0" for female.
        assertEquals("0", member(server, "m1", "memberGender"));
    }

    @Test
    public void nameAndEmailChecks() throws Exception {
        UsernameActivity nick = Robolectric.buildActivity(UsernameActivity.class,
                new Intent().putExtra("type", "user")).setup().get();
        assertEquals("修改昵称", text(nick, R.id.header_text));
        // Saving an empty name gives a toast and changes nothing.
        assertEquals("不能为空哦！", clickForToast(nick, R.id.saveUserName));
        // typing beyond six characters is cut back at once
        type(nick, R.id.userName, "一二三四五六七");
        assertEquals("超出字数限制", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("一二三四五六", text(nick, R.id.userName));
        assertEquals("修改成功！", clickForToast(nick, R.id.saveUserName));
        assertEquals("一二三四五六", member(server, "m1", "memberName"));

        UsernameActivity email = Robolectric.buildActivity(UsernameActivity.class,
                new Intent().putExtra("type", "email")).setup().get();
        assertEquals("修改邮箱", text(email, R.id.header_text));
        type(email, R.id.userName, "zhangsan.example.com");
        // A text without @ is refused and the screen stays open; only the valid address then
        // finishes it.
        assertEquals("不是正确的邮箱，请重新输入！", clickForToast(email, R.id.saveUserName));
        assertFalse(email.isFinishing());
        type(email, R.id.userName, "zhang.san@example.org");
        assertEquals("修改成功！", clickForToast(email, R.id.saveUserName));
        assertTrue(email.isFinishing());
        assertEquals("zhang.san@example.org", member(server, "m1", "memberEmail"));
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        // Permissions are granted before the page is built, so tapping the image goes straight to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class,
                new Intent().putExtra("DataImg", "upload/member/m1.png")).setup().get();
        assertEquals("个人头像", text(page, R.id.header_text));
        Intent pick = started(page, R.id.dataimg);
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked for at most one image.
        assertEquals(1, pick.getIntExtra("max_select_count", 0));

        // An 8x8 PNG is written to the cache dir so the path handed back as select_result names a
        // real file to upload.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        // receiveResult takes the picker's own intent, so the result is matched to that request.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Tests.waitFor(() -> "头像修改成功！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Only the prefix is checked, as the stored name has more after m1-.
        assertTrue(member(server, "m1", "memberImg").startsWith("upload/member/m1-"));
    }
}
