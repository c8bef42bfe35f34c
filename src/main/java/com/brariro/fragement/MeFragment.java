/*
 * Runs the me tab from two stored values: "user_id" decides whether a member is logged in and is
 * the id sent with each request, and "message_number" caches the unread count so the header badge
 * can show before the server answers. loadData sends eight AppNet requests, and the public method
 * with the same name as each request takes its answer and updates its own views. getMemberInfo
 * also keeps the member for the QR-code dialog. The grid and header clicks first pass isLogin,
 * which opens LoginActivity instead when no id is stored.
 */
package com.brariro.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.address.ConsigneeAddressListActivity;
import com.brariro.activity.me.DisCountCouponActivity;
import com.brariro.activity.me.ExpenseCalendarACtivity;
import com.brariro.activity.me.MyAppraiseActivity;
import com.brariro.activity.me.MyAttentionActivity;
import com.brariro.activity.me.MyDataActivity;
import com.brariro.activity.me.MyGrowthRecordAct;
import com.brariro.activity.me.MySettingActivity;
import com.brariro.activity.me.MyWalletActivity;
import com.brariro.activity.message.MyMessageActivity;
import com.brariro.activity.order.MineAllOrderActivity;
import com.brariro.activity.order.RefundProductsAct;
import com.brariro.adapter.MeFragmentGridViewAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.MemberBean;
import com.brariro.bean.MemberCodeQRcode;
import com.brariro.bean.homeBean.MeFragmentGridViewBean;
import com.brariro.fragement.mine.JiangliAccountActivity;
import com.brariro.fragement.mine.TuijianActivity;
import com.brariro.fragement.mine.TuijianQRCodeDialog;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.CustomerGridView;
import zalbefen.dev.view.common.imageview.RoundedImageView;

/**
 * 我的 (the "me" tab of PreparesActivity). Shows the member, balance and points, the order counts
 * per state with shortcuts into the order list, and a grid of the member pages. Everything is
 * reloaded each time the tab is shown.
 */
