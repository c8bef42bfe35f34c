/*
 * Full-screen pager for a set of images picked by the "type" extra. In "appraise" and "refund"
 * modes it reads serialized beans and adds a fixed image host prefix to each file name, while
 * "Evaluate" takes a string list of paths and reveals an extra layout. onCreate reads the data,
 * initimages builds one ImageView per image into mImageViews, and initView hands that list to
 * Madapter and opens the "posi" page. onPageSelected keeps the "n/total" counter in step, and a
 * delete edits pathimage and mImageViews together before the pager is rebuilt.
 */
package com.brariro.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.AppraiseListBean;
import com.brariro.bean.RefundBean;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.big_image_act)
public class BigImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Image beans for "refund" mode; null in the other modes.
     */
    private List<RefundBean.ImgListBean> path;
    /**
     * Bean for "appraise" mode, whose getImgList supplies the images; null in the other modes.
     */
    private AppraiseListBean pathList;
    /**
     * One prebuilt ImageView per image, in display order; Madapter reads this same list, so in
     * "Evaluate" mode it must stay index-aligned with pathimage.
     */
    ArrayList<ImageView> mImageViews = new ArrayList<ImageView>();
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_del)
    Button btnDel;
    /**
     * Paths for "Evaluate" mode; it starts empty, so in the other modes returnActivity sends back
     * an empty array.
     */
    private ArrayList<String> pathimage = new ArrayList<>();
    @BindView(R.id.dot_layout)
    TextView dotLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.relative)
    RelativeLayout relative;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The "type" extra is required, since getStringExtra gives null when it is absent and
        // equals is called on the result. An unknown type loads nothing and leaves the pager
        // empty.
        if (getIntent().getStringExtra("type").equals("appraise")) {
             pathList = (AppraiseListBean) getIntent().getSerializableExtra("pathList");

            // The counter starts at 1; a later page change, including the jump to "posi", updates
            // it through onPageSelected.
            dotLayout.setText(String.format("%d/%d", 1, pathList.getImgList().size()));
        }else if (getIntent().getStringExtra("type").equals("refund")) {
            path = (List<RefundBean.ImgListBean>) getIntent().getSerializableExtra("path");
            dotLayout.setText(String.format("%d/%d", 1, path.size()));
        }else if (getIntent().getStringExtra("type").equals("Evaluate")){
            pathimage = getIntent().getStringArrayListExtra("pathimage");
            dotLayout.setText(String.format("%d/%d", 1, pathimage.size()));
            // Shown only in "Evaluate" mode, the only mode that fills the pathimage list the
            // delete handler edits.
            relative.setVisibility(View.VISIBLE);
        }
        // initimages must run first, because initView sizes the adapter and the offscreen limit
        // from mImageViews.
        initimages();
        initView();
    }

    private void initView() {
        Madapter madapter=new Madapter(mImageViews);
        viewpager.setAdapter(madapter);
        viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeping every page attached means the views built up front are not destroyed while
        // paging; with no images the limit is 0, which ViewPager raises to its minimum of 1.
        viewpager.setOffscreenPageLimit(mImageViews.size());//预加载全部页面
        viewpager.setOnPageChangeListener(this);//页面变化监听器
        // Opens at the "posi" extra, default 0; the page listener is already set, so the counter
        // follows this jump.
        viewpager.setCurrentItem(getIntent().getIntExtra("posi", 0));
    }

    private void initimages() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each branch builds views in the same order as its list, so pager index i shows list item
        // i, and every image finishes the activity when tapped.
        if (getIntent().getStringExtra("type").equals("appraise")) {
            for (int i = 0; i < pathList.getImgList().size(); i++) {
                ImageView view = new ImageView(this);
                view.setLayoutParams(layoutParams);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Bean file names are appended to a fixed host prefix; a failed load shows the
                // launcher icon.
                String image = "https://img.shop.example/images/" + ((AppraiseListBean.ImgListBean) pathList.getImgList().get(i)).getEvaluateImg();
                Glide.with(this).load(image).asBitmap().dontAnimate().dontTransform().error(R.mipmap.ic_launcher).into(view);
                mImageViews.add(view);

            }

        }else if (getIntent().getStringExtra("type").equals("refund")){

            for (int i=0;i<path.size();i++){
                ImageView view = new ImageView(this);
                view.setLayoutParams(layoutParams);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                Glide.with(this).load("https://img.shop.example/images/" + path.get(i).getImg()).asBitmap().dontAnimate().dontTransform().error(R.mipmap.ic_launcher).into(view);

                mImageViews.add(view);

            }
        }else if (getIntent().getStringExtra("type").equals("Evaluate")){

            for (int i=0;i<pathimage.size();i++){
                ImageView view = new ImageView(this);
                view.setLayoutParams(layoutParams);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Evaluate paths are loaded as given, without the host prefix.
                Glide.with(this).load(pathimage.get(i)).asBitmap().dontAnimate().dontTransform().error(R.mipmap.ic_launcher).into(view);

                mImageViews.add(view);
            }
       }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (getIntent().getStringExtra("type").equals("appraise")) {
            // Pager positions are zero-based, so with 5 images position 2 shows "3/5".
            dotLayout.setText(String.format("%d/%d", position + 1, pathList.getImgList().size()));
        }
        if (getIntent().getStringExtra("type").equals("refund")) {
            dotLayout.setText(String.format("%d/%d", position + 1, path.size()));
        }
        if (getIntent().getStringExtra("type").equals("Evaluate")) {
            dotLayout.setText(String.format("%d/%d", position + 1, pathimage.size()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.btn_back, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
               returnActivity();
                break;
            case R.id.btn_del:
                new AlertDialog.Builder(this).
                        setTitle("温馨提示").setMessage("是否删除").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                         // Both lists drop the same index because the pager is not told of the
                         // change until a new adapter is set. Example: with 3 images on the second
                         // page, index 1 goes, the counter shows "1/2" and the fresh adapter
                         // starts at the first page.
                         pathimage.remove(viewpager.getCurrentItem());
                        mImageViews.remove(viewpager.getCurrentItem());
                        // With nothing left, the activity returns at once with an empty array.
                        if (pathimage.size()== 0 ||pathimage.get(0)==null){
                            returnActivity();
                        }else {
                            dotLayout.setText(String.format("%d/%d", 1,pathimage.size()));
                            Madapter madapter=new Madapter(mImageViews);
                            viewpager.setAdapter(madapter);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
        }
    }

    private void returnActivity() {
        // Copies the remaining paths into an array sized to the list and returns it under "uri"
        // with result code 101.
        String []uri=new String[pathimage.size()];
         pathimage.toArray(uri);
        Intent intent=new Intent();
        intent.putExtra("uri",uri);
        setResult(101,intent);
        finish();
    }

    /**
     * Shares the activity's mImageViews list rather than copying it, so deletions change getCount;
     * a new instance is set after each delete so the pager re-reads it.
     */
    public class Madapter extends PagerAdapter {
        ArrayList<ImageView> mImageViews;

        public Madapter(ArrayList<ImageView> mImageViews) {
            this.mImageViews = mImageViews;
        }

        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the ImageView itself, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt view instead of inflating one; destroyItem detaches it so it can
            // be added again later.
            container.addView(mImageViews.get(position));
            return mImageViews.get(position);
        }
    }
}
