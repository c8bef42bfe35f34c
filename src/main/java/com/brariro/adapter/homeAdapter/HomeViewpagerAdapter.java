package com.brariro.adapter.homeAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.brariro.R;
import com.brariro.bean.BannerBean;
import com.brariro.bean.homeBean.IndexItem;
import com.brariro.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel at the top of the shop home. A tap hands the banner's product id to
 * OnItemClickListener ("" when the banner has no product).
 */
public class HomeViewpagerAdapter extends AdapterItem<IndexItem<List<BannerBean>>, HomeViewpagerAdapter.MViewholder> {
    private OnItemClickListener onItemClickListener;

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.home_viewpager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder holder, IndexItem<List<BannerBean>> bean, int position) {
        // The row is bound once before the banners arrive; it stays empty until then.
        if (bean.getData() == null) {
            return;
        }
        holder.banners = bean.getData();
        List<String> images = new ArrayList<>();
        for (BannerBean bannerBean : holder.banners) {
            images.add("https://shop.example/img/" + bannerBean.getBannerImg());
        }
        holder.banner.setImages(images);
        holder.banner.start();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(String position);
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        /**
         * The banners last shown, so a tap finds the banner at the page it was on.
         */
        List<BannerBean> banners;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            banner.setImageLoader(new GlideImageLoader());
            banner.isAutoPlay(true);
            banner.setDelayTime(4000);
            banner.setIndicatorGravity(6);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(banners.get(position).getProductId());
                    }
                }
            });
        }
    }
}
