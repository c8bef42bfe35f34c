/*
 * Lists category names and marks one row as selected. That row gets a highlight background and
 * slides right by 10 px once, while every other row gets a white background and slides back to 0.
 * setSelector moves the selection, and bindViewHolder reads the stored state on the next redraw.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.ClassifyListBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class ClassifyListAdapter extends LBaseAdapter<ClassifyListBean, ClassifyListAdapter.MViewholder> {

    /**
     * Index of the selected row; -1 matches no row, so nothing is highlighted at first.
     */
    int position=-1;
    /**
     * Set when the selection moves and cleared by the first bind of the newly selected row, so the
     * slide plays only once.
     */
    boolean isChanged=false;
    public ClassifyListAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewholder(View.inflate(getContext(), R.layout.classify_left_item, null));
    }


    @Override
    public void bindViewHolder(MViewholder holder, ClassifyListBean bean, int i) {
        holder.classifyTextName.setText(bean.getType_name());
        if (position==i){
            holder.classifyTextName.setBackgroundColor(getContext().getResources().getColor(R.color.backgroundColor));
            if (isChanged){
                isChanged=false;
                holder.classifyTextName.animate().translationX(10).setDuration(200).start();

            }

        }else {
            holder.classifyTextName.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            holder.classifyTextName.animate().translationX(0).setDuration(200).start();
        }


    }

    class MViewholder extends ViewHolder {

        @BindView(R.id.classifyTextName)
        TextView classifyTextName;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Returns false and changes nothing when posi is already selected. Otherwise it asks for a
     * redraw, stores posi and arms the slide; e.g. with row 2 selected, setSelector(4) returns
     * true.
     */
    public boolean setSelector(int posi) {
        boolean hasChanged=true;
        if (position==posi) hasChanged=false;
        else {
            notifyDataSetChanged();
            position=posi;
            isChanged=true;
        }
        return hasChanged;
    }
}
