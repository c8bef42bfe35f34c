/*
 * Opens a screen whose layout id comes from the InjectLayout annotation, with a fixed title bar
 * and an empty list. onCreate binds recyclerView first and then sets the title. initList then
 * attaches a one-column vlayout manager and a DelegateAdapter that starts with no child adapters,
 * so no rows appear until some are added.
 */
package com.jalvedor.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.brariro.R;
import com.tools.TitleTools;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_tianjia_dong_tai)
public class TianjiaDongTaiActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initList, which dereferences recyclerView; calling them the other way
        // round would fail with a null field.
        ButterKnife.bind(this);
        TitleTools.build(this, "邻里圈");


        initList();
    }

    private void initList() {
        VirtualLayoutManager virManager = new VirtualLayoutManager(this, 1);
        // The adapter is built on the same manager that is set on the RecyclerView just below;
        // with no delegates added, it reports zero items.
        DelegateAdapter parentAdapter = new DelegateAdapter(virManager);
        recyclerView.setLayoutManager(virManager);
        recyclerView.setAdapter(parentAdapter);
    }
}
