package com.brariro.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.activity.MainActivity;
import com.brariro.activity.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J16: the shop home (MainActivity tab 0). */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Tests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " h=" + v.getHeight() + t);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void explore() throws Exception {
        Shop.login("m1");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView rv = main.findViewById(R.id.recycleView);
        Tests.waitFor(() -> Shop.text(rv, "分类") != null);
        Shop.frames();
        dump(rv, "");
    }
}
