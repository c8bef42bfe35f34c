/*
 * Shows a shop ranking as a two-column grid of products and opens a product page when one is
 * tapped. onCreate binds the views, registers the activity with App and calls initTitle, which
 * wires the adapter and listener and then calls loadData to ask the injected AppNet for the
 * ranking. getShopRanking takes a ComBean result and, on success, hands its list to the shared
 * adapter field, which the click handler also reads items from. onDestroy unregisters the activity
 * from App.
 */
package com.brariro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.brariro.R;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.adapter.SearchTwoAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.ShopRankingBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;

import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_search_two)
public class SearchTwoActivity extends BaseTwoActivity {
  @BindView(R.id.headerLeftText)
  TextView headerLeftText;
  @BindView(R.id.header_left)
  ImageView headerLeft;
  @BindView(R.id.goHomeImage)
  ImageView goHomeImage;
  @BindView(R.id.TopSearch)
  ImageView TopSearch;
  @BindView(R.id.homeTopSearchEdit)
  EditText homeTopSearchEdit;
  @BindView(R.id.llHomeTopSearch)
  LinearLayout llHomeTopSearch;
  @BindView(R.id.header_text)
  TextView headerText;
  @BindView(R.id.header_right_text)
  TextView headerRightText;
  @BindView(R.id.header_right)
  ImageView headerRight;
  @BindView(R.id.frameLayout)
  FrameLayout frameLayout;
  @BindView(R.id.rlTopHeader)
  RelativeLayout rlTopHeader;
  @BindView(R.id.recycleView)
  RecyclerView recycleView;

  /**
   * Injected service through which the ranking request is sent.
   */
  @InjectSrv(AppNet.class)
  AppNet appNet;
  
  /**
   * Adapter attached to the grid; it holds the ShopRankingBean rows drawn by SearchTwoAdapter and
   * is read by the click handler.
   */
  private RecyclerAdapter build;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must precede initTitle, which uses recycleView; an unbound field would still be null
    // there.
    ButterKnife.bind(this);
    App.addActivity(this);
    initTitle();
  }

  private void initTitle() {
    SearchTwoAdapter mAdapter = new SearchTwoAdapter();
    if (build == null) {
      build = new RecyclerAdapter.Builder().of(
              ShopRankingBean.class, mAdapter).build();
    }
    mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes the same adapter that getShopRanking filled, so the item
        // matches the cell shown.
        ShopRankingBean item = (ShopRankingBean) build.getItem(position);
        Intent intent = new Intent(SearchTwoActivity.this, CommodityTwoActivity.class);
        // The product screen gets position 0, the tapped product's id and the type "buy".
        intent.putExtra("pos", 0);
        intent.putExtra("pid", item.getProductId());
        intent.putExtra("type", "buy");
        startActivity(intent);
      }
    });
    // Two cells per row.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    recycleView.setLayoutManager(gridLayoutManager);
    recycleView.setAdapter(build);

    // Loading starts only after the adapter is attached, so a result has a list to fill.
    loadData();
  }


  public void loadData() {
    // Both request arguments are passed as strings.
    appNet.getShopRanking("0", "20");
  }


  public void getShopRanking(ComBean<List<ShopRankingBean>> res) {
    // A null or unsuccessful result leaves the grid as it was and shows no message.
    if (res != null && res.success == true) {
      build.setDataSource(res.data);
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the addActivity call in onCreate.
    App.removeActivity(this);
  }
}
