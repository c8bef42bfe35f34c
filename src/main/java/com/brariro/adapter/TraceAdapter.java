/*
 * Lists the stages of a shipment trace as a vertical timeline. onBindViewHolder takes the entry at
 * a position from the list given to the constructor and styles it by position alone. The entry at
 * index 0 gets red text, a red dot and hidden connector lines; every later entry gets R.color.hui
 * text, a black dot and visible lines. The list is held by reference, so its order decides which
 * entry is highlighted, and callers must notify the adapter after changing it.
 */
package com.brariro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brariro.R;
import com.brariro.bean.LogisticsInfo;

import java.util.List;

public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.TraceViewHolder> {
    private Context mContext;
    private List<LogisticsInfo.TracesBean> Traces;
    private LayoutInflater inflater;
    private final static int TYPE_CURR = 0;
    private final static int TYPE_NORMAL = 1;

    public TraceAdapter(Context context, List<LogisticsInfo.TracesBean> Traces) {
        this.mContext = context;
        this.Traces = Traces;
        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return Traces.size();
    }


    @Override
    public TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView, which attaches the row itself.
        return new TraceViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(TraceViewHolder holder, int position) {


        LogisticsInfo.TracesBean trace = Traces.get(position);


        // Both branches set every styled property because holders are reused; without that, a
        // holder that once showed index 0 would keep its red style at a later position.
        if (position == 0) {
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.dotIv.setImageResource(R.mipmap.dot_red);
            holder.timeLineView.setVisibility(View.INVISIBLE);
            holder.dividerLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.dotIv.setImageResource(R.mipmap.dot_black);
            holder.timeLineView.setVisibility(View.VISIBLE);
            holder.dividerLineView.setVisibility(View.VISIBLE);
        }

        holder.acceptTimeTv.setText(trace.getAcceptTime());
        holder.acceptStationTv.setText(trace.getAcceptStation());

    }

    public class TraceViewHolder extends RecyclerView.ViewHolder {

        private TextView acceptTimeTv;
        private TextView acceptStationTv;
        private ImageView dotIv;
        private View dividerLineView;
        private View timeLineView;

        public TraceViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding does not search the layout again.
            acceptTimeTv = (TextView) itemView.findViewById(R.id.accept_time_tv);
            acceptStationTv = (TextView) itemView.findViewById(R.id.accept_station_tv);
            dotIv = (ImageView) itemView.findViewById(R.id.dot_iv);
            dividerLineView = itemView.findViewById(R.id.divider_line_view);
            timeLineView = itemView.findViewById(R.id.time_line_view);


        }
    }

}
