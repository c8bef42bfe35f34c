package com.brariro.adapter;

import android.content.Context;

import com.brariro.bean.ReasonBean;

import java.util.List;

/**
 * Spinner adapter for the refund reasons of RequestRefundAct. Each row shows the type name of its
 * ReasonBean; the caller casts getItem back to ReasonBean and sends that name.
 */
public class CommonDicAdapter1 extends CommonDicAdapter {

    public CommonDicAdapter1(Context context, List<ReasonBean> list) {
        super(context, list);
    }

    @Override
    protected String label(Object item) {
        return ((ReasonBean) item).getTypeName();
    }
}
