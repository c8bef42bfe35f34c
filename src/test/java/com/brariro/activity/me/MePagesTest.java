/*
 * Checks two pages of 我的, coupons and the member's own reviews, and offers list helpers that other
 * test classes import statically. The helpers read a RecyclerView by binding its adapter directly,
 * scroll it or pull it down with synthetic touch events, and search a view tree for a text. Each
 * step is followed by idling the main looper so the scroll and touch callbacks run before the next
 * check. The review test pages forward, hits the end line, reloads by pulling, then switches
 * member to see the empty view.
 */
package com.brariro.activity.me;

import static com.brariro.activity.me.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Coupons and my reviews, pages of 我的 (member zhangsan, m1). */
@RunWith(RobolectricTestRunner.class)
public class MePagesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Set before setup, so each screen built in a test loads member m1 unless the test
        // switches the id first.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What a RecyclerView shows, one entry per row that holds the views: their texts joined by " ". */
    @SuppressWarnings("unchecked")
    public static List<String> rows(RecyclerView list, int... ids) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            // The first id is the row test: a position whose holder lacks it (the footer) is
            // skipped before binding, so it never adds an entry.
            if (holder.itemView.findViewById(ids[0]) == null) {
                continue; // the footer row
            }
            adapter.bindViewHolder(holder, i);
            StringBuilder sb = new StringBuilder();
            for (int id : ids) {
                // The separator goes before every text but the first; ids (A, B) with texts "x"
                // and "y" give "x y".
                sb.append(sb.length() == 0 ? "" : " ").append(text(holder.itemView, id));
            }
            out.add(sb.toString());
        }
        return out;
    }

    /** Whether the view or one inside it shows the text. */
    public static boolean shows(View view, String text) {
        // Matches the whole text exactly, so a TextView showing the text as only part of a longer
        // string does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Depth-first over the children; the loop condition stops at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The user scrolls the list down to its end. */
    public static void scrollToEnd(RecyclerView list) {
        // Twenty steps of 2000 px each, 40000 px in all, with the looper idled after every step so
        // the list's scroll callbacks run in between.
        for (int k = 0; k < 20; k++) {
            list.scrollBy(0, 2000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user goes back to the top of the list and pulls it down. */
    public static void pullDown(RecyclerView list) {
        // The list is scrolled back up the same way first, so the pull below starts with the list
        // at its top.
        for (int k = 0; k < 20; k++) {
            list.scrollBy(0, -2000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long t = SystemClock.uptimeMillis();
        // The three events share the down time t: a press at y=100, a move 300 px down to y=400 at
        // t+50, and a release there at t+100.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // 优惠券 has no coupons to offer: it says so.
    @Test
    public void couponsSayThereAreNone() {
        DisCountCouponActivity coupons = Robolectric.buildActivity(DisCountCouponActivity.class).setup().get();
        assertEquals("优惠券", text(coupons, R.id.header_text));
        assertEquals(View.VISIBLE, coupons.emptyView.getVisibility());
        assertEquals("当前没有优惠券，敬请期待！", coupons.emptyText.getText().toString());
    }

    // 我的评价, 10 a page: the next page at the end, then the end line; a pull reloads; the shop's reply shows.
    @Test
    public void myReviewsPageToTheEndAndReload() throws Exception {
        final MyAppraiseActivity reviews = Robolectric.buildActivity(MyAppraiseActivity.class).setup().get();
        assertEquals("我的评价", text(reviews, R.id.header_text));
        final RecyclerView list = reviews.recycleView;
        // The first page holds 10 reviews; the next page is requested only by scrolling to the
        // end.
        Tests.waitFor(() -> rows(list, R.id.appraiseContent).size() == 10);
        assertEquals("橙子很甜，个头均匀 张三 赣南脐橙 新鲜水果", rows(list, R.id.appraiseContent, R.id.appraiseGoodsName,
                R.id.appraiseNorms).get(0));
        // Index 2 is the third review, the one with the shop's reply bound into replyEvaluate.
        assertEquals("纸质柔软，量很足 感谢您的好评，欢迎再次光临！", rows(list, R.id.appraiseContent, R.id.replyEvaluate).get(2));

        scrollToEnd(list);
        // The second page adds one review, giving 11.
        Tests.waitFor(() -> rows(list, R.id.appraiseContent).size() == 11);
        assertEquals("第10次购买，米质不错", rows(list, R.id.appraiseContent).get(10));
        scrollToEnd(list);
        // shows searches the list's own child views, where the end line appears once the last page
        // is known.
        assertTrue(shows(list, "已经到底了，不要再扯我了！"));

        pullDown(list); // back to the first page, not added to what is shown
        // After the pull the list returns to 10 rows, which shows the reload replaced the list
        // instead of adding to it.
        Tests.waitFor(() -> rows(list, R.id.appraiseContent).size() == 10);
        // The short sleep and a second idle let any late answer land, so the count of 10 is
        // checked after it would have grown.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, rows(list, R.id.appraiseContent).size());
        assertEquals("橙子很甜，个头均匀", rows(list, R.id.appraiseContent).get(0));

        // Member m2 has no reviews; a new activity is built because the one above already loaded
        // m1's data.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m2");
        final MyAppraiseActivity none = Robolectric.buildActivity(MyAppraiseActivity.class).setup().get();
        Tests.waitFor(() -> none.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("您还没有评价数据", text(none, R.id.emptyText));
    }
}
