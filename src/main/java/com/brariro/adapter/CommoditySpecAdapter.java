/*
 * Shows a product's spec groups, each as a label and a flow layout of options, and tracks the
 * chosen option of each group by group index. Creating a holder presets the first option of each
 * group, so the data source must be set first. Each tap rescans all groups, rebuilds map and
 * mapName, and passes a comma-joined id string and mapName to the listener.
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

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.fulllist.FlowLayout;

public class CommoditySpecAdapter extends LBaseAdapter<CommodityDetailBean.SpecListBean, CommoditySpecAdapter.MViewholder> {
    setDataListener setDataListener;

    /**
     * 已选规格项 id 集合
     */
    final Map<Integer, String> map = new HashMap<>();

    /**
     * Maps the group index to the chosen option's name. It is filled only by the tap handler, not
     * by the presets.
     */
    final Map<Integer, String> mapName = new HashMap<>();

    public CommoditySpecAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewholder(View.inflate(getContext(), R.layout.commodity_spec_child_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, CommodityDetailBean.SpecListBean bean, int i) {
        holder.secName.setText(bean.getSpecName() + ":");
        if (bean.getChild() != null) {
            holder.mAdapter.setDataSource(bean.getChild());
        }
        holder.mAdapter.posi = i;
    }

    class MViewholder extends ViewHolder {

        @BindView(R.id.secName)
        TextView secName;
        @BindView(R.id.specFlowLayout)
        FlowLayout specFlowLayout;

        private CommoditySpecFlowlayoutAdapter mAdapter;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            if (mAdapter == null) mAdapter = new CommoditySpecFlowlayoutAdapter(getContext());
            specFlowLayout.setAdapter(mAdapter);

            /**
             * 组装商品参数
             */

            if (getDateSource().size() == 1) {
                // With one, two or three groups, the first option of each group is marked checked
                // and its id is stored under the group index. Every group covered here needs at
                // least one child, or get(0) throws.
                map.put(0, getDateSource().get(0).getChild().get(0).getSpecItemId());
                getDateSource().get(0).getChild().get(0).setChecked("1");

            }

            if (getDateSource().size() == 2) {
                map.put(0, getDateSource().get(0).getChild().get(0).getSpecItemId());
                getDateSource().get(0).getChild().get(0).setChecked("1");
                map.put(1, getDateSource().get(1).getChild().get(0).getSpecItemId());
                getDateSource().get(1).getChild().get(0).setChecked("1");

            }

            if (getDateSource().size() == 3) {
                map.put(0, getDateSource().get(0).getChild().get(0).getSpecItemId());
                getDateSource().get(0).getChild().get(0).setChecked("1");
                map.put(1, getDateSource().get(1).getChild().get(0).getSpecItemId());
                getDateSource().get(1).getChild().get(0).setChecked("1");
                map.put(2, getDateSource().get(2).getChild().get(0).getSpecItemId());
                getDateSource().get(2).getChild().get(0).setChecked("1");

            }

            mAdapter.setOnSelectorListener(new CommoditySpecFlowlayoutAdapter.onSelectorListener() {
                @Override
                public void setSelector(int posi, int parentposi) {
                    // The flow adapter's own selection calls run before the scan, which then reads
                    // the checked flags they leave.
                    mAdapter.checkCurrentItemSelector((CommodityDetailBean.SpecListBean.ChildBean) mAdapter.getItem(posi));
                    mAdapter.selector(posi);
                    /**
                     * 数据筛选后 重新组装商品参数
                     */
                    List<CommodityDetailBean.SpecListBean> mData = getDateSource();
                    // In each group, every child checked as "1" writes its id and name under the
                    // group index, so the last checked one wins. A group with none checked keeps
                    // its previous entries.
                    for (int i = 0; i < mData.size(); i++) {
                        for (int j = 0; j < mData.get(i).getChild().size(); j++) {
                            if (TextUtils.equals("1", mData.get(i).getChild().get(j).getChecked())) {
                                map.put(i, mData.get(i).getChild().get(j).getSpecItemId());
                                mapName.put(i, mData.get(i).getChild().get(j).getSpecItemName());
                            }

                        }

                    }
                    if (setDataListener != null) {
                        // mapName itself is passed, not a copy, so later taps change what the
                        // listener holds.
                        setDataListener.setlistener(setList(), mapName);
                    }

                }
            });
        }
    }

    /**
     * Joins the stored ids with commas in the map's key iteration order, then strips the trailing
     * comma; e.g. {0:"12", 1:"30"} gives "12,30," and then "12,30". With an empty map the buffer
     * is empty, and substring(0, -1) throws.
     */
    public String setList() {

        StringBuffer sb = new StringBuffer();
        Iterator<Integer> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Integer posi = iterator.next();
            String itemId = map.get(posi);
            sb.append(itemId + ",");

        }

        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    public void setSetDataListener(com.brariro.adapter.CommoditySpecAdapter.setDataListener setDataListener) {
        this.setDataListener = setDataListener;
    }

    /**
     * Callback for a new selection: the first argument is the joined id string from setList, and
     * the second is the group-to-name map.
     */
    public interface setDataListener {
        void setlistener(String specItemId, final Map<Integer, String> mapName);
    }
}
