package com.jalvedor.activity;

import com.brariro.R;
import com.velbedex.activity.ui.YiQiBaActivity;

import zalbefen.dev.view.annotation.InjectLayout;

/**
 * 邻里圈: the neighbourhood circle web page. It is YiQiBaActivity's web page: the page comes from the "url" extra; without it
 * (PrepareActivity) nothing is loaded. Its committed binding fills the inherited views.
 */
@InjectLayout(R.layout.activity_yi_qi_ba)
public class LingliActivity extends YiQiBaActivity {
}
