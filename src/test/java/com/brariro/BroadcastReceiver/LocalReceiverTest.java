/*
 * Tests that MainActivity receives the local broadcast only while it exists. send() fires the
 * broadcast and then idles the main looper, because LocalBroadcastManager delivers on that looper;
 * only after that is the toast visible. The test checks the toast with a network present, then
 * with no active network, and checks that no toast appears once the activity is destroyed.
 */
package com.brariro.BroadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.brariro.Tests;
import com.brariro.activity.MainActivity;
import com.brariro.utils.LocalReceiverUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** While the shop (MainActivity) is open, the com.brariro.action broadcast toasts the network state. */
@RunWith(RobolectricTestRunner.class)
public class LocalReceiverTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // LocalBroadcastManager is one per process: start from one that holds no receiver of earlier tests.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void send() {
        LocalReceiverUtils.sendLocalReceiver();
        // Without this idle, the receiver would not have run yet when the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBroadcastToastsTheNetworkStateWhileTheShopIsOpen() {
        // The activity stays open (resumed) for the first two broadcasts.
        ActivityController<MainActivity> shop = Robolectric.buildActivity(MainActivity.class).setup();
        send();
        assertEquals("您当前的网络连接正常，欧也。。。", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the receiver sees no connection and shows the other toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        send();
        assertEquals("请检查您的网络连接是否正常！", ShadowToast.getTextOfLatestToast());

        // Closing the shop unregisters it.
        shop.pause().stop().destroy();
        // Clears earlier toasts, so assertNull proves the last broadcast showed none.
        ShadowToast.reset();
        send();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
