/*
 * Shows the reward cash-out screen: the layout is named by the class annotation, and onCreate only
 * sets the title text after the base setup.
 */
package com.brariro.fragement.mine;

import android.os.Bundle;

import com.brariro.R;
import com.tools.TitleTools;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_account_cash)
public class AccountCashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleTools.build(this, "奖励提现");
    }
}
