/*
 * Shows brand entries as selectable text chips, by default capped at six rows until expanded.
 * setIsSixItems switches the cap and redraws, and getCount enforces it. Each row's text color and
 * background follow the bean's selection flag. Tapping a chip flips that flag and reports the row
 * position to the registered listener.
 */
package com.brariro.adapter.commodifyAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.BrandListBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class BrandAdapter extends LBaseAdapter<BrandListBean, BrandAdapter.MViewholder> {

    public BrandAdapter(Context context) {
        super(context);
    }
    /**
     * True means getCount shows at most six rows. It is public, so callers can read or set the
     * current state directly.
     */
    public boolean isSixItems = true;


    /**
     * Typed with ClassificationGvAdapter's listener interface, so setChildSelectListener only
     * accepts that type.
     */
    ClassificationGvAdapter.ChildSelectListener childSelectListener;


    public void setIsSixItems(boolean up) {

        isSixItems = up;
        // The row count depends on the flag, so the list must be redrawn for the change to show.
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // Example: with 10 brands, collapsed returns 6 and expanded returns 10; with 4 brands,
        // both states return 4.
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
    public void bindViewHolder(MViewholder holder, BrandListBean bean, int position) {

        holder.childName.setText(bean.getBrand_name());
        // Both branches set the text color and the background, so a reused row never keeps the
        // look of a brand it showed before.
        if (bean.isSeclector()){
            holder.childName.setTextColor(getContext().getResources().getColor(R.color.red));
            holder.childName.setBackgroundResource(R.drawable.filter_text_background);
        }else {
            holder.childName.setTextColor(getContext().getResources().getColor(R.color.black));
            holder.childName.setBackgroundResource(R.drawable.filter_text_background_unselector);
        }
    }


    public void setChildSelectListener(ClassificationGvAdapter.ChildSelectListener childSelectListener) {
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
                    // Flips the selection flag of the bean behind this row. This handler does not
                    // redraw the list, so the new colors appear only after the data set is next
                    // redrawn.
                    BrandListBean item = getItem(getCurrentPosition());
                    item.setSeclector(!item.isSeclector());
                    if (childSelectListener != null) {
                        childSelectListener.onSelectChanged(getCurrentPosition());
                    }
                }
            });
        }
    }

}
