/*
 * Renders one product floor per ProductDataBean: a title, a nested MyGridView of products fed by a
 * FloorGvAdapter, and an optional banner image below. Each holder creates its own FloorGvAdapter
 * once, and onBindViewHolder swaps in the bean's product list. Taps on a product go to the
 * optional ProductPid callback with its activity and product ids. A banner tap opens
 * CommonWebViewAc with the bean's banner address, and a floor tap opens ClassifyActivity.
 */
package com.brariro.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.CommonWebViewAc;
import com.brariro.activity.classify.ClassifyActivity;
import com.brariro.bean.ProductDataBean;
import com.brariro.utils.MyGridView;
import com.brariro.utils.SPUtils;

public class ImportedSnacksAdapter extends AdapterItem<ProductDataBean, ImportedSnacksAdapter.MViewholder> {
    /**
     * Set through setProductPid and read only when a product is tapped, so it can be set after
     * holders exist. While it is null, product taps do nothing.
     */
    ProductPid ProductPid;

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, while the list keeps control of adding it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.imported_snacks, parent, false);
        MViewholder mViewholder = new MViewholder(inflate);
        return mViewholder;
    }

    @Override
    public void onBindViewHolder(MViewholder holder, final ProductDataBean bean, final int position) {
        if (bean != null) {
            holder.typeName.setText(bean.getTypeName());
            // Refilling the holder's own adapter and then setting it on the grid again makes the
            // grid rebuild its cells for this floor's products.
            holder.madapter.setDataSource(bean.getProducts());
            holder.gv.setAdapter(holder.madapter);
            // Each bind stores the bean's offset ratio under the "bili" key through SPUtils, so
            // the stored value is that of the floor bound most recently.
            SPUtils.put(getContext(),"bili",bean.getOffsetRatil());
            // A null banner hides the image with GONE, so it takes no space. Any non-null name,
            // even an empty one, shows the image and loads from the base address, falling back to
            // R.mipmap.none.
            if (bean.getBannerImg() != null) {
                holder.bottomImg.setVisibility(View.VISIBLE);
                String img = "https://www.shop.example/files/" + bean.getBannerImg();
                Glide.with(getContext())
                        .load(img)
                        .asBitmap()
                        .dontTransform()//任何变换都不使用
                        .dontAnimate()//不使用展示动画
                        .error(R.mipmap.none)//错误占位图
                        .into(holder.bottomImg);// 必须作为最后调用,直接填充图片的目标控件(ImageView)
            } else {
                holder.bottomImg.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind so the captured position matches the bound
            // floor. For example, the floor at position 2 opens ClassifyActivity with pos 0 and
            // listnum 2.
            holder.floors.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ClassifyActivity.class);
                    intent.putExtra("pos", 0);
                    intent.putExtra("listnum", position);
                    getContext().startActivity(intent);
                }
            });

        }
    }

    public void setProductPid(ProductPid ProductPid) {
        this.ProductPid = ProductPid;
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.dayDiscountTypeName)
        TextView typeName;
        @BindView(R.id.gv)
        MyGridView gv;
        @BindView(R.id.dayDiscountMore)
        TextView dayDiscountMore;
        @BindView(R.id.bottomImg)
        ImageView bottomImg;
        @BindView(R.id.floors)
        RelativeLayout floors;
        FloorGvAdapter madapter;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Each holder builds its own FloorGvAdapter here. onBindViewHolder later refills it
            // rather than creating a new one, so grid adapters are not reallocated per bind.
            if (madapter == null) {
                madapter = new FloorGvAdapter(ImportedSnacksAdapter.this.getContext());
            }
            gv.setAdapter(madapter);
            // The position here is the product's index inside this floor's grid, not the floor's
            // position in the outer list.
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ProductDataBean.ProductsBean item = madapter.getItem(position);
                    String product_id = item.getPId();
                    String aid = item.getActivityId();
                    // Both ids come from the tapped product and are passed in activity-id,
                    // product-id order.
                    if (ProductPid != null) {
                        ProductPid.getAidPid(aid,product_id);
                    }

                }
            });
            bottomImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the current position at click time ties the banner tap to the floor
                    // the holder now shows. An empty or null banner address leaves the tap without
                    // effect.
                    List<ProductDataBean> dataSource = ImportedSnacksAdapter.this.getDataSource();
                    ProductDataBean productDataBean = dataSource.get(getCurrentPosition());
                    String bannerUrl = productDataBean.getBannerUrl();
                    if (!TextUtils.isEmpty(bannerUrl)) {
                        Intent intent = new Intent(ImportedSnacksAdapter.this.getContext(), CommonWebViewAc.class);
                        intent.putExtra("web", bannerUrl);
                        ImportedSnacksAdapter.this.getContext().startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Callback for a tapped product, given the product's activity id and product id.
     */
    public interface ProductPid {
        void getAidPid(String aid, String product_id);
    }

}
