/*
 * Shows the signed-in user's shopping cart and keeps the total, the saved amount and the checkout
 * count in step as rows are checked or their quantities change. It then sends the checked rows to
 * order confirmation, to collection or to deletion. The cart is requested through
 * appNet.getCartList with the user_id kept in SPUtils, and getCartList fills ShopCartAdapter and
 * shows the empty view when there are no rows. The adapter reports row taps through
 * OnclickButtonListener, and those handlers change the CartListBean objects the adapter holds,
 * then recompute the labels from them. The left header text switches between normal and edit mode.
 * Views must be bound and the adapter built in onViewCreated before initData runs, because the
 * response handler writes to both.
 */
package com.brariro.fragement;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.message.MyMessageActivity;
import com.brariro.activity.order.ConfirmOrderActivity;
import com.brariro.adapter.ShopCartAdapter;
import com.brariro.bean.CartListBean;
import com.brariro.bean.ComBean;
import com.brariro.bean.ProductAid;
import com.brariro.bean.ShopCartBean;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.zalbefen.utils.ImageUtils;

import java.text.NumberFormat;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * The layout comes from the InjectLayout annotation, and ButterKnife binds the view fields in
 * onViewCreated, so no view field can be used before that call. appNet carries an InjectSrv
 * annotation and is never assigned in this class.
 */
