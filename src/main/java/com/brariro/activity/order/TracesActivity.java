/*
 * Displays the shipment tracking for one order from a LogisticsInfo object passed serialized in
 * the logisticsInfos extra. onCreate runs three steps in a fixed order. initview reads the extra
 * into fields and reverses the trace list. inittitle fills the header and status texts from those
 * fields, and initRecyclerView hands the reversed list to a TraceAdapter. The last two read fields
 * that initview sets, so initview must run first.
 */
package com.brariro.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.TraceAdapter;
import com.brariro.bean.LogisticsInfo;

import java.util.Collections;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_traces)
public class TracesActivity extends BaseActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.main_pic_iv)
    ImageView mainPicIv;
    @BindView(R.id.express_status_tv)
    TextView expressStatusTv;
    @BindView(R.id.express_company_tv)
    TextView expressCompanyTv;
    @BindView(R.id.express_number_tv)
    TextView expressNumberTv;
    @BindView(R.id.traceRv)
    RecyclerView traceRv;
    private Intent intent;
    private LogisticsInfo logisticsInfos;
    private List<LogisticsInfo.TracesBean> Traces;
    private String State;
    private String ShipperName;
    private String ShipperCode;
    private TraceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initview();
        inittitle();
        initRecyclerView();
    }

    private void inittitle() {
        headerText.setText("物流详情");
        // Maps the State code string to a status label. Codes other than 0, 1, 2, 201, 3 and 4
        // leave the status view unchanged, and a null State throws NullPointerException because
        // equals is called on it.
        if (State.equals("0")) {
            expressStatusTv.setText("物流状态:无轨迹");
        } else if (State.equals("1")) {
            expressStatusTv.setText("物流状态:已揽收");
        } else if (State.equals("2")) {
            expressStatusTv.setText("物流状态：在途中");
        } else if (State.equals("201")) {
            expressStatusTv.setText("物流状态：到达派件城市");
        } else if (State.equals("3")) {
            expressStatusTv.setText("物流状态：签收");
        } else if (State.equals("4")) {
            expressStatusTv.setText("物流状态：问题件");
        }
        expressCompanyTv.setText("快递公司：" + ShipperName);
        expressNumberTv.setText("快递单号：" + ShipperCode);
        // Both right-hand header items are hidden; only the left back arrow stays active, and it
        // simply finishes the screen.
        headerRight.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initview() {
        intent = getIntent();
        // getSerializableExtra returns null when the extra is missing, and the next line would
        // then throw.
        logisticsInfos = (LogisticsInfo) intent.getSerializableExtra("logisticsInfos");
        Traces = logisticsInfos.getTraces();
        // Collections.reverse reorders the list in place, so the adapter sees the traces in the
        // opposite order to how they arrived; for example, [a, b, c] becomes [c, b, a].
        Collections.reverse(Traces);
        State = logisticsInfos.getState();
        ShipperName = logisticsInfos.getShipperName();
        ShipperCode = logisticsInfos.getLogisticCode();

    }

    private void initRecyclerView() {
        traceRv = (RecyclerView) findViewById(R.id.traceRv);
        // A vertical layout that is not reversed draws item 0, the first entry after the reversal,
        // at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new TraceAdapter(this, Traces);
        traceRv.setLayoutManager(layoutManager);
        traceRv.setAdapter(mAdapter);
    }
}
