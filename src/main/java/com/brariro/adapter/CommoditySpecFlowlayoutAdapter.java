/*
 * Shows a product's spec options as selectable chips and tracks which one is picked. Each row's
 * text is the bean's spec item name, and its look switches between the commodity_spec_select
 * drawable with white text and commodity_spec_unselect with black text. A click only reports the
 * chip's position to the registered onSelectorListener. The highlight moves when selector is
 * called, which stores the index in selectorPosi and refreshes every row, or when
 * checkCurrentItemSelector is called, which rewrites each bean's checked flag.
 */
package com.brariro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.CommodityDetailBean;

import java.util.List;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class CommoditySpecFlowlayoutAdapter extends LBaseAdapter<CommodityDetailBean.SpecListBean.ChildBean,CommoditySpecFlowlayoutAdapter.MViewhoder> {

    /**
     * Passed as the second argument of every click callback; nothing in this class assigns it
     * after this -1 start.
     */
    int posi = -1;
    /**
     * Index set through selector; -1 means no choice yet, and then bindViewHolder only styles row
     * 0.
     */
    int selectorPosi = -1;
    String specifications;

    public CommoditySpecFlowlayoutAdapter(Context context) {
        super(context);

    }


    /**
     * 设置选中变换
     *
     * @param childBean
     * @return
     */
    public CommodityDetailBean.SpecListBean.ChildBean checkCurrentItemSelector(CommodityDetailBean.SpecListBean.ChildBean childBean) {
        List<CommodityDetailBean.SpecListBean.ChildBean> dateSource = getDateSource();
        for (CommodityDetailBean.SpecListBean.ChildBean tempBean : dateSource) {
            // Matches by identity: the passed bean becomes "1", all others "0".
            if (tempBean == childBean) {
                tempBean.setChecked("1");
            } else {
                tempBean.setChecked("0");
            }
        }
        //直接刷新全部
        notifyDataSetChanged();
        // Returns the bean it received even if that bean is not in the list, in which case every
        // item ends up marked "0".
        return childBean;
    }

    @Override
    public MViewhoder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewhoder(View.inflate(getContext(), R.layout.commodity_spec_child_flow_item, null));
    }


    @Override
    public void bindViewHolder(MViewhoder mViewhoder, CommodityDetailBean.SpecListBean.ChildBean childBean, int i) {
        mViewhoder.specGoodsName.setText(childBean.getSpecItemName());
        // Row 0 gets the selected look first, so before any selector call the first chip appears
        // picked; once selectorPosi is set, the branches below restyle it.
        if (i == 0) {
            mViewhoder.specGoodsName.setBackgroundResource(R.drawable.commodity_spec_select);
            mViewhoder.specGoodsName.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        if (selectorPosi != -1) {
            // The chosen row's bean is marked "1" and the last calls leave it selected; every
            // other bound row is marked "0" and left unselected. For example, selectorPosi 2
            // leaves only item 2 as "1" among the rows bound.
            if (selectorPosi == i) {
                childBean.setChecked("1");
                if (childBean.getChecked().equals("1")) {
                    mViewhoder.specGoodsName.setBackgroundResource(R.drawable.commodity_spec_select);
                    mViewhoder.specGoodsName.setTextColor(getContext().getResources().getColor(R.color.white));
                } else if (childBean.getChecked().equals("0")) {
                    mViewhoder.specGoodsName.setBackgroundResource(R.drawable.commodity_spec_unselect);
                    mViewhoder.specGoodsName.setTextColor(getContext().getResources().getColor(R.color.black));
                }
                mViewhoder.specGoodsName.setBackgroundResource(R.drawable.commodity_spec_select);
                mViewhoder.specGoodsName.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                if (childBean.getChecked().equals("1")) {
                    mViewhoder.specGoodsName.setBackgroundResource(R.drawable.commodity_spec_select);
                    mViewhoder.specGoodsName.setTextColor(getContext().getResources().getColor(R.color.white));
                } else if (childBean.getChecked().equals("0")) {
                    mViewhoder.specGoodsName.setBackgroundResource(R.drawable.commodity_spec_unselect);
                    mViewhoder.specGoodsName.setTextColor(getContext().getResources().getColor(R.color.black));
                }
                childBean.setChecked("0");
                mViewhoder.specGoodsName.setBackgroundResource(R.drawable.commodity_spec_unselect);
                mViewhoder.specGoodsName.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        }

    }

    class MViewhoder extends LBaseAdapter.ViewHolder {

        @BindView(R.id.specGoodsName)
        TextView specGoodsName;

        public MViewhoder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);


            // Only notifies the listener; no selection state changes here, and with no listener
            // set a click does nothing.
            specGoodsName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSelectorListener != null) {
                        onSelectorListener.setSelector(getCurrentPosition(), posi);
                    }
                }
            });
        }
    }

    onSelectorListener onSelectorListener;

    public void setOnSelectorListener(CommoditySpecFlowlayoutAdapter.onSelectorListener onSelectorListener) {
        this.onSelectorListener = onSelectorListener;
    }

    /**
     * Stores the index and refreshes all rows before fetching the bean; an index outside the list
     * makes List.get throw.
     */
    public CommodityDetailBean.SpecListBean.ChildBean selector(int currentPosition) {
        selectorPosi = currentPosition;
        notifyDataSetChanged();
        CommodityDetailBean.SpecListBean.ChildBean childBean = getDateSource().get(currentPosition);

        return childBean;
    }

    /**
     * Receives the clicked row index and the adapter's posi value.
     */
    public interface onSelectorListener {
        void setSelector(int currentPosition, int posi);
    }


}