@InjectLayout(R.layout.fragment_shopcart)
public class ShopCartFragment extends BaseFragment implements ShopCartAdapter.OnclickButtonListener {
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.checkAll)
    CheckBox checkAll;
    @BindView(R.id.settlementTotalMoney)
    TextView settlementTotalMoney;
    @BindView(R.id.disCountPrice)
    TextView disCountPrice;
    @BindView(R.id.settlementButton)
    Button settlementButton;
    @BindView(R.id.settlementDelete)
    Button settlementDelete;
    @BindView(R.id.Drag2Collect)
    Button drag2Collect;
    @BindView(R.id.llTotalPrice)
    LinearLayout llTotalPrice;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(android.R.id.list)
    ListView list;
    /**
     * Holds the list of CartListBean that every total is computed from; the checked flag on each
     * bean is the only record of which rows are selected.
     */
    private ShopCartAdapter shopCartAdapter;
    private EmptyViewUtils emptyViewUtils;
    /**
     * Only 0 and 1 are handled by the header switch, so any other value would make the edit tap do
     * nothing.
     */
    int isClickId = 1;//1是正常状态，0是编辑状态
    /**
     * Product id from the last setonItem call, read back by getProductAid when it builds the
     * intent; a second tap before the answer arrives replaces it.
     */
    private String pid;
    /**
     * Snapshot of the select-all box taken in onHiddenChanged and read back by onVisible.
     */
    boolean isChecked = false;
    /**
     * Set only in the partial-selection branch of onCheck; when true, the total label shows points
     * instead of money.
     */
    boolean integralOrPrice = false;
    /**
     * Set when a single-row delete is confirmed, recording whether select-all was on; getCartList
     * reads it after the reload to either reapply select-all or zero the total.
     */
    boolean checkAllPosi = false;

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void lazyinitData() {

    }

    @Override
    protected void onVisible() {
        // When select-all was on, clickCheckAll recomputes every row and label against the
        // adapter's current data instead of only ticking the box.
        if(isChecked){
            checkAll.setChecked(isChecked);
            clickCheckAll();
        }else{
            checkAll.setChecked(isChecked);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because initView, initListView and initData all touch the bound
        // views and initListView creates the adapter that the cart response fills.
        ButterKnife.bind(this, view);
        initView();
        initListView();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Copying the box state into isChecked and writing it back leaves the box as it was while
        // keeping the snapshot current; the spinner turned on here is cleared at the end of
        // getCartList.
        if (!hidden) {
            if(checkAll.isChecked()){
                isChecked = true;
            }else{
                isChecked = false;
            }
            checkAll.setChecked(isChecked);
            refreshLayout.setRefreshing(true);
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is reloaded on every resume, and the message badge on headerRight is redrawn
        // from the message_number count stored in SPUtils.
        initData();
        headerRight.setVisibility(View.VISIBLE);
        BadgeViewUtil.setBadgeView(getActivity(),SPUtils.getInt(getActivity(),"message_number"),headerRight,2);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initView() {
        headerText.setText("购物车");
        headerText.setTextColor(getResources().getColor(R.color.white));
        headerLeft.setVisibility(View.GONE);
        headerLeftText.setText("编辑");
        headerLeftText.setTextColor(getResources().getColor(R.color.white));
        headerLeftText.setVisibility(View.VISIBLE);
        headerRightText.setVisibility(View.GONE);
        rlTopHeader.setBackgroundColor(getResources().getColor(R.color.red));
        headerRight.setImageResource(R.mipmap.news);
        // The right header image opens the message list whatever the cart state.
        headerRight.setOnClickListener(new View.OnClickListener() {
            @Override//转到消息页面
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
            }
        });

        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCheckAll();

            }
        });//点击全选按钮


        // Entering edit mode hides the total and settle button and shows delete and collect;
        // leaving it reverses this. The selection on the rows is kept across both switches.
        headerLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (isClickId) {
                    case 0://编辑中
                    {
                        isClickId = 1;
                        headerLeftText.setText("编辑");
                        llTotalPrice.setVisibility(View.VISIBLE);
                        settlementButton.setVisibility(View.VISIBLE);
                        settlementDelete.setVisibility(View.GONE);
                        drag2Collect.setVisibility(View.GONE);
                    }
                    break;
                    case 1: {
                        isClickId = 0;
                        headerLeftText.setText("完成");
                        llTotalPrice.setVisibility(View.GONE);
                        settlementButton.setVisibility(View.GONE);
                        settlementDelete.setVisibility(View.VISIBLE);
                        drag2Collect.setVisibility(View.VISIBLE);
                        // These listeners are set again each time edit mode is entered;
                        // setOnClickListener replaces the earlier one, so they do not pile up.
                        drag2Collect.setOnClickListener(new View.OnClickListener() { /**拖动至收藏*/
                            @Override
                            public void onClick(View view) {
                                clickCollect();
                            }
                        });
                        settlementDelete.setOnClickListener(new View.OnClickListener() {/**删除*/
                            @Override
                            public void onClick(View view) {
                                // The empty-cart check comes first, then the no-selection check,
                                // so a delete request is only sent when at least one row is
                                // checked.
                                if(shopCartAdapter.getDateSource().size() == 0){
                                    ToastUtils.s("当前无商品，请添加后再进行删除操作！");
                                }else{
                                    if(isSelectorItem()){
                                        ToastUtils.s("请选择你要删除的商品！");
                                    }else{
                                        // editStatusDeleteItem returns ids each followed by a
                                        // comma, for example "7,9,"; dropping the last character
                                        // gives "7,9". The string cannot be empty here because
                                        // isSelectorItem just found a checked row.
                                        String cids = editStatusDeleteItem().substring(0,editStatusDeleteItem().length()-1);
                                        deleteShopCartItem(cids);
                                    }
                                }
                            }
                        });

                    }
                        break;
                }
            }
        });

        settlementButton.setOnClickListener(new View.OnClickListener() {/**结算*/
            @Override
            public void onClick(View view) {
                goSettlement();
            }
        });
    }

    /**
     * Joins the cart ids of the checked rows with commas and passes them as the carts extra with
     * pos 2; cart ids are used here, not product ids.
     */
    private void goSettlement() {
        Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
        List<CartListBean> dateSource = shopCartAdapter.getDateSource();
        String carts = "";
        for (CartListBean cartListBean:dateSource){
            if(cartListBean.getChecked()){
                carts += (cartListBean.getId()+",");
                 String product_num = cartListBean.getProduct_num();
            }
        }
        // An empty string means no row is checked, so the user is told to pick items and no
        // activity starts.
        if(TextUtils.isEmpty(carts)){
            ToastUtils.s("请先选择商品哦！");
        }else {
            intent.putExtra("pos", 2);
            // The trailing comma is cut off, so two checked rows with ids 3 and 5 send "3,5".
            intent.putExtra("carts", carts.substring(0, carts.length() - 1));
            startActivity(intent);
        }
    }

    /**
     * Collects the product ids of the checked rows, not their cart ids, and sends them
     * comma-joined with the stored user_id; the answer is shown by addCollection.
     */
    private void clickCollect() {
        String userID = SPUtils.getString(getContext(),"user_id");
        List<CartListBean> dateSource = shopCartAdapter.getDateSource();
        String collect = "";
        for(CartListBean cartListBean:dateSource){
            if(cartListBean.getChecked()){
                collect += (cartListBean.getProduct_id()+",");
            }
        }
        if(TextUtils.isEmpty(collect)){
            ToastUtils.s("请选择商品，然后再添加关注！");
        }else{
            String substring = collect.substring(0, collect.length() - 1);
            appNet.addCollection(substring,userID);
        }

    }
    /**
     * Shows the server message on both success and failure; a null response shows nothing.
     */
    public void addCollection(ComBean res){
        if(res != null && res.success){
            ToastUtils.s(res.message);
        }else if(res != null){
            ToastUtils.s(res.message);
        }
    }
    /**
     * Returns the cart ids of the checked rows, each followed by a comma, or an empty string when
     * none is checked; callers strip the last comma themselves.
     */
    public String editStatusDeleteItem() {
        String cids = "";
        List<CartListBean> dateSource = shopCartAdapter.getDateSource();
        for (CartListBean cartListBean : dateSource) {
            if (cartListBean.getChecked()) {
                String id = cartListBean.getId();
                cids += (id+",");
            }
        }
        return cids;
    }

    /**
     * Returns true when no row is checked, including when the list is empty, and false as soon as
     * one checked row is found.
     */
    private boolean isSelectorItem() {
        boolean isSelector = true;
        List<CartListBean> dateSource = shopCartAdapter.getDateSource();
        for (CartListBean cartListBean : dateSource) {
            if (cartListBean.getChecked()) {
                isSelector = false;
                break;
            }
        }
        return isSelector;
    }


    private void initListView() {
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_line)));
        list.setDividerHeight(ImageUtils.dip2px(getContext(), 1));
        // Attaches the refresh layout to the list and starts its paging at page 0; a pull-down
        // reloads the whole cart through initData.
        refreshLayout.setup(list);
        refreshLayout.configInitPageNum(0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // The adapter is created only once, so its data survives when the fragment's view is
        // rebuilt.
        if (shopCartAdapter == null) {
            shopCartAdapter = new ShopCartAdapter(getContext());
        }
        list.setVerticalScrollBarEnabled(false);
        list.setAdapter(shopCartAdapter);
        refreshLayout.setLoadResult(false, "");
        shopCartAdapter.setOnclickButtonListener(this);
        // Built after the adapter is set, so getCartList can show or hide the empty image on each
        // response.
        emptyViewUtils = new EmptyViewUtils(this);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到商品详情页面
                //产品详情存在兑换产品、普通产品、拼团产品
                // 普通产品
                CartListBean item = (CartListBean) shopCartAdapter.getItem(position);
                // A row tap always opens the normal product page as "buy" with the row's product
                // id, whatever its sale type.
                Intent intent = new Intent(getActivity(), CommodityTwoActivity.class);
                intent.putExtra("pid", item.getProduct_id());
                intent.putExtra("type", "buy");
                startActivity(intent);

            }
        });
    }


    /**
     * Without a stored user_id only a toast is shown and no request is sent.
     */
    private void initData() {
        String userId = SPUtils.getString(getContext(), "user_id");
        if(TextUtils.isEmpty(userId)){
         ToastUtils.s("当前未登录！请先登录");
        }else{
            appNet.getCartList(userId);
        }

    }
    /**
     * Handles a ComBean<ShopCartBean>; nothing in this class calls it, and it shares its name with
     * the appNet.getCartList request. A null or failed response skips the data step but still
     * updates the empty view and stops the spinner.
     */
    public void getCartList(ComBean<ShopCartBean> res){
        if(res != null && res.success){
            ShopCartBean data = res.data;
            // totlePrice must be a numeric string; Double.parseDouble throws for null or
            // non-numeric text.
            double totlePrice = Double.parseDouble(data.getTotlePrice());
            settlementTotalMoney.setText("￥"+totlePrice);
            disCountPrice.setText("已省：￥0");
            settlementButton.setText("结算");
            List<CartListBean> cartList = res.data.getCartList();
            shopCartAdapter.setDataSource(cartList);
            // After a confirmed single-row delete made while select-all was on, select-all is
            // applied to the new rows; otherwise the total label is overwritten with a plain 0.
            if(checkAllPosi) {
                clickCheckAll();
            }else{
               settlementTotalMoney.setText(0+"");
            }
        }

        // This check runs even when the request failed, so an earlier list stays on screen if one
        // was loaded before.
        if (shopCartAdapter.getCount() == 0) {
            checkAll.setChecked(false);
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("购物车空空如也，赶紧添加商品吧！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override//选择框
    public void onCheck(int posi, CartListBean bean) {
        NumberFormat nf = NumberFormat.getNumberInstance();// 保留几位小数
        nf.setMaximumFractionDigits(2);// 如果想输出几位小数 ，设置几 如这里设置的2

        if (bean.getChecked()) {
            bean.setChecked(false);
        } else {
            bean.setChecked(true);
        }
        boolean selectorAllCheckBox = shopCartAdapter.isSelectorAllCheckBox();
        if (selectorAllCheckBox) {//全选状态
            List<CartListBean> dateSource = shopCartAdapter.getDateSource();
            checkAll.setChecked(true);
            double totalPrice = 0;
            double totalDiscountPrice = 0;
            for (CartListBean mBean : dateSource) {
                // Row total is quantity times discount_price, and savings are quantity times
                // product_price minus discount_price; for example a quantity of 2, a product_price
                // of 15 and a discount_price of 10 give ¥20 to pay and ¥10 saved.
                double singlePrice = Integer.parseInt(mBean.getProduct_num()) * Double.parseDouble(mBean.getDiscount_price());
                double disSinglePrice = Integer.parseInt(mBean.getProduct_num()) * (Double.parseDouble(mBean.getProduct_price()) - Double.parseDouble(mBean.getDiscount_price()));
                // A row whose discount_price is exactly "0" adds to the total but never to the
                // savings.
                if (!mBean.getDiscount_price().equals("0")) {
                    totalDiscountPrice +=  disSinglePrice;
                }
                totalPrice +=  singlePrice;
            }
            settlementTotalMoney.setText("￥" + nf.format(totalPrice));
            disCountPrice.setText("已省：￥" + nf.format(totalDiscountPrice));
            // With every row checked, the count on the button is the number of rows in the list.
            settlementButton.setText("结算(" + dateSource.size() + ")");
        } else {//不全选中
            List<CartListBean> dateSource = shopCartAdapter.getDateSource();
            double checkAllTotalPrice = 0;// 选中商品的价格
            double totalDiscountPrice = 0;//已省
            int totalIntegral = 0;//总积分
            int sure = 0;
            for (CartListBean mBean : dateSource) {
                if (mBean.getChecked()) {
                    // Sale type "0" rows are priced in money; sale type "1" rows are counted in
                    // points; a row with any other type is checked but counted nowhere.
                    if("0".equals(mBean.getProduct_sale_type())){
                        double singlePrice = Integer.parseInt(mBean.getProduct_num()) * Double.parseDouble(mBean.getDiscount_price());
                        double disSinglePrice = Integer.parseInt(mBean.getProduct_num()) * (Double.parseDouble(mBean.getProduct_price()) - Double.parseDouble(mBean.getDiscount_price()));
                        if(!TextUtils.isEmpty(mBean.getDiscount_price())) {
                            if(!TextUtils.equals(mBean.getDiscount_price(),"0")){
                                totalDiscountPrice += disSinglePrice;
                            }
                        }
                        checkAllTotalPrice += singlePrice;
                        sure++;
                        integralOrPrice = false;
                    }else if("1".equals(mBean.getProduct_sale_type())){//如果是积分兑换的就直接求商品的总积分
                        String sale_grade = mBean.getSale_grade();
                        // Points are sale_grade times quantity, so a sale_grade of 100 with a
                        // quantity of 3 adds 300.
                        totalIntegral += (Integer.parseInt(sale_grade) * Integer.parseInt(mBean.getProduct_num()));
                        integralOrPrice = true;
                    }

                }
            }
            // The count on the button covers only the money rows; checked points rows are left
            // out.
            if(sure > 0){
                settlementButton.setText("结算("+sure+")");
            }else{
                settlementButton.setText("结算");
            }

            // integralOrPrice ends up matching the last checked money or points row in list order,
            // and keeps its earlier value when no such row is checked. In points mode the savings
            // label is left as it was.
            if (integralOrPrice){
                settlementTotalMoney.setText(totalIntegral +" 积分");
            }else{
                settlementTotalMoney.setText("￥" + nf.format(checkAllTotalPrice));
                disCountPrice.setText("已省：￥" + nf.format(totalDiscountPrice));
            }
            // The partial path always unticks select-all, because at least one row is unchecked.
            checkAll.setChecked(false);
        }

    }

    @Override
    public void onDeleteItem(int posi, final CartListBean bean) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage("确认删除该商品吗？");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // checkAllPosi is set on both branches so getCartList knows, after the reload,
                // whether to reapply select-all.
                if(checkAll.isChecked()){
                    checkAllPosi =true;
                   deleteShopCartItem(bean.getId());
                }else{
                    deleteShopCartItem(bean.getId());
                    checkAllPosi =false;
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override//用户点击商品
    public void setonItem(String id) {
        this.pid = id;
      appNet.getProductAid(pid);
    }

    /**
     * A successful answer opens the group-buy page with reachNum taken from getSignNum; a failed
     * or null answer opens the normal "buy" page. Both read pid, so they use the most recent tap.
     */
    public void getProductAid(ComBean<ProductAid> ret){
        if (ret != null && ret.success) {
            Intent intent = new Intent(getContext(), GroupCommodityActivity.class);
            intent.putExtra("pos", 2);
            intent.putExtra("pid", pid);
            intent.putExtra("type", "Groupbuy");
            intent.putExtra("reachNum", ret.data.getSignNum());
            getContext().startActivity(intent);
        }else{
            Intent intent = new Intent(getContext(), CommodityTwoActivity.class);
            intent.putExtra("pos", 2);
            intent.putExtra("pid", pid);
            intent.putExtra("type", "buy");
            getContext().startActivity(intent);
        }
    }

    public void deleteShopCartItem(String cids) {
        // cids may hold one id or several comma-joined ids; the outcome is handled in delCart.
        appNet.delCart(cids);
    }

    /**
     * On success the cart is requested again so the list and totals match the server; on failure
     * only the message is shown.
     */
    public void delCart(ComBean res){
        if (res != null && res.success) {
            ToastUtils.s(res.message);
            String userId = SPUtils.getString(getContext(), "user_id");
            appNet.getCartList(userId);
          }else if (res != null) {
           ToastUtils.s(res.message);
         }
    }

    /**
     * When select-all is on, marks each row checked and adds it to the total and savings. When it
     * is off, clears every row and resets the total to zero.
     */
    public void clickCheckAll() {
        NumberFormat nf = NumberFormat.getNumberInstance();// 保留几位小数
        nf.setMaximumFractionDigits(2);
        final List<CartListBean> dateSource = shopCartAdapter.getDateSource();
        double totalPrice = 0;
        double totalDiscountPrice = 0;
        for (CartListBean cartListBean : dateSource) {
            if (checkAll.isChecked()) {
                // Stops at the first points row and unticks select-all; rows before it stay
                // checked with totals already shown, and rows after it are left unchanged.
                if("1".equals(cartListBean.getProduct_sale_type())){
                    ToastUtils.s("购物车里的商品存在不同销售类型的商品！");
                    checkAll.setChecked(false);
                    settlementButton.setText("结算");
                    break;
                }
                cartListBean.setChecked(true);
                double singlePrice = Integer.parseInt(cartListBean.getProduct_num()) * Double.parseDouble(cartListBean.getDiscount_price());
                totalPrice += singlePrice;

                double disSinglePrice = Integer.parseInt(cartListBean.getProduct_num()) * (Double.parseDouble(cartListBean.getProduct_price()) - Double.parseDouble(cartListBean.getDiscount_price()));
                totalDiscountPrice += disSinglePrice;

                // The labels are written on every loop step, so each shows the running sum up to
                // the last row processed; for rows priced 20 and 30, the total ends at ¥50.
                settlementTotalMoney.setText("￥" + nf.format(totalPrice));

                String discount_price = cartListBean.getDiscount_price();
                if (!TextUtils.isEmpty(discount_price)) {
                    // A row with a discount_price of "0" shows zero savings, replacing the running
                    // savings shown by the rows before it.
                    if(TextUtils.equals("0",discount_price)){
                        disCountPrice.setText("已省：￥0");
                    }else{
                        disCountPrice.setText("已省：￥" + nf.format(totalDiscountPrice));
                    }
                }

            } else {
                cartListBean.setChecked(false);
                settlementTotalMoney.setText("￥0");
                disCountPrice.setText("已省：￥" + nf.format(totalDiscountPrice));
            }
            // Written inside the loop, so with an empty cart the button label is not touched at
            // all.
            settlementButton.setText(checkAll.isChecked() ? "结算(" + dateSource.size() + ")" : "结算");
        }
        // The adapter must be told to redraw because the checked flags were changed directly on
        // its beans.
        shopCartAdapter.notifyDataSetChanged();
    }


    @Override//增大数量
    public void onClickPlus(final int currentPosi, CartListBean bean, TextView editText) {
        if (bean != null) {
            NumberFormat nf = NumberFormat.getNumberInstance();// 保留几位小数
            nf.setMaximumFractionDigits(2);
            int i = 0;
            String number = editText.getText().toString().trim();
            i = Integer.parseInt(number);
            if (i == 0) {
                ToastUtils.s("请重新输入数量！");
            } else {
                i++;
                // The server update is sent before the local quantity changes, and the local bean
                // and text keep the new value even if editCart later reports a failure.
                editProductNumber(bean, i);
                editText.setText(i + "");
                bean.setProduct_num(i + "");
                // With select-all on, every row is summed; otherwise only checked rows are, and an
                // unchecked bean can still alter the savings label.
                if (checkAll.isChecked()) {
                    double v = getCheckAllTotalPrice(currentPosi, bean);
                    settlementTotalMoney.setText("￥" + nf.format(v));
                } else {//选中一部分的时候
                    double v = getUnCheckAllTotalPrice(currentPosi, bean);
                    settlementTotalMoney.setText("￥" + nf.format(v));
                }
                shopCartAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the bean's cart id and the new absolute quantity, not a difference.
     */
    public void editProductNumber(CartListBean bean,int i){
        appNet.editCart(bean.getId(),i);
    }

    /**
     * Only a failure is reported; on success nothing changes because the screen was already
     * updated locally.
     */
    public void editCart(ComBean res){
        if (res != null && !res.success) {
            ToastUtils.s(res.message);
        }
    }

    @Override//减少数量
    public void onClickReduce(final int currentPosi, CartListBean bean, TextView editText) {
        NumberFormat nf = NumberFormat.getNumberInstance();// 保留几位小数
        nf.setMaximumFractionDigits(2);
        int i = 0;
        String number = editText.getText().toString().trim();
        i = Integer.parseInt(number);
        if (i > 1) {
            i--;
            editProductNumber(bean, i);
            editText.setText(i + "");
            bean.setProduct_num(i + "");

            if (checkAll.isChecked()) {
                double v = getCheckAllTotalPrice(currentPosi, bean);
                settlementTotalMoney.setText("￥" + nf.format(v));
            } else {//选中一部分的时候
                double v = getUnCheckAllTotalPrice(currentPosi, bean);
                settlementTotalMoney.setText("￥" + nf.format(v));
            }
            shopCartAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.s("不要再点啦，已经是最小数量了！");
        }
    }

    /**
     * Starts from the changed bean and adds every other row by index, skipping currentPosi so that
     * row is not counted twice. For example, a bean at quantity 3 with a discount_price of 10 plus
     * one other row worth ¥5 gives 35. Writes the savings label as a side effect and returns the
     * money total.
     */
    private double getCheckAllTotalPrice(int currentPosi,CartListBean bean){
        NumberFormat nf = NumberFormat.getNumberInstance();// 保留几位小数
        nf.setMaximumFractionDigits(2);

        double totalDiscountPrice = 0;  //节省的钱

        double v;
        List<CartListBean> dateSource = shopCartAdapter.getDateSource();
        v = Integer.parseInt(bean.getProduct_num()) * Double.parseDouble(bean.getDiscount_price());
        totalDiscountPrice = (Integer.parseInt(bean.getProduct_num()) * (Double.parseDouble(bean.getProduct_price()) - Double.parseDouble(bean.getDiscount_price())));
        for (int i1 = 0; i1 < dateSource.size(); i1++) {
            if (currentPosi == i1) {
                continue;
            } else {
                double v1 = Integer.parseInt(dateSource.get(i1).getProduct_num()) * Double.parseDouble(dateSource.get(i1).getDiscount_price());
                v += v1;

                double disSinglePrice = Integer.parseInt(dateSource.get(i1).getProduct_num()) * (Double.parseDouble(dateSource.get(i1).getProduct_price()) - Double.parseDouble(dateSource.get(i1).getDiscount_price()));
                totalDiscountPrice += disSinglePrice;

            }
        }
        disCountPrice.setText("已省：￥" + nf.format(totalDiscountPrice));

        return v;
    }

    /**
     * If the changed bean is checked, it is counted from the bean and the other checked rows are
     * added around it. If it is unchecked, only the checked rows in the list are summed, and it
     * adds nothing.
     */
    private double getUnCheckAllTotalPrice(int currentPosi,CartListBean bean){
        NumberFormat nf = NumberFormat.getNumberInstance();// 保留几位小数
        nf.setMaximumFractionDigits(2);

        double currentUnPrice = 0;  //选中商品的总价
        double totalDiscountPrice = 0;  //节省的钱
         double currentPrice;

        // The bean passed in holds the new quantity, so using it directly means the total reflects
        // the change even if the list entry were a different object.
        if(bean.getChecked()){
            double v;
            List<CartListBean> dateSource = shopCartAdapter.getDateSource();
            v = Integer.parseInt(bean.getProduct_num()) * Double.parseDouble(bean.getDiscount_price());
            //节省的钱数
            currentPrice = v;
            totalDiscountPrice = (Integer.parseInt(bean.getProduct_num()) * (Double.parseDouble(bean.getProduct_price()) - Double.parseDouble(bean.getDiscount_price())));
            for (int i1 = 0; i1 < dateSource.size(); i1++) {
                if (currentPosi == i1) {
                    continue;
                } else {
                    if (dateSource.get(i1).getChecked()) {
                        double v1 = Integer.parseInt(dateSource.get(i1).getProduct_num()) * Double.parseDouble(dateSource.get(i1).getDiscount_price());
                        currentPrice += v1;
                        double disSinglePrice = Integer.parseInt(dateSource.get(i1).getProduct_num()) * (Double.parseDouble(dateSource.get(i1).getProduct_price()) - Double.parseDouble(dateSource.get(i1).getDiscount_price()));
                        totalDiscountPrice += disSinglePrice;
                    }
                }
            }
            disCountPrice.setText("已省：￥" + nf.format(totalDiscountPrice));
            currentUnPrice = currentPrice;
        } else {
            List<CartListBean> dateSource = shopCartAdapter.getDateSource();
            for (int i1 = 0; i1 < dateSource.size(); i1++) {
                if (dateSource.get(i1).getChecked()) {
                    double v1 = Integer.parseInt(dateSource.get(i1).getProduct_num()) * Double.parseDouble(dateSource.get(i1).getDiscount_price());
                    currentUnPrice += v1;
                    double disSinglePrice = Integer.parseInt(dateSource.get(i1).getProduct_num()) * (Double.parseDouble(dateSource.get(i1).getProduct_price()) - Double.parseDouble(dateSource.get(i1).getDiscount_price()));
                    totalDiscountPrice += disSinglePrice;
                }
            }
              // Savings here are summed over checked rows only, so with nothing checked both the
              // savings and the returned total are 0.
              disCountPrice.setText("已省：￥" + nf.format(totalDiscountPrice));
         }
        return  currentUnPrice;
    }

}
