/*
 * Shows recharge records, one RechargeRecordBean per row: bank, creation date, amount, a masked
 * card number and the bank's display name. Values from the bean are shown as they come, with two
 * exceptions: the card number is masked, and the remark is cleared when empty.
 */
package com.brariro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.RechargeRecordBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * 说明:消费记录
 */
public class ExpenseCalendarAdapter extends LBaseAdapter<RechargeRecordBean, ExpenseCalendarAdapter.MViewholder> {

    public ExpenseCalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.expense_calendar_item,null));
    }

    @Override
    public void bindViewHolder(MViewholder mViewholder, RechargeRecordBean bean, int i) {

        // In this adapter the orderNumber view carries the bank label, not an order number.
        mViewholder.orderNumber.setText("充值卡银行：" + bean.getPayBank());

        String createDate = bean.getCreateDate();
        // createDate is shown as given, with no parsing or formatting.
        mViewholder.orderTime.setText(createDate);

        mViewholder.expenseCost.setText(bean.getPayMoney());

        String payBankCard = bean.getPayBankCard();
        // The card number is shown, masked, only when longer than 11 characters. Otherwise
        // expenseType is cleared.
        if (!TextUtils.isEmpty(payBankCard) && payBankCard.length() > 11) {
            // Keeps the first and last three characters and writes one star for each character
            // between them, so the masked text has the original length. For example, 123456789012
            // becomes 123******012.
            String cardHead = payBankCard.substring(0, 3);
            String cardTail = payBankCard.substring(payBankCard.length() - 3, payBankCard.length());
            StringBuilder masked = new StringBuilder(cardHead);
            for (int k = 3; k < payBankCard.length() - 3; k++) {
                masked.append('*');
            }
            masked.append(cardTail);
            mViewholder.expenseType.setText("充值卡号:"+masked);
        } else {
            mViewholder.expenseType.setText("");
        }

        // An empty or null bank name clears the remark text.
        if (!TextUtils.isEmpty(bean.getPayBankName())){
            mViewholder.expenseRemark.setText(bean.getPayBankName());
        } else {
            mViewholder.expenseRemark.setText("");
        }
    }

    /**
     * Holds the five row TextViews, bound by ButterKnife in the constructor.
     */
    class  MViewholder extends LBaseAdapter.ViewHolder{
         @BindView(R.id.orderNumber)
         TextView orderNumber;
         @BindView(R.id.orderTime)
         TextView orderTime;
         @BindView(R.id.expenseType)
         TextView expenseType;
         @BindView(R.id.expenseCost)
         TextView expenseCost;
         @BindView(R.id.expenseRemark)
         TextView expenseRemark;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }
    }
}
