/*
 * Shows a set of filter options, each a text label that switches between a selected and an
 * unselected style when tapped. setIsSixItems can cap the visible rows at six by changing what
 * getCount reports, and then redraws. A tap flips the ItemListBean's selector flag, which
 * bindViewHolder reads to pick red or black text and the matching background. The tap then
 * notifies an optional ChildSelectListener.
 */
package com.brariro.adapter.homeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.ItemListBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class FilterChildListAdapter extends LBaseAdapter<ItemListBean, FilterChildListAdapter.MViewholder> {

    /**
     * Starts true, so a new adapter shows at most six options until setIsSixItems(false) is
     * called.
     */
    private boolean isSixItems = true;
    private ChildSelectListener childSelectListener;

    public FilterChildListAdapter(Context context) {
        super(context);
    }
    /**
     * 仅显示六个元素
     *
     * @param up
     */
    public void setIsSixItems(boolean up) {
        this.isSixItems = up;
        // The redraw is needed because the row count that getCount reports changes with the flag.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With the cap on, 10 options report 6 and 4 options report 4; with the cap off, all 10
        // are reported.
        return isSixItems ? (super.getCount() < 6 ? super.getCount() : 6) : super.getCount();
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.filter_child_list_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, ItemListBean data, int position) {
        holder.childName.setText(data.getItem_name());
        // Both branches set the colour and the background, so a recycled row never keeps the
        // previous option's style.
        if (data.isSelector()) {
            holder.childName.setTextColor(getContext().getResources().getColor(R.color.red));
            holder.childName.setBackgroundResource(R.drawable.filter_text_background);
        } else {
            holder.childName.setTextColor(getContext().getResources().getColor(R.color.black));
            holder.childName.setBackgroundResource(R.drawable.filter_text_background_unselector);
        }
    }
    class MViewholder extends ViewHolder {
        @BindView(R.id.childName)
        TextView childName;


        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件.
                    ItemListBean item = FilterChildListAdapter.this.getItem(getCurrentPosition());
                    // The flag is changed on the bean itself and this adapter does not redraw
                    // here, so the new style appears the next time the row is bound.
                    item.setSelector(!item.isSelector());
                    // The listener is optional; with none set, the toggle still happens without
                    // any notice.
                    if(childSelectListener != null) {
                        childSelectListener.onSelectChanged();
                    }
                }
            });
        }
    }

    public void setChildSelectListener(ChildSelectListener childSelectListener) {
        this.childSelectListener = childSelectListener;
    }

    public interface ChildSelectListener {
        void onSelectChanged();
    }
}
