/*
 * On each broadcast, checks the active network through ConnectivityManager and shows a toast
 * saying whether it is available; a null intent gets a separate toast.
 */
package com.brariro.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brariro.utils.ToastUtils;

public class LocalReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent!=null){
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so it takes the failure toast.
            if (networkInfo != null && networkInfo.isAvailable()) {
                ToastUtils.s("您当前的网络连接正常，欧也。。。");
            }else{
                ToastUtils.s("请检查您的网络连接是否正常！");
            }
        }else{
            ToastUtils.s("呵呵大！");
        }
    }
}
