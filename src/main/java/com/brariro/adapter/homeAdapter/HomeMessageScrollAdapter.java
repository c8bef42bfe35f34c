/*
 * Builds the home announcement strip, a ViewFlipper whose child is a text line made from
 * ScrollBean group names and article titles. Each bind clears the flipper, inflates one
 * home_viewflipper row, fills its text and adds the row when data is present. The flipper is then
 * set to GONE. The holder's constructor stores its flipper in mineFlipper, so startFlipper can
 * start the animation later from outside the holder.
 */
package com.brariro.adapter.homeAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.brariro.R;
import com.brariro.bean.ScrollBean;
import com.brariro.bean.homeBean.IndexItem;

import java.util.List;

public class HomeMessageScrollAdapter extends AdapterItem<IndexItem<List<ScrollBean>>, HomeMessageScrollAdapter.MViewholder> {

    private ViewFlipper mineFlipper;

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.home_message_scroll_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder viewholder, IndexItem<List<ScrollBean>> listIndexItem, int position) {
        // Clearing first stops a recycled holder from gaining one more child on every bind.
        viewholder.homeMarquee.removeAllViews();
        View view = View.inflate(getContext(), R.layout.home_viewflipper, null);
        TextView tv = (TextView) view.findViewById(R.id.text);
        List<ScrollBean> data = listIndexItem.getData();
        if (data != null) {
            for (ScrollBean s : data) {
                // A full-width colon joins the two parts, so group News with title Sale reads
                // News：Sale.
                tv.setText(s.getGroupName() + "：" + s.getArticleTitle());
            }
            // The row is added only when data is non-null, so a null list leaves the flipper
            // empty.
            viewholder.homeMarquee.addView(view);
        }

        viewholder.homeMarquee.setVisibility((View.GONE));
    }

    class MViewholder extends BaseViewHolder {

        @BindView(R.id.homeViewFlipper)
        ViewFlipper homeMarquee;

        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The adapter keeps the flipper of the most recently created holder.
            mineFlipper = homeMarquee;
        }
    }

    /**
     * 公告滚动条
     */
    public void startFlipper() {
        // Does nothing until at least one holder has been created.
        if (mineFlipper != null) mineFlipper.startFlipping();
    }
}
