/*
 * Lists group-buy products. Each GroupBuyProduct fills its row's title, group price,
 * struck-through original price and sold count, and Glide loads its cover image. A cover name
 * without an http prefix is joined to a fixed files base address. Tapping the buy button checks
 * the stored user_id: with none it opens LoginActivity, otherwise it hands the row's product to
 * the optional OnGroupBuyItemClickListener.
 */
package com.brariro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brariro.R;
import com.brariro.activity.LoginActivity;
import com.brariro.bean.GroupBuyProduct;
import com.brariro.utils.SPUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class GroupBuyItemAdapter extends LBaseAdapter<GroupBuyProduct, GroupBuyItemAdapter.MViewholder> {
    /**
     * Read only when the buy button is tapped; while it is null, a logged-in tap does nothing.
     */
    private OnGroupBuyItemClickListener onGroupBuyItemClickListener;

    public GroupBuyItemAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(getContext(), R.layout.item_groupbuy_product, null);
        return new MViewholder(inflate);
    }

    @Override
    public void bindViewHolder(MViewholder holder, GroupBuyProduct data, int position) {
        // A null item sets nothing, so a reused row keeps whatever its views showed before.
        if (data != null) {
            holder.txtProductTitle.setText(data.getProductName());
            holder.txtProductPrice.setText("拼团价  ￥" + data.getDiscountPrice());
            holder.Originalprice.setText("￥" + data.getProductPrice());
            // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the
            // original price is drawn crossed out.
            holder.Originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tips.setText("已拼" + data.getSaleCount() + "件");
            String spellUrl = data.getProductCover();
            // Only a non-empty cover without an http prefix gets the base address. Addresses
            // starting with https also begin with http and pass unchanged. An empty or null cover
            // reaches Glide as is.
            if (!TextUtils.isEmpty(spellUrl)) {
                if (!spellUrl.startsWith("http")) {
                    spellUrl = "https://www.shop.example/files/" + spellUrl;
                }
            }
            // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
            // thumbnail(0.7f) shows a 70% version first.
            Glide.with(getContext()).load(spellUrl).
                    asBitmap().
                    dontAnimate().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontTransform().
                    thumbnail(0.7f).
                    into(holder.imgProduct);
        }
    }

    public void setOnGroupBuyItemClickListener(OnGroupBuyItemClickListener onGroupBuyItemClickListener) {
        this.onGroupBuyItemClickListener = onGroupBuyItemClickListener;
    }

    class MViewholder extends ViewHolder {
        @BindView(R.id.imgProduct)
        ImageView imgProduct;
        @BindView(R.id.tips)
        TextView tips;
        @BindView(R.id.txtProductTitle)
        TextView txtProductTitle;
        @BindView(R.id.txtProductPrice)
        TextView txtProductPrice;
        @BindView(R.id.btnToBuy)
        TextView btnToBuy;
        @BindView(R.id.Originalprice)
        TextView Originalprice;


        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        @OnClick(R.id.btnToBuy)
        public void onViewClicked() {
            // The login state is read on each tap rather than at bind time, so a login made after
            // the row appeared is taken into account.
            String user_id = SPUtils.getString(getContext(), "user_id");
            if(TextUtils.isEmpty(user_id)){
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            }else{
                if(onGroupBuyItemClickListener!=null){
                    // getItem(getCurrentPosition()) picks the product the recycled row shows at
                    // the moment of the tap.
                    onGroupBuyItemClickListener.onGroupBuyItem(getItem(getCurrentPosition()));
                }
            }
        }
    }
    /**
     * Receives the product whose buy button a logged-in user tapped.
     */
    public interface OnGroupBuyItemClickListener{
        void onGroupBuyItem(GroupBuyProduct groupBuyProduct);
    }
}
