package com.brariro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brariro.bean.SpinnerBean;

import java.util.List;

/**
 * Spinner adapter for the date ranges of the wallet and growth-record screens. Each row shows the
 * label of its SpinnerBean; callers cast getItem back to SpinnerBean and send its id. Subclasses show
 * other beans by their own label.
 */
public class CommonDicAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> list;

    public CommonDicAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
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
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(label(list.get(position)));
        return convertView;
    }

    protected String label(Object item) {
        return ((SpinnerBean) item).getName();
    }
}
