/*
 * Builds product evaluation form rows, one per EvaluateBean, and collects what the user enters
 * into EvaluateJsonBean objects. Each holder constructor creates its own result bean and wires the
 * rating bar, text editor and tag flow layout to fill it. It then stores that bean in the
 * adapter-wide beans map, keyed by getCurrentPosition() at construction time. onBindViewHolder
 * only loads the product image and the tag list, and returnData() hands the map to the caller.
 */
package com.brariro.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.EvaluateBean;
import com.brariro.bean.EvaluateJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zalbefen.dev.view.common.fulllist.FlowLayout;

public class AddEvaluateAdapter extends AdapterItem<EvaluateBean, AddEvaluateAdapter.MViewHodler> {
    /**
     * Every holder of this adapter writes into this one map, and returnData() returns this same
     * map object.
     */
    Map<Integer, EvaluateJsonBean> beans = new HashMap<>();

    @Override
    public MViewHodler onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_item, parent, false);
        return new MViewHodler(inflate);
    }


    @Override
    public void onBindViewHolder(AddEvaluateAdapter.MViewHodler mViewHodler, EvaluateBean evaluateBean, int i) {
        // The product cover is a relative path that is appended to a fixed server prefix.
        Glide.with(getContext()).load("https://www.shop.example/shop/" + evaluateBean.getProductCover()).into(mViewHodler.evaluateImg);
        // Only the image and the tags are refreshed on bind; the rating, the text and the selected
        // tag ids stay in the holder's own bean.
        mViewHodler.madapter.setDataSource(evaluateBean.getTagList());
    }

    class MViewHodler extends BaseViewHolder {
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.evaluateImg)
        ImageView evaluateImg;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.evaluateGv)
        GridView evaluateGv;
        @BindView(R.id.choose_img)
        TextView chooseImg;
        @BindView(R.id.evaluateContent)
        EditText evaluateContent;

        EvaluateFlowLayoutAdapter madapter;

        public MViewHodler(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);

            // Maps a tag's position in the flow adapter to that tag's id; the map lives as long as
            // this holder and feeds getTagIds.
            Map<Integer, String> tagMap = new HashMap<>();
            // One result bean per holder, captured by all three listeners below.
            final EvaluateJsonBean bean = new EvaluateJsonBean();
            if (madapter == null) {
                madapter = new EvaluateFlowLayoutAdapter(convertView.getContext());
            }
            flowLayout.setAdapter(madapter);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The grade is stored as text, so a rating of 3.5 becomes "3.5". The product
                    // id is read from the row at getCurrentPosition() when the rating changes.
                    bean.setGrade(rating + "");
                    bean.setPid(getDataSource().get(getCurrentPosition()).getProductId());

                }
            });
            evaluateContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The content is updated after every edit, so the bean holds the editor's
                    // latest text.
                    bean.setContent(s.toString());
                }
            });
            List<String> tagList = new ArrayList<>();
            if (isAllSelector()) {
                tagMap.clear();
            }
            chooseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is dropped when no GetChooseImg has been set through
                    // setOnChooseImg.
                    if (getChooseImg != null) {
                        getChooseImg.ChooseImg();
                    }
                }
            });
            madapter.setOnFlowLoyoutListener(new EvaluateFlowLayoutAdapter.OnFlowLoyoutListener() {
                @Override
                public void clickFlowLayout(int position) {
                    EvaluateBean.TagListBean item = madapter.getItem(position);
                    // Toggles the tag: a selected tag is unselected and its entry removed, while
                    // an unselected tag is selected and its id recorded under its position.
                    if (item.isSelector()) {
                        item.setSelector(false);
                        if (tagMap.containsKey(position)) {
                            tagMap.remove(position);
                        }
                    } else {
                        item.setSelector(true);
                        tagMap.put(position, item.getId());
                    }
                    // Redraws the tags first, then rebuilds the bean's tag id string from the
                    // updated map.
                    madapter.notifyDataSetChanged();
                    getTagIds(tagMap, bean);
                }
            });
            if (tagMap != null) {
                beans.put(getCurrentPosition(), bean);
            }
        }


        /**
         * Joins the ids in tagMap with commas and drops the trailing comma, so ids "4" and "9"
         * give "4,9". An empty map gives an empty string, and the order follows HashMap key
         * iteration.
         */
        private void getTagIds(Map<Integer, String> tagMap, EvaluateJsonBean bean) {
            Set<Integer> integers = tagMap.keySet();
            String tagid = "";
            for (Integer i : integers) {
                String idStr = tagMap.get(i);
                tagid += idStr + ",";
            }
            if (!TextUtils.isEmpty(tagid)) {
                tagid = tagid.substring(0, tagid.length() - 1);
            }
            bean.setTagIds(tagid);
        }

        /**
         * 判断标签是否都未选中
         */
        private boolean isAllSelector() {
            List<EvaluateBean.TagListBean> list = madapter.getDateSource();
            for (EvaluateBean.TagListBean b : list) {
                if (b.isSelector()) return false;
            }
            return true;
        }
    }


    public Map<Integer, EvaluateJsonBean> returnData() {
        return beans;
    }

    OnAdapterClick onAdapterClick;

    public void setOnAdapterClick(OnAdapterClick onAdapterClick) {
        this.onAdapterClick = onAdapterClick;
    }

    public interface OnAdapterClick {
        void click(int parPosi, int currentPosi);

    }

    /**
     * 点击插入图片
     */
    private GetChooseImg getChooseImg;

    public void setOnChooseImg(GetChooseImg getChooseImg) {
        this.getChooseImg = getChooseImg;
    }

    public interface GetChooseImg {
        void ChooseImg();
    }
}
