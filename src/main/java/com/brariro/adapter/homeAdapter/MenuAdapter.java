/*
 * Shows home menu rows: createViewHolder inflates one row whose views MViewholder binds, and
 * bindViewHolder writes the bean's name and picks where its icon comes from.
 */
package com.brariro.adapter.homeAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.homeBean.MenuBean;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MenuAdapter extends LBaseAdapter<MenuBean,MenuAdapter.MViewholder> {
    private final int width;

    public MenuAdapter(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        // Display width minus dip2px(context, 160), split four ways with truncating integer
        // division; e.g. a 1080-pixel display where dip2px returns 480 gives (1080 - 480) / 4 =
        // 150.
        width =( wm.getDefaultDisplay().getWidth()-ImageUtils.dip2px(context,160))/4;
        in = in;
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewholder(View.inflate(getContext(), R.layout.home_menu_item,null));
    }
    private int in;
    @Override
    public void bindViewHolder(MViewholder holder, MenuBean bean, int i) {
        holder.menuText.setText(bean.getMenu_name());
        // Only an exact match takes the bundled image. A null name goes to the Glide branch,
        // because the literal is the receiver of equals.
        if ("分类".equals(bean.getMenu_name())){
            holder.menuImage.setImageResource(R.mipmap.nav8);
        }else{
            // The icon path is appended to a fixed base URL, and dontTransform applies no crop or
            // fit transformation. A failed load shows R.mipmap.none; this includes a null icon
            // path, which string concatenation turns into the text "null".
            Glide.with(getContext()).
                    load("https://www.shop.example/shop/"+bean.getMenu_ico()).
                    asBitmap().
                    dontAnimate().
                    dontTransform().
                    error(R.mipmap.none)
                    .into(holder.menuImage);

        }
            }
    class MViewholder extends ViewHolder {
        @BindView(R.id.menuImage)
        ImageView menuImage;
        @BindView(R.id.menuText)
        TextView menuText;
        public MViewholder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

        }
    }
}
