/*
 * Shows type entries as selectable text chips, by default capped at six rows until expanded.
 * setIsSixItems switches the cap and redraws, and getCount applies it. Each row's colors mirror
 * the bean's selection flag. A tap flips that flag and passes the row position to the listener
 * given through setChildSelectListener.
 */
package com.brariro.adapter.commodifyAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.TypeListBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class ClassificationGvAdapter extends LBaseAdapter<TypeListBean, ClassificationGvAdapter.MViewholder> {

    public ClassificationGvAdapter(Context context) {
        super(context);
    }

    /**
     * True limits getCount to at most six rows; false shows every entry.
     */
    public boolean isSixItems = true;


    /**
     * Optional; a tap still toggles the bean when this is null, it just reports to no one.
     */
    ChildSelectListener childSelectListener;


    public void setIsSixItems(boolean up) {

        isSixItems = up;
        // The visible row count changes with the flag, so the list must be redrawn.
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // Example: with 8 types, collapsed gives 6 and expanded gives 8; with 3 types, both give
        // 3.
        int count = 6;
        if (isSixItems) {
            if (super.getCount() < 6) {
                count = super.getCount();
            }
        } else {
            count = super.getCount();
        }
        return count;
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int position) {
        return new MViewholder(View.inflate(getContext(), R.layout.filter_child_list_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, TypeListBean bean, int position) {

        holder.childName.setText(bean.getType_name());
        // Selected types get red text and the selected background, others black text and the
        // unselected background. Both branches set both properties, so reused rows are fully
        // reset.
        if (bean.isSelector()){
            holder.childName.setTextColor(getContext().getResources().getColor(R.color.red));
            holder.childName.setBackgroundResource(R.drawable.filter_text_background);
        }else {
            holder.childName.setTextColor(getContext().getResources().getColor(R.color.black));
            holder.childName.setBackgroundResource(R.drawable.filter_text_background_unselector);
        }
    }


    public void setChildSelectListener(ChildSelectListener childSelectListener) {
        this.childSelectListener = childSelectListener;
    }

    public interface ChildSelectListener {

        void onSelectChanged(int position);

    }

    class MViewholder extends ViewHolder {

        @BindView(R.id.childName)
        TextView childName;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            childName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the bean at this row's current position. No redraw happens here, so
                    // the colors change only on the next rebind.
                    TypeListBean item = getItem(getCurrentPosition());
                    item.setSelector(!item.isSelector());
                    if (childSelectListener != null) {
                        childSelectListener.onSelectChanged(getCurrentPosition());
                    }
                }
            });
        }
    }

}
