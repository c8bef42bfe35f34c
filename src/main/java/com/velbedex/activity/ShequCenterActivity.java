package com.velbedex.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;

import zalbefen.dev.view.annotation.InjectLayout;

/**
 * 社区中心: community web pages (notices, visitors, votes, service centre). The page comes from
 * the "url" extra, as in YiQiBaActivity; without it (PrepareActivity) nothing is loaded.
 */
@InjectLayout(R.layout.activity_shequ_center)
public class ShequCenterActivity extends BaseTwoActivity {

    String url;
    private Boolean ISfirst = true;
    private Intent intent;
    private Boolean ISBACK = true;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.rlTopHeader2)
    RelativeLayout rlTopHeader2;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        rlTopHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                boolean isHaveHistory = true;
                int historyCount = webBackForwardList.getSize();
                int currentIndex = webBackForwardList.getCurrentIndex();
                isHaveHistory = currentIndex != webBackForwardList.getSize() - 1;
                if (historyCount > 2) {
                    if (isHaveHistory) {
                        finish();
                    } else {
                        webView.goBack();
                    }
                } else {
                    finish();
                }
            }
        });
        rlTopHeader2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        initview();
    }

    //按回退键返回上一页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ISBACK) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                boolean isHaveHistory = true;
                int historyCount = webBackForwardList.getSize();
                int currentIndex = webBackForwardList.getCurrentIndex();
                isHaveHistory = currentIndex != webBackForwardList.getSize() - 1;
                if (historyCount > 2) {
                    if (isHaveHistory) {
                        finish();
                    } else {
                        webView.goBack();
                        return true;
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initview() {
        intent = getIntent();
        url = intent.getStringExtra("url");
        getLoadUrls(url);
    }

    private void getLoadUrls(String url) {
        ISBACK = true;
        WebSettings webSettings = webView.getSettings();
        //设置是否支持执行js
        webSettings.setJavaScriptEnabled(true);
        //设置是否开启缓存
        webSettings.setAppCacheEnabled(true);
        // 设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置webview支持javascript打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置页面的优先渲染的级别
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置缓存模式,这里是不用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);

        Drawable backDrawable = getResources().getDrawable(R.mipmap.back);
        Drawable newDrawable = DrawableCompat.wrap(backDrawable).mutate();
        DrawableCompat.setTintList(newDrawable, ColorStateList.valueOf(Color.WHITE));
        headerLeft.setImageDrawable(newDrawable);
        headerLeft.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (ISfirst) {
            webView.loadUrl(url);
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    return true;
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                }
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }
}
