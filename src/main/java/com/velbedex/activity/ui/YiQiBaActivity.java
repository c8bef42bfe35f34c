/*
 * Shows the page given by the "url" intent extra in a WebView, with a white-tinted header back
 * icon that is kept hidden. onCreate binds the views before wiring the header listeners, then
 * loads the page. A tap on the top header and the hardware back key share the same history rule.
 * With more than two history entries, they step back only when the current page is the newest
 * entry and otherwise close the activity. With two or fewer entries, they always close.
 */
package com.velbedex.activity.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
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

@InjectLayout(R.layout.activity_yi_qi_ba)

public class YiQiBaActivity extends BaseTwoActivity {

    /**
     * Read from the intent in initview and passed to getLoadUrls.
     */
    String url;
    private Boolean ISfirst=true;
    private Intent intent;
    /**
     * Set to true before every page setup. When false, the back key closes the screen without
     * checking history.
     */
    private Boolean ISBACK=true;
    @BindView(R.id.rlTopHeader)
    public RelativeLayout rlTopHeader;
    @BindView(R.id.rlTopHeader2)
    public RelativeLayout rlTopHeader2;
    @BindView(R.id.header_left)
    public ImageView headerLeft;
    @BindView(R.id.webView)
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: the view fields stay null until this runs, and the listeners
        // below use them.
        ButterKnife.bind(this);
        rlTopHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                boolean isHaveHistory = true;
                int historyCount = webBackForwardList.getSize();
                int currentIndex = webBackForwardList.getCurrentIndex();
                // True when entries exist after the current one. Example: size 3, index 1 gives
                // true and the screen closes; index 2 gives false and the WebView goes back.
                isHaveHistory = currentIndex != webBackForwardList.getSize() - 1;
                if (historyCount > 2) {
                    if (isHaveHistory) {
                        finish();
                    } else {
                        webView.goBack();
                    }
                }else{
                    finish();
                }
            }
        });
        // Setting even an empty listener makes this header clickable, so taps on it are consumed
        // and do nothing.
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
        if (ISBACK){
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
                        // Consumes the key so the default back handling does not also close the
                        // activity.
                        return true;
                    }

                }else{
                    finish();
                }
            }
        }else {
            finish();
        }
        // Reached for non-back keys and after finish(), handing the event to the default handling.
        return super.onKeyDown(keyCode, event);
    }


    private void initview() {
        intent=getIntent();
        // Null when the extra is absent; it is passed on to loadUrl unchanged.
        url=intent.getStringExtra("url");
        getLoadUrls(url);
    }

    private void getLoadUrls(String url) {
        ISBACK=true;
        WebSettings webSettings = webView.getSettings();
        //设置是否支持执行js
        webSettings.setJavaScriptEnabled(true);

        //设置是否开启缓存
        webSettings.setAppCacheEnabled(true);

        // 设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);

        // Together with the wide viewport, this zooms the page out to fit the screen width.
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
        // mutate() gives this copy its own state, so the white tint does not reach other users of
        // the same back drawable.
        Drawable newDrawable = DrawableCompat.wrap(backDrawable).mutate();
        DrawableCompat.setTintList(newDrawable, ColorStateList.valueOf(Color.WHITE));
        headerLeft.setImageDrawable(newDrawable);
        // INVISIBLE keeps the icon's space in the header while hiding it.
        headerLeft.setVisibility(View.INVISIBLE);
        // API 21 and up also blocks HTTP content on HTTPS pages. API 19 and 20 use a hardware
        // layer. Below 19, a software layer is used; for example, API 18 takes the last branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The clients below are set only on this branch, and ISfirst stays true here.
        if (ISfirst){
            webView.loadUrl(url);
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    // Returning true tells WebView this client has taken the file-chooser request.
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
                                             // Each navigated link loads inside this same WebView
                                             // instead of going to an outside browser.
                                             view.loadUrl(url);
                                             return true;
                                         }

                                         @Override
                                         public void onPageStarted(WebView view, String url,
                                                                   android.graphics.Bitmap favicon) {
                                             super.onPageStarted(view, url, favicon);
                                         }

                                         @Override
                                         public void onPageFinished(WebView view, String url) {
                                             super.onPageFinished(view, url);
                                         }
                                     }
            );

        }
    }


}
