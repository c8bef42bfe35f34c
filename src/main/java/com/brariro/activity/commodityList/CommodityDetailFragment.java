package com.brariro.activity.commodityList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brariro.R;
import com.brariro.utils.Constant;
import com.brariro.utils.SPUtils;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;

/**
 * "详情" tab of CommodityActivity: the product's description page, whose address CommodityFragment
 * stores under "commodity_detail_url" when the product arrives. It is loaded again each time the
 * tab becomes visible, since the product may arrive after this page was created.
 */
@InjectLayout(R.layout.commodity_detail_fragment)
public class CommodityDetailFragment extends BaseFragment {

    @BindView(R.id.commodityDetail)
    WebView commodityDetail;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commodityDetail.getSettings().setUseWideViewPort(true);
        commodityDetail.getSettings().setLoadWithOverviewMode(true);
        showDetail();
    }

    private void showDetail() {
        commodityDetail.loadUrl(SPUtils.getString(getContext(), Constant.COMMODITY_DETAIL_URL));
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onVisible() {
        showDetail();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
