/*
 * Shows one order's recipient, address and amount, lets the user pick one payment option and
 * starts the matching payment when confirmPay is tapped. onCreate reads the order id and user id,
 * then requests the order; getMemberOrderInfo, alipayApp, payAPPOrder, checkSafeCode and
 * payByMemberMoney take ComBean results for the appNet requests of the same names. PAY_CODE is the
 * shared state: it is set by the loaded order type and by option taps, and read on confirm. Alipay
 * calls block, so they run on worker threads and post their result maps to mHandler on the main
 * thread. A WeChat payment is followed up in onRestart through a stored preference flag.
 */
package com.brariro.activity;

import alipay.AuthResult;
import alipay.OrderInfoUtil2_0;
import alipay.PayResult;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.brariro.R;
import com.brariro.activity.order.SuccessWebAct;
import com.brariro.activity.pwdkey.PwdDialogActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.OrderDetailBean;
import com.brariro.bean.PayAPPOrder;
import com.brariro.bean.PayPhoneBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * Payment-method screen; its layout comes from the InjectLayout annotation and its views are bound
 * by ButterKnife in onCreate.
 */
@InjectLayout(R.layout.pay_method)
public class PayMethodAct extends BaseActivity {
	public static final String APPID = "";
	public static final String RSA2_PRIVATE = "";
	public static final String RSA_PRIVATE = "";
	/**
	 * Values for Message.what that tell mHandler whether a posted map came from a payment or an
	 * authorization call.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;
	private Boolean WEI_XIN_Result;//返回标志
	public static final String PID = "";
	public static final String TARGET_ID = "";
	@InjectSrv(AppNet.class)
	AppNet appNet;
	@BindView(R.id.header_left)
	ImageView headerLeft;
	@BindView(R.id.header_text)
	TextView headerText;
	@BindView(R.id.header_right)
	ImageView headerRight;
	@BindView(R.id.header_right_text)
	TextView headerRightText;
	@BindView(R.id.payWX)
	CheckBox payWX;
	@BindView(R.id.payZFB)
	CheckBox payZFB;
	@BindView(R.id.payZFB0)
	CheckBox payZFB0;
	@BindView(R.id.confirmPay)
	Button confirmPay;
	@BindView(R.id.payName)
	TextView payName;
	@BindView(R.id.payAddress)
	TextView payAddress;
	@BindView(R.id.payNeedMoney)
	TextView payNeedMoney;
	@BindView(R.id.payYUE)
	CheckBox payYUE;
	private int pos;
	private String oid;
	private String userId;
	/**
	 * Selected method read by confirmPay: 0 Alipay app, 1 payZFB, 2 WeChat app, 3 payYUE, 4
	 * points.
	 */
	public int PAY_CODE = 0;
	private OrderDetailBean data;
	DecimalFormat df = new DecimalFormat("######0.00");
	private NumberFormat nf;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		App.addActivity(this);
		// The order id drives the order request and is also passed to ShareActivity after a
		// successful payment.
		oid = getIntent().getStringExtra("oid");
		userId = SPUtils.getString(this, "user_id");
		nf = NumberFormat.getNumberInstance();
		// With at most two fraction digits and none required, 19.999 formats as "20" and 12.5 as
		// "12.5".
		nf.setMaximumFractionDigits(2);
		initTitle();
		initView();
	}

	private void initTitle() {
		headerText.setText("确认支付");
		headerRight.setVisibility(View.GONE);
		headerRightText.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reread from the launching intent on every resume; 5 is used when the extra is absent.
		pos = getIntent().getIntExtra("pos", 5);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// The flag is reset to false before ShareActivity starts, so a later restart does not open
		// the share screen a second time.
		WEI_XIN_Result = SPUtils.getBoolean(this, "WEI_XIN_Result");
		if (WEI_XIN_Result) {
			Intent intent = new Intent(this, ShareActivity.class);
			intent.putExtra("Orderid", oid);
			intent.putExtra("type", "ordinary");
			SPUtils.put(this, "WEI_XIN_Result", false);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stores the same POSITION value as the header back button, so both ways of leaving
			// write the same state.
			SPUtils.put(this, "POSITION", 2);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	private void initView() {
		// Until a successful result reaches getMemberOrderInfo, data stays null and confirmPay
		// does nothing.
		appNet.getMemberOrderInfo(oid);
	}
	/**
	 * A failed or null result changes nothing. Order type "1" is paid in points: the points row is
	 * shown, its checkbox is locked checked, llIntegralPay is hidden and PAY_CODE becomes 4. Any
	 * other type uses PAY_CODE 0 and shows the amount. parseDouble throws if getNetReceipts is
	 * null or not numeric.
	 */
	public void getMemberOrderInfo(ComBean<OrderDetailBean> res) {
		if (res != null && res.success) {
			data = res.data;
			payName.setText("收货人：" + data.getAddressUser() + "     " + data.getAddressUserPhone());
			payAddress.setText("收货地址：" + data.getAddressFullName() + data.getAddressDetailed());
			if ("1".equals(data.getOrderPayType())) {
				rlPayIntegral.setVisibility(View.VISIBLE);
				payIntegral.setChecked(true);
				payIntegral.setClickable(false);
				payNeedMoney.setText(data.getPayGrade() + "积分");
				llIntegralPay.setVisibility(View.GONE);
				PAY_CODE = 4;
			} else {
				PAY_CODE = 0;
				payNeedMoney.setText("¥ " + nf.format(Double.parseDouble(data.getNetReceipts())));
			}
		}
	}
	/**
	 * Each option's row and its checkbox share one branch, so the options act as a single choice.
	 * The chosen box is checked and made unclickable so another tap cannot clear it, and the other
	 * boxes become clickable again. For example, tapping the weixin row checks payWX and sets
	 * PAY_CODE to 2.
	 */
	@OnClick({R.id.payZFB0, R.id.zfb, R.id.payZFB, R.id.weixin, R.id.payWX, R.id.yue, R.id.payYUE, R.id.header_left, R.id.confirmPay, R.id.payIntegral})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.zfb:
				// A tapped checkbox has already toggled before onClick, so isChecked is true here
				// when the box itself was tapped.
				if (payZFB0.isChecked()) {
					payZFB0.setClickable(false);
				}
				payZFB.setClickable(true);
				payWX.setClickable(true);
				payYUE.setClickable(true);
				payZFB0.setChecked(true);
				payZFB.setChecked(false);
				payWX.setChecked(false);
				payYUE.setChecked(false);
				PAY_CODE = 0;
				llSafeCode.setVisibility(View.GONE);
				break;
			case R.id.payZFB0:
				if (payZFB0.isChecked()) {
					payZFB0.setClickable(false);
				}
				payZFB.setClickable(true);
				payWX.setClickable(true);
				payYUE.setClickable(true);
				payZFB0.setChecked(true);
				payZFB.setChecked(false);
				payWX.setChecked(false);
				payYUE.setChecked(false);
				PAY_CODE = 0;
				llSafeCode.setVisibility(View.GONE);
				break;
			case R.id.payZFB:
				if (payZFB.isChecked()) {
					payZFB.setClickable(false);
				}
				payZFB0.setClickable(true);
				payWX.setClickable(true);
				payYUE.setClickable(true);
				payZFB0.setChecked(false);
				payZFB.setChecked(true);
				payWX.setChecked(false);
				payYUE.setChecked(false);
				PAY_CODE = 1;
				llSafeCode.setVisibility(View.GONE);
				break;
			case R.id.weixin:
				if (payWX.isChecked()) {
					payWX.setClickable(false);
				}
				payZFB0.setClickable(true);
				payZFB.setClickable(true);
				payYUE.setClickable(true);
				payZFB0.setChecked(false);
				payZFB.setChecked(false);
				payWX.setChecked(true);
				payYUE.setChecked(false);
				PAY_CODE = 2;
				llSafeCode.setVisibility(View.GONE);
				break;
			case R.id.payWX:
				if (payWX.isChecked()) {
					payWX.setClickable(false);
				}
				payZFB0.setClickable(true);
				payZFB.setClickable(true);
				payYUE.setClickable(true);
				payZFB0.setChecked(false);
				payZFB.setChecked(false);
				payWX.setChecked(true);
				payYUE.setChecked(false);
				PAY_CODE = 2;
				llSafeCode.setVisibility(View.GONE);
				break;
			case R.id.yue:
				if (payYUE.isChecked()) {
					payYUE.setClickable(false);
				}
				payZFB0.setClickable(true);
				payZFB.setClickable(true);
				payWX.setClickable(true);
				payZFB0.setChecked(false);
				payZFB.setChecked(false);
				payWX.setChecked(false);
				payYUE.setChecked(true);
				PAY_CODE = 3;
				llSafeCode.setVisibility(View.GONE);
				break;
			case R.id.payYUE:
				if (payYUE.isChecked()) {
					payYUE.setClickable(false);
				}
				payZFB0.setClickable(true);
				payZFB.setClickable(true);
				payWX.setClickable(true);
				payZFB0.setChecked(false);
				payZFB.setChecked(false);
				payWX.setChecked(false);
				payYUE.setChecked(true);
				PAY_CODE = 3;
				llSafeCode.setVisibility(View.GONE);
				break;
			case R.id.header_left:
				SPUtils.put(this, "POSITION", 2);
				finish();
				break;
			// Only changes the code; unlike the other options it does not uncheck any other box.
			case R.id.payIntegral:
				PAY_CODE = 4;
				llSafeCode.setVisibility(View.GONE);
				break;
			case R.id.confirmPay:
				if (data == null) {
					break;
				}
				// Codes 0 and 2 ask the server for a signed request. Code 3 opens
				// PwdDialogActivity with "money", which passes the order id and payment kind to
				// the security-code dialog.
				if (PAY_CODE == 0) {//支付宝app
					String id = data.getId();
					appNet.alipayApp(id);
				} else if (1 == PAY_CODE) {
					ToastUtils.s("推荐使用支付宝App支付");
				} else if (2 == PAY_CODE) {//微信app
					String id = data.getId();
					appNet.payAPPOrder(id);
				} else if (3 == PAY_CODE) {
					PwdDialogActivity.inActivityDialog(this, data.getId(), "money", "ordinary");
				} else if (4 == PAY_CODE) {
					// A points order is paid with points ("grade") through the same security-code dialog.
					PwdDialogActivity.inActivityDialog(this, data.getId(), "grade", "ordinary");
				}
				break;
		}
	}
	/****************
	 * 支付宝支付业务
	 *****************/
	public void alipayApp(ComBean<PayPhoneBean> res) {
		// The server-built order string goes straight to payV2; the empty-string concatenation
		// turns a null order string into the text "null".
		if (res != null && res.success) {
			Log.d("getOrderString", res.data.getOrderString());
			payV2("" + res.data.getOrderString());
		} else {
			ToastUtils.s("结果为空(null)");
		}
	}
	/**********
	 * 微信支付业务
	 *****************/
	private IWXAPI api;
	/**
	 * Copies the server-signed fields into a WeChat PayReq, with a fixed package value, and sends
	 * it through an API object created for the returned appid. No outcome is returned here;
	 * onRestart picks it up later from the stored flag.
	 */
	public void payAPPOrder(ComBean<PayAPPOrder> res) {
		if (res != null && res.success) {
			PayReq req = new PayReq();
			req.appId = res.data.getAppid();
			req.partnerId = res.data.getPartnerid();
			req.prepayId = res.data.getPrepayid();
			req.nonceStr = res.data.getNoncestr();
			req.timeStamp = res.data.getTimestamp();
			req.packageValue = "Sign=WXPay";
			req.sign = res.data.getSign();
			api = WXAPIFactory.createWXAPI(this, res.data.getAppid());
			api.sendReq(req);
		} else {
			ToastUtils.s("结果为空(null)");
		}
	}
	/**
	 * Opens SuccessWebAct on the returned url.
	 */
	public void payApp(String res) {
		if (res != null) {
			Intent intent = new Intent(this, SuccessWebAct.class);
			intent.putExtra("url", res);
			startActivity(intent);
		} else {
			ToastUtils.s(res);
		}
	}
	/**
	 * Once the security code is accepted, the order id and stored user id are sent to
	 * payByMemberMoney with fixed kind, channel and url arguments.
	 */
	public void checkSafeCode(ComBean res) {
		if (res != null && res.success) {
			appNet.payByMemberMoney(data.getId(), userId, "grade", "PC", "http://www.baidu.com/");
		} else {
			ToastUtils.s(res == null ? "结果为空(null)" : res.message);
		}
	}
	/**
	 * Only shows a toast; it does not leave the screen.
	 */
	public void payByMemberMoney(ComBean res) {
		if (res != null && res.success) {
			ToastUtils.s("支付成功成功");
		} else {
			ToastUtils.s(res == null ? "结果为空(null)" : res.message);
		}
	}
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may touch views and start activities.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						Toast.makeText(PayMethodAct.this, "支付成功", Toast.LENGTH_SHORT).show();
						// A successful Alipay payment opens the share screen for this order but
						// does not finish this activity, unlike the onRestart path.
						Intent intent = new Intent(PayMethodAct.this, ShareActivity.class);
						intent.putExtra("Orderid", oid);
						intent.putExtra("type", "ordinary");
						startActivity(intent);
					} else {
						// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
						Toast.makeText(PayMethodAct.this, "支付失败", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case SDK_AUTH_FLAG: {
					@SuppressWarnings("unchecked")
					AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
					// Authorization counts as successful only when both the status and the result
					// code match; otherwise the auth code is still shown.
					String resultStatus = authResult.getResultStatus();
					// 判断resultStatus 为“9000”且result_code
					// 为“200”则代表授权成功
					if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
						Toast.makeText(PayMethodAct.this,
								"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
								.show();
					} else {
						// 其他状态值则为授权失败
						Toast.makeText(PayMethodAct.this,
								"授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

					}
					break;
				}
				default:
					break;
			}
		};
	};
	/**
	 * 支付宝支付业务：入参为服务端返回的订单信息
	 */
	public void payV2(final String info) {
		// PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
		// its result map to mHandler.
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(PayMethodAct.this);
				Map<String, String> result = alipay.payV2(info, true);
				Log.i("msp", result.toString());
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * 支付宝账户授权业务
	 *
	 * @param v
	 */
	public void authV2(View v) {
		// Because && binds tighter than ||, one RSA key is enough, but PID, APPID and TARGET_ID
		// must all be non-empty; otherwise a dialog is shown and nothing is sent.
		if (TextUtils.isEmpty(PID) || TextUtils.isEmpty(APPID) || TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE)
				|| TextUtils.isEmpty(TARGET_ID)) {
			new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER |" + "APP_ID| RSA_PRIVATE| TARGET_ID")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialoginterface, int i) {

				}
			}).show();
			return;
		}
		/**
		 * 这里只是为了方便直接向商户展示支付宝的整个支付流程；所以Demo中加签过程直接放在客户端完成；
		 * 真实App里，privateKey等数据严禁放在客户端，加签过程务必要放在服务端完成；
		 * 防止商户私密数据泄露，造成不必要的资金损失，及面临各种安全风险；
		 */
		boolean rsa2 = (RSA2_PRIVATE.length() > 0);
		Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(PID, APPID, TARGET_ID, rsa2);
		String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);
		String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
		String sign = OrderInfoUtil2_0.getSign(authInfoMap, privateKey, rsa2);
		// The request is the encoded parameters followed by "&" and the signature, and it is
		// captured final for the worker thread.
		final String authInfo = info + "&" + sign;
		Runnable authRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造AuthTask 对象
				AuthTask authTask = new AuthTask(PayMethodAct.this);
				// 调用授权接口，获取授权结果
				Map<String, String> result = authTask.authV2(authInfo, true);
				Message msg = new Message();
				msg.what = SDK_AUTH_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		// 必须异步调用
		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}

	/**
	 * get the sdk version. 获取SDK版本号
	 */
	public void getSDKVersion() {
		// Shows the Alipay SDK version reported by a new PayTask.
		PayTask payTask = new PayTask(this);
		String version = payTask.getVersion();
		Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with App.addActivity in onCreate so the app-wide activity list does not keep a
		// destroyed screen.
		App.removeActivity(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 returning result code 400 is handled. The order id, pos and type
		// from the result are forwarded to ShareActivity, and this screen finishes. "ordinary" and
		// "groups" pass through unchanged, while any other type, such as "x", becomes "group".
		if (requestCode == 100 && resultCode == 400) {
			String Orderid = data.getStringExtra("Orderid");
			String type = data.getStringExtra("type");
			Log.e("type", type);
			int pos = data.getIntExtra("pos", 0);
			Intent intent = new Intent(this, ShareActivity.class);
			intent.putExtra("Orderid", Orderid);
			intent.putExtra("pos", pos);
			if (type.equals("ordinary")) {
				intent.putExtra("type", "ordinary");
			} else if (type.equals("groups")) {
				intent.putExtra("type", "groups");
			} else {
				intent.putExtra("type", "group");
			}
			startActivity(intent);
			finish();
		}
	}
	/**
	 * Points-order row and container; getMemberOrderInfo shows or hides them, and every option tap
	 * hides llSafeCode.
	 */
	@BindView(R.id.rlPayIntegral)
	RelativeLayout rlPayIntegral;
	@BindView(R.id.llIntegralPay)
	LinearLayout llIntegralPay;
	@BindView(R.id.safeCode)
	EditText safeCode;
	@BindView(R.id.llSafeCode)
	LinearLayout llSafeCode;
	@BindView(R.id.payIntegral)
	CheckBox payIntegral;
	@BindView(R.id.weixin)
	RelativeLayout weixin;
	@BindView(R.id.yue)
	RelativeLayout yue;
	@BindView(R.id.zfb)
	RelativeLayout zfb;
}
