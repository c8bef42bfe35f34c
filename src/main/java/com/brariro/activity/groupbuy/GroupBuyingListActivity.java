/*
 * Lists the open group orders for one product in a centered window, and lets the user pick one to
 * join. onCreate reads the product id and bean, then requests the product's activity record.
 * getProductAid stores the ids from that record and requests the member list.
 * getGroupBuyMemberList turns each group's remaining seconds into an absolute end time and gives
 * the list to MyListAdapter. Each row shows a live countdown that follows that end time across
 * view recycling. Tapping a row's button or body opens ColonelInformationActivity for that group
 * and closes this list.
 */
package com.brariro.activity.groupbuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.adapter.GroupInfoAdapterTwo;
import com.brariro.bean.ComBean;
import com.brariro.bean.CommodityDetailBean;
import com.brariro.bean.GroupInfo;
import com.brariro.bean.ProductAid;
import com.brariro.net.AppNet;
import com.brariro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.imageview.RoundedImageView;

public class GroupBuyingListActivity extends BaseActivity {


    @BindView(R.id.backFinish)
    ImageView backFinish;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.lv_list)
    ListView lvList;
    private Intent intent;
    @InjectSrv(AppNet.class)
    AppNet appNet;

    private GroupInfoAdapterTwo mAdapter;
    private String pid;
    private List<GroupInfo> groupInfoss;
    private MyListAdapter mMyAdapter;
    private CommodityDetailBean data;
    /**
     * Set from the ProductAid id. It is used to fetch the member list and is sent on as the
     * activityId extra.
     */
    private String groupBuyRef;
    private String activityId;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buying_list);
        ButterKnife.bind(this);
        initWindow();
        intent = getIntent();
        pid =intent.getStringExtra("pid");
        data= (CommodityDetailBean)intent.getSerializableExtra("bean");
        // The string concatenation turns a missing pid extra into the text "null" rather than a
        // null reference.
        appNet.getProductAid(""+pid);
    }

    /**
     * Takes the result of the getProductAid request made in onCreate. A null ret counts as
     * failure.
     */
    public void getProductAid(ComBean<ProductAid> ret) {
        if (ret != null && ret.success) {
            groupBuyRef=ret.data.getId();
            activityId = ret.data.getActivityId().getId();
            // Both ids are stored before the member list is requested, because row clicks later
            // read groupBuyRef.
            appNet.getGroupBuyMemberList(groupBuyRef);
        } else {
            // On failure no member list is requested, so no adapter is ever set and the list stays
            // empty.
            ToastUtils.s("非活动商品");
        }
    }
    /**
     * Runs only on success. Otherwise no adapter is set.
     */
    public void getGroupBuyMemberList(ComBean<List<GroupInfo>> res) {
        if (res != null && res.success) {
            groupInfoss = new ArrayList<>();
            groupInfoss=res.data;
            num.setText(res.data.size()+"人在拼单");
            // One timestamp serves every group, so their end times agree. For example, a
            // timeRemaining of "120" at time T gives an endTime of T + 120000. A row drawn 30 s
            // later starts its countdown at 90000 ms. A timeRemaining that is not a number makes
            // parseLong throw.
            long curTime = System.currentTimeMillis();
            for (GroupInfo groupInfo : groupInfoss) {
                groupInfo.setEndTime(Long.parseLong(groupInfo.getTimeRemaining())*1000+curTime);
            }
            mMyAdapter = new MyListAdapter(this, groupInfoss);
            lvList.setAdapter(mMyAdapter);
        }
    }

    /**
     * 设置属性，如大小等......
     */

    private void initWindow() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Same sizing as the join dialog, except the height is 0.8 of the screen and the window is
        // centered, so a screen 1920 tall gives a height of 1536.
        p.height = (int) (d.getHeight() * 0.8);   //高度设置为屏幕的0.8
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.alpha = 1.0f;      //设置本身透明度
        p.dimAmount = 0.0f;      //设置黑暗度
        p.gravity = Gravity.CENTER;
        this.setFinishOnTouchOutside(true);
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Works the same as ColonelInformationActivity.inActivityDialog: request code 0xff, and the
     * caller's alpha drops to 0.4 until outActivityDialog sets it back.
     */
    public static void inActivityDialog(Activity context, Intent intent) {//模仿dialog弹出显示效果
        context.startActivityForResult(intent, 0xff);
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.4f;//设置透明度，1.0为完全不透明
        window.setAttributes(layoutParams);
    }

    public static void outActivityDialog(Activity context) {//模仿dialog弹出显示效果
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;//恢复为完全不透明
        window.setAttributes(layoutParams);
    }

    @OnClick(R.id.backFinish)
    public void onViewClicked() {
        outActivityDialog(this);
        finish();
    }

    /**
     * Keeps its own reference to the list it is given. Rows read the endTime values set in
     * getGroupBuyMemberList.
     */
    class MyListAdapter extends BaseAdapter{
        private List<GroupInfo> groupInfoss;
        private Context mContext;
        public MyListAdapter(Context context, List<GroupInfo> groupInfoss)
        {
            mContext = context;
            this.groupInfoss=groupInfoss;
        }
        @Override
        public int getCount() {
            return groupInfoss.size();
        }

        @Override
        public Object getItem(int position) {
            return groupInfoss.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MyViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.group_info_items, parent, false);
                holder = new MyViewHolder();
                holder.initView(convertView);
                convertView.setTag(holder);
                // Called only when a view is inflated, so each row view gets exactly one attach
                // listener however often it is reused.
                dealWithLifeCycle(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            // Binding a reused view replaces the holder's group, so the attach listener reads the
            // group now shown rather than the row's first one.
            GroupInfo groupInfo = groupInfoss.get(position);
            holder.bindData(groupInfo);

            return convertView;
        }

        /**
         * 倒计时的生命周期绑定
         */
        private void dealWithLifeCycle(final MyViewHolder holder)
        {
            // On attach the countdown restarts from the stored end time, so it stays correct after
            // scrolling. On detach it stops, so off-screen rows do not tick. The listener is added
            // once per inflated view and reads the group currently bound to the holder.
            holder.getCvCountdownView().addOnAttachStateChangeListener
                    (new View.OnAttachStateChangeListener()
                             {
                                 @Override
                                 public void onViewAttachedToWindow(View v)
                                 {
                                     // bindData sets this group in getView before the view is
                                     // returned, so the holder has a group by the time the view
                                     // attaches.
                                     GroupInfo groupInfo = holder.getBean();
                                     holder.refreshTime(groupInfo.getEndTime() -
                                             System.currentTimeMillis());
                                 }

                                 @Override
                                 public void onViewDetachedFromWindow(View v)
                                 {
                                     holder.getCvCountdownView().stop();
                                 }
                             }
                    );
        }

        /**
         * Caches the row's views and the last group bound to it. Reused rows therefore skip
         * findViewById, and the countdown listener can reach the current group.
         */
        class  MyViewHolder{
            private GroupInfo groupInfo;
            private TextView name;
            private TextView dayDiscountMore;
            private RoundedImageView imgImageView;
            private CountdownView mCvCountdownView;
            private RelativeLayout rela;

            public void initView(View convertView){
                name= (TextView) convertView.findViewById(R.id.name);
                dayDiscountMore = (TextView) convertView.findViewById(R.id.dayDiscountMore);
                imgImageView = (RoundedImageView) convertView.findViewById(R.id.imgImageView);
                mCvCountdownView=(CountdownView) convertView.findViewById(R.id.mCvCountdownView);
                rela= (RelativeLayout) convertView.findViewById(R.id.rela);
            }

            public void bindData(GroupInfo groupInfo) {
                this.groupInfo = groupInfo;
                name.setText(groupInfo.getMemberName()+"(还差"+groupInfo.getLackNum()+"人)");
                if (groupInfo.getMemberImg().startsWith("http"))
                {
                    Glide.with(GroupBuyingListActivity.this)
                            .load(groupInfo.getMemberImg())
                            .asBitmap()
                            .dontAnimate()
                            .dontTransform()
                            .centerCrop()
                            .error(R.mipmap.mr_tx)
                            .into(imgImageView);
                }else
                {
                    Glide.with(GroupBuyingListActivity.this)
                            .load("https://www.groupshop.example/images/"+groupInfo.getMemberImg())
                            .asBitmap()
                            .dontAnimate()
                            .dontTransform()
                            .centerCrop()
                            .error(R.mipmap.mr_tx)
                            .into(imgImageView);
                }
                // Starts the countdown on every bind, not only when the view attaches. For
                // example, an endTime 45000 ms ahead starts at 45000, and one already passed shows
                // zeros.
                refreshTime(groupInfo.getEndTime() - System.currentTimeMillis());
                // Each bind installs new click listeners that capture this group, replacing the
                // listeners left from the row's previous group.
                final GroupInfo finalGroupInfo = groupInfo;
                dayDiscountMore.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The extra keys must match those read in
                        // ColonelInformationActivity.onCreate. countDown passes the seconds
                        // left now, computed from endTime.
                        Intent intent = new Intent(GroupBuyingListActivity.this, ColonelInformationActivity.class);
                        intent.putExtra("memberName", finalGroupInfo.getMemberName());
                        intent.putExtra("lackNum", finalGroupInfo.getLackNum());
                        intent.putExtra("countDown", finalGroupInfo.getSecondsLeft());
                        intent.putExtra("memberImg", finalGroupInfo.getMemberImg());
                        intent.putExtra("number", finalGroupInfo.getNumber());
                        intent.putExtra("activityId", groupBuyRef);
                        intent.putExtra("bean",data);
                        // inActivityDialog dims this window and the next line restores it at once,
                        // so this list closes at full opacity while the join dialog opens.
                        ColonelInformationActivity.inActivityDialog(GroupBuyingListActivity.this, intent);
                        GroupBuyingListActivity.outActivityDialog(GroupBuyingListActivity.this);
                        GroupBuyingListActivity.this.finish();
                    }
                });

                // Tapping anywhere on the row does the same as the button above.
                rela.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(GroupBuyingListActivity.this, ColonelInformationActivity.class);
                        intent.putExtra("memberName", finalGroupInfo.getMemberName());
                        intent.putExtra("lackNum", finalGroupInfo.getLackNum());
                        intent.putExtra("countDown", finalGroupInfo.getSecondsLeft());
                        intent.putExtra("memberImg", finalGroupInfo.getMemberImg());
                        intent.putExtra("number", finalGroupInfo.getNumber());
                        intent.putExtra("activityId", groupBuyRef);
                        intent.putExtra("bean",data);
                        ColonelInformationActivity.inActivityDialog(GroupBuyingListActivity.this, intent);
                        GroupBuyingListActivity.outActivityDialog(GroupBuyingListActivity.this);
                        GroupBuyingListActivity.this.finish();
                    }
                });
            }

            /**
             * leftTime is the number of milliseconds until endTime. Zero or less means the group
             * has run out, so the timer is stopped and shows all zeros instead of starting.
             */
            public void refreshTime(long leftTime){
                if (leftTime > 0)
                {
                    mCvCountdownView.start(leftTime);
                } else {
                    //结束，停止计时
                    mCvCountdownView.stop();
                    mCvCountdownView.allShowZero();
                }
            }

            public GroupInfo getBean() {
                return groupInfo;
            }

            public CountdownView getCvCountdownView() {
                return mCvCountdownView;
            }
        }
    }

}
