/*
 * Shows MeFragmentGridViewBean entries as square grid cells with an icon and a title. The cell
 * size is worked out once from the screen width in the constructor. Each new holder then forces
 * its root view to that size.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.homeBean.MeFragmentGridViewBean;
import com.zalbefen.utils.ImageUtils;
import com.zalbefen.utils.ScreenUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MeFragmentGridViewAdapter extends LBaseAdapter<MeFragmentGridViewBean,MeFragmentGridViewAdapter.MViewHolder> {
	private final int itemWidth;

	public MeFragmentGridViewAdapter(Context context) {
		super(context);

		// A third of the screen width after subtracting ImageUtils.dip2px(context, 3); a 1080 px
		// screen with 9 returned gives (1080 - 9) / 3 = 357.
		itemWidth = (ScreenUtils.getScreenWidth(context) - ImageUtils.dip2px(context, 3)) / 3;
	}

	@Override
	public MViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
		return new MViewHolder(View.inflate(getContext(), R.layout.myfragment_gridview_item, null));
	}

	@Override
	public void bindViewHolder(MViewHolder holder, MeFragmentGridViewBean s, int position) {
		holder.gridViewTitle.setText(s.getTitle());

		// getIcon() is used as a drawable resource id.
		holder.gridViewImage.setImageResource(s.getIcon());

	}

	class MViewHolder extends LBaseAdapter.ViewHolder{
		@BindView(R.id.gridViewImage)
		ImageView gridViewImage;
		@BindView(R.id.gridViewTitle)
		TextView gridViewTitle;

		public MViewHolder(View convertView) {
			super(convertView);
			ButterKnife.bind(this, convertView);

			AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams)convertView.getLayoutParams();

			// View.inflate with a null parent leaves the root view without layout params, so new
			// ones are created here.
			if(layoutParams == null){
				layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			}
			// Width and height both equal itemWidth, so every cell is square.
			layoutParams.height = layoutParams.width = itemWidth;

			convertView.setLayoutParams(layoutParams);
		}
	}
}
