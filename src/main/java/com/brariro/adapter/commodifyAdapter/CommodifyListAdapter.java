/*
 * Fills two-column product cells from ProductBean. The constructor computes one cover width from
 * the screen, each view holder makes its cover square at that width, and bindViewHolder writes the
 * name, price and monthly sales and loads the cover. The width is fixed when the adapter is
 * created, so later display changes do not resize the cells.
 */
package com.brariro.adapter.commodifyAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.ProductBean;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * Two-column product grid of the product list (and the recommendations under a product detail):
 * square cover, name, price and monthly sales. Taps are handled by the grid's item listener.
 */
public class CommodifyListAdapter extends LBaseAdapter<ProductBean, CommodifyListAdapter.MViewholder> {
    /**
     * The cover side in pixels, shared by every view holder.
     */
    private final int width;

    public CommodifyListAdapter(Context context) {
        super(context);
        // getDefaultDisplay().getWidth() is the display width in pixels. For example, 1080 pixels
        // less 40 dp at density 3 (120 pixels) gives (1080 - 120) / 2 = 480, with integer division
        // dropping any remainder.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Half the screen less the margins, as in the points-shop grid.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(context, 40)) / 2;
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated without a parent, but productImg keeps the params from the layout,
        // which the holder then resizes.
        return new MViewholder(View.inflate(getContext(), R.layout.integral_shop_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, ProductBean bean, int position) {
        holder.productName.setText(bean.getP_product_name());
        holder.integralCount.setText("￥" + bean.getProduct_price());
        // For example, a sale count of 35 reads 月销35笔.
        holder.integralSaleCount.setText("月销" + bean.getSale_count() + "笔");
        // The cover is loaded from a fixed image root as a still bitmap with no Glide transform or
        // fade, and R.mipmap.none shows if the load fails.
        Glide.with(getContext()).load("https://shop.example/images/" + bean.getProduct_cover())
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.none)
                .into(holder.productImg);
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.productImg)
        ImageView productImg;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.integralCount)
        TextView integralCount;
        @BindView(R.id.integralSaleCount)
        TextView integralSaleCount;
        @BindView(R.id.integralLl)
        LinearLayout integralLl;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // The image's layout params are changed in place and set back so the new size takes
            // effect. Giving both sides the same width makes the cover square.
            ViewGroup.LayoutParams layoutParams = productImg.getLayoutParams();
            layoutParams.width = layoutParams.height = width;
            productImg.setLayoutParams(layoutParams);
        }
    }
}