@InjectLayout(R.layout.fragment_me)
public class MeFragment extends BaseFragment {
    /**
     * Sends the member requests; the public method below with the same name as each call handles
     * its answer, e.g. getMemberInfo handles the answer to getMemberInfo(mid).
     */
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.llMeInfo)
    LinearLayout llMeInfo;
    @BindView(R.id.meUserImg)
    RoundedImageView meUserImg;
    @BindView(R.id.meUserName)
    TextView meUserName;
    @BindView(R.id.meMoney)
    TextView meMoney;
    @BindView(R.id.meIntegral)
    TextView meIntegral;
    @BindView(R.id.meStayPay)
    TextView meStayPay;
    @BindView(R.id.meStaySend)
    TextView meStaySend;
    @BindView(R.id.meGroupBuy)
    TextView meGroupBuy;
    @BindView(R.id.meStayReceive)
    TextView meStayReceive;
    @BindView(R.id.meStayEvaluate)
    TextView meStayEvaluate;
    @BindView(R.id.meRefund)
    TextView meRefund;
    @BindView(R.id.meGridView)
    CustomerGridView meGridView;
    /**
     * Holds the ButterKnife binding from onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    /**
     * Created once and kept in the field, so a recreated view reuses the same adapter with a fresh
     * item list.
     */
    private MeFragmentGridViewAdapter gridViewAdapter;
    /**
     * Null while logged out or until the first member-info answer arrives; the QR-code dialog
     * falls back to empty strings in that case.
     */
    private MemberBean member;
    /**
     * Formats the balance with at most two decimals in the default locale, e.g. 1234.567 becomes
     * "1,234.57" in an English locale.
     */
    private NumberFormat nf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound on the returned root here, before onViewCreated and the answer
        // handlers touch them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getMemberInfo formats the balance with nf, so nf is built here, before onResume sends
        // the first request.
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        initTitle();
        initGridView();
    }

    private void initTitle() {
        headerText.setText("我的");
        headerText.setTextColor(getResources().getColor(R.color.white));
        headerLeft.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        // Only the right-hand icon stays visible; loadData puts the unread badge on it.
        headerRight.setVisibility(View.VISIBLE);
        headerRight.setImageResource(R.mipmap.news);
        rlTopHeader.setBackgroundColor(getResources().getColor(R.color.red));
    }

    /**
     * Builds the twelve grid cells; the click switch maps each position to the order of these
     * adds, so moving a cell means moving its case too.
     */
    private void initGridView() {
        // The icons are the app's own pictures; there is no separate art for this grid.
        final List<MeFragmentGridViewBean> items = new ArrayList<>();
        items.add(new MeFragmentGridViewBean("我的关注", R.mipmap.goods_bottom33));
        items.add(new MeFragmentGridViewBean("我的足迹", R.mipmap.goods_bottom3));
        items.add(new MeFragmentGridViewBean("收货地址", R.mipmap.menu3));
        items.add(new MeFragmentGridViewBean("优惠券", R.mipmap.active1));
        items.add(new MeFragmentGridViewBean("我的评价", R.mipmap.active2));
        items.add(new MeFragmentGridViewBean("成长记录", R.mipmap.active3));
        items.add(new MeFragmentGridViewBean("充值记录", R.mipmap.active4));
        items.add(new MeFragmentGridViewBean("推荐朋友", R.mipmap.mr_tx));
        items.add(new MeFragmentGridViewBean("推荐二维码", R.mipmap.nav8));
        items.add(new MeFragmentGridViewBean("奖励账户", R.mipmap.selectgou));
        items.add(new MeFragmentGridViewBean("我的消息", R.mipmap.news));
        items.add(new MeFragmentGridViewBean("设置", R.mipmap.menu4));
        // An existing adapter is kept and only its data replaced, so repeated view creation does
        // not build a new one.
        if (gridViewAdapter == null) {
            gridViewAdapter = new MeFragmentGridViewAdapter(getActivity());
        }
        meGridView.setAdapter(gridViewAdapter);
        gridViewAdapter.setDataSource(items);
        meGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isLogin has already opened LoginActivity in this case, so nothing else runs.
                if (!isLogin()) {
                    return;
                }
                Intent intent;
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), MyAttentionActivity.class);
                        // Positions 0 and 1 open the same activity; the "type" extra, "1" or "2",
                        // tells the two entries apart.
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), MyAttentionActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), ConsigneeAddressListActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), DisCountCouponActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), MyAppraiseActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), MyGrowthRecordAct.class));
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), ExpenseCalendarACtivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), TuijianActivity.class));
                        break;
                    case 8:
                        // No page opens here: the QR request goes out, and getMemberCodeQRcode
                        // shows the dialog when the answer comes.
                        appNet.getMemberCodeQRcode(SPUtils.getString(getActivity(), "user_id"));
                        break;
                    case 9:
                        startActivity(new Intent(getActivity(), JiangliAccountActivity.class));
                        break;
                    case 10:
                        startActivity(new Intent(getActivity(), MyMessageActivity.class));
                        break;
                    case 11:
                        startActivity(new Intent(getActivity(), MySettingActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab still gets onResume, so only the visible tab loads; showing a hidden tab
        // later goes through onHiddenChanged instead.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs by show and hide does not call onResume, so a tab that becomes visible
        // must reload here.
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        // Shows the cached unread count first; getNoReadMessageListCount replaces both the badge
        // and the cache when the server answers.
        BadgeViewUtil.setBadgeView(getActivity(), SPUtils.getInt(getActivity(), "message_number"), headerRight);
        String mid = SPUtils.getString(getActivity(), "user_id");
        // No stored id means logged out: every view a previous member may have filled is reset,
        // and all requests are skipped.
        if (TextUtils.isEmpty(mid)) {
            meUserName.setText("点击登录");
            member = null;
            meMoney.setText("");
            meIntegral.setText("");
            // Clearing cancels any Glide load still in flight, so a late avatar cannot replace the
            // placeholder.
            Glide.clear(meUserImg);
            meUserImg.setImageResource(R.mipmap.txs);
            // Each of the six order badges gets a zero count.
            for (View badge : new View[]{meStayPay, meStaySend, meGroupBuy, meStayReceive, meStayEvaluate, meRefund}) {
                BadgeViewUtil.setBadgeViews(getActivity(), 0, badge);
            }
            return;
        }
        // All eight requests go out together; their answers can arrive in any order, since no
        // handler depends on another's result.
        appNet.getMemberInfo(mid);
        // One count request per order tab; each answer goes to its own callback.
        appNet.getMemberOrderListCount(mid, "stayPay");
        appNet.getMemberOrderListCount2(mid, "staySend");
        appNet.getMemberOrderListCount3(mid, "groupBuy");
        appNet.getMemberOrderListCount4(mid, "stayReceive");
        appNet.getMemberOrderListCount5(mid, "stayEvaluate");
        appNet.getMemberReturnOrderNum(mid);
        appNet.getNoReadMessageListCount(mid);
    }

    /**
     * Returns false and opens LoginActivity when no id is stored, so callers simply return on
     * false.
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(SPUtils.getString(getActivity(), "user_id"))) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Fills the member views on success; a failed or null answer leaves the previous values on
     * screen. memberMoney must parse as a number, e.g. "1234.5" shows as "¥1,234.5".
     */
    public void getMemberInfo(ComBean<MemberBean> res) {
        if (res != null && res.success) {
            // Kept for getMemberCodeQRcode, which reads the name and picture from it.
            member = res.data;
            meUserName.setText(member.getMemberName());
            if (member.getMemberMoney() != null) {
                meMoney.setText("¥" + nf.format(Double.parseDouble(member.getMemberMoney())));
            }
            meIntegral.setText(member.getMemberIntegral());
            String img = member.getMemberImg();
            // A null picture leaves the current image in place. An address that already starts
            // with http is used as it is; any other value is treated as a path under the app's
            // base address.
            if (img != null) {
                Glide.with(this)
                        .load(img.startsWith("http") ? img : "https://shop.example/app/" + img)
                        .asBitmap()
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .error(R.mipmap.txs)
                        .into(meUserImg);
            }
        }
    }

    /**
     * Each count handler passes the badge of its own order state to showCount, matching the
     * request sent with that state in loadData.
     */
    public void getMemberOrderListCount(ComBean res) {
        showCount(res, meStayPay);
    }

    public void getMemberOrderListCount2(ComBean res) {
        showCount(res, meStaySend);
    }

    public void getMemberOrderListCount3(ComBean res) {
        showCount(res, meGroupBuy);
    }

    public void getMemberOrderListCount4(ComBean res) {
        showCount(res, meStayReceive);
    }

    public void getMemberOrderListCount5(ComBean res) {
        showCount(res, meStayEvaluate);
    }

    public void getMemberReturnOrderNum(ComBean res) {
        showCount(res, meRefund);
    }

    /**
     * Parses the text of the answer's data, so 3, 3.0 and "3" all give a badge of 3; a failed
     * answer or null data leaves the badge unchanged.
     */
    private void showCount(ComBean res, View target) {
        if (res != null && res.success && res.data != null) {
            BadgeViewUtil.setBadgeViews(getActivity(), Double.parseDouble(res.data.toString()), target);
        }
    }

    public void getNoReadMessageListCount(ComBean res) {
        if (res != null && res.success) {
            // Unlike showCount, this handler expects data to be a Double object; any other type
            // fails the cast.
            double data = (Double) res.data;
            BadgeViewUtil.setBadgeView(getActivity(), data, headerRight);
            // Stores the count rounded to an int, e.g. 4.0 becomes 4, so the next loadData can
            // show it before asking again.
            SPUtils.put(getActivity(), "message_number", (int) Math.round(data));
        }
    }

    /**
     * 推荐二维码: the member's code image in TuijianQRCodeDialog; its share button hands the image
     * address back, which is then shared as text.
     */
    public void getMemberCodeQRcode(ComBean<MemberCodeQRcode> res) {
        // The dialog opens only for a successful answer that has data; a failed answer shows the
        // server message, and a null answer does nothing.
        if (res != null && res.success && res.data != null) {
            TuijianQRCodeDialog dialog = new TuijianQRCodeDialog();
            Bundle bundle = new Bundle();
            bundle.putString("imageurl", res.data.getCodeImgUrl());
            // member can still be null if the member-info answer has not arrived yet, in which
            // case the name and picture are empty strings.
            bundle.putString("memberUname", member == null ? "" : member.getMemberUname());
            bundle.putString("memberImg", member == null || member.getMemberImg() == null ? "" : member.getMemberImg());
            dialog.setArguments(bundle);
            dialog.setCallBackListener(new TuijianQRCodeDialog.DialogCallBackListener() {
                @Override
                public void callBack(String url) {
                    // The returned address is shared as plain text through the system chooser, not
                    // as an image file.
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_TEXT, url);
                    startActivity(Intent.createChooser(send, "分享二维码"));
                }
            });
            dialog.show(getFragmentManager(), "TuijianQRCodeDialog");
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @OnClick({R.id.llMeInfo, R.id.llMeMoney, R.id.llMeIntegral, R.id.meAllOrder, R.id.meStayPay, R.id.meStaySend,
            R.id.meGroupBuy, R.id.meStayReceive, R.id.meStayEvaluate, R.id.meRefund})
    public void onViewClicked(View view) {
        // Each of the ten views here needs a stored id, the same check the grid uses.
        if (!isLogin()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.llMeInfo:
                startActivity(new Intent(getActivity(), MyDataActivity.class));
                break;
            case R.id.llMeMoney:
                // Balance and points open the same wallet page, told apart by the "type" extra,
                // "1" or "2".
                intent = new Intent(getActivity(), MyWalletActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.llMeIntegral:
                intent = new Intent(getActivity(), MyWalletActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.meAllOrder:
                // Order shortcuts pass the tab index described at openOrders; the refund entry
                // opens its own page instead.
                openOrders(0);
                break;
            case R.id.meStayPay:
                openOrders(1);
                break;
            case R.id.meStaySend:
                openOrders(2);
                break;
            case R.id.meGroupBuy:
                openOrders(3);
                break;
            case R.id.meStayReceive:
                openOrders(4);
                break;
            case R.id.meStayEvaluate:
                openOrders(5);
                break;
            case R.id.meRefund:
                startActivity(new Intent(getActivity(), RefundProductsAct.class));
                break;
        }
    }

    /**
     * position is the MineAllOrderActivity tab: 0 all, 1 待付款, 2 待发货, 3 待拼单, 4 待收货, 5 待评价.
     */
    private void openOrders(int position) {
        Intent intent = new Intent(getActivity(), MineAllOrderActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * These BaseFragment hooks stay empty; onResume and onHiddenChanged drive the loading instead.
     */
    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }
}
