/*
 * Serves one fixed row built from the community_service_item layout. The adapter reports a count
 * of one whatever data it holds, creates a CommunityServiceVH for that row, and binds no bean data
 * into it. The constructor measures the display once and stores a quarter of its width, less a
 * 50dp margin, as width.
 */
package com.velbedex.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.brariro.R;
import com.zalbefen.utils.ImageUtils;
import com.velbedex.activity.bean.CommunityServiceBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class CommunityServiceAdapter extends LBaseAdapter<CommunityServiceBean, CommunityServiceAdapter.CommunityServiceVH>{
    private final int width;

    public CommunityServiceAdapter(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If dip2px returns 150 for 50dp on a 1080-pixel-wide display, width is (1080 - 150) / 4 =
        // 232, and integer division drops any remainder.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(context, 50))/4;
    }

    @Override
    public int getCount() {
        // The constant means exactly one row is shown, even when no beans are held, and every bind
        // call gets position 0.
        return 1;
    }

    @Override
    public CommunityServiceVH createViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the parent's layout params are not applied to the
        // item's root view.
        return new CommunityServiceVH(View.inflate(getContext(), R.layout.community_service_item, null));
    }

    @Override
    public void bindViewHolder(CommunityServiceVH holder, CommunityServiceBean bean, int position) {

    }

    class CommunityServiceVH extends ViewHolder{

        public CommunityServiceVH(View convertView) {
            super(convertView);
            // Binds fields of this holder to views inside convertView, which lets annotated view
            // fields resolve here; the class declares none.
            ButterKnife.bind(this, convertView);
        }
    }

}
