/*
 * Builds the community activities screen: a title bar tinted white on the navigation color, above
 * a RecyclerView laid out by vlayout. onCreate must bind views with ButterKnife before initview
 * and initMainFrame touch them. A DelegateAdapter acts as the RecyclerView's adapter and joins two
 * child adapters in order. Each child brings its own LayoutHelper: first one banner cell at a 2:1
 * ratio, then four rows on a grey background.
 */
package com.velbedex.activity.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.brariro.R;
import com.tools.BaseViewHolder;
import com.tools.TitleTools;

import zalbefen.dev.view.actbase.BaseActivity;

public class CommunityActivities extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_activities);
        // Must come before initview and initMainFrame, which use the bound fields.
        ButterKnife.bind(this);
        initview();
        initMainFrame();
    }

    private void initview() {
        TitleTools.build(this, "社区活动");
        // Runs after TitleTools.build, so this color and the background below override any values
        // it sets on the same views.
        headerText.setTextColor(getResources().getColor(R.color.white));
        rlTopHeader.setBackgroundColor(getResources().getColor(R.color.top_navpage));
        // The back icon is wrapped and mutated before tinting so that only this copy turns white
        // and the shared drawable keeps its colors. 0xFFFFFFFF is opaque white.
        Drawable drawable = getResources().getDrawable(R.mipmap.back);
        Drawable drawableWrap = DrawableCompat.wrap(drawable);
        Drawable mutate = drawableWrap.mutate();
        DrawableCompat.setTintList(mutate, ColorStateList.valueOf(0XFFFFFFFF));
        headerLeft.setImageDrawable(mutate);
    }

    private void initMainFrame() {
        // The same VirtualLayoutManager goes to both the DelegateAdapter and the RecyclerView,
        // because the manager lays out the items using each child adapter's LayoutHelper.
        VirtualLayoutManager virManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        DelegateAdapter parentAdapter = new DelegateAdapter(virManager);
        recyclerView.setLayoutManager(virManager);
        recyclerView.setAdapter(parentAdapter);

        BannerAdapter bannerAdapter = new BannerAdapter();
        ShengHuoAdapter shengHuoAdapter = new ShengHuoAdapter();
        // The order of addAdapter calls sets the order on screen: the banner at position 0, then
        // the four rows at positions 1 to 4.
        parentAdapter.addAdapter(bannerAdapter);
        parentAdapter.addAdapter(shengHuoAdapter);
    }

    /**
     * Supplies exactly one banner cell, and hides that layout's tips view on this screen.
     */
    class BannerAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            // The width-to-height ratio is 2.0, so on a list 1080 px wide the banner is 540 px
            // tall.
            singleLayoutHelper.setAspectRatio(2.0f);
            return singleLayoutHelper;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(R.layout.lingli_banner_item, parent);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            View tips = holder.getView(R.id.tips);
            tips.setVisibility(View.GONE);
        }


        @Override
        public int getItemCount() {
            return 1;
        }
    }

    //LinearLayoutHelper
    class ShengHuoAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
        /**
         * Stacks four rows of the shenghuo item layout vertically on a #ededed background.
         */
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            singleLayoutHelper.setBgColor(Color.parseColor("#ededed"));
            singleLayoutHelper.setMarginTop(2);//距离上面的元素间距(不占位)
            // The 2-pixel divider between rows lets the grey background show through as thin
            // lines.
            singleLayoutHelper.setDividerHeight(2);
            return singleLayoutHelper;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(R.layout.lingli_shenghuo_item, parent);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // A fixed count: this section always shows four rows.
            return 4;
        }
    }
}
