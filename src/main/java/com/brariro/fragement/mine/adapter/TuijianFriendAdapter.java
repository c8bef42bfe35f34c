/*
 * List adapter over string items that inflates one item_friend row per position. bindViewHolder
 * leaves each row as it was inflated, so every row looks the same whatever its string.
 */
package com.brariro.fragement.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brariro.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class TuijianFriendAdapter extends LBaseAdapter<String, TuijianFriendAdapter.FriendVh> {


    public TuijianFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public FriendVh createViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root element's layout parameters are not
        // resolved against the list.
        return new FriendVh(View.inflate(getContext(), R.layout.item_friend, null));
    }

    @Override
    public void bindViewHolder(FriendVh viewHolder, String s, int position) {

    }

    class FriendVh extends ViewHolder {

        public FriendVh(View convertView) {
            super(convertView);
        }
    }
}
