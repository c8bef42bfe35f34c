/*
 * Lists the messages of one type, one message_child_item row each. Each row shows the message
 * title and its creation date, which FormatUtils formats with the year-month-day pattern. The view
 * holder binds its two views once, and bindViewHolder only sets their text.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.MessageBean;
import com.brariro.utils.FormatUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * 说明:某一类型下的消息列表. One row per message: title and date. MessageListAct opens the detail
 * with the row's id.
 */
public class MessageChildAdapter extends LBaseAdapter<MessageBean, MessageChildAdapter.MViewholder> {

    public MessageChildAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.message_child_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, MessageBean bean, int position) {
        holder.messageTitle.setText(bean.getMessageTitle());
        // The pattern gives a four-digit year and a two-digit month and day joined by hyphens, so
        // the time of day is not shown.
        holder.messageDate.setText(FormatUtils.dateToString(bean.getCreateDate(), "yyyy-MM-dd"));
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.messageTitle)
        TextView messageTitle;
        @BindView(R.id.messageDate)
        TextView messageDate;

        /**
         * ButterKnife fills the title and date fields once per inflated row, before any bind.
         */
        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
