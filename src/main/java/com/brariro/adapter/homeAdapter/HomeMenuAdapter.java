/*
 * Shows the home page's menu entries in a grid and routes each tap to a screen. Each holder
 * creates its own MenuAdapter and attaches it to its GridView. onBindViewHolder appends a fixed
 * category entry to the bound list once, hands the list to that MenuAdapter and installs a click
 * listener. The listener reads the data field when a tap happens, so it sees the list from the
 * most recent bind: the last entry opens categories, the second-to-last shows a coming-soon toast,
 * and the rest are routed by their to_way value.
 */
package com.brariro.adapter.homeAdapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.brariro.R;
import com.brariro.activity.CommonWebViewAc;
import com.brariro.activity.classify.ClassifyActivity;
import com.brariro.activity.commodityList.CommodityListActivity;
import com.brariro.bean.homeBean.IndexItem;
import com.brariro.bean.homeBean.MenuBean;
import com.brariro.net.AppNet;
import com.brariro.utils.ToastUtils;

import java.util.List;

import zalbefen.dev.view.annotation.InjectSrv;

public class HomeMenuAdapter extends AdapterItem<IndexItem<List<MenuBean>>, HomeMenuAdapter.MViewholder> {


    @InjectSrv(value = AppNet.class)
    private AppNet appNetMenu;
    private List<MenuBean> data;
    /**
     * True until the category entry has been appended once. The flag belongs to the adapter
     * instance, so rebinding the same list does not add a second entry.
     */
    private boolean isclassify = true;
    /**
     * Holds the list size before the category entry is added, and is used as its insertion index.
     */
    private int in;

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        return new MViewholder(View.inflate(getContext(), R.layout.home_menu, null));
    }

    @Override
    public void onBindViewHolder(MViewholder viewholder, IndexItem<List<MenuBean>> listIndexItem, int position) {
        // The bean's own list is kept and edited in place, so the added entry stays in the
        // IndexItem too.
        data = listIndexItem.getData();
        if (data != null) {
            in = data.size();
            //用于设菜单置默认的分类按钮
            if (isclassify) {
                MenuBean classify = new MenuBean();
                // The icon field holds the drawable's resource id as text rather than an image
                // path.
                classify.setMenu_ico("" + R.mipmap.nav8);
                classify.setMenu_name("分类");
                // Inserting at the old size appends: with 7 menu entries, the category entry lands
                // at index 7 and the list grows to 8.
                data.add(in, classify);
                isclassify = !isclassify;
            }
        }
        viewholder.adapter.setDataSource(data);
        viewholder.homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //用于设当点击了菜单最后一个分类按钮进入跳到商品分类
                if (position == (data.size() - 1)) {
                    Intent intent = new Intent(getContext(), ClassifyActivity.class);
                    intent.putExtra("pos", 0);
                    getContext().startActivity(intent);
                } else if (position == (data.size() - 2)) {
                    ToastUtils.s("敬请期待");

                } else {
                    // to_way "2" opens the commodity list filtered by the entry's keywords, "0"
                    // opens the web view on its menu_url, and any other value shows a toast.
                    if (data.get(position).getTo_way().equals("2")) {
                        //用于设当点击了菜单第几个进入就传那个位置,进入到商品列表
                        Intent intent = new Intent(getContext(), CommodityListActivity.class);
                        String keywords = data.get(position).getKeywords();
                        intent.putExtra("keywords", keywords);
                        intent.putExtra("pos", 0);
                        intent.putExtra("display", true);
                        getContext().startActivity(intent);
                    } else if (data.get(position).getTo_way().equals("0")) {

                        //进入网页，用于传递URL
                        Intent intent = new Intent(getContext(), CommonWebViewAc.class);
                        intent.putExtra("web", data.get(position).getMenu_url());
                        intent.putExtra("pos", 0);
                        getContext().startActivity(intent);
                    } else {
                        ToastUtils.s("敬请期待。。");
                    }

                }


            }
        });
    }

    GridOnitem gridOnitem;

    public void SetOnItem(GridOnitem gridOnitem) {
        this.gridOnitem = gridOnitem;
    }

    public interface GridOnitem {
        void Setonitem(int position);
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.homeGridView)
        GridView homeGridView;
        private MenuAdapter adapter;

        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder gets its own MenuAdapter before any bind, so onBindViewHolder only has
            // to swap in the data source.
            if (adapter == null) {

                adapter = new MenuAdapter(HomeMenuAdapter.this.getContext());
            }
            homeGridView.setAdapter(adapter);
        }
    }
}
