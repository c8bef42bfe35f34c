/*
 * Contract for storing a BaseViewHolder subtype and handing the same holder back later.
 */
package com.garvovio.adapter.compat.base.intf;

import com.garvovio.adapter.compat.base.common.BaseViewHolder;

/**
 * 自定义 adapter要实现的，用从定义获取viewholder
 */

public interface ViewHolderalbe<T extends BaseViewHolder> {

    void bindViewHolder(T adapterItem);
    T getViewHolder();
}
