/*
 * Shows SufferMember rows in the item_friend layout, in one of two modes picked by the args string
 * given at construction. Each bind fills the name, then either the rank and reward or the phone
 * number, then loads the avatar with Glide.
 */
package com.brariro.fragement.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.SufferMember;

import java.util.List;

/**
 * 推荐朋友列表. args "" lists the members this member recommended; args "money" is the ranking by
 * reward, so each row also shows its place and the reward earned.
 */
public class TuijianListAdapter extends RecyclerView.Adapter<TuijianListAdapter.MViewHolder> {
    private final List<SufferMember> list;
    private final Context context;
    /**
     * Compared with "money" on every bind; any other value, null included, gives the plain mode.
     */
    private final String args;

    public TuijianListAdapter(List<SufferMember> list, Context context, String args) {
        this.list = list;
        this.context = context;
        this.args = args;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        SufferMember bean = list.get(position);
        holder.friendName.setText(bean.getMemberUname());
        if ("money".equals(args)) {
            holder.friendRank.setVisibility(View.VISIBLE);
            // The rank is the adapter position plus one, so the first row shows 1 and the tenth
            // shows 10; the order of the list is the ranking.
            holder.friendRank.setText(String.valueOf(position + 1));
            holder.friendInfo.setText("奖励：¥" + bean.getRewardMoney());
        } else {
            // GONE rather than INVISIBLE, so the row leaves no gap where the rank would be.
            holder.friendRank.setVisibility(View.GONE);
            holder.friendInfo.setText(bean.getMemberPhone());
        }
        String img = bean.getMemberImg();
        // A value starting with "http" is used as it is; any other value is appended to the app's
        // base address, so "a.jpg" becomes that base followed by "a.jpg".
        String url = img != null && img.startsWith("http") ? img : "https://www.shop.example/app/" + img;
        // asBitmap with dontAnimate shows the image without a fade; mr_tx is shown when loading
        // fails.
        Glide.with(context).load(url).asBitmap().dontAnimate().centerCrop().error(R.mipmap.mr_tx).into(holder.friendImg);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list rather than failing.
        return list == null ? 0 : list.size();
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friendRank)
        TextView friendRank;
        @BindView(R.id.friendImg)
        ImageView friendImg;
        @BindView(R.id.friendName)
        TextView friendName;
        @BindView(R.id.friendInfo)
        TextView friendInfo;

        MViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four @BindView fields from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
