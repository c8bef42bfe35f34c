package com.velbedex.activity;

import android.os.Bundle;

import com.brariro.R;
import com.brariro.utils.SPUtils;
import com.velbedex.activity.ui.YiQiBaActivity;

import zalbefen.dev.view.annotation.InjectLayout;

/**
 * 社区中心: community web pages (notices, visitors, votes, service centre). It is YiQiBaActivity's web page: the page comes from the "url" extra; without it
 * (PrepareActivity) it loads the service centre with the stored "URL" suffix, as HomePageFragnent's ll_center does. Its committed binding fills the inherited views.
 */
@InjectLayout(R.layout.activity_yi_qi_ba)
public class ShequCenterActivity extends YiQiBaActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("url") == null) {
            getIntent().putExtra("url", "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/service/center.jsp" + SPUtils.getString(this, "URL"));
        }
        super.onCreate(savedInstanceState);
    }
}
