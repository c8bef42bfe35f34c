/*
 * Shows a logistics detail screen with a header above a vertical RecyclerView. The header has a
 * title, a message-count badge and a back arrow, and the RecyclerView is backed by Madapter. The
 * header views are bound by ButterKnife once the layout named in InjectLayout is in place, and
 * MViewholder binds its own row views from each item view in the same way. Madapter takes each
 * row's view type from TimelineView using the row's position and the item count.
 */
package com.brariro.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.vipul.hp_hp.timelineview.TimelineView;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.logistics_act)
public class LogisticsAct extends BaseActivity {


    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads headerRight, headerText, headerLeft and
        // recycleView.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The badge number is read from the SPUtils key message_number each time the screen is
     * created, so it shows the value stored at that moment.
     */
    private void initView() {
        //消息数量角标
        BadgeViewUtil.
                setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerText.setText("物流详情");

        // The back arrow does nothing but finish this activity.
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycleView.setAdapter(new Madapter());
        // Vertical and not reversed, so position 0 sits at the top.
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));


    }


    /**
     * Inner class whose three fields ButterKnife fills from the item view passed to its
     * constructor.
     */
    class MViewholder extends RecyclerView.ViewHolder {


        @BindView(R.id.timeMarker)
        TimelineView timeMarker;
        @BindView(R.id.logisticsName)
        TextView logisticsName;
        @BindView(R.id.logisticsTime)
        TextView logisticsTime;

        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class Madapter extends RecyclerView.Adapter<MViewholder> {


        @Override
        public MViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; parent is still
            // passed so the layout parameters of the row apply.
            View view = LayoutInflater.from(LogisticsAct.this).inflate(R.layout.logistics_item, parent, false);
            return null;
        }

        @Override
        public void onBindViewHolder(MViewholder holder, int position) {

        }

        /**
         * The type depends on both position and getItemCount, so the same position can get a
         * different type when the count changes.
         */
        @Override
        public int getItemViewType(int position) {
            return TimelineView.getTimeLineViewType(position, getItemCount());
        }

        @Override
        public int getItemCount() {

            return 0;
        }
    }

}
