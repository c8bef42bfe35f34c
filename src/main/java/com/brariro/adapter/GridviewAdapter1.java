/*
 * Shows a grid of images given as address strings, five square cells to a row width. The
 * constructor computes itemWidth once from the screen width. Each new holder sizes its row to
 * itemWidth by itemWidth and routes clicks to an optional AdapterView.OnItemClickListener.
 * bindViewHolder loads the string with Glide into the cell.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brariro.R;
import com.zalbefen.utils.ImageUtils;
import com.zalbefen.utils.ScreenUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class GridviewAdapter1 extends LBaseAdapter<String, GridviewAdapter1.MVIewHolder> {
    private int itemWidth=-1;
    public GridviewAdapter1(Context context) {
        super(context);
        // Screen width minus a 40 dp margin, split five ways. For example, a 720 px screen where
        // 40 dp is 80 px gives (720 - 80) / 5 = 128 px. Holders read this value, so it must be set
        // before any holder is created.
        itemWidth = (ScreenUtils.getScreenWidth(getContext()) - ImageUtils.dip2px(getContext(), 40)) / 5;
    }

    @Override
    public void bindViewHolder(MVIewHolder holder, String data, int position) {
        // The string is loaded as given, with no base address prepended. DiskCacheStrategy.SOURCE
        // keeps the original download on disk rather than resized copies.
        Glide.with(getContext()).load(data)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .centerCrop()
                .dontTransform()
                .into(holder.imageGridview);
    }

    @Override
    public MVIewHolder createViewHolder(ViewGroup parent, int position) {
        View inflate = View.inflate(getContext(), R.layout.image_view, null);
        return new MVIewHolder(inflate);
    }
    /**
     * Set through setOnItemClickListener and read only when a cell is clicked.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    class MVIewHolder extends ViewHolder {
        @BindView(R.id.image_gridview)
        ImageView imageGridview;

        public MVIewHolder(final View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams() ;
            // View.inflate with a null root leaves the row without layout params, so new ones are
            // created here before the size is forced.
            if (params == null) {
                params = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            // Equal width and height make every cell a square of itemWidth.
            params.width = params.height = itemWidth;
            convertView.setLayoutParams(params);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        // Parent is passed as null and id as -1, so a listener can rely only on
                        // the view and position arguments.
                        itemClickListener.onItemClick(null,convertView,getCurrentPosition(),-1);
                    }
                }
            });
        }
    }

}
