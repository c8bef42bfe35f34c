/*
 * Shows delivery options with their prices and marks at most one as chosen. The chosen index lives
 * in posi, and every bind compares its position to it, writing the result both to the check box
 * and to the bean's own flag. A check box click only reports its position to the listener. The
 * mark moves once setChecked stores the new index and redraws the rows.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.CreateOrderInfoBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class TransportPricePopAdapter extends LBaseAdapter<CreateOrderInfoBean.SendListBean, TransportPricePopAdapter.MViewholder> {

    OnCheckClickListener onCheckClickListener;
    /**
     * Starts at 0, so the first option shows as chosen until setChecked is called.
     */
    int posi = 0;

    public TransportPricePopAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.transport_price_pop_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, CreateOrderInfoBean.SendListBean bean, int position) {

        // Example: with posi 2 and four options, only the bean at index 2 gets setCheck(true).
        // Only beans that have been bound carry an up-to-date flag.
        if (posi == position) {
            bean.setCheck(true);
            holder.transportCheck.setChecked(true);
        } else {
            bean.setCheck(false);
            holder.transportCheck.setChecked(false);
        }
        // Produces text such as "Express  ¥12": the send name, two spaces, then the price after a
        // yen sign.
        holder.transportName.setText(bean.getSendName() + "  ¥" + bean.getSendPrice());
    }

    public void setChecked(int position) {
        posi = position;
        // notifyDataSetChanged rebinds the rows, which also clears the flag on the previously
        // chosen bean.
        notifyDataSetChanged();
    }

    class MViewholder extends LBaseAdapter.ViewHolder {

        @BindView(R.id.transportName)
        TextView transportName;
        @BindView(R.id.transportCheck)
        CheckBox transportCheck;


        public MViewholder(View convertView) {
            super(convertView);

            ButterKnife.bind(this, convertView);

            transportCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCheckClickListener != null) {
                        onCheckClickListener.checkClick(getCurrentPosition());
                    }
                }
            });
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public interface OnCheckClickListener {
        void checkClick(int position);
    }
}
