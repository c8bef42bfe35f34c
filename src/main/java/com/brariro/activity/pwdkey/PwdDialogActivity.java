/*
 * Bottom-anchored dialog activity that takes a six-digit safe code and pays with the member's
 * balance. onCreate binds views, sizes the window, reads the launch extras and calls
 * appNet.checkSafeCode2 with "123456". The checkSafeCode2 result chooses the mode: on success the
 * user sets a new code (addwithdraw2, then editSafeCode), otherwise the user enters the code
 * (addwithdraw, then checkSafeCode). A passed check calls payByMemberMoney, whose success returns
 * the order id, pos and type with result code 400. Digits arrive only from PwdKeyBordView through
 * onPwdInput, which caps the field at six characters, while text watchers update the six indicator
 * dots.
 */
package com.brariro.activity.pwdkey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.me.changeSafeNum.ChangeSeCurityCodeActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_pwd_dialog)
public class PwdDialogActivity extends BaseActivity implements PwdKeyBordView.PwdInputListener {

    @BindView(R.id.input_pwd)
    EditText inputPwd;
    @BindView(R.id.pwdkeybord)
    PwdKeyBordView pwdkeybord;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.forget_psw)
    TextView forgetPsw;
    @BindViews({R.id.pwd_1, R.id.pwd_2, R.id.pwd_3, R.id.pwd_4, R.id.pwd_5, R.id.pwd_6})
    List<ImageView> pwdIndicator;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * Copied from the launch intent in initview; id is both the order sent for payment and the
     * "Orderid" returned.
     */
    String id, payType, Type;
    int pos, memberbankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_dialog);
        // Binding must follow setContentView so that the bound views already exist.
        ButterKnife.bind(this);
        initWindow();
        initview();
        // The same "123456" literal is the old code passed to editSafeCode and is refused as a new
        // code in addwithdraw2.
        appNet.checkSafeCode2("123456",SPUtils.getString(this,"user_id"));
    }

    private void initview() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        payType = intent.getStringExtra("payType");
        Type = intent.getStringExtra("Type");
        // Defaults to 0 when the dialog was started by the launcher that takes no position.
        pos = intent.getIntExtra("pos", 0);
        pwdkeybord.setPwdInputListener(this);
    }

    /**
     * 设置Window的属性，位置大小
     */
    private void initWindow() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1920-pixel-tall display gives (int)(1920 * 0.68) = 1305 pixels.
        params.height = (int) (display.getHeight() * 0.68); // 高度占了68%屏幕高度
        params.width = (int) (display.getWidth() * 1.0); // 宽度充满屏幕
        params.alpha = 1f;//设置透明度
        params.dimAmount = 0f;// 背景不变暗
        params.gravity = Gravity.BOTTOM;//设置位置

        this.setFinishOnTouchOutside(true);//设置点击外面window消失
        getWindow().setAttributes(params);
    }

    //恢复窗口透明度
    public static void outActivityDialog(Activity context) {
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1f;// 0.0-1.0
        window.setAttributes(attributes);
    }

    //启动这个Activity
    public static void inActivityDialog(Activity context, String id, String payType, String Type, int post) {
        Intent intent = new Intent(context, PwdDialogActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("payType", payType);
        intent.putExtra("Type", Type);
        intent.putExtra("pos", post);
        // Request code 100; the caller gets 400 after a payment or -1 after cancel.
        context.startActivityForResult(intent, 100);
    }

    //启动这个Activity
    public static void inActivityDialog(Activity context, String id, String payType, String Type) {
        Intent intent = new Intent(context, PwdDialogActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("payType", payType);
        intent.putExtra("Type", Type);
        // Leaves "pos" unset, so initview reads its default of 0.
        context.startActivityForResult(intent, 100);
    }

    /**
     * Shows the first number dots and hides the rest; for example, 3 makes indexes 0 to 2 visible
     * and 3 to 5 invisible, and any value of 6 or more shows all of them.
     */
    private void setPwdIndicatorNumber(int number) {
        for (int i = 0; i < pwdIndicator.size(); i++) {
            View indicator = pwdIndicator.get(i);
            if (i < number) {
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sends the entered code for verification; the result arrives through checkSafeCode.
     */
    void addwithdraw(String Code) {
            appNet.checkSafeCode(Code,SPUtils.getString(this,"user_id"));

    }

    void addwithdraw2(String securityCode) {
        // Clearing the field fires the watchers with length 0, which hides all the dots so the
        // user can start again.
        if(securityCode.equals("123456")){
            ToastUtils.s("密码过于简单,请重新输入");
            inputPwd.setText("");
            return;
        }
            appNet.editSafeCode(SPUtils.getString(this, "user_id"), "123456", securityCode);

    }

    /**
     * On success, clears the field and adds a watcher that sends each six-character entry to
     * addwithdraw; on failure nothing changes.
     */
    public void editSafeCode(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("设置成功，请输入安全码支付");
            inputPwd.setText("");
            tips.setText("请输入安全码");
            inputPwd.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    setPwdIndicatorNumber(s.toString().length());
                    if (s.length() == 6) {
                        addwithdraw(s.toString());
                    }
                }
            });
        }
    }

    public void checkSafeCode(ComBean res) {
        if (res != null && res.success) {
            // A passed code starts the payment with the order id, user id, payType, "PC" and a
            // return address.
            appNet.payByMemberMoney(id,SPUtils.getString(this, "user_id"), payType, "PC", "http://www.baidu.com/");
        } else {
            // A failed or null result clears the field so a new six digits can be typed.
            inputPwd.setText("");
            if (res != null) {
                ToastUtils.s(res.message);
            }
        }
    }

    /**
     * A successful check of the literal "123456" puts the dialog in set-code mode; any other
     * result, including null, puts it in entry mode.
     */
    public void checkSafeCode2(ComBean res) {
        if (res != null && res.success) {
            tips.setText("请设置安全码");
            inputPwd.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    setPwdIndicatorNumber(s.toString().length());
                    // Fires only when the length is exactly six, which onPwdInput never exceeds.
                    if (s.length() == 6) {
                        addwithdraw2(s.toString());
                    }
                }
            });
        } else {
            tips.setText("请输入安全码");
            inputPwd.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    setPwdIndicatorNumber(s.toString().length());
                    if (s.length() == 6) {
                        addwithdraw(s.toString());
                    }
                }
            });
        }
    }

    public void payByMemberMoney(ComBean res) {
        if (res != null && res.success) {
            Boolean success = res.success;

            String message = res.message;

            ToastUtils.s("支付成功");
            Intent intent = new Intent();
            intent.putExtra("Orderid", id);
            intent.putExtra("pos",pos);

            // "ordinary" and "groups" pass through unchanged; any other Type value is returned as
            // "group".
            if(Type.equals("ordinary")){
                intent.putExtra("type","ordinary");
            }else if(Type.equals("groups")){
                intent.putExtra("type","groups");
            }else{
                intent.putExtra("type","group");
            }
            // 400 with the order id and pos lets the caller find the paid item; the caller must
            // check for this code, not RESULT_OK.
            setResult(400,intent);
            finish();

        } else {
            inputPwd.setText("");
            if (res != null) {
                ToastUtils.s(res.message);
            }
        }
    }

    @OnClick(R.id.forget_psw)
    public void onViewClicked() {
        Intent intent = new Intent(this, ChangeSeCurityCodeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        outActivityDialog(this);
        // -1 is the value of Activity.RESULT_OK, which keeps cancel apart from the 400 used for a
        // successful payment.
        setResult(-1);
        finish();
    }

    @Override
    public void onPwdInput(String value) {
        // "del" removes the last character of the trimmed text, so "123" becomes "12", and an
        // empty field stays empty.
        if ("del".equals(value)) {
            String trim = inputPwd.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                inputPwd.setText(trim.substring(0, trim.length() - 1));
            }
        } else {
            // Keys pressed once six characters are present are ignored.
            if (inputPwd.getText().toString().length() < 6) {
                inputPwd.append(value);
            }
        }
    }
}
