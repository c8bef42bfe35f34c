/*
 * Top-up screen where the user picks a preset amount or types one, chooses between two payment
 * boxes, and starts a payment. Preset amounts feed a grid adapter, and tapping a cell marks it
 * selected and copies its amount into the input field. The recharge button validates the amount,
 * rounds it to two decimals and asks appNet for an order. rechargeMoneyOrder takes the resulting
 * order id and requests a signed order string through APPrechargeMoney. payV2 then hands that
 * string to the Alipay PayTask on a worker thread, and the outcome returns through mHandler as a
 * toast.
 */
package com.brariro.activity.me;

import alipay.AuthResult;
import alipay.PayResult;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.message.MyMessageActivity;
import com.brariro.activity.order.SuccessWebAct;
import com.brariro.adapter.RechargeAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.PayPhoneBean;
import com.brariro.bean.RechargeBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 充值
 */
@InjectLayout(R.layout.activity_recharge)
public class RechargeActivity extends BaseTwoActivity {

    /**
     * Payment box paired with ZFB; onClick unchecks the other box whenever one of them is tapped.
     */
    @BindView(R.id.WX)
    CheckBox WX;
    /**
     * Preset amounts filled by initData and shown by the grid adapter.
     */
    ArrayList<RechargeBean> list = new ArrayList<>();
    @BindView(R.id.inputMoney)
    EditText inputMoney;
    /**
     * True sends the Alipay path and false shows the WeChat notice. It starts true, so Alipay
     * applies even if neither box is tapped.
     */
    boolean zFbOrWx = true;
    @BindView(R.id.rechargeGridView)
    GridView rechargeGridView;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.rechargeButton)
    Button rechargeButton;
    @BindView(R.id.textView)
    TextView textView;
    private RechargeAdapter rechargeAdapter;
    /**
     * Read from SPUtils in initTitle and sent with every order request.
     */
    private String userID;

    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.ZFB)
    CheckBox ZFB;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the init calls, because each of them uses bound views.
        ButterKnife.bind(this);
        // Registers this screen with App; onDestroy removes it again.
        App.addActivity(this);
        initTitle();
        initAdapter();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored message count on each resume, so the badge shows changes made while
        // this screen was hidden.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    private void initData() {
        // Amounts are kept as strings and copied verbatim into inputMoney when a cell is picked.
        list.add(new RechargeBean("50"));
        list.add(new RechargeBean("100"));
        list.add(new RechargeBean("200"));
        list.add(new RechargeBean("500"));
        list.add(new RechargeBean("1000"));
        list.add(new RechargeBean("2000"));
        rechargeAdapter.setDataSource(list);
    }

    private void initAdapter() {
        // Creates the adapter only once, so a repeat call reuses the existing one.
        if (rechargeAdapter == null) {
            rechargeAdapter = new RechargeAdapter(this);
        }
        rechargeGridView.setAdapter(rechargeAdapter);
        rechargeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Selection comes through the adapter's own callback. Picking the "200" cell marks it
        // selected and writes "200" into inputMoney, replacing anything typed there.
        rechargeAdapter.setOnFreamLayoutListener(new RechargeAdapter.OnFreamLayoutListener() {
            @Override
            public void clickMoneyButton(int position) {
                rechargeAdapter.setSelector(position);
                RechargeBean item = (RechargeBean) rechargeAdapter.getItem(position);
                String rechargeCost = item.getRechargeCost();
                inputMoney.setText(rechargeCost);
            }
        });
    }

    private void initTitle() {
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerText.setText("充值");
        // Cached for the order request made by the recharge button.
        userID = SPUtils.getString(this, "user_id");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.ZFB, R.id.header_right, R.id.WX, R.id.rechargeButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ZFB:
                // Once checked, ZFB is made unclickable so a second tap cannot leave no method
                // selected. The other box is unchecked and made clickable again so the user can
                // switch.
                if (ZFB.isChecked()) {
                    ZFB.setClickable(false);
                }
                WX.setChecked(false);
                WX.setClickable(true);
                zFbOrWx = true;
                break;
            case R.id.WX:
                // The mirror of the ZFB case: WX locks itself and frees ZFB.
                if (WX.isChecked()) {
                    WX.setClickable(false);
                }
                ZFB.setChecked(false);
                ZFB.setClickable(true);
                zFbOrWx = false;
                break;
            case R.id.rechargeButton:
                String money = inputMoney.getText().toString().trim();
                // Checks run in order: empty input, a lone ".", then zero. Only after that is the
                // amount used for payment.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.s("请输入充值的金额");
                } else if (TextUtils.equals(".", money)) {
                    ToastUtils.s("不能输入无效字符！");

                } else if (Double.parseDouble(money) == 0 || Double.parseDouble(money) == 0) {
                    ToastUtils.s("请输入大于0的金额哦！");
                } else {
                    if (zFbOrWx) {
                        double f = Double.parseDouble(money);
                        // Locale.US guarantees '.' as the decimal separator and turning grouping
                        // off avoids "2,000", so the string parses back. For example, 12.3456 is
                        // formatted as "12.35" and sent as 12.35.
                        NumberFormat format = NumberFormat.getInstance(Locale.US);
                        format.setMaximumFractionDigits(2);
                        format.setGroupingUsed(false);
                        String string = format.format(f);
                        double money1 = Double.parseDouble(string);
                        // Only the Alipay branch contacts the server; the other branch just shows
                        // a notice.
                        appNet.rechargeMoneyOrder(userID, money1);
                    } else {
                        ToastUtils.s("微信支付暂未开放，敬请期待。。。");
                    }
                }
                break;
            case R.id.header_right:
                startActivity(new Intent(this, MyMessageActivity.class));
                break;
        }
    }

    /**
     * A non-null result is opened as a URL in SuccessWebAct and this screen closes; a null result
     * does nothing.
     */
    public void payAppJsp(String res) {
        if (res != null) {
            Intent intent = new Intent(this, SuccessWebAct.class);
            intent.putExtra("url", res);
            startActivity(intent);
            finish();
        }
    }

    public void rechargeMoneyOrder(ComBean ret) {
        if (ret != null && ret.success) {
            // On success, data carries the order id as a String, which is passed on to request the
            // signed pay string.
            String orid = (String) ret.data;
            appNet.APPrechargeMoney(orid);
        } else {
            ToastUtils.s("生成订单失败");
        }

    }

    public void APPrechargeMoney(ComBean<PayPhoneBean> ret) {
        if (ret != null && ret.success) {
            // The signed order string is handed straight to payV2, which starts the Alipay flow.
            String JSONid = ret.data.getOrderString();
            payV2(JSONid);
        } else {
            ToastUtils.s("生成签名失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    //***********************支付宝支付


    public static final String PID = "";
    public static final String APPID = "";
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";
    public static final String TARGET_ID = "";
    /**
     * Message codes mHandler uses to tell payment results from authorisation results; payV2 is the
     * only sender here and uses SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RechargeActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(RechargeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(RechargeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread and only the
     * result map crosses back through mHandler.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // Logs the raw result map under the "msp" tag before it is dispatched.
                Log.i("msp", result.toString());

                // The message carries the map in obj and SDK_PAY_FLAG in what; handleMessage uses
                // what to pick the pay branch.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
