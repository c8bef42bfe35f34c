/*
 * Lists wallet records, one row per RecordListBean, showing the remark, the amount and the
 * creation time. The amount's sign and color depend on the record type and on a flag read from
 * SPUtils under the key INTEGAL_WALLTE.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.CommonBean;
import com.brariro.utils.FormatUtils;
import com.brariro.utils.SPUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class CommonAdapter extends LBaseAdapter<CommonBean.RecordListBean, CommonAdapter.MViewholder> {
    public CommonAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewholder(View.inflate(getContext(), R.layout.common_list_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder mViewholder, CommonBean.RecordListBean commonBean, int i) {
        // Read again for every row bound, so a change to the stored flag shows up on the next
        // refresh.
        String integalWallte = SPUtils.getString(getContext(), "INTEGAL_WALLTE");
        mViewholder.commonType.setText(commonBean.getRecordRemark());
        // Type "0" shows a plus sign in lightR_green and type "1" a minus sign in red. For
        // example, type "1" with wallet number 50 shows "-50" in red. Flag values "1" and "2" give
        // the same result, and any other flag or type leaves commonValue as the holder last had
        // it.
        if (commonBean.getRecordType().equals("0")) {
            if (integalWallte.equals("1")) {
                mViewholder.commonValue.setText("+" + commonBean.getWalletNum());
                mViewholder.commonValue.setTextColor(getContext().getResources().getColor(R.color.lightR_green));
            } else if (integalWallte.equals("2")) {
                mViewholder.commonValue.setText("+" + commonBean.getWalletNum());
                mViewholder.commonValue.setTextColor(getContext().getResources().getColor(R.color.lightR_green));
            }
        } else if (commonBean.getRecordType().equals("1")) {
            if (integalWallte.equals("1")) {
                mViewholder.commonValue.setText("-" + commonBean.getWalletNum());
                mViewholder.commonValue.setTextColor(getContext().getResources().getColor(R.color.red));
            } else if (integalWallte.equals("2")) {
                mViewholder.commonValue.setText("-" + commonBean.getWalletNum());
                mViewholder.commonValue.setTextColor(getContext().getResources().getColor(R.color.red));
            }
        }
        // The creation date is formatted with the pattern yyyy-MM-dd HH:mm:ss, a 24-hour clock,
        // before display.
        String dateToString = FormatUtils.dateToString(commonBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
        mViewholder.commonTypeTime.setText(dateToString);
    }

    public class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.commonType)
        TextView commonType;
        @BindView(R.id.commonTypeTime)
        TextView commonTypeTime;
        @BindView(R.id.commonValue)
        TextView commonValue;

        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
