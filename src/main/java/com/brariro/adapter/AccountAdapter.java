/*
 * Shows reward wallet records as list rows, each with a signed amount, the record remark and its
 * creation time. createViewHolder inflates common_list_item and the holder binds its three text
 * views with ButterKnife, then bindViewHolder copies one RewardMember into them.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.RewardMember;
import com.brariro.utils.FormatUtils;

import java.text.NumberFormat;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class AccountAdapter extends LBaseAdapter<RewardMember ,AccountAdapter.MViewholder> {

    public AccountAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int type) {
        // The row is inflated with a null parent, so the layout parameters set on its root in XML
        // are not applied.
        return new MViewholder(View.inflate(getContext(), R.layout.common_list_item,null));
    }


    @Override
    public void bindViewHolder(MViewholder holder, RewardMember bean, int position) {
        NumberFormat nf = NumberFormat.getInstance();
        // Keeps at most two fraction digits with the default locale's grouping; in an English
        // locale 1234.5 shows as +1,234.5 and 3.456 as +3.46.
        nf.setMaximumFractionDigits(2);
        holder.commonValue.setText("+"+nf.format(bean.getWalletNum()));
        holder.commonType.setText(bean.getRecordRemark());

        // Shows the full date and 24-hour time down to seconds.
        String date = FormatUtils.dateToString(bean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
        holder.commonTypeTime.setText(date);
    }

    public class MViewholder extends ViewHolder{

        @BindView(R.id.commonType)
        TextView commonType;
        @BindView(R.id.commonTypeTime)
        TextView commonTypeTime;
        @BindView(R.id.commonValue)
        TextView commonValue;

        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
