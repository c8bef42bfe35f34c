/*
 * Callback contract for a click on an item, passing the clicked view and its position.
 */
package com.brariro.activity.pwdkey;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
