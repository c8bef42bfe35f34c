/*
 * Click listener that calls onNoDoubleClick only when more than three seconds have passed since
 * the last accepted click. Other clicks show a short toast instead.
 */
package com.brariro.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 3000;/* 表示连续点击间隔 */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks do not move lastClickTime. After a click accepted at 10000 ms, a click
        // at 12500 is rejected and one at 13001 is accepted. Because the field starts at 0, the
        // first click is always accepted.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        } else {
            ToastUtils.s("请不要重复点击多次");
        }
    }

    /**
     * Subclasses override this. The default does nothing.
     */
    public void onNoDoubleClick(View v) {
    }
}
