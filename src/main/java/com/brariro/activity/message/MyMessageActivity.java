/*
 * Shows the list of message types: onCreate binds the views, sets up the header and the list
 * adapter, then asks AppNet for the type list, and getMessageTypeList fills the adapter from a
 * ComBean result and shows or hides an empty-state view. Tapping a row opens MessageListAct with
 * that type's id. The integer pos, read from the launching intent on resume, is saved under the
 * shared preference key POSITION when the user leaves by the back key or by the header's left
 * icon.
 */
package com.brariro.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.adapter.MessageListAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.MessageTypeBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;

import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_mymessage)
public class MyMessageActivity extends BaseTwoActivity {
    @BindView(R.id.header_text)
    TextView headerText;

    @BindView(R.id.header_left)
    ImageView headLeft;

    @BindView(R.id.header_right)
    ImageView headerRight;

    @BindView(R.id.list)
    ListView listView;

    @InjectSrv(AppNet.class)
    AppNet appNet;

    private MessageListAdapter mAdapter;

    private EmptyViewUtils emptyViewUtils;

    /**
     * Value written to POSITION on exit; it is 4 when the launching intent carries no pos extra.
     */
    int pos;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
        // initView must run before loadData so that mAdapter and emptyViewUtils exist when
        // getMessageTypeList reads them.
        initView();
        loadData();
    }

    @Override protected void onResume() {
        super.onResume();
        // Read on every resume, so pos holds a value before either exit path saves it.
        pos = getIntent().getIntExtra("pos", 4);
    }


    /**
     * Only the back key is handled here; it saves pos and finishes just as the header's left icon
     * does, and every other key goes to the superclass.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtils.put(this, "POSITION", pos);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initTitle() {
        headerText.setText("我的消息");
        headLeft.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                SPUtils.put(MyMessageActivity.this, "POSITION", pos);
                finish();
            }
        });
        headerRight.setVisibility(View.GONE);
    }

    private void initView() {
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter(this);
        }
        listView.setAdapter(mAdapter);
        emptyViewUtils = new EmptyViewUtils(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageTypeBean data_bean =
                    (MessageTypeBean) mAdapter.getItem(position);
                Intent intentinfo = new Intent(MyMessageActivity.this, MessageListAct.class);
                // Only the id is passed, under the extra name bean, not the whole MessageTypeBean.
                intentinfo.putExtra("bean", data_bean.getId());
                startActivity(intentinfo);
            }
        });
    }

    private void loadData() {
        appNet.getMessageTypeList();
    }

    public void getMessageTypeList(ComBean<List<MessageTypeBean>> res) {
        if (res != null && res.success) {
            List<MessageTypeBean> data=res.data;
            mAdapter.setDataSource(data);
        }

        // This check also runs when res is null or unsuccessful; the adapter then keeps its
        // earlier rows, so a failed first load with no rows shows the empty image and text.
        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("没有相关的数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

}
