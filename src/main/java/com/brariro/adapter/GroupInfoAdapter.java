package com.brariro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.GroupInfo;

import zalbefen.dev.view.common.imageview.RoundedImageView;

/**
 * One open group under a group-buy product: leader avatar, "name(还差N人)", the time left and a
 * join button. Joining is handed to OnGoBuy with the row position.
 */
public class GroupInfoAdapter extends AdapterItem<GroupInfo, GroupInfoAdapter.MViewholder> {
    private OnGoBuy onGoBuy;

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.group_info_items, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder holder, GroupInfo bean, int position) {
        holder.name.setText(bean.getMemberName() + "(还差" + bean.getLackNum() + "人)");
        // Third-party avatars are full addresses; the others sit under the group-shop image root.
        String img = bean.getMemberImg();
        if (!img.startsWith("http")) {
            img = "https://www.groupshop.example/images/" + img;
        }
        Glide.with(getContext()).load(img).asBitmap().dontAnimate().dontTransform().centerCrop()
                .error(R.mipmap.mr_tx).into(holder.imgImageView);
        // The seconds left are turned into an end time once, so a rebind shows the time still left.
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

    public void setOnGoBuy(OnGoBuy onGoBuy) {
        this.onGoBuy = onGoBuy;
    }

    public interface OnGoBuy {
        void GOBuy(int pos);
    }

    class MViewholder extends BaseViewHolder {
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
            // The button and the whole row both join the group shown in this row.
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
