/*
 * Shows a web page or inline HTML received in the launching Intent inside a WebView and lets that
 * page drive navigation back into native screens. onCreate configures the WebView, exposes a
 * JsInterface object to page script under the name app, loads the content according to the type
 * extra, and then installs a client that handles link navigation. Each JsInterface method starts a
 * native activity and then finishes this one, so the web page is not left on the back stack.
 */
package com.brariro.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.MainActivity;

import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.success_web)
public class SuccessWebAct extends BaseTwoActivity {
    final String ENCODING = "utf-8";
    final String MIME_TYPE = "text/html";
    @BindView(R.id.webView)
    WebView webView;

    // 加载支付宝打开方式唤起相应页面
    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // 加载从接口拿到的url地址
        String url = this.getIntent().getStringExtra("url");
        final WebSettings settings = webView.getSettings();
        // Page scripts can reach the bridge registered below only while JavaScript is enabled.
        settings.setJavaScriptEnabled(true);// 打开javascript脚本
        settings.setAppCacheEnabled(true);// 打开app的缓存
        settings.setSupportZoom(true);// 设置可以支持缩放
        settings.setBuiltInZoomControls(true);// 设置出现缩放工具
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        settings.setLoadWithOverviewMode(true);

        settings.setDomStorageEnabled(true);
        //设置编码
        settings.setDefaultTextEncodingName("UTF-8");
        //缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The bridge is registered before any load call, so scripts on the first page can already
        // call window.app methods; on current API levels only methods annotated with
        // @JavascriptInterface are callable from script.
        webView.addJavascriptInterface(new JsInterface(this), "app");

        //此处对两种数据格式进行加载
        int type = this.getIntent().getIntExtra("type", 0);
        // type defaults to 0 when the extra is absent, so any value other than 1, including a
        // missing extra, treats the url extra as raw HTML markup rather than as an address.
        if (1 == type) {// 第一种只加载一个url地址
            webView.loadUrl(url);
        } else {// 第二种加载一段代码
            webView.loadData(url, "text/html", "utf-8");
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 跳转到支付宝的链接交给外部应用打开，其余链接在当前WebView中加载
                if (url.contains("alipays://platformapi/startApp")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    SuccessWebAct.this.startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * 根据包名判断应用是否已安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是否已安装
     */
    public static boolean isInstalled(Context context, String packageName) {
        // Starts as false and becomes true only when getPackageInfo returns a non-null result;
        // NameNotFoundException means the package is absent and leaves it false. trim() strips
        // surrounding whitespace from the name before the lookup.
        boolean hasInstalled = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName.trim(), 0);
            hasInstalled = packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hasInstalled;
    }

    /**
     * Bridge object seen by page script as window.app. Each method builds an explicit Intent to a
     * native screen, starts it and finishes the outer activity.
     */
    public class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void backMain() {
            Intent intent = new Intent(SuccessWebAct.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void toOrderInfo(String oid) {
            Intent intent = new Intent(SuccessWebAct.this, OrderDetailActivity.class);
            // The order id from the page is passed through unchanged under the orderId key.
            intent.putExtra("orderId", oid);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void backPersonal() {
            Intent intent = new Intent(SuccessWebAct.this, MainActivity.class);
            // Same target as backMain, plus the int extra position with value 3.
            intent.putExtra("position", 3);
            startActivity(intent);
            finish();
        }
    }
}
