/*
 * Lists review tags as tappable labels and highlights the row whose index equals the stored
 * position. A tap does not change the highlight itself. It only forwards the row position to
 * clickListener, and the caller decides whether to call setSelector, which moves the highlight and
 * redraws.
 */
package com.brariro.adapter.commodifyAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.EvaBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class CommodityAppraiseAdapter extends LBaseAdapter<EvaBean.TagListBean, CommodityAppraiseAdapter.MViewholder> {
    public CommodityAppraiseAdapter(Context context) {
        super(context);
    }
    /**
     * The highlighted row index. It starts at 0, so the first tag is highlighted before any
     * setSelector call.
     */
    int position = 0;

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.commodity_appraise_type_item, null));
    }
    clickListener clickListener;
    @Override
    public void bindViewHolder(MViewholder holder, EvaBean.TagListBean bean, int position) {
        // Example: tag "Good" with tcount 12 shows "Good(12)"; with tcount 0 it shows just "Good".
        holder.commodityTypeName.setText(bean.getTag_name()+(bean.getTcount()==0?"":"("+bean.getTcount()+ ")"));

        if (this.position==position){
            holder.commodityTypeName.setBackgroundResource(R.drawable.filter_text_background);
        }else {
            holder.commodityTypeName.setBackgroundResource(R.drawable.filter_text_background_unselector);
        }
    }

    public void setSelector(int posi ){
        // The position is stored before the redraw, so bindViewHolder compares each row against
        // the new index.
        this.position = posi;
        // Also marks the bean at posi as selected. posi must be a valid index into the data
        // source, or get fails.
        getDateSource().get(posi).setSelector(true);
        notifyDataSetChanged();
    }
    public void setClickListener(clickListener clickListener){
   this.clickListener = clickListener;
}

  public   interface  clickListener{

        void textClick(int  position);

    }


    class MViewholder extends ViewHolder {
        @BindView(R.id.commodityTypeName)
        TextView commodityTypeName;
        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            commodityTypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // Taps are ignored unless a listener has been set.
                if (clickListener != null){

                    clickListener.textClick(getCurrentPosition());

                }

                }
            });

        }
    }
}
