/*
 * Shows one banner image per home-page row and opens a web page when it is tapped. The holder
 * constructor binds the image and installs the click listener. onBindViewHolder loads the picture
 * for the row's ProductDataBean, and the listener reads the bean again at click time for the page
 * address.
 */
package com.brariro.adapter.homeAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.CommonWebViewAc;
import com.brariro.bean.ProductDataBean;
import com.brariro.bean.homeBean.IndexItem;

public class AdvertisementAdapter extends AdapterItem<IndexItem<ProductDataBean>,AdvertisementAdapter.MViewholder> {

    @Override
    public MViewholder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.advertisementa, viewGroup, false);
        return new MViewholder(view);
    }

    @Override
    public void onBindViewHolder(MViewholder holder, IndexItem<ProductDataBean> bean, int position) {
        ProductDataBean data = bean.getData();
        // With no product data nothing is loaded, and the image view is left as it was.
        if(data == null)
            return;
        // The stored image name is appended to a fixed prefix. The picture is decoded as a bitmap
        // with no transformation or fade, and R.mipmap.nav1 is shown if loading fails.
        Glide.with(getContext()).load("https://shop.example/img/" + data.getBannerImg()).asBitmap().dontTransform().dontAnimate().error(R.mipmap.nav1).into(holder.mentImage);
    }

    class MViewholder extends BaseViewHolder {

        @BindView(R.id.mentImage)
        ImageView mentImage;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
            mentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AdvertisementAdapter.this.getContext(), CommonWebViewAc.class);
                    // The item is looked up at click time by the holder's current position rather
                    // than captured at bind time, so the tap follows whichever row the recycled
                    // holder now shows.
                    ProductDataBean data = getDataSource().get(getCurrentPosition()).getData();
                    if(data == null)
                        return;
                    String banner_url = data.getBannerUrl();
                    // The banner address travels in the "web" extra for CommonWebViewAc to read.
                    intent.putExtra("web", banner_url);
                    AdvertisementAdapter.this.getContext().startActivity(intent);
                }
            });
        }
    }
}
