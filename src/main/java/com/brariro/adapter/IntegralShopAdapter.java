/*
 * Shows ProductBean items as RecyclerView cards, each with a square cover image, a name, a points
 * price and monthly sales, and opens CommodityActivity for a product when its card is tapped. The
 * constructor works out the image side once from the display width. Each new MViewholder applies
 * that side to its image. onBindViewHolder fills the text, loads the cover with Glide and sets the
 * click handler.
 */
package com.brariro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.brariro.activity.commodityList.CommodityActivity;
import com.brariro.bean.ProductBean;
import com.zalbefen.utils.ImageUtils;

import java.util.List;

public class IntegralShopAdapter extends RecyclerView.Adapter<IntegralShopAdapter.MViewholder> {
    List<ProductBean> data;
    Context c;
    /**
     * Side length in pixels of every cover image, shared by all holders.
     */
    private final int width;

    public IntegralShopAdapter(List<ProductBean> dataSource,Context c){
        this.data = dataSource;
        this.c = c;

        WindowManager wm = (WindowManager)c.getSystemService(Context.WINDOW_SERVICE);
        // Half of what remains after subtracting ImageUtils.dip2px(c, 40) from the display width;
        // a 1080 px display with 120 returned gives (1080 - 120) / 2 = 480.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(c, 40)) / 2;
    };

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.integral_shop_item, parent,false);
        MViewholder holder = new MViewholder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewholder holder, final int position) {

        holder.productName.setText(data.get(position).getP_product_name());
        holder.integralCount.setText(data.get(position).getSale_grade() + "积分");
        holder.integralSaleCount.setText("月销" + data.get(position).getSale_count() + "笔");
        // The cover name is joined to a fixed base address; if the load fails, Glide shows
        // R.mipmap.none.
        String img = "https://shop.example/images/" + data.get(position).getProduct_cover();

        Glide.with(c).load(img)
                .asBitmap()
                .dontTransform()//禁止图片变换
                .dontAnimate()//禁止动画效果
                .error(R.mipmap.none)
                .into(holder.productImg);

        // A new listener is set on every bind, replacing the one left by the row this recycled
        // holder showed before.
        holder.integralLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(c, CommodityActivity.class);
                intent.putExtra("pid", data.get(position).getProduct_id());
                intent.putExtra("type", "buy");
                c.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        return data == null ? 0 : data.size();
    }

    class MViewholder extends RecyclerView.ViewHolder{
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

            ViewGroup.LayoutParams layoutParams = productImg.getLayoutParams();
            // Width and height both take the constructor's value, making the cover square.
            layoutParams.width = layoutParams.height = width;

            productImg.setLayoutParams(layoutParams);

        }


    }
}
