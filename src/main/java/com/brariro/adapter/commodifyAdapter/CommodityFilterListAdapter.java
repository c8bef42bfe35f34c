/*
 * Shows filter groups, each with a title, a summary line and a grid of options driven by its own
 * FilterChildListAdapter. All grids share one listener: after any option change it rescans every
 * group, rebuilds the per-group sorted name sets and the flat set of selected option ids, then
 * redraws so each summary lists the chosen names. Each row's collapsed or expanded state is kept
 * in stateOfMarks by row position, and tapping the summary toggles it. clearAll resets the sets,
 * the states and every option's selection flag.
 */
package com.brariro.adapter.commodifyAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.homeAdapter.FilterChildListAdapter;
import com.brariro.bean.ItemListBean;
import com.brariro.bean.ParamListBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class CommodityFilterListAdapter extends LBaseAdapter<ParamListBean, CommodityFilterListAdapter.MViewholder> {

    // 表示某一种筛选type中哪几个是被选中的
    private SparseArray<Set<String>> hadSelectedItems = new SparseArray<>();
    /**
     * Per row position: true or absent means the grid shows at most six options, false means it
     * shows all.
     */
    private SparseBooleanArray stateOfMarks = new SparseBooleanArray();

    public CommodityFilterListAdapter(Context context) {
        super(context);
    }

    private void putItemForKey(int key, String item) {

        // The set for a group is created on first use. TreeSet keeps the names sorted, so the
        // joined summary comes out in alphabetical order.
        Set<String> values = hadSelectedItems.get(key);

        if (values == null) {
            values = new TreeSet<>();
            hadSelectedItems.put(key, values);
        }

        //判断是否存在
        boolean contains = values.contains(item);
        //存在就移除，不存在就添加
        if (contains) {
            // Toggle semantics: calling twice with the same name for the same key leaves the name
            // out.
            values.remove(item);
        } else {
            values.add(item);
        }

    }

    public void clearAll() {

        // All state is cleared before the redraw, so every row rebinds collapsed and with an empty
        // summary.
        stateOfMarks.clear();
        //清除选择好了的标签
        hadSelectedItems.clear();
        stringSet.clear();
        //清除筛选选择
        List<ParamListBean> dateSource = getDateSource();
        for (ParamListBean paramListBean : dateSource) {

            List<ItemListBean> item_list = paramListBean.getItemList();
            for (ItemListBean itemListBean : item_list) {
                // Resets the flags on the shared option beans, so each grid draws every option
                // unselected on the redraw.
                itemListBean.setSelector(false);
            }

        }

        notifyDataSetChanged();

    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.commodity_filter_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, ParamListBean bean, int position) {

        holder.filterType.setText(bean.getParameter_name());
        // A reused holder's grid adapter may have shown another group, so each bind hands it this
        // row's options and collapsed state again.
        holder.adapter.setDataSource(bean.getItemList());
        holder.adapter.setIsSixItems(stateOfMarks.get(position, true));
        // 未记录的位置默认标记为只显示六项
        if (stateOfMarks.get(position, true)) {
            holder.filterTypeName.setText(bean.getParameter_name());
            // Records the default explicitly for this position.
            stateOfMarks.put(position, true);
        }
        // Example: if "Red" and "Blue" are selected in this group, the summary reads "Blue,Red";
        // with nothing selected it is empty.
        Set<String> types = hadSelectedItems.get(position);
        if (types != null) {
            holder.filterTypeName.setText(TextUtils.join(",", types));
        } else {
            holder.filterTypeName.setText("");
        }
    }

    private FilterChildListAdapter.ChildSelectListener childSelectListener = new FilterChildListAdapter.ChildSelectListener() {
        @Override
        public void onSelectChanged() {
            // Rebuilt from scratch because putItemForKey toggles. Without clearing first, a name
            // still selected since the last scan would be removed instead of kept.
            hadSelectedItems.clear();
            stringSet.clear();
            List<ParamListBean> dateSource = getDateSource();
            for (int i = 0; i < dateSource.size(); i++) {
                ParamListBean filterListBean = dateSource.get(i);
                List<ItemListBean> item_list = filterListBean.getItemList();
                for (ItemListBean itemListBean : item_list) {
                    if (itemListBean.isSelector()) {

                        stringSet.add(itemListBean.getId());
                        // Keys are the group's index in the data source, which matches the row
                        // position bindViewHolder looks up.
                        putItemForKey(i, itemListBean.getItem_name());
                    }
                }


            }
            // Redraws every row so each summary reflects the new selections.
            notifyDataSetChanged();

        }
    };
    /**
     * Selected option ids across all groups in one flat set, rebuilt by the listener and emptied
     * by clearAll. It is only used when the listener runs, so declaring it after the listener does
     * not matter.
     */
    public Set<String> stringSet = new HashSet<>();


    class MViewholder extends ViewHolder {

        @BindView(R.id.filterType)
        TextView filterType;
        @BindView(R.id.filterTypeName)
        TextView filterTypeName;
        @BindView(R.id.filterChildLv)
        GridView filterChildLv;
        /**
         * One child adapter per holder, created with the view and reused each time the holder is
         * rebound.
         */
        private final FilterChildListAdapter adapter;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

            adapter = new FilterChildListAdapter(getContext());
            filterChildLv.setAdapter(adapter);
            // Every grid shares the outer listener, so a change in any group triggers a rescan of
            // all groups.
            adapter.setChildSelectListener(childSelectListener);
            filterTypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = getCurrentPosition();
                    // Example: for position 3 with no entry, get returns true, so false is stored
                    // and the grid expands to all options; a second tap stores true and collapses
                    // it to six. The get without a default then reads the value just stored.
                    stateOfMarks.put(position, !stateOfMarks.get(position, true));
                    adapter.setIsSixItems(stateOfMarks.get(position));
                }
            });

        }
    }

}
