/*
 * Opens the feedback screen for member m1 against the StubServer, submits blank text to see it
 * rejected, then submits real text and reads the stored row back from the server's database.
 */
package com.brariro.activity;

import static com.brariro.activity.AccountScreens.clickForToast;
import static com.brariro.activity.AccountScreens.loggedInAs;
import static com.brariro.activity.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brariro.R;
import com.brariro.Tests;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

/** Feedback. */
@RunWith(RobolectricTestRunner.class)
public class MyFeedbackActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        loggedInAs("m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsTheFeedbackOnceItIsWritten() throws Exception {
        MyFeedbackActivity feedback = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
        assertEquals("意见反馈", AccountScreens.text(feedback, R.id.header_text));
        // Three spaces count as empty, so blank text is rejected the same way as no text, and the
        // screen stays open.
        type(feedback, R.id.feedBackContent, "   ");
        assertEquals("建议内容不能为空哦！", clickForToast(feedback, R.id.feedBack));
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.feedBackContent, "希望增加夜间配送");
        assertEquals("反馈或建议提交成功！", clickForToast(feedback, R.id.feedBack));
        assertTrue(feedback.isFinishing());
        // Queries the database while holding the lock on server.data(), the same lock
        // PayMethodActTest's field helper takes.
        synchronized (server.data()) {
            List<JsonObject> ideas = server.db().where("ideas", "memberId", "m1");
            assertEquals(1, ideas.size());
            assertEquals("希望增加夜间配送", ideas.get(0).get("ideaContent").getAsString());
            // Exactly one idea row exists for m1, with the typed text and ideaType 0.
            assertEquals("0", ideas.get(0).get("ideaType").getAsString());
        }
    }
}
