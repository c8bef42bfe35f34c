/*
 * Handles JPush broadcasts according to their action. It logs the registration ID and logs the
 * custom message and its extras. On notification arrival it stores today's date, the title and the
 * alert text through SPUtils. When a notification is opened, it starts JiGuangActivity with the
 * title, content, today's date and the whole push bundle. openNotification routes by the "type"
 * value in the extras JSON, choosing a MainActivity tab or the same JiGuangActivity screen.
 */
package com.brariro.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brariro.activity.MainActivity;
import com.brariro.activity.jiguang.JiGuangActivity;
import com.brariro.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义 JPush 推送接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MYRECEIVER";
    /**
     * Fetched lazily on the first broadcast this instance receives.
     */
    private NotificationManager nm;
    /**
     * These are filled by receivingNotification, and filled again from the opened notification's
     * bundle when a notification is opened.
     */
    private String date, titles, contents;
    private static final String TYPE_THIS = "type_this";
    /**
     * Set by openNotification from the extras JSON. If parsing fails, it keeps whatever this
     * instance held before, which is null on a fresh instance.
     */
    private String type;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // The constant is written first so that an intent with a null action falls through to the
        // final branch instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())){
            String regisId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e("wujie", "注册ID"+regisId);
        }else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("wujie", "接受到推送下来的自定义消息");
            String content=bundle.getString("cn.jpush.android.MESSAGE");
             String extra= bundle.getString("cn.jpush.android.EXTRA");
            Log.e("wj",String.valueOf(content));
            Log.e("wj",String.valueOf(extra));
            try {
                // A missing extra is parsed as an empty object, so getString("type") throws a
                // JSONException, which is caught and printed. A parsed type is not kept.
                JSONObject json=new JSONObject(extra == null ? "{}" : extra);
                json.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("wujie", "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("wujie", "用户点击打开了通知");
            // 打开自定义的Activity
            Intent pushintent = new Intent(context, JiGuangActivity.class);
            pushintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Stores POSITION as 0 in preferences before JiGuangActivity starts.
            SPUtils.put(context, "POSITION", 0);
            titles = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            contents = bundle.getString("cn.jpush.android.ALERT");
            // The date is the moment the notification was opened, formatted as year-month-day with
            // dashes, not the moment it arrived.
            date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
            pushintent.putExtra("title", titles);
            pushintent.putExtra("content", contents);
            pushintent.putExtra("date", date);
            // The bundle is copied after the three named extras, so a bundle key named "title",
            // "content" or "date" would replace them.
            pushintent.putExtras(bundle);
            context.startActivity(pushintent);
        } else {
            Log.d("wujie", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接收通知消息
     *
     * @param context
     * @param bundle
     */
    private void receivingNotification(Context context, Bundle bundle) {

        Calendar rightNow = Calendar.getInstance();

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

        // The arrival date is stored under "date", followed by the title and message under "title"
        // and "message". Any earlier values are overwritten by each new notification.
        date = fmt.format(rightNow.getTime());

        SPUtils.put(context,"date",date);

        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");

        SPUtils.put(context,"title",title);

        Log.d(TAG, " title : " + title);

        titles = title;
        String message = bundle.getString("cn.jpush.android.ALERT");

       SPUtils.put(context,"message",message);

        Log.d(TAG, "message : " + message);
        contents = message;
        // The extras are only logged here. Type routing happens only in openNotification.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
    }

    /**
     * 打开通知需要处理的业务
     *
     * @param context 上下文
     * @param bundle  信息
     */
    private void openNotification(Context context, Bundle bundle){
        // Routes by the extras "type": "1" and "2" open MainActivity with position 1 or 2, "3"
        // starts nothing, and any other value, including null, opens JiGuangActivity after
        // POSITION is reset to 0.
        bundle.getString("cn.jpush.android.MESSAGE");
        String extra=bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject json=new JSONObject(extra);
           type=json.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Comparing with the literal first means a null type falls through to the last branch
        // instead of throwing.
        if("2".equals(type)){
            Intent mIntent = new Intent(context, MainActivity.class);
            mIntent.putExtra("position",2);
            mIntent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }else if("1".equals(type)){
            Intent mIntent = new Intent(context, MainActivity.class);
            mIntent.putExtra("position",1);
            mIntent.putExtras(bundle);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }else if("3".equals(type)){

        }else {
            // 打开自定义的Activity
            Intent pushintent = new Intent(context, JiGuangActivity.class);
            pushintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SPUtils.put(context, "POSITION", 0);
            pushintent.putExtras(bundle);
            context.startActivity(pushintent);

        }


    }
}
