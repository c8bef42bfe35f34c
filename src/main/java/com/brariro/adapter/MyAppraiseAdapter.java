/*
 * Shows AppraiseListBean reviews in a RecyclerView: reviewer avatar and name, star rating, review
 * text, product name, date, and a reply section shown only when a reply exists. The list comes in
 * through setDataSource after construction, and until then getItemCount reports zero.
 * onBindViewHolder resets each view it touches, so a recycled holder keeps no text or visibility
 * from an earlier row.
 */
package com.brariro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.AppraiseListBean;
import com.brariro.utils.FormatUtils;

import java.util.Date;
import java.util.List;

import zalbefen.dev.view.common.fulllist.CustomerGridView;

public class MyAppraiseAdapter  extends RecyclerView.Adapter<MyAppraiseAdapter.MViewHolder> {
    List<AppraiseListBean> data;
    Context c;
    int mPageNo;

    public MyAppraiseAdapter(Context c) {
        this.c = c;
    }

    /**
     * Only the list reference is swapped; the RecyclerView shows the change once one of the
     * adapter's notify methods is called.
     */
    public void setDataSource(List<AppraiseListBean> data) {
        this.data = data;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.appraise_item, parent, false);
        MViewHolder holder = new MViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        AppraiseListBean bean = data.get(position);

        holder.appraiseContent.setText(bean.getEvaluateContext());
        holder.appraiseGoodsName.setText(bean.getMemberName());
        String evaluateGrade = bean.getEvaluateGrade();
        // The grade string must parse as a float: "4.5" gives four and a half stars, while null or
        // non-numeric text throws from Float.parseFloat.
        holder.ratingBar.setRating(Float.parseFloat(evaluateGrade));

        //取出评价规格

        String spec = "";
        List<AppraiseListBean.SpecListBean> specList = bean.getSpecList();
        for (AppraiseListBean.SpecListBean specListBean : specList) {
            spec += specListBean.getSpecName() +":" + specListBean.getSpecItemName() + "  ";
        }

        // The appraiseNorms view shows the product name.
        holder.appraiseNorms.setText(bean.getProductName());

        Date createDate = bean.getCreateDate();
        // With a null date the time text is cleared.
        if(createDate != null){
            holder.time.setText(FormatUtils.dateToString(createDate, "yyyy-MM-dd"));
        }else{
            holder.time.setText("");
        }

        //appraiseImage

        String img = "https://shop.example/images/" + bean.getMemberImg();

        // An avatar value that already starts with "http" is loaded as it is. Any other value,
        // such as "a.png", is appended to the base address. Either way, a failed load shows
        // R.mipmap.mr_tx.
        if(bean.getMemberImg().startsWith("http")){
            Glide.with(c).load(bean.getMemberImg()).asBitmap().dontAnimate().dontTransform().centerCrop().error(R.mipmap.mr_tx).into(holder.appraiseImage);
        }else{
            Glide.with(c).load(img).asBitmap().dontAnimate().dontTransform().centerCrop().error(R.mipmap.mr_tx).into(holder.appraiseImage);
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the reply block.
        if(TextUtils.isEmpty(bean.getReplyEvaluate())){
            holder.replyLl.setVisibility(View.GONE);
        }else{
            // Visibility is set on both branches because a recycled holder may still have the
            // block hidden or shown from another row.
            holder.replyLl.setVisibility(View.VISIBLE);
            Date replyDate = bean.getReplyDate();
            if(replyDate != null){
                holder.replyData.setText(FormatUtils.dateToString(replyDate, "yyyy-MM-dd"));
            }else{
                // A reply without a date clears any reply date left from an earlier row.
                holder.replyData.setText("");
            }
            holder.replyEvaluate.setText(bean.getReplyEvaluate());
        }


    }

    @Override
    public int getItemCount() {
        // A null list, as before setDataSource is called, gives zero rows.
        return data == null ? 0 : data.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.appraiseImage)
        ImageView appraiseImage;
        @BindView(R.id.appraiseGoodsName)
        TextView appraiseGoodsName;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.appraiseContent)
        TextView appraiseContent;
        @BindView(R.id.gridViewAppraise)
        CustomerGridView ridViewAppraise;
        @BindView(R.id.appraiseNorms)
        TextView appraiseNorms;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.replyEvaluate)
        TextView replyEvaluate;
        @BindView(R.id.replyData)
        TextView replyData;
        @BindView(R.id.replyLl)
        LinearLayout replyLl;

        public MViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
