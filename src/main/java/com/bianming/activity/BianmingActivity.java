/*
 * Shows convenience services grouped by type, one tab per type. onCreate sets up the list and the
 * tab listener, then requests the types. getBianmingType builds the tabs from the reply and keeps
 * the list in types. Selecting a tab requests the services of the type at that position, and
 * getBianmingList hands them to the adapter. showEmpty switches the placeholder from the adapter's
 * row count after each change.
 */
package com.bianming.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bianming.bean.BianmingBean;
import com.bianming.bean.BianmingType;
import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.ToastUtils;
import com.tools.TitleTools;

import java.util.List;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 便民服务: one tab per service type (getBianmingType); the selected tab lists the services of
 * that type (getBianmingList).
 */
@InjectLayout(R.layout.activity_bianming)
public class BianmingActivity extends BaseTwoActivity {

    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.bianmingTabLayout)
    TabLayout bianmingTabLayout;
    @BindView(android.R.id.list)
    ListView list;
    private BianmingAdapter mAdapter;
    /**
     * Type list in tab order; a tab's position indexes straight into it, so tabs must be added in
     * exactly this list's order.
     */
    private List<BianmingType> types;
    private EmptyViewUtils emptyViewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        TitleTools.build(this, "便民服务");
        initView();
        // Requested only after initView, so the tab listener is already attached when the first
        // added tab gets selected and must trigger its list request.
        appNet.getBianmingType();
    }

    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        if (mAdapter == null)
            mAdapter = new BianmingAdapter(this);
        list.setAdapter(mAdapter);
        // The first tab added is selected at once, which loads its list.
        bianmingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position maps to the type list, e.g. the third tab (position 2) asks for
                // types.get(2).getId(); types is assigned before any tab is added, so it is set
                // whenever this runs.
                appNet.getBianmingList(types.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void getBianmingType(ComBean<List<BianmingType>> res) {
        if (res != null && res.success) {
            types = res.data;
            // Scrollable mode lets any number of type names sit in one row that scrolls sideways
            // instead of squeezing every tab into the screen width.
            bianmingTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            for (BianmingType type : types) {
                bianmingTabLayout.addTab(bianmingTabLayout.newTab().setText(type.getTypeName()));
            }
            // With no types no tab is ever selected, so no list request follows; the placeholder
            // is shown here because the adapter is still empty.
            if (types.isEmpty()) {
                showEmpty();
            }
        } else if (res != null) {
            // A failed reply shows the server message; a null reply is dropped without feedback.
            ToastUtils.s(res.message);
        }
    }

    public void getBianmingList(ComBean<List<BianmingBean>> res) {
        if (res != null && res.success) {
            // Replaces the rows with the selected type's services, then re-evaluates the
            // placeholder against the new row count.
            mAdapter.setDataSource(res.data);
            showEmpty();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    /**
     * Must run after every change of the adapter's data, since it only reads the current row count
     * and is not triggered by the adapter itself.
     */
    private void showEmpty() {
        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("暂无便民服务");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances App.addActivity from onCreate.
        App.removeActivity(this);
    }

    /**
     * Each row inflates item_bianming into an MViewholder; bindViewHolder fills its three texts
     * from one BianmingBean.
     */
    static class BianmingAdapter extends LBaseAdapter<BianmingBean, BianmingAdapter.MViewholder> {

        BianmingAdapter(Context context) {
            super(context);
        }

        @Override
        public MViewholder createViewHolder(ViewGroup parent, int viewType) {
            return new MViewholder(View.inflate(getContext(), R.layout.item_bianming, null));
        }

        @Override
        public void bindViewHolder(MViewholder holder, BianmingBean bean, int position) {
            holder.bianmingName.setText(bean.getServiceName());
            holder.bianmingPhone.setText(bean.getServicePhone());
            holder.bianmingAddress.setText(bean.getServiceAddress());
        }

        class MViewholder extends LBaseAdapter.ViewHolder {
            @BindView(R.id.bianmingName)
            TextView bianmingName;
            @BindView(R.id.bianmingPhone)
            TextView bianmingPhone;
            @BindView(R.id.bianmingAddress)
            TextView bianmingAddress;

            public MViewholder(View convertView) {
                super(convertView);
                // Binds the three TextViews against the inflated row view, not the activity, so
                // each holder gets its own row's views.
                ButterKnife.bind(this, convertView);
            }
        }
    }
}
