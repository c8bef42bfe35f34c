/*
 * Shows refund images in a grid of four columns. The constructor computes one cell width from the
 * display width, and each holder makes its image at least that wide and tall. bindViewHolder
 * appends each ImgListBean's img path to a fixed files URL and loads it with Glide.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.RefundBean;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class RefundGVAdapter extends LBaseAdapter<RefundBean.ImgListBean, RefundGVAdapter.MViewHolder> {
    private final int width;

    public RefundGVAdapter(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If the display is 1080 px wide and dip2px gives 60 px for 20 dp, then (1080 - 60) / 4 =
        // 255 px. Integer division drops any remainder.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(context, 20)) / 4;
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewHolder(View.inflate(getContext(), R.layout.refund_gv_item, null));
    }

    @Override
    public void bindViewHolder(MViewHolder mViewHolder, RefundBean.ImgListBean imgListBean, int position) {
        // dontTransform keeps Glide from cropping or scaling the bitmap to the view. A failed load
        // shows the launcher icon instead.
        Glide.with(getContext())
                .load("https://www.shop.example/files/"+imgListBean.getImg())
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.ic_launcher)
                .into(mViewHolder.gvImage);
    }
    class MViewHolder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.gvImage)
        ImageView gvImage;

        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // These are minimum sizes, not layout params, so the cell is at least width square but
            // can grow if its parent allows.
            gvImage.setMinimumWidth(width);
            gvImage.setMinimumHeight(width);
        }
    }
}
