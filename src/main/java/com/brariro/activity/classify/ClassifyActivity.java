/*
 * Shows goods categories in two panes: the left ListView holds the top-level ClassifyListBean
 * entries, and the right RecyclerView shows the children of the one selected. Categories are
 * requested through appNet.getGoodsTypes. getGoodsTypes(ComBean) fills the left adapter and then
 * simulates a tap on the row given by the listnum extra, so a category is already open when the
 * screen appears. Leaving by the header back icon or the back key writes the pos extra to SPUtils
 * under POSITION. The search box opens SearchActivity, and the header bell opens the message list.
 */
package com.brariro.activity.classify;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.SearchActivity;
import com.brariro.activity.message.MessageListAct;
import com.brariro.adapter.ClassifyListAdapter;
import com.brariro.adapter.ClassifyRightAdapter;
import com.brariro.bean.ClassifyListBean;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.zalbefen.utils.ImageUtils;

import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 分类页面
 */
@InjectLayout(value = R.layout.activity_classify)
public class ClassifyActivity extends BaseTwoActivity {
    @BindView(R.id.classifylistView)
    ListView classifylistView;
    @BindView(R.id.revycleView)
    RecyclerView revycleView;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    private ClassifyListAdapter classifyListAdapter;
    /**
     * Read from the "pos" extra in onResume (default 3) and saved as POSITION on exit.
     */
    private int pos;
    /**
     * Index of the left row to open once the categories load; read from the "listnum" extra,
     * default 0.
     */
    private int listnum;
    /**
     * Right-pane adapter: built on the first selection, then reused with a new data source for
     * each later one.
     */
    RecyclerAdapter build;
    @InjectSrv(AppNet.class)
    private AppNet appNet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
        initView();
        loadData();
    }

    private void initTitle() {
        headerRight.setVisibility(View.VISIBLE);
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(ClassifyActivity.this, "message_number"), headerRight);
        headerRightText.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);
        llHomeTopSearch.setVisibility(View.VISIBLE);
        homeTopSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassifyActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        classifylistView.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
        classifylistView.setDividerHeight(ImageUtils.dip2px(this, 1));
        if (classifyListAdapter == null)
            classifyListAdapter = new ClassifyListAdapter(this);
        classifylistView.setAdapter(classifyListAdapter);


        //初始化右侧适配器
        ClassifyRightAdapter mAdapter = new ClassifyRightAdapter();
        revycleView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));


        // 点击左侧分类时在右侧显示其子分类
        classifylistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSelector decides whether the tap goes on; the right pane is refilled only
                // when it returns true.
                boolean willGoOn = classifyListAdapter.setSelector(position);
                if (willGoOn) {
                    List<ClassifyListBean> dateSource = classifyListAdapter.getDateSource();
                    ClassifyListBean firstBean = dateSource.get(position);
                    // Only the tapped category's children are shown, and they replace the previous
                    // category's children.
                    List<ClassifyListBean> child = firstBean.getChild();
                    if (build == null) {
                        build = new RecyclerAdapter.Builder().of(ClassifyListBean.class, mAdapter).build();
                    }
                    build.setDataSource(child);
                    revycleView.setAdapter(build);
                }
            }
        });
    }

    private void loadData() {
        appNet.getGoodsTypes();
    }

    /**
     * On success the left list is replaced and the listnum row is selected; on failure the server
     * message is toasted; a null response is ignored.
     */
    public void getGoodsTypes(ComBean<List<ClassifyListBean>> res) {
        if (res != null)
            if (res.success) {
                classifyListAdapter.setDataSource(res.data);
                initFirstClick(listnum);
            } else {
                ToastUtils.s(res.message);
            }
    }

    private void initFirstClick(int listnum) {
        if (!classifyListAdapter.isEmpty()) {
            // performItemClick with a null view still reaches the item listener set in initView.
            // For example, with listnum 2 and five categories, the third category's children
            // appear on the right. The isEmpty guard skips the click when no categories came back.
            classifylistView.performItemClick(null, listnum, 0);
        }
    }

    @OnClick({R.id.header_left, R.id.header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                // Saves pos under POSITION before closing; onKeyDown does the same for the back
                // key, so both exits leave the same value.
                SPUtils.put(ClassifyActivity.this,"POSITION",pos);
                finish();
                break;
            case R.id.header_right:
                Intent intent = new Intent(ClassifyActivity.this, MessageListAct.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Extras are read again on each resume; pos defaults to 3 and listnum to 0 when absent.
        pos = getIntent().getIntExtra("pos",3);
        listnum = getIntent().getIntExtra("listnum", 0);
        BadgeViewUtil.setBadgeView(ClassifyActivity.this, SPUtils.getInt(ClassifyActivity.this, "message_number"), headerRight);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that POSITION is saved; returning true stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtils.put(ClassifyActivity.this,"POSITION",pos);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }
}
