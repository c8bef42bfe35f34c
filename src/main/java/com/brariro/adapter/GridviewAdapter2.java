package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.zalbefen.utils.ImageUtils;
import com.zalbefen.utils.ScreenUtils;

import java.io.File;
import java.util.LinkedList;

/**
 * Grid of picked local pictures (file paths) for reviews and refunds. A null entry is the "add"
 * slot: it shows the tjtp image, and the callers open the picker when getItemAtPosition is null.
 */
public class GridviewAdapter2 extends BaseAdapter {
    private final Context context;
    private LinkedList<String> list;
    private final int itemWidth;

    public GridviewAdapter2(Context context, LinkedList<String> list) {
        this.context = context;
        this.list = list;
        // Five square cells per row, as in GridviewAdapter1.
        itemWidth = (ScreenUtils.getScreenWidth(context) - ImageUtils.dip2px(context, 40)) / 5;
    }

    /**
     * Shows the given paths (the callers rebuild their list and pass it again).
     */
    public void update(LinkedList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.image_view, null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth, itemWidth);
            convertView.setLayoutParams(params);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image_gridview);
        String path = list.get(position);
        if (path == null) {
            Glide.clear(image);
            image.setImageResource(R.mipmap.tjtp);
        } else {
            Glide.with(context).load(new File(path)).centerCrop().dontAnimate().into(image);
        }
        return convertView;
    }
}
