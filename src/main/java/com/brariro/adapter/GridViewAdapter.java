/*
 * Shows review images in a grid. Each ImgListBean's image name is appended to a fixed files base
 * address and loaded by Glide into the row's ImageView, with a fallback drawable on error. The
 * constructor computes one fifth of the screen width minus a 40 dp margin, and each new holder
 * uses it as its image's minimum width. Taps go to an optional onImageClickListener with the posi
 * field and the holder's current position.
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
import com.brariro.bean.AppraiseListBean;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class GridViewAdapter extends LBaseAdapter<AppraiseListBean.ImgListBean, GridViewAdapter.MViewHolder> {
    /**
     * Read at click time, so a listener set after rows were created still receives taps; while it
     * is null, taps do nothing.
     */
    onImageClickListener onImageClickListener;
    /**
     * Passed as the first argument of onClickImage; it holds -1 unless it is set from within the
     * package.
     */
    int posi = -1;
    private final int singleWid;

    public GridViewAdapter(Context context) {
        super(context);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Divides the width left after a 40 dp margin into five. For example, a 1080 px screen
        // where 40 dp comes to 120 px gives (1080 - 120) / 5 = 192 px per image.
        singleWid = (width - ImageUtils.dip2px(context, 40)) / 5;
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(getContext(), R.layout.gridview_item, null);
        return new MViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, final AppraiseListBean.ImgListBean data, int position) {
        //加载图片
        final String imgUrl = "https://www.shop.example/files/" + data.getEvaluateImg();
        // thumbnail(0.7f) shows a 70% size version while the full image loads.
        // error(R.mipmap.nav1) replaces a failed load.
        Glide.with(getContext()).load(imgUrl)
                .asBitmap()
                .dontAnimate()
                .dontTransform()
                .thumbnail(0.7f)
                .error(R.mipmap.nav1)
                .into(holder.gridViewImage);

    }

    public void setOnImageClickListener(onImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    class MViewHolder extends ViewHolder {
        @BindView(R.id.gridViewImage)
        ImageView gridViewImage;

        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // A fixed minimum height of 50 px and a minimum width of singleWid keep an empty or
            // failed image cell from collapsing.
            gridViewImage.setMinimumHeight(50);
            gridViewImage.setMinimumWidth(singleWid);
            // The listener is attached once per holder and reads getCurrentPosition when clicked,
            // so a recycled row reports the item it currently shows.
            gridViewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onImageClickListener!=null){
                        onImageClickListener.onClickImage(posi,getCurrentPosition());
                    }
                }
            });
        }
    }
    //点击图片的回调接口类
    public interface onImageClickListener {
        /**
         * Receives the adapter's posi value and the tapped image's position in this adapter.
         */
        void onClickImage(int posi,int position);
    }
}
