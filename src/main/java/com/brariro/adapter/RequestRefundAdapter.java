/*
 * Shows images given as plain strings in a square-cell grid. The constructor takes a quarter of
 * the display width after 50 dp. Each holder sets its image's layout params to that width in both
 * directions. bindViewHolder passes the string straight to Glide and shows the launcher icon if
 * loading fails.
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
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class RequestRefundAdapter extends LBaseAdapter<String, RequestRefundAdapter.MViewholder> {
    private final int width;

    public RequestRefundAdapter(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // For example, a 1080 px display with 150 px of margins gives 930 / 4 = 232 px per cell.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(context, 50)) / 4;
    }

    @Override
    public RequestRefundAdapter.MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.refund_gv_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder viewHolder, String imgListBean, int position) {
        Glide.with(getContext())
                .load(imgListBean)
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.ic_launcher)
                .into(viewHolder.gvImage);
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.gvImage)
        ImageView gvImage;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Unlike a minimum size, layout params fix the image to exactly width by width. The
            // changed params only take effect once set back on the view.
            ViewGroup.LayoutParams layoutParams = gvImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            gvImage.setLayoutParams(layoutParams);
        }
    }
}
