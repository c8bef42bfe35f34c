/*
 * Shows brands as square cells, two to a row. Each cell gets a name, a description and an image
 * loaded from the shop's file server, with a fallback picture on error. The cell size is worked
 * out once from the screen width in the constructor and reused by every holder.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.Brandbean;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class BrandCoreAdapter extends LBaseAdapter<Brandbean, BrandCoreAdapter.MViewholde> {
    private final int width;

    public BrandCoreAdapter(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Half of the screen width left after a 5dp gap, in pixels, using integer division; e.g. a
        // 1080 px screen where 5dp is 15 px gives (1080-15)/2 = 532.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(context, 5)) / 2;

    }

    @Override
    public MViewholde createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewholde(View.inflate(getContext(), R.layout.brand_core_item, null));
    }

    @Override
    public void bindViewHolder(MViewholde holde, Brandbean bean, int i) {
        holde.brandName.setText(bean.getBrandName());
        holde.brandType.setText(bean.getBrandDescribe());
        Glide.with(getContext())
                .load("https://www.shop.example/files/" + bean.getBrandImg())
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.none)
                .into(holde.brandImg);
    }

    class MViewholde extends ViewHolder {

        @BindView(R.id.brandImg)
        ImageView brandImg;
        @BindView(R.id.brandName)
        TextView brandName;
        @BindView(R.id.brandType)
        TextView brandType;


        public MViewholde(View convertView) {
            super(convertView);
            // Binding must happen before brandImg is read below, or that field would still be
            // null.
            ButterKnife.bind(this, convertView);
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
            ViewGroup.LayoutParams params = brandImg.getLayoutParams();
            // The image is a square half as wide as the cell, e.g. 532/2 = 266 px.
            params.width = params.height = width / 2;
            brandImg.setLayoutParams(params);
        }
    }
}
