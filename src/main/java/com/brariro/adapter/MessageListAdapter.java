/*
 * Lists MessageTypeBean entries as rows, each with a title from getMessageType() and an image
 * loaded with Glide. Holders are created in createViewHolder and filled in bindViewHolder.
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
import com.brariro.bean.MessageTypeBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MessageListAdapter extends LBaseAdapter<MessageTypeBean, MessageListAdapter.MViewholder> {
	public MessageListAdapter(Context context) {
		super(context);
	}

	@Override
	public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
		return new MViewholder(View.inflate(getContext(), R.layout.message_type_item,null));
	}

	@Override
	public void bindViewHolder(MViewholder holder, MessageTypeBean s, int position) {
		holder.messageTitle.setText(s.getMessageType());

		// The image name is joined to a fixed base address. The bitmap is loaded without transform
		// or animation, and a failed load shows R.mipmap.none instead.
		String url = "https://shop.example/images/" + s.getTypeImg();

		Glide.with(getContext()).load(url)
				.asBitmap()
				.dontTransform()//禁止图片变换
				.dontAnimate()//禁止动画效果
				.error(R.mipmap.none)
				.into(holder.messageImage);
	}

	class MViewholder extends LBaseAdapter.ViewHolder{
		@BindView(R.id.messageImage)
		ImageView messageImage;
		@BindView(R.id.messageTitle)
		TextView messageTitle;

		public MViewholder(View convertView) {
			super(convertView);
			ButterKnife.bind(this, convertView);
		}
	}
}
