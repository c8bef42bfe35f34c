/*
 * Shows product appraisals as list rows with the reviewer's avatar and name, product name, review
 * text, rating, date, an image grid and an optional reply. bindViewHolder copies one
 * AppraiseListBean into the holder and passes its image list and row position to the holder's
 * GridViewAdapter. Tapping a grid image opens BigImageActivity with the whole appraisal, the
 * tapped image index and the type "appraise".
 */
package com.brariro.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.BigImageActivity;
import com.brariro.bean.AppraiseListBean;
import com.brariro.utils.FormatUtils;

import java.util.Date;
import java.util.List;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.imageview.RoundedImageView;

public class AppraiseAdapter extends LBaseAdapter<AppraiseListBean, AppraiseAdapter.MViewholder> {


    public AppraiseAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int type) {
        return new MViewholder(View.inflate(getContext(), R.layout.appraise_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, AppraiseListBean bean, int position) {
        holder.appraiseGoodsName.setText(bean.getMemberName());
        // Relative avatar paths get the server prefix, while values starting with http are loaded
        // as they are. Either way, a failed load shows mr_tx.
        String face = "https://www.shop.example/shop/" + bean.getMemberImg();
        //判断用户头像是否为第三方图像
        if (bean.getMemberImg().startsWith("http")){
            Glide.with(getContext()).load(bean.getMemberImg()).asBitmap().dontAnimate().dontTransform().centerCrop().error(R.mipmap.mr_tx)
                    .into(holder.appraiseImage);
        }else{
            Glide.with(getContext()).load(face).asBitmap().dontAnimate().dontTransform().centerCrop().error(R.mipmap.mr_tx)
                    .into(holder.appraiseImage);
        }

        // The row position is handed to the grid adapter along with this appraisal's images. The
        // tap handler below uses its parPosi argument as an index into getDateSource().
        holder.gridViewAdapter.posi=position;
        holder.gridViewAdapter.setDataSource(bean.getImgList());
        List<AppraiseListBean.SpecListBean> specList = bean.getSpecList();
        String str = "";
        for (AppraiseListBean.SpecListBean s : specList) {
            str = str + s.getSpecName() + " : " + s.getSpecItemName() + "    ";
        }

        // appraiseNorms carries the product name here, while appraiseGoodsName above carries the
        // member name.
        holder.appraiseNorms.setText(bean.getProductName());
        holder.appraiseContent.setText(bean.getEvaluateContext());
        // Only the date part is shown, without the time.
        String times = FormatUtils.dateToString(bean.getCreateDate(), "yyyy-MM-dd");
        holder.time.setText(times);

        // The reply block is hidden when the reply text is null or empty. If a reply has no date,
        // the date text is cleared.
        if (TextUtils.isEmpty(bean.getReplyEvaluate())){
            holder.replyLl.setVisibility(View.GONE);
        }else{
            holder.replyLl.setVisibility(View.VISIBLE);
            // The reply text is prefixed with a "Reply:" label.
            holder.replyEvaluate.setText("回复："+bean.getReplyEvaluate());
            Date replyDate = bean.getReplyDate();
            if (replyDate!=null){
                String s = FormatUtils.dateToString(replyDate, "yyyy-MM-dd");
                holder.replyData.setText(s);
            }else{
                holder.replyData.setText("");
            }

        }

        // The rating bar is display-only, so users cannot change the grade it shows.
        holder.ratingBar.setMinimumHeight(32);
        holder.ratingBar.setIsIndicator(true);
        // The grade arrives as text and must parse as a float, so "4.5" gives a rating of 4.5. A
        // null or non-numeric value makes parseFloat throw.
        float grade = Float.parseFloat(bean.getEvaluateGrade());
        holder.ratingBar.setRating(grade);

    }

    class MViewholder extends ViewHolder {

        @BindView(R.id.appraiseImage)
        RoundedImageView appraiseImage;
        @BindView(R.id.appraiseGoodsName)
        TextView appraiseGoodsName;
        @BindView(R.id.appraiseTime)
        TextView appraiseTime;
        @BindView(R.id.appraiseContent)
        TextView appraiseContent;        //评论内容
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.appraiseNorms)
        TextView appraiseNorms;
        @BindView(R.id.replyEvaluate)
        TextView replyEvaluate;
        @BindView(R.id.replyData)
        TextView replyData;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.replyLl)
        LinearLayout replyLl;
        @BindView(R.id.gridViewAppraise)
        GridView gridViewAppraise;
        /**
         * One grid adapter per holder, created in the constructor and reused for every appraisal
         * this holder shows.
         */
        private GridViewAdapter gridViewAdapter;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

            if (gridViewAdapter == null) {
                gridViewAdapter = new GridViewAdapter(getContext());
            }
            gridViewAppraise.setAdapter(gridViewAdapter);
            gridViewAdapter.setOnImageClickListener(new GridViewAdapter.onImageClickListener() {
                @Override
                public void onClickImage(int parPosi, int currentPosi) {
                        // The whole appraisal travels as the pathList extra, so AppraiseListBean
                        // must be Serializable or Parcelable for this putExtra call. posi carries
                        // the index of the tapped image.
                        Intent intent = new Intent(getContext(), BigImageActivity.class);
                        AppraiseListBean appraiseListBean = getDateSource().get(parPosi);
                        intent.putExtra("pathList", appraiseListBean);
                        intent.putExtra("posi", currentPosi);
                        intent.putExtra("type", "appraise");
                        getContext().startActivity(intent);
                }
            });
        }
    }


}
