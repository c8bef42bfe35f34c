/*
 * Drives BigImageActivity through Robolectric from three entry points: a refund's image grid, a
 * review row's image grid, and a direct launch with local paths in delete mode. The refund and
 * review tests wait for their lists to fill from the StubServer, click an image, take the intent
 * that screen started, and build the big-image activity from that same intent. The helpers read
 * the page counter and the pager, so the assertions check the position, the count and whether the
 * view with id relative is shown.
 */
package com.brariro.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.order.RefundDetailAct;
import com.brariro.bean.AppraiseListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import server.StubServer;

/** The big-image pager from refunds and reviews, and the evaluate page's delete. */
@RunWith(RobolectricTestRunner.class)
public class BigImageTest {
    /**
     * Started in setUp and stopped in tearDown, one per test.
     */
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The label reads current/total, with the current page counted from 1; for example, pager
     * index 1 of 2 reads 2/2.
     */
    private static String counter(BigImageActivity big) {
        return ((TextView) big.findViewById(R.id.dot_layout)).getText().toString();
    }

    private static ViewPager pager(BigImageActivity big) {
        return big.findViewById(R.id.viewpager);
    }

    @Test
    public void aRefundsImageOpensFullSizeAndBackCloses() throws Exception {
        Intent intent = new Intent(context, RefundDetailAct.class).putExtra("oid", "r4");
        RefundDetailAct refund = Robolectric.buildActivity(RefundDetailAct.class, intent).setup().get();
        final GridView gv = refund.findViewById(R.id.refundGv);
        // The refund detail fills its grid after the server answers; waiting for exactly two makes
        // index 1 the last image, and the 2/2 counter below depends on that.
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return gv.getAdapter().getCount() == 2;
            }
        });
        // Clicks position 1; the started intent must carry that index as posi so the pager opens
        // on the same image.
        gv.performItemClick(gv.getAdapter().getView(1, null, gv), 1, 1);
        Intent toBig = shadowOf(refund).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), toBig.getComponent().getClassName());
        assertEquals("refund", toBig.getStringExtra("type"));
        assertEquals(1, toBig.getIntExtra("posi", -1));

        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class, toBig).setup().get();
        assertEquals(2, pager(big).getAdapter().getCount());
        assertEquals(1, pager(big).getCurrentItem());
        assertEquals("2/2", counter(big));
        // Opened with type refund, the view with id relative is hidden, unlike the Evaluate launch
        // in the last test.
        assertEquals(View.GONE, big.findViewById(R.id.relative).getVisibility());

        Tests.click(big.findViewById(R.id.btn_back));
        assertTrue(big.isFinishing());
        // Back finishes the screen with result code 101, the same code the Evaluate test checks
        // along with its returned paths.
        assertEquals(101, shadowOf(big).getResultCode());
    }

    @Test
    public void aReviewsImagesPageWithTheirCounter() throws Exception {
        Intent intent = new Intent(context, GroupCommodityAppraiseActivity.class).putExtra("pid", "p1");
        GroupCommodityAppraiseActivity reviews =
                Robolectric.buildActivity(GroupCommodityAppraiseActivity.class, intent).setup().get();
        final ListView list = reviews.findViewById(android.R.id.list);
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Footers count toward getCount, so review rows exist only once the count exceeds
                // the footer count; the null check covers the time before the adapter is set.
                return list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount();
            }
        });
        ListAdapter rows = list.getAdapter();
        int row = 0;
        // Takes the first review with exactly two images; the test relies on the stub data holding
        // such a row.
        while (((AppraiseListBean) rows.getItem(row)).getImgList().size() != 2) {
            row++;
        }
        GridView images = rows.getView(row, null, list).findViewById(R.id.gridViewAppraise);
        // The click goes to the cell's gridViewImage view, not through performItemClick as in the
        // refund test.
        images.getAdapter().getView(1, null, images).findViewById(R.id.gridViewImage).performClick();
        Intent toBig = shadowOf(reviews).getNextStartedActivity();
        assertEquals("appraise", toBig.getStringExtra("type"));
        assertEquals(1, toBig.getIntExtra("posi", -1));

        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class, toBig).setup().get();
        assertEquals(2, pager(big).getAdapter().getCount());
        assertEquals("2/2", counter(big));
        // Changing the page posts work to the main looper; idling it lets the counter change from
        // 2/2 to 1/2.
        pager(big).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", counter(big));
        assertEquals(View.GONE, big.findViewById(R.id.relative).getVisibility());
    }

    @Test
    public void theEvaluatePageDeletesImagesUntilNoneIsLeft() {
        // A mutable list of three local paths; the type Evaluate puts the screen in delete mode.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"));
        Intent intent = new Intent(context, BigImageActivity.class).putExtra("type", "Evaluate")
                .putStringArrayListExtra("pathimage", paths);
        BigImageActivity big = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, big.findViewById(R.id.relative).getVisibility());
        assertEquals("1/3", counter(big));

        // Delete asks first; cancelling keeps the image.
        Tests.click(big.findViewById(R.id.btn_del));
        // The latest dialog is the confirmation raised by the delete button; its negative button
        // leaves all three images in place.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager(big).getAdapter().getCount());

        // Moves to b.jpg at index 1, so the confirmed delete removes the middle path.
        pager(big).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        confirmDelete(big);
        // After the removal the counter reads 1/2: the pager is on a.jpg, the first of the two
        // images left, and a swipe is needed to reach c.jpg.
        assertEquals("1/2", counter(big));
        assertEquals(2, pager(big).getAdapter().getCount());
        // The user swipes on to the image that is left after the deleted one.
        pager(big).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", counter(big));

        // Back hands the images that are left to the evaluate page.
        Tests.click(big.findViewById(R.id.btn_back));
        assertEquals(101, shadowOf(big).getResultCode());
        // The result carries the remaining paths under uri as a String array, in their first order
        // with b.jpg gone.
        assertArrayEquals(new String[]{"/sdcard/a.jpg", "/sdcard/c.jpg"},
                shadowOf(big).getResultIntent().getStringArrayExtra("uri"));

        // Reuses the intent with only pathimage replaced, to check what happens when every image
        // is deleted.
        intent.putStringArrayListExtra("pathimage", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")));
        BigImageActivity again = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        confirmDelete(again);
        confirmDelete(again);
        // Deleting the last image finishes the screen on its own, and the result still carries a
        // uri array that is empty, not null.
        assertTrue(again.isFinishing());
        assertEquals(0, shadowOf(again).getResultIntent().getStringArrayExtra("uri").length);
    }

    /**
     * Clicks delete, checks the dialog's message, confirms with the positive button and drains the
     * main looper, so the pager and counter show the deletion before the caller asserts.
     */
    private static void confirmDelete(BigImageActivity big) {
        Tests.click(big.findViewById(R.id.btn_del));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
