/*
 * Stores the view holder passed to bindViewHolder and returns it from getViewHolder, which gives
 * null until bindViewHolder has been called.
 */
package com.garvovio.adapter.compat.abslistview;

import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.garvovio.adapter.compat.base.intf.ViewHolderalbe;

public class CommonAbstractViewHolder<T extends BaseViewHolder> implements ViewHolderalbe<T> {

    private T baseViewHolder;

    @Override
    public void bindViewHolder(T adapterItem) {
        baseViewHolder = adapterItem;
    }

    @Override
    public T getViewHolder() {
        return baseViewHolder;
    }
}
