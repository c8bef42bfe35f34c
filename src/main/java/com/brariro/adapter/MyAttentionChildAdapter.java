/*
 * Shows followed products as rows with a cover, name and price, and reports taps on a row's delete
 * button through deleteChildListener. The delete handler is attached once per holder, in its
 * constructor. It reads the row position only at click time and passes it along with the parent
 * position held in posi.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.MyAttentionBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MyAttentionChildAdapter extends LBaseAdapter<MyAttentionBean.ItemListBean, MyAttentionChildAdapter.MViewholder> {
	/**
	 * Parent position passed as the second argument of every deleteItem call; it starts at -1.
	 */
	int posi = -1;
	deleteChildListener deleteChildListener;
	public MyAttentionChildAdapter(Context context) {
		super(context);
	}

	@Override
	public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
		return new MViewholder(View.inflate(getContext(), R.layout.my_attention_child_item, null));
	}

	@Override
	public void bindViewHolder(MViewholder holder, MyAttentionBean.ItemListBean itemListBean, int position) {

		holder.attentionGoodsName.setText(itemListBean.getProductName());
		holder.attentionGoodsCost.setText("¥" + itemListBean.getProductPrice());
		// Both price views get the same text, and the second one is hidden on every bind.
		holder.attentionGoodsCosttwo.setText("¥" + itemListBean.getProductPrice());
		holder.attentionGoodsCosttwo.setVisibility(View.GONE);

		// The cover is fetched at 150 by 150 px and centre-cropped, with R.mipmap.none shown if
		// the load fails.
		Glide.with(getContext()).load("https://shop.example/images/" + itemListBean.getProductCover())
				.override(150,150)
				.centerCrop()
				.error(R.mipmap.none)
				.into(holder.attentionGoodsImage);
	}

	/**
	 * Replaces any earlier listener; passing null turns delete taps into no-ops.
	 */
	public void setDeleteChildListener(deleteChildListener deleteChildListener) {
		this.deleteChildListener = deleteChildListener;
	}

	public interface deleteChildListener{
		void deleteItem(int itemPosi, int parentPosi);
	}

	class MViewholder extends LBaseAdapter.ViewHolder{
		@BindView(R.id.attentionGoodsImage)
		ImageView attentionGoodsImage;
		@BindView(R.id.attentionGoodsName)
		TextView attentionGoodsName;
		@BindView(R.id.attentionGoodsCost)
		TextView attentionGoodsCost;
		@BindView(R.id.attentionGoodsCosttwo)
		TextView attentionGoodsCosttwo;
		@BindView(R.id.attentionDelete)
		TextView attentionDelete;


		public MViewholder(View convertView) {
			super(convertView);
			ButterKnife.bind(this, convertView);

			attentionDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener set, a tap on delete does nothing.
					if(deleteChildListener != null){
						deleteChildListener.deleteItem(getCurrentPosition(), posi);
					}
				}
			});
		}
	}
}
