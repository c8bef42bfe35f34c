package com.brariro.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

/**
 * BaseActivity that also binds the views of its @InjectLayout layout with ButterKnife, so a
 * subclass that never calls ButterKnife.bind still gets its @BindView fields.
 */
public class BaseTwoActivity extends BaseActivity {

    /**
     * The simple class name: a log tag, and for MainActivity also a SharedPreferences key.
     */
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().getAnnotation(InjectLayout.class) != null) {
            ButterKnife.bind(this);
        }
    }

    /**
     * The content root of the screen.
     */
    public View getBaseView() {
        return findViewById(android.R.id.content);
    }
}
