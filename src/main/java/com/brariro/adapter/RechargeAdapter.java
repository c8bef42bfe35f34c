/*
 * Shows recharge amounts as tiles, at most one of them highlighted. A tap on a tile reports its
 * position to the OnFreamLayoutListener, and the adapter does not change the highlight by itself.
 * The highlight moves only when setSelector stores a position and redraws every row, so the
 * listener's owner decides when selection changes.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.RechargeBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class RechargeAdapter extends LBaseAdapter<RechargeBean,RechargeAdapter.MViewholder>{

    //选中的充值金额位置
    private int posi = -1;
    public RechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewholder(View.inflate(getContext(), R.layout.recharge_item,null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, RechargeBean bean, int i) {
        holder.rechargeCost.setText(bean.getRechargeCost());
        // The selected branch sets the check icon, red text and the selected background. The other
        // branch hides the icon and restores black text and the unselected background. Both
        // branches set every property, so a row drawn selected earlier is fully reset when it is
        // drawn unselected. For example, after setSelector(2) only row 2 matches.
        if(posi == i){
            holder.rechargeImage.setImageResource(R.mipmap.selectgou);
            holder.rechargeImage.setVisibility(View.VISIBLE);
            holder.rechargeCost.setTextColor(getContext().getResources().getColor(R.color.red));
            holder.rechargeCost.setBackgroundResource(R.drawable.recharge_selector_bg);
        }else {
            holder.rechargeImage.setVisibility(View.GONE);
            holder.rechargeCost.setTextColor(getContext().getResources().getColor(R.color.black));
            holder.rechargeCost.setBackgroundResource(R.drawable.recharge_unselector_bg);
        }
    }

    /**
     * While the listener is null, tile taps are ignored. It is read at tap time, so setting it
     * late still works.
     */
    OnFreamLayoutListener onFreamLayoutListener;
    class MViewholder extends LBaseAdapter.ViewHolder{
        @BindView(R.id.rechargeButton)
        FrameLayout rechargeButton;
        @BindView(R.id.rechargeCost)
        TextView rechargeCost;
        @BindView(R.id.rechargeImage)
        ImageView rechargeImage;
        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
            // The position is fetched when the tap happens, not stored when the holder is built.
            rechargeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onFreamLayoutListener != null)
                        onFreamLayoutListener.clickMoneyButton(getCurrentPosition());
                }
            });
        }
    }

    /**
     * 点击选择接口
     */
    public interface OnFreamLayoutListener{
        /**
         * 点击充值按钮
         * @param position
         */
        void clickMoneyButton(int position);
    }

    /**
     * 设置点击选择按钮接口回调
     * @param listener
     */
    public void setOnFreamLayoutListener(OnFreamLayoutListener listener){
        this.onFreamLayoutListener = listener;
    }


    /**
     * 设置选择充值金额
     * @param position
     */
    public void setSelector(int position){
        // Passing -1, or any index that matches no row, leaves every tile unselected.
        // notifyDataSetChanged makes each row redraw with the new comparison.
        this.posi = position;
        notifyDataSetChanged();
    }

}
