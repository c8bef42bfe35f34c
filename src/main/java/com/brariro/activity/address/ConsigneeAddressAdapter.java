/*
 * Shows each AddressListBean as one row of the delivery-address list, with consignee, phone, full
 * area plus street, and whether it is the default. The edit, delete and default controls change
 * nothing themselves. Each passes its row position to the one OnDeleteItemAddressListener set on
 * the adapter. With no listener set, taps on them are ignored.
 */
package com.brariro.activity.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.AddressListBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * 收货地址列表的条目: consignee, phone, area, the default check and the edit and delete buttons.
 * The buttons only report the row position; ConsigneeAddressListActivity does the work.
 */
public class ConsigneeAddressAdapter extends LBaseAdapter<AddressListBean, ConsigneeAddressAdapter.MViewholder> {

    /**
     * One listener serves every row; a later setter call replaces it, and it may be null.
     */
    private OnDeleteItemAddressListener onDeleteItemAddressListener;

    public ConsigneeAddressAdapter(Context context) {
        super(context);
    }

    public void setOnDeleteItemAddressListener(OnDeleteItemAddressListener onDeleteItemAddressListener) {
        this.onDeleteItemAddressListener = onDeleteItemAddressListener;
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without a parent, so the adapter gives it its size when it is
        // attached.
        return new MViewholder(View.inflate(getContext(), R.layout.consignee_address_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, AddressListBean bean, int position) {
        holder.addressUser.setText(bean.getAddressUser());
        holder.addressUserPhone.setText(bean.getAddressUserPhone());
        // The area's full name and the street are joined without a separator, e.g. an area name
        // followed at once by the street text.
        holder.addressDetail.setText(bean.getAddressAreaId().getFullName() + bean.getAddressDetailed());
        // Only "1" marks the default address; any other value, including null, leaves the box
        // unchecked.
        holder.addressDefault.setChecked("1".equals(bean.getIsDefault()));
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.addressUser)
        TextView addressUser;
        @BindView(R.id.addressUserPhone)
        TextView addressUserPhone;
        @BindView(R.id.addressDetail)
        TextView addressDetail;
        @BindView(R.id.addressDefault)
        CheckBox addressDefault;
        @BindView(R.id.addressEdit)
        TextView addressEdit;
        @BindView(R.id.addressDelete)
        TextView addressDelete;

        public MViewholder(View convertView) {
            super(convertView);
            // The bind must come first, because the view fields are null until ButterKnife fills
            // them and the listeners below use them.
            ButterKnife.bind(this, convertView);
            addressDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box shows the server's state again until the reloaded list arrives.
                    addressDefault.setChecked("1".equals(getItem(getCurrentPosition()).getIsDefault()));
                    // Without a listener the tap only resets the box.
                    if (onDeleteItemAddressListener != null) {
                        onDeleteItemAddressListener.checkSelector(getCurrentPosition());
                    }
                }
            });
            addressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteItemAddressListener != null) {
                        onDeleteItemAddressListener.editCurrentAddress(getCurrentPosition());
                    }
                }
            });
            addressDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteItemAddressListener != null) {
                        onDeleteItemAddressListener.deleteCurrentAddress(getCurrentPosition());
                    }
                }
            });
        }
    }

    /**
     * 地址条目的操作回调, each with the row position.
     */
    public interface OnDeleteItemAddressListener {
        /** 删除地址 */
        void deleteCurrentAddress(int posi);

        /** 编辑地址 */
        void editCurrentAddress(int posi);

        /** 设为默认地址 */
        void checkSelector(int posi);
    }
}
