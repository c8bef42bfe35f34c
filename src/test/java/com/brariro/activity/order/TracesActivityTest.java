/*
 * Opens the parcel trace of order o3 from its order detail and checks the trace screen. detail()
 * stores m1 and waits until the order state is shown. The 查看物流 button starts TracesActivity
 * asynchronously, hence the wait. The started intent then builds the trace screen, whose header
 * lines and three trace rows are checked.
 */
package com.brariro.activity.order;

import static com.brariro.activity.order.OrderTestSupport.button;
import static com.brariro.activity.order.OrderTestSupport.detail;
import static com.brariro.activity.order.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brariro.R;
import com.brariro.Tests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Track the parcel of an order from its detail. */
@RunWith(RobolectricTestRunner.class)
public class TracesActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // No member is stored here; detail() stores m1 itself.
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theParcelOfAnOrderShowsItsStateAndItsTraceNewestFirst() throws Exception {
        final OrderDetailActivity a = detail("m1", "o3");
        button(a, "查看物流");
        // Until the reply arrives, nothing has been started, so the test peeks first and only
        // takes the intent once it exists.
        Tests.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent traces = shadowOf(a).getNextStartedActivity();
        assertEquals(TracesActivity.class.getName(), traces.getComponent().getClassName());

        TracesActivity t = Robolectric.buildActivity(TracesActivity.class, traces).setup().get();
        assertEquals("物流状态：在途中", text(t, R.id.express_status_tv));
        assertEquals("快递公司：顺丰速运", text(t, R.id.express_company_tv));
        assertEquals("快递单号：SF1234567890", text(t, R.id.express_number_tv));
        RecyclerView rows = t.findViewById(R.id.traceRv);
        // findViewHolderForAdapterPosition only works on rows that setup() has laid out. Row 0
        // holds the delivery line with the courier's phone.
        assertEquals(3, rows.getAdapter().getItemCount());
        String first = ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.accept_station_tv)).getText().toString();
        assertEquals("【杭州】派送中，快递员 王师傅 13900000000", first);
    }
}
