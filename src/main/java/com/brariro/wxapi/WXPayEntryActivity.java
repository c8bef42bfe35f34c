/*
 * Receives the outcome of a WeChat payment and turns it into a toast and a stored flag. onCreate
 * and onNewIntent both hand the intent to the SDK, which calls back onResp, and onResp closes the
 * screen after any pay result. The screen registers itself with App on create and removes itself
 * on destroy.
 */
package com.brariro.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.net.App;
import com.brariro.utils.Constant;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

/**
 * 微信支付结果. WeChat starts this screen (its name and package are fixed by the SDK) with the result
 * of a payment sent by PayMethodAct or ConfirmOrderGroupActivity. A successful payment sets
 * WEI_XIN_Result, which those screens read in onRestart to open ShareActivity.
 */
@InjectLayout(R.layout.pay_result)
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    ImageView headerLeft;
    TextView headerText;
    ImageView headerRight;

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        headerText.setText("支付结果");
        headerRight.setVisibility(View.GONE);
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The API object is made with the app's WeChat key and kept for onNewIntent.
        api = WXAPIFactory.createWXAPI(this, Constant.WEI_XIN_KEY);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when the screen is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; any other response type leaves the screen open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The flag is stored only on success; cancel and failure show a toast and store
                // nothing.
                SPUtils.put(this, Constant.WEI_XIN_Result, true);
                ToastUtils.s("支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.s("支付已取消");
            } else {
                ToastUtils.s("支付失败");
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
