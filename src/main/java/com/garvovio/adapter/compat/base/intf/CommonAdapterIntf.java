package com.garvovio.adapter.compat.base.intf;

/**
 * An adapter whose rows can be read by position.
 */
public interface CommonAdapterIntf {

    Object getItem(int position);

    /**
     * Gives the key of the row type for a position.
     */
    interface TypeConvert {
        Object convert(CommonAdapterIntf adapter, int position);
    }
}
