/*
 * Shows day groups of products: each row has a date and a nested CustomerListView whose
 * MyAttentionChildAdapter lists that day's items. Each view holder owns one child adapter and
 * wires its listeners once, and a bind only refreshes the group position and items. Deletes pass
 * from the child adapter through the holder to OnClickListener.deleteClick with the group and
 * product positions. A tap on a product goes to onChildItemClick, which does nothing here and is
 * overridden by MyAttentionAdapter.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.MyAttentionBean;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.fulllist.CustomerListView;

/**
 * Footprints (and, through MyAttentionAdapter, favourites) grouped by day: a date over the day's
 * products. A product's delete button reports the group and the product position.
 */
public class MyFootprintAdapter extends LBaseAdapter<MyAttentionBean, MyFootprintAdapter.MViewholder> {
    /**
     * This listener is set by setOnClickListener and may be null, so the delete path checks it
     * before calling.
     */
    private OnClickListener onClickListener;

    public MyFootprintAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.my_attention_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, MyAttentionBean bean, int position) {
        holder.attentionDate.setText(bean.getDate());
        // The child list reports this group position with each delete.
        holder.childAdapter.posi = position;
        // posi is rewritten on every bind because holders are recycled. A reused row must report
        // the group it now shows, not the first one it was bound to.
        holder.childAdapter.setDataSource(bean.getItemList());
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * A tap on one product of a group. Footprints open nothing.
     */
    void onChildItemClick(MyAttentionBean.ItemListBean item) {
    }

    /**
     * deleteClick gets the group position first and the product position second.
     */
    public interface OnClickListener {
        void deleteClick(int currentPosi, int childPosi);
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.attentionDate)
        TextView attentionDate;
        @BindView(R.id.attentionChildList)
        CustomerListView attentionChildList;
        MyAttentionChildAdapter childAdapter;

        /**
         * The child adapter and both listeners are created once per holder, so later binds only
         * swap the data.
         */
        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            childAdapter = new MyAttentionChildAdapter(getContext());
            attentionChildList.setAdapter(childAdapter);
            // The child reports (itemPosi, parentPosi), and the arguments are swapped here to
            // match deleteClick(currentPosi, childPosi).
            childAdapter.setDeleteChildListener(new MyAttentionChildAdapter.deleteChildListener() {
                @Override
                public void deleteItem(int itemPosi, int parentPosi) {
                    if (onClickListener != null) {
                        onClickListener.deleteClick(parentPosi, itemPosi);
                    }
                }
            });
            attentionChildList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped product is read from this holder's own child adapter, so it
                    // belongs to the group the row is currently showing.
                    onChildItemClick(childAdapter.getItem(position));
                }
            });
        }
    }
}
