/*
 * Declares access to the row view and a getter and setter for the holder's current adapter
 * position.
 */
package com.garvovio.adapter.compat.base.intf;

import android.view.View;

/**
 * 通用的viewHolder
 */

public interface CommonViewHolderIntf<T extends CommonViewHolderIntf> {
        View getConvertView();

    /**
     * 获取当前的position
     * @return
     */
    int getCurrentPosition();

    /**
     * 设置，当前的position
     * @param position
     */
    void setCurrentPosition(int position);
}
