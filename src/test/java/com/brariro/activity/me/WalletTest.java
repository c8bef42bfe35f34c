package com.brariro.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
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

import java.util.concurrent.Callable;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void explore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", "1");
        final MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class, intent).setup().get();
        final TextView balance = a.findViewById(R.id.wallteBalance);
        Tests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return balance.getText().length() > 0;
            }
        });
        System.out.println("BAL " + balance.getText());
        for (int k = 0; k < 30; k++) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idle(); }
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.wallteViewpager);
        ListView list = (ListView) pager.getChildAt(0).findViewById(android.R.id.list);
        System.out.println("LIST " + list.getCount() + " " + pager.getChildCount());
        ((android.widget.Spinner) a.findViewById(R.id.spinner)).setSelection(1, false);
        for (int k = 0; k < 30; k++) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idle(); }
        System.out.println("LIST2 " + list.getCount());
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) System.out.println("RECV " + w.getBroadcastReceiver() + " " + w.getIntentFilter().getAction(0)+ " " + w.getContext());
        for (int k = 0; k < 10; k++) { list.scrollListBy(1000); shadowOf(android.os.Looper.getMainLooper()).idle(); }
        System.out.println("LAST " + list.getLastVisiblePosition() + " h=" + list.getHeight());
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
        for (int k = 0; k < 30; k++) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idle(); }
        System.out.println("LIST3 " + list.getCount());
        ((android.support.design.widget.TabLayout) a.findViewById(R.id.walletTabLayout)).getTabAt(1).select();
        for (int k = 0; k < 30; k++) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idle(); }
        for (int k = 0; k < pager.getChildCount(); k++) System.out.println("PAGE " + k + " " + ((ListView) pager.getChildAt(k).findViewById(android.R.id.list)).getCount());
    }
}
