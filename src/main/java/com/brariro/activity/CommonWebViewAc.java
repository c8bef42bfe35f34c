/*
 * Shows a web page inside the app under a header that follows the page title. onCreate reads the
 * "pos" and "web" extras, configures the WebView and loads the URL. Both the header arrow and the
 * hardware back key go through goBack, which steps back through the WebView history and, only when
 * none is left, stores pos under "POSITION" and finishes.
 */
package com.brariro.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.net.App;
import com.brariro.utils.SPUtils;

import zalbefen.dev.view.annotation.InjectLayout;

/**
 * Web page opened from the shop home (banners, floor ads, menu items): loads the "web" extra and
 * keeps every link inside. Back walks the page history first, then closes.
 */
@InjectLayout(R.layout.activity_common_web)
public class CommonWebViewAc extends BaseTwoActivity {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Every starter is a row of the home tab, so the home tab is restored on leaving.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        pos = getIntent().getIntExtra("pos", 0);
        // JavaScript and DOM storage let script-driven pages work; wide viewport with overview
        // mode scales a desktop-width page down to fit the screen.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link in this
                // WebView rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header shows whatever title the current page reports, updating on each
                // navigation.
                headerText.setText(title);
            }
        });
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("web"));
    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Saved only on the final exit, not on each in-page back step.
            SPUtils.put(this, "POSITION", pos);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the screen cannot close while page history remains.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
