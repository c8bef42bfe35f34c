/*
 * Shows a search screen with a search box, a search icon and a flow layout of hot search terms
 * fetched through AppNet. onCreate binds the views, joins App's activity list and wires the header
 * and search actions. It then creates the flow adapter before requesting hot searches, whose
 * response arrives in getHotSearchs. A search, from the keyboard's search action or the icon,
 * opens CommodityListActivity with the trimmed text and keeps this screen open. Leaving by the
 * back key or the header arrow saves the "pos" extra under "POSITION" in SPUtils before finishing.
 */
package com.brariro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.commodityList.CommodityListActivity;
import com.brariro.adapter.SearchAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.SearchBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.FlowLayout;

@InjectLayout(R.layout.search_activity)
public class SearchActivity extends BaseTwoActivity {


    @BindView(R.id.header_left)
    ImageView headerLeft;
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
    @BindView(R.id.TopSearch)
    ImageView TopSearch;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.searchFlowLayout)
    FlowLayout searchFlowLayout;
    private SearchAdapter mAdapter;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    String searchKey;
    /**
     * Read from the "pos" extra on each resume, defaulting to 5 when the extra is absent, and
     * written to SPUtils on exit.
     */
    private int pos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
        initFlowLayout();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pos  = getIntent().getIntExtra("pos",5);

    }

    /**
     * The back key is consumed by returning true after pos is saved and the screen finishes; every
     * other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean kd = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtils.put(this,"POSITION",pos);
            finish();
            return kd;
        }
        kd = super.onKeyDown(keyCode, event);
        return kd;
    }

    private void loadData() {
        appNet.getHotSearchs();
    }

    /**
     * Nothing here calls this; it shares its name with the AppNet request in loadData. mAdapter
     * must already exist, which onCreate ensures by calling initFlowLayout before loadData. A null
     * response is ignored.
     */
    public void getHotSearchs(ComBean<List<SearchBean>> res) {
        if (res != null && res.success) {
            mAdapter.setDataSource(res.data);
        } else if (res != null)
            ToastUtils.s(res.message);
    }

    private void initTitle() {
        headerText.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        llHomeTopSearch.setVisibility(View.VISIBLE);
        headerRight.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(SearchActivity.this,"POSITION",pos);
                finish();
            }
        });

        // Requests the soft keyboard on the base view as soon as the screen opens.
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        m.showSoftInput(getBaseView(),
                InputMethodManager.SHOW_FORCED);
        homeTopSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a search key event; event can be null
                // for IME actions, hence the null check. Returning true marks the action handled,
                // and other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // An empty box still starts a search, with an empty product name.
                    searchKey = homeTopSearchEdit.getText().toString().trim();
                    Intent intent = new Intent(SearchActivity.this, CommodityListActivity.class);
                    intent.putExtra("productName",searchKey);
                    intent.putExtra("display",false);
                    SPUtils.put(SearchActivity.this,"productType",false);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // Performs the same search as the keyboard action, so any change to the extras or the
        // productType flag must be made in both places.
        TopSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchKey = homeTopSearchEdit.getText().toString().trim();
                Intent intent = new Intent(SearchActivity.this, CommodityListActivity.class);
                intent.putExtra("productName",searchKey);
                intent.putExtra("display",false);
                SPUtils.put(SearchActivity.this,"productType",false);
                startActivity(intent);
            }
        });


    }

    private void initFlowLayout() {

        // Created only once, so the adapter and its data are kept if this runs again.
        if(mAdapter == null)
            mAdapter = new SearchAdapter(this);

        searchFlowLayout.setAdapter(mAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
