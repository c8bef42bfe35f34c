package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.registerComyBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * Communities of the user in the switch dialog: the name, and whether it has been joined
 * (getIsEnter "0" = not joined; a tap on such a row asks for an application instead).
 */
public class SwitchingCommunityAdapter extends LBaseAdapter<registerComyBean, SwitchingCommunityAdapter.MViewholder> {

    public SwitchingCommunityAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.item_switching_community, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, registerComyBean bean, int position) {
        holder.communityName.setText(bean.getAreaName());
        if ("0".equals(bean.getIsEnter())) {
            holder.communityState.setText("申请加入");
        } else {
            holder.communityState.setText("切换");
        }
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.communityName)
        TextView communityName;
        @BindView(R.id.communityState)
        TextView communityState;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
