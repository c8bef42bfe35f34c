/*
 * Tests the page shown after a payment and the sharing of the member's recommendation QR card, all
 * logged in as m1 against a new StubServer. paid builds ShareActivity with the extras a payment
 * flow passes and waits until the order's product name has loaded. The two order tests then check
 * which of the ordinary and group panels shows, and what each button starts. The QR test opens the
 * "my" tab of the home screen, opens the card from its grid, and compares the shared link with the
 * member code read from the server store while holding server.data().
 */
package com.brariro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.activity.order.OrderDetailActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.StubServer;

/** The page after a payment (ordinary order and group) and the share of the recommendation QR card. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private StubServer server;
    /**
     * The application context, used both for stored preferences and for building intents.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        context = RuntimeEnvironment.getApplication();
        // Every test acts as m1, so the shown address and the QR code are m1's.
        SPUtils.put(context, "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a TextView's current text; fields still waiting on the server read as empty.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ShareActivity paid(String orderId, String type) throws Exception {
        // PayMethodAct / ConfirmOrderGroupActivity start it so after a payment.
        Intent intent = new Intent(context, ShareActivity.class).putExtra("Orderid", orderId)
                .putExtra("type", type).putExtra("pos", 2);
        // The product name is empty until the order answers, so once it is non-empty the order's
        // address and product fields have been filled too.
        final ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(share, R.id.productName).isEmpty();
            }
        });
        return share;
    }

    @Test
    public void aPaidOrderShowsItsAddressAndProductAndOpensTheOrder() throws Exception {
        ShareActivity share = paid("o2", "ordinary");
        assertEquals("支付成功", text(share, R.id.header_text));
        // Name and phone are shown in one field, separated by two spaces.
        assertEquals("张三  13800000001", text(share, R.id.addressUser));
        assertEquals("浙江省杭州市西湖区文三路幸福小区3幢201", text(share, R.id.addressDetail));
        assertTrue(text(share, R.id.productName).startsWith("五常大米"));
        // For type "ordinary" the ordinary panel shows and the group panel is gone; "groups" shows
        // the reverse.
        assertEquals(View.VISIBLE, share.findViewById(R.id.ordinary).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.group).getVisibility());
        final GridView recommended = share.findViewById(R.id.gv);
        // Recommendations load separately from the order, so they need their own wait before one
        // is clicked.
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recommended.getAdapter().getCount() > 0;
            }
        });
        // The first recommended product opens CommodityTwoActivity.
        recommended.performItemClick(null, 0, 0);
        assertEquals(CommodityTwoActivity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());

        // The order id leaves under the key orderId, not the Orderid key this screen was opened
        // with.
        Tests.click(share.findViewById(R.id.readorder));
        Intent toOrder = shadowOf(share).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), toOrder.getComponent().getClassName());
        assertEquals("o2", toOrder.getStringExtra("orderId"));
    }

    @Test
    public void aGroupOrderInvitesFriendsToJoin() throws Exception {
        ShareActivity share = paid("o7", "groups");
        assertEquals(View.VISIBLE, share.findViewById(R.id.group).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.ordinary).getVisibility());

        Tests.click(share.findViewById(R.id.Invitation));
        // Inviting friends starts a chooser that wraps an ACTION_SEND intent whose text includes
        // the product name.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(text(share, R.id.productName)));
    }

    @Test
    public void theQrCardSharesTheMembersCode() throws Exception {
        final PreparesActivity home = Robolectric.buildActivity(PreparesActivity.class).setup().get();
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The home fragments are added asynchronously, so the tab is clicked only after at
                // least one exists.
                return home.getSupportFragmentManager().getFragments().size() > 0;
            }
        });
        Tests.click(home.findViewById(R.id.ll_my));
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                GridView grid = home.findViewById(R.id.meGridView);
                // Waits until the grid has all 12 entries and the member name has loaded, so entry
                // 8 exists and its action has the member's data.
                return grid != null && grid.getAdapter().getCount() == 12
                        && "张三".equals(text(home, R.id.meUserName));
            }
        });
        GridView grid = home.findViewById(R.id.meGridView);
        // Entry 8 of this grid opens the recommendation card; a real row view from the adapter is
        // passed with the click.
        grid.performItemClick(grid.getAdapter().getView(8, null, grid), 8, 8);
        Tests.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The card is a dialog fragment added under the tag TuijianQRCodeDialog; adding it
                // takes a pass of the main looper, hence the poll.
                return home.getSupportFragmentManager().findFragmentByTag("TuijianQRCodeDialog") != null;
            }
        });
        DialogFragment card = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TuijianQRCodeDialog");
        // The card shows the user name zhangsan, not the display name 张三 shown on the tab.
        assertEquals("zhangsan", ((TextView) card.getDialog().findViewById(R.id.name)).getText().toString());

        Tests.click(card.getDialog().findViewById(R.id.share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String code;
        // Holding server.data() keeps this read from overlapping the server thread's access to the
        // store.
        synchronized (server.data()) {
            code = server.db().byId("members", "m1").get("memberCode").getAsString();
        }
        // The shared text is the QR image link built from a fixed prefix, the member code and
        // ".png".
        assertEquals("https://www.shop.example/app/qrcode/" + code + ".png", send.getStringExtra(Intent.EXTRA_TEXT));
        // After sharing, the card is either removed or no longer showing.
        assertTrue(!card.isAdded() || !card.getDialog().isShowing());
    }
}
