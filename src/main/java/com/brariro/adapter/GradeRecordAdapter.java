/*
 * Lists grade records. createViewHolder inflates one grade row, whose holder binds three TextViews
 * through ButterKnife. bindViewHolder then fills each row from a RecordBean: the remark after a
 * fixed label, the formatted creation time and the grade value.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.RecordBean;
import com.brariro.utils.FormatUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class GradeRecordAdapter extends LBaseAdapter<RecordBean, GradeRecordAdapter.MViewholder> {
    public GradeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null root, so it starts without layout params from any
        // parent.
        View itemView = View.inflate(getContext(), R.layout.grade_list_item, null);
        return new MViewholder(itemView);
    }

    @Override
    public void bindViewHolder(MViewholder holder, RecordBean data, int position) {
        // The remark is joined to a fixed label string, so the row still shows the label when the
        // remark is empty.
        holder.commonType.setText("成长值来源："+data.getRemark());
        // Creation date is rendered with the pattern year-month-day, then 24-hour hours, minutes
        // and seconds.
        String date = FormatUtils.dateToString(data.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
        holder.commonTypeTime.setText(date);
        holder.commonRemarkValue.setText(data.getGradeValue());
    }

    class MViewholder extends ViewHolder {
        @BindView(R.id.commonType)
        TextView commonType;
        @BindView(R.id.commonTypeTime)
        TextView commonTypeTime;
        @BindView(R.id.commonRemarkValue)
        TextView commonRemarkValue;

        /**
         * Binding in the constructor means the three views are looked up once per inflated row,
         * and every later bindViewHolder call for a reused row only sets text.
         */
        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
