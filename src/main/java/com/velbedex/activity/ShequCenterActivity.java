package com.velbedex.activity;

import com.brariro.R;
import com.velbedex.activity.ui.YiQiBaActivity;

import zalbefen.dev.view.annotation.InjectLayout;

/**
 * 社区中心: community web pages (notices, visitors, votes, service centre). It is YiQiBaActivity's web page: the page comes from the "url" extra; without it
 * (PrepareActivity) nothing is loaded. Its committed binding fills the inherited views.
 */
@InjectLayout(R.layout.activity_yi_qi_ba)
public class ShequCenterActivity extends YiQiBaActivity {
}
