package com.brariro.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.ComBean;
import com.brariro.bean.MessageDetailBean;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.FormatUtils;
import com.brariro.utils.SPUtils;

import java.math.BigDecimal;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Shows one message by the id passed in the "messageId" extra, then refreshes the unread count for
 * the header badge.
 */
@InjectLayout(R.layout.message_detail)
public class MessageDetailAc extends BaseActivity {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.messageTitle)
    TextView messageTitle;
    @BindView(R.id.messageTime)
    TextView messageTime;
    @BindView(R.id.messageContent)
    HtmlTextView messageContent;
    @InjectSrv(AppNet.class)
    AppNet appNet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       ButterKnife.bind(this);
        // MessageListAct sets this from the tapped item. If the extra is absent, null is passed on
        // to the request.
        String messageId = getIntent().getStringExtra("messageId");
        initView();
        loadData(messageId);
    }

    private void initView() {
        headerText.setText("消息详情");
        // The badge icon is shown even before the unread count arrives.
        headerRight.setVisibility(View.VISIBLE);

        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData(String messageId) {
        appNet.getMessageInfo(messageId);
    }

    /**
     * Only a successful response fills the views and triggers the count request. Otherwise the
     * screen stays blank.
     */
    public void getMessageInfo(ComBean<MessageDetailBean> res){
        if (res != null && res.success){
            MessageDetailBean data = res.data;
            messageTitle.setText(data.getMessageTitle());
            String s = FormatUtils.dateToString(data.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
            messageTime.setText(s);
            String messageContext = data.getMessageContext();
            messageContent.setHtml(messageContext);
            // 请求数据更新右上角的未读消息数并刷新图标
            appNet.getNoReadMessageListCount(SPUtils.getString(this,"user_id"));
        }
    }

    public void getNoReadMessageListCount(ComBean res) {
        if (res != null && res.success){
            double data = (Double) res.data;
            // A count of zero also resets the icon to the plain image and stores 0 directly.
            if(data == 0){
                BadgeViewUtil.setBadgeView(this,data,headerRight);
                headerRight.setImageResource(R.mipmap.news);
                // 保存到SP
                SPUtils.put(this,"message_number",0);
            }else {
                BadgeViewUtil.setBadgeView(this,data,headerRight);
                // The count is stored as an int, rounded half up: 2.5 is stored as 3, 2.4 as 2.
                SPUtils.put(this,"message_number",getInt(data));
            }
        }
    }

    /**
     * Rounds to the nearest integer with halves away from zero, e.g. 7.5 gives 8 and -2.5 gives
     * -3.
     */
    public static int getInt(double number)
    {
        // 利用BigDecimal 四舍五入
        BigDecimal bd = new BigDecimal(number).setScale(0, BigDecimal.ROUND_HALF_UP);
        return Integer.parseInt(bd.toString());
    }
}
