/*
 * Drives the review screen for order o4 with Robolectric, against a server started for each test
 * whose records the assertions read. Each test opens the activity with the order id and a list
 * position, waits until both product rows are bound, then fills the rows through their views and
 * submits. The first test checks the success toast, the order list that opens with the same
 * position, the stored evaluation and the new order state. The second checks that rating, tag and
 * text are refused in that order, and the third feeds the picker's result back and counts the
 * uploaded images.
 */
package com.brariro.activity.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.order.MineAllOrderActivity;
import com.brariro.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import server.StubServer;

/** Evaluate an order waiting for a review: rating, tags, text and pictures; the checks. */
@RunWith(RobolectricTestRunner.class)
public class AddEvaluateActTest {
    /**
     * Each test gets its own directory for the PNG files that picture() writes, and JUnit deletes
     * it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The server is started in setUp and stopped in tearDown, so each test reads the records of
     * its own server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Stores m1 under the user_id preference before any activity is built, so the review is
        // submitted as that member.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
        // Both permissions are granted on the shadow application before the screen starts, so the
        // screen's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As the order list's 评价订单 opens it (o4: two products). */
    private static AddEvaluateAct open() throws Exception {
        // The screen's rows never use position 5; the first test expects it back unchanged on the
        // order-list intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEvaluateAct.class)
                .putExtra("oid", "o4").putExtra("position", 5);
        // setup() runs create, start and resume, so the RecyclerView exists before the wait.
        final AddEvaluateAct a = Robolectric.buildActivity(AddEvaluateAct.class, intent).setup().get();
        final RecyclerView rows = a.findViewById(R.id.recycleView);
        // The rows arrive from the server later. The wait needs a count of 2 and also a bound
        // holder at position 1, because findViewHolderForAdapterPosition returns null until a row
        // is laid out, and row() depends on that holder.
        Tests.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        return a;
    }

    private static View row(AddEvaluateAct a, int i) {
        // This throws if the holder is not yet bound, so call it only after open() has returned.
        return ((RecyclerView) a.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The user rates, picks the first tag and writes, on every product row. */
    private static void fill(AddEvaluateAct a, boolean rate, boolean tag, boolean write) {
        // The loop covers two rows, matching the two products of o4 that open() waits for.
        for (int i = 0; i < 2; i++) {
            View row = row(a, i);
            if (rate) {
                rateFive((RatingBar) row.findViewById(R.id.ratingBar));
            }
            if (tag) {
                // Clicks the content view of the first tag in the row's flow layout, which needs
                // the tags to be laid out already.
                Tests.click(((ViewGroup) row.findViewById(R.id.flowLayout)).getChildAt(0).findViewById(R.id.flowLayoutContent));
            }
            if (write) {
                ((EditText) row.findViewById(R.id.evaluateContent)).setText("很好用，推荐");
            }
        }
    }

    /** A user's tap on the last star. */
    private static void rateFive(RatingBar bar) {
        // Down and up share one timestamp and one point, so the bar treats them as a tap.
        long t = SystemClock.uptimeMillis();
        // Width minus one puts x on the last pixel, inside the last star; the first test then
        // expects a grade of 5.0.
        float x = bar.getWidth() - 1;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Returns the first evaluation stored for o4, or null when there is none. The read holds the
     * same monitor on server.data() as every other server read in these tests.
     */
    private JsonObject evaluation() {
        synchronized (server.data()) {
            for (JsonObject e : server.db().where("evaluations", "orderId", "o4")) {
                return e;
            }
            return null;
        }
    }

    @Test
    public void bothReviewsOfATwoProductOrderAreSavedAndTheOrderListOpens() throws Exception {
        AddEvaluateAct a = open();
        fill(a, true, true, true);
        Tests.click(a.findViewById(R.id.submitEvaluate));
        // Submitting is asynchronous, and the activity finishes only after the server has
        // answered.
        Tests.waitFor(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The order list is the next started activity, and it carries the position that open()
        // passed in.
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(MineAllOrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra("position", 0));
        JsonObject e = evaluation();
        assertEquals("5.0", e.get("grade").getAsString());
        assertEquals("很好用，推荐", e.get("content").getAsString());
        // Exactly one tag id is stored, because fill() clicks only the first tag of each row.
        assertEquals(1, e.getAsJsonArray("tagIds").size());
        synchronized (server.data()) {
            // Two evaluations are stored under o4, one for each product row, and the order record
            // moves to state 4.
            assertEquals(2, server.db().where("evaluations", "orderId", "o4").size());
            assertEquals("4", server.db().byId("orders", "o4").get("orderState").getAsString());
        }
    }

    @Test
    public void ratingTagAndTextAreRequired() throws Exception {
        AddEvaluateAct a = open();
        Tests.click(a.findViewById(R.id.submitEvaluate));
        // With nothing filled in, the rating check fires first.
        assertEquals("请选择评价等级哦！", ShadowToast.getTextOfLatestToast());
        // With only the ratings set, the tag check fires next.
        fill(a, true, false, false);
        Tests.click(a.findViewById(R.id.submitEvaluate));
        assertEquals("请选择评价的标签哦！", ShadowToast.getTextOfLatestToast());
        // The ratings stay set from the earlier fill, so only the text is missing now.
        fill(a, false, true, false);
        Tests.click(a.findViewById(R.id.submitEvaluate));
        assertEquals("请输入评价内容哦！", ShadowToast.getTextOfLatestToast());
        // Every submit above was refused on the screen, so the server has no evaluation.
        assertTrue(evaluation() == null);
    }

    @Test
    public void picturesFromThePickerAreUploadedWithTheReview() throws Exception {
        AddEvaluateAct a = open();
        GridView grid = row(a, 0).findViewById(R.id.evaluateGv);
        // Clicking the first cell of the first row's picture grid starts the picker for a result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(5, picker.intent.getIntExtra("max_select_count", 0));

        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("a.png"));
        picked.add(picture("b.png"));
        // Hands the two file paths back under select_result, as if the picker had returned, before
        // the rows are filled.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        fill(a, true, true, true);
        Tests.click(a.findViewById(R.id.submitEvaluate));
        Tests.waitFor(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Both picked files reach the imgs array of the stored evaluation.
        assertEquals(2, evaluation().getAsJsonArray("imgs").size());
    }

    private String picture(String name) throws Exception {
        File f = folder.newFile(name);
        // A 4x4 ARGB bitmap filled red and written as PNG gives a real image file at the returned
        // path.
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getAbsolutePath();
    }
}
