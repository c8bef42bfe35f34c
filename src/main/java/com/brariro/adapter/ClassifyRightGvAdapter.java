/*
 * Fills the grid of child categories. Each cell is a square showing the category name and the
 * category image, which is loaded from the shop's file server with a fallback picture on error.
 * The cell side is computed once in the constructor from the screen width, and each holder sizes
 * its views from it.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.ClassifyListBean;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class ClassifyRightGvAdapter extends LBaseAdapter<ClassifyListBean, ClassifyRightGvAdapter.MViewholder> {
    private final int width;

    public ClassifyRightGvAdapter(Context context) {
        super(context);
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        // Three columns across the screen width less 101dp, using integer division; e.g. 1080 px
        // where 101dp is 303 px gives (1080-303)/3 = 259.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(getContext(),101))/3;

    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.classify_right_gv_item, viewGroup, false));
    }

    @Override
    public void bindViewHolder(MViewholder holder, ClassifyListBean bean, int i) {
        Glide.with(getContext())
                .load("https://www.shop.example/files/" + bean.getType_img())
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.none)
                .into(holder.classifyRightGvImage);
        holder.classifyRightGvName.setText(bean.getType_name());
    }


    class MViewholder extends ViewHolder {

        @BindView(R.id.classifyRightGvImage)
        ImageView classifyRightGvImage;
        @BindView(R.id.classifyRightGvName)
        TextView classifyRightGvName;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            convertView.setLayoutParams(new AbsListView.LayoutParams(width,width));
            ViewGroup.LayoutParams params = classifyRightGvImage.getLayoutParams();
            // A freshly inflated view has not been laid out yet, so the name's height is normally
            // 0 here. The side then comes to width minus 35dp, e.g. 259 - 105 = 154 when 35dp is
            // 105 px.
            params.height = width-(ImageUtils.dip2px(getContext(),35)-classifyRightGvName.getHeight());
            params.width = width-(ImageUtils.dip2px(getContext(),35)-classifyRightGvName.getHeight());
            classifyRightGvImage.setLayoutParams(params);
        }
    }
}
