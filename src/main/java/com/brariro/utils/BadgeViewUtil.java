/*
 * Attaches a count badge at the top-right corner of a given view. Each call creates a new
 * BadgeView. The two setBadgeView variants also make the view open the message screen when tapped,
 * or the login screen when no user ID is stored. setBadgeViews only draws the badge.
 */
package com.brariro.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.brariro.activity.LoginActivity;
import com.brariro.activity.message.MyMessageActivity;
import com.jauker.widget.BadgeView;

public class BadgeViewUtil {

    /**
     * pos is captured by the click listener and passed to MyMessageActivity as the "pos" extra.
     */
    public static void setBadgeView(final Context context, double num, View targetView, final int pos) {
        BadgeView badgeView = new BadgeView(context);
        badgeView.setTargetView(targetView);
        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        // The cast truncates toward zero, so 3.9 shows as 3 and -0.5 as 0.
        int number = (int) num;
        badgeView.setBadgeCount(number);
        // Replaces any click listener already set on the target view.
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userID = SPUtils.getString(context, Constant.USER_ID);
                // A null or empty stored USER_ID counts as not logged in, so the tap goes to
                // LoginActivity instead of the messages.
                if (!TextUtils.isEmpty(userID)) {
                    Intent intent = new Intent(context, MyMessageActivity.class);
                    intent.putExtra("pos", pos);
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }


    /**
     * Same as the variant above, but no "pos" extra is sent.
     */
    public static void setBadgeView(final Context context, double num, View targetView) {
        BadgeView badgeView = new BadgeView(context);
        badgeView.setTargetView(targetView);
        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        int number = (int) num;
        badgeView.setBadgeCount(number);
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userID = SPUtils.getString(context, Constant.USER_ID);
                if (!TextUtils.isEmpty(userID)) {
                    Intent intent = new Intent(context, MyMessageActivity.class);
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Badge only: the target view's click behaviour is left untouched.
     */
    public static void setBadgeViews(final Context context, double num, View targetView) {
        BadgeView badgeView = new BadgeView(context);
        badgeView.setTargetView(targetView);
        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        int number = (int) num;
        badgeView.setBadgeCount(number);
    }
}
