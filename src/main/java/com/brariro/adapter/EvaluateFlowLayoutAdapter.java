/*
 * Shows selectable evaluation tags, one TagListBean per row. bindViewHolder sets the tag name and
 * chooses the background and text color from the bean's isSelector flag. A click on the text
 * reports the row position to OnFlowLoyoutListener. The adapter never changes the flag itself, so
 * a tag's look changes only when the bean's flag changes and the row is bound again.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.EvaluateBean;

import java.util.HashMap;
import java.util.Map;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * 说明:流式标签
 */
public class EvaluateFlowLayoutAdapter extends LBaseAdapter<EvaluateBean.TagListBean, EvaluateFlowLayoutAdapter.MViewholder> {
    Map<Integer, String> maps = new HashMap<>();

    public EvaluateFlowLayoutAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.evaluate_item_child, null));
    }

    @Override
    public void bindViewHolder(MViewholder mViewholder, EvaluateBean.TagListBean tagListBean, int i) {
        mViewholder.flowLayoutContent.setText(tagListBean.getTagName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // other state's look.
        if (tagListBean.isSelector()) {
            mViewholder.flowLayoutContent.setBackground(getContext().getResources().getDrawable(R.drawable.evaluate_flowlayout));
            mViewholder.flowLayoutContent.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            mViewholder.flowLayoutContent.setBackground(getContext().getResources().getDrawable(R.drawable.evaluate_flowlayout_un));
            mViewholder.flowLayoutContent.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.flowLayoutContent)
        TextView flowLayoutContent;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            flowLayoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFlowLoyoutListener != null) {
                        // The position comes from the holder's getCurrentPosition at click time,
                        // not from a value captured during bind.
                        onFlowLoyoutListener.clickFlowLayout(getCurrentPosition());
                    }
                }
            });
        }
    }

    /**
     * When this is null, tag clicks are ignored.
     */
    OnFlowLoyoutListener onFlowLoyoutListener;

    public void setOnFlowLoyoutListener(OnFlowLoyoutListener onFlowLoyoutListener) {
        this.onFlowLoyoutListener = onFlowLoyoutListener;
    }

    public interface OnFlowLoyoutListener {
        void clickFlowLayout(int position);
    }

}
