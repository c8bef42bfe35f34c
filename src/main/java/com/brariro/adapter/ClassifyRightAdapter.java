/*
 * Renders one right-hand category block: a title and a grid of its child categories. Each holder
 * owns its own grid adapter, which every bind refills with the bean's children. Tapping a grid
 * cell opens the commodity list for that child.
 */
package com.brariro.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.brariro.R;
import com.brariro.activity.commodityList.CommodityListActivity;
import com.brariro.bean.ClassifyListBean;
import com.brariro.utils.SPUtils;

public class ClassifyRightAdapter extends AdapterItem<ClassifyListBean, ClassifyRightAdapter.MViewholder> {

    @Override
    public MViewholder onCreateViewHolder(ViewGroup viewGroup) {
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.classify_right_item, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(MViewholder holder, ClassifyListBean bean, int position) {
        holder.classifyRightTitle.setText(bean.getType_name());
        // The grid adapter stays with the holder when it is recycled, so it is given the current
        // bean's children on every bind.
        holder.mAdapter.setDataSource(bean.getChild());
    }

    class MViewholder extends BaseViewHolder {

        @BindView(R.id.classifyRightTitle)
        TextView classifyRightTitle;
        @BindView(R.id.classifyRightGv)
        GridView classifyRightGv;

        private ClassifyRightGvAdapter mAdapter;


        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // The field is always null while the constructor runs, so every holder makes a new
            // grid adapter.
            if (mAdapter == null) mAdapter = new ClassifyRightGvAdapter(getContext());
            classifyRightGv.setAdapter(mAdapter);

            classifyRightGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position is the tapped cell in this holder's grid, so the item is one child
                    // category of the bound bean.
                    ClassifyListBean item = (ClassifyListBean) mAdapter.getItem(position);
                    Intent intent = new Intent(getContext(), CommodityListActivity.class);
                    // The list screen gets the child's id as tid and display set to false, and
                    // productType=false is saved through SPUtils before the screen starts.
                    intent.putExtra("tid", item.getId());
                    intent.putExtra("display", false);
                    SPUtils.put(getContext(), "productType", false);
                    getContext().startActivity(intent);
                }
            });
        }
    }

}
