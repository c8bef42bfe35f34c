/*
 * Follows a web payment from PayMethodAct into SuccessWebAct, then through the exits the page
 * offers. The test calls payApp on the pay screen's appNet field, which it reads by reflection,
 * and waits until the reply starts SuccessWebAct. It then builds that activity from the same
 * intent several times, because each JavaScript call that leaves the page starts one activity and
 * can finish the page. It ends with type 1, where a url extra is loaded instead of page data.
 */
package com.brariro.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.MainActivity;
import com.brariro.activity.PayMethodAct;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** The payment page (SuccessWebAct) shows the server's page; its links lead to the shop, the order, the member page. */
@RunWith(RobolectricTestRunner.class)
public class SuccessWebActTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
        // Requests for order o1 are made as member m1.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "m1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePageOfAnOrderIsShownAndItsLinksLeadOn() throws Exception {
        // the pay screen asks for the web payment page of its order; its payApp(String) reply opens the page
        final PayMethodAct pay = Robolectric.buildActivity(PayMethodAct.class,
                new Intent().putExtra("oid", "o1")).setup().get();
        ((AppNet) ReflectionHelpers.getField(pay, "appNet")).payApp("o1");
        // payApp answers asynchronously. peek leaves the intent in place so that the next line can
        // take it.
        Tests.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent page = shadowOf(pay).getNextStartedActivity();
        assertEquals(SuccessWebAct.class.getName(), page.getComponent().getClassName());

        SuccessWebAct web = Robolectric.buildActivity(SuccessWebAct.class, page).setup().get();
        WebView view = web.findViewById(R.id.webView);
        // With the default type, the page arrives as HTML data loaded into the WebView, not as a
        // URL, so the checks read the shadow's last loaded data.
        String html = shadowOf(view).getLastLoadData().data;
        assertTrue(html.contains("订单号：20260000000001"));
        assertTrue(html.contains("应付金额：¥109.8"));

        // the Alipay link goes to the Alipay app
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "alipays://platformapi/startApp?x=1");
        // The WebViewClient passes alipays: links to the system as an ACTION_VIEW intent whose
        // data is the link itself.
        Intent alipay = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals("alipays", alipay.getData().getScheme());

        ((SuccessWebAct.JsInterface) shadowOf(view).getJavascriptInterface("app")).toOrderInfo("o1");
        Intent order = shadowOf(web).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o1", order.getStringExtra("orderId"));
        // toOrderInfo finishes the page after starting the order detail, which is why a fresh
        // SuccessWebAct is built for each link that follows.
        assertTrue(web.isFinishing());

        web = Robolectric.buildActivity(SuccessWebAct.class, page).setup().get();
        view = web.findViewById(R.id.webView);
        ((SuccessWebAct.JsInterface) shadowOf(view).getJavascriptInterface("app")).backMain();
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        web = Robolectric.buildActivity(SuccessWebAct.class, page).setup().get();
        view = web.findViewById(R.id.webView);
        ((SuccessWebAct.JsInterface) shadowOf(view).getJavascriptInterface("app")).backPersonal();
        Intent me = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), me.getComponent().getClassName());
        // backPersonal also opens MainActivity, but with position 3. A missing extra would read as
        // the default 0 and fail this check.
        assertEquals(3, me.getIntExtra("position", 0));

        // type 1: a URL is loaded as such
        web = Robolectric.buildActivity(SuccessWebAct.class, new Intent().putExtra("type", 1)
                .putExtra("url", server.baseUrl() + "m_pay/payApp?oid=o1")).setup().get();
        // With type 1, the url extra is loaded unchanged, query string included.
        assertEquals(server.baseUrl() + "m_pay/payApp?oid=o1",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
