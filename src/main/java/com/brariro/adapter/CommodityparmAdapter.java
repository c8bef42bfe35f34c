/*
 * Lists a product's parameters as name/value rows: each row inflates commodity_parm_item and fills
 * its two text views from one ParamListBean.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.CommodityDetailBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class CommodityparmAdapter extends LBaseAdapter<CommodityDetailBean.ParamListBean, CommodityparmAdapter.MViewHolder> {

    public CommodityparmAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        // View.inflate with a null root returns the layout's root without layout params from a
        // parent.
        return new MViewHolder(View.inflate(getContext(), R.layout.commodity_parm_item, null));
    }

    @Override
    public void bindViewHolder(MViewHolder mViewHolder, CommodityDetailBean.ParamListBean paramListBean, int i) {
        // Text is shown exactly as the bean returns it, with no formatting or fallback for empty
        // values.
        mViewHolder.parmName.setText(paramListBean.getParameter_name());
        mViewHolder.parmValue.setText(paramListBean.getParameter_value());
    }

    class MViewHolder extends LBaseAdapter.ViewHolder{

        @BindView(R.id.parmName)
        TextView parmName;
        @BindView(R.id.parmValue)
        TextView parmValue;

        public MViewHolder(View convertView) {
            super(convertView);
            // Fills parmName and parmValue from the inflated row before the holder is used in
            // binding.
            ButterKnife.bind(this, convertView);
        }
    }
}
