package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.GroupInfo;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.imageview.RoundedImageView;

/**
 * The open groups of GroupInfoAdapter for a ListView: the same row, with joining handed to
 * GroupInfoAdapter.OnGoBuy.
 */
public class GroupInfoAdapterTwo extends LBaseAdapter<GroupInfo, GroupInfoAdapterTwo.MViewholder> {
    private GroupInfoAdapter.OnGoBuy onGoBuy;

    public GroupInfoAdapterTwo(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.group_info_items, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, GroupInfo bean, int position) {
        holder.name.setText(bean.getMemberName() + "(还差" + bean.getLackNum() + "人)");
        String img = bean.getMemberImg();
        if (!img.startsWith("http")) {
            img = "https://www.groupshop.example/images/" + img;
        }
        Glide.with(getContext()).load(img).asBitmap().dontAnimate().dontTransform().centerCrop()
                .error(R.mipmap.mr_tx).into(holder.imgImageView);
        if (bean.getEndTime() == 0) {
            bean.setEndTime(Long.parseLong(bean.getTimeRemaining()) * 1000 + System.currentTimeMillis());
        }
        long leftTime = bean.getEndTime() - System.currentTimeMillis();
        if (leftTime > 0) {
            holder.mCvCountdownView.start(leftTime);
        } else {
            holder.mCvCountdownView.stop();
            holder.mCvCountdownView.allShowZero();
        }
    }

    public void setOnGoBuy(GroupInfoAdapter.OnGoBuy onGoBuy) {
        this.onGoBuy = onGoBuy;
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.dayDiscountMore)
        TextView dayDiscountMore;
        @BindView(R.id.imgImageView)
        RoundedImageView imgImageView;
        @BindView(R.id.mCvCountdownView)
        CountdownView mCvCountdownView;
        @BindView(R.id.rela)
        RelativeLayout rela;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            View.OnClickListener goBuy = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGoBuy != null) {
                        onGoBuy.GOBuy(getCurrentPosition());
                    }
                }
            };
            dayDiscountMore.setOnClickListener(goBuy);
            rela.setOnClickListener(goBuy);
        }
    }
}
