/*
 * Draws one brand cell in the sideways brand strip, an image with the brand name.
 * onCreateViewHolder measures the display and stores a quarter of its width before building the
 * holder. The holder constructor uses that value to set the image height, and onBindViewHolder
 * loads the logo and sets the name.
 */
package com.brariro.adapter.homeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.Brandbean;
import com.zalbefen.utils.ImageUtils;

public class BrandCoreChildAdapter extends AdapterItem<Brandbean, BrandCoreChildAdapter.MViewholder> {
    private int width;

    @Override
    public MViewholder onCreateViewHolder(ViewGroup viewGroup) {
        WindowManager wm = (WindowManager) viewGroup.getContext().getSystemService(Context.WINDOW_SERVICE);
        int width1 = wm.getDefaultDisplay().getWidth();
        // This must run before new MViewholder below, because the constructor reads width. For
        // example, a 1080-pixel-wide display gives width 270.
        width = width1 / 4;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.brand_core_child_item, viewGroup, false);
        return new MViewholder(view);
    }

    @Override
    public void onBindViewHolder(MViewholder holder, Brandbean bean, int position) {
        // The logo name is appended to a fixed image prefix, and R.mipmap.nav1 appears if the load
        // fails.
        Glide.with(getContext()).load("https://shop.example/img/" + bean.getBrandImg()).asBitmap().dontAnimate().dontTransform().error(R.mipmap.nav1).into(holder.brandCoreGoodsImage);
        holder.brandCoreGoodsName.setText(bean.getBrandName());
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.brandCoreGoodsImage)
        ImageView brandCoreGoodsImage;
        @BindView(R.id.brandCoreGoodsName)
        TextView brandCoreGoodsName;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            ViewGroup.LayoutParams layoutParams = brandCoreGoodsImage.getLayoutParams();
            // The height is the quarter-screen width minus ImageUtils.dip2px of 10. With width
            // 270, the image is 270 less that returned value.
            layoutParams.height = width - ImageUtils.dip2px(BrandCoreChildAdapter.this.getContext(), 10);
            brandCoreGoodsImage.setLayoutParams(layoutParams);
        }
    }
}
