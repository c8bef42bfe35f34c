package com.brariro.activity.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.Tests;
import com.brariro.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the order-area tests: the order detail as the order list opens it, its buttons, confirm dialogs. */
final class OrderTestSupport {
    private OrderTestSupport() {
    }

    /** OrderDetailActivity as the order list's 查看订单 opens it, once its order is shown. */
    static OrderDetailActivity detail(String mid, String oid) throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", mid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", oid).putExtra("type", "ord");
        final OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        final TextView state = a.findViewById(R.id.orderState);
        Tests.waitFor(() -> state.getText().length() > 0);
        return a;
    }

    /** Clicks the action button with this text. */
    static void button(Activity a, String text) {
        ViewGroup buttons = a.findViewById(R.id.flowLayout);
        for (int k = 0; k < buttons.getChildCount(); k++) {
            View b = buttons.getChildAt(k);
            if (text.equals(((TextView) b).getText().toString())) {
                Tests.click(b);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static String buttons(Activity a) {
        ViewGroup buttons = a.findViewById(R.id.flowLayout);
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < buttons.getChildCount(); k++) {
            out.append(out.length() == 0 ? "" : ",").append(((TextView) buttons.getChildAt(k)).getText());
        }
        return out.toString();
    }

    /** Taps 确认 in the latest confirm dialog. */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Tests.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
