package com.brariro.adapter;

/**
 * The open groups as GroupInfoAdapter shows them: the same row, with joining handed to
 * GroupInfoAdapter.OnGoBuy. GroupBuyingListActivity only declares a field of it.
 */
public class GroupInfoAdapterTwo extends GroupInfoAdapter {
}
