/*
 * Wraps a row view together with its current adapter position. setOnItemClickListener makes a
 * click on that view report the position to an AdapterView listener.
 */
package com.garvovio.adapter.compat.base.common;

import android.view.View;
import android.widget.AdapterView;

import com.garvovio.adapter.compat.base.intf.CommonViewHolderIntf;

/**
 * 基础的viewholder定义
 */

public class BaseViewHolder implements CommonViewHolderIntf {

    protected AdapterView.OnItemClickListener itemClick;

    private View convertView;

    /**
     * -1 means no position has been assigned yet.
     */
    private int currentPosition = -1;

    public BaseViewHolder(View convertView){
        this.convertView = convertView;
    }

    @Override
    public View getConvertView() {
        return convertView;
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener itemClick) {
        this.itemClick = itemClick;
        if (itemClick!=null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so rebinding through setCurrentPosition
                    // changes what is reported; the parent is passed as null and the position
                    // doubles as the id.
                    itemClick.onItemClick(null, view,getCurrentPosition(),getCurrentPosition());
                }
            });
        }
    }
}
