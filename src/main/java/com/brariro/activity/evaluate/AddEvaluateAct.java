/*
 * Lets a user rate each product of one order, pick tags and write a text, then submits the reviews
 * and, when photos were picked, uploads them in a second request. Rows come from the order's item
 * list, and each bound row writes its answers into an EvaluateJsonBean that the adapter keeps
 * under the row's position. The submit click collects those beans, checks them and sends them as
 * JSON. The reply either ends the screen or starts the photo upload, whose reply ends it. Picked
 * photo paths live in one shared list that every row's photo grid shows, refreshed when the picker
 * returns.
 */
package com.brariro.activity.evaluate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.order.MineAllOrderActivity;
import com.brariro.adapter.EvaluateFlowLayoutAdapter;
import com.brariro.adapter.GridviewAdapter2;
import com.brariro.bean.ComBean;
import com.brariro.bean.EvaluateBean;
import com.brariro.bean.EvaluateFinishBean;
import com.brariro.bean.EvaluateJsonBean;
import com.brariro.bean.evaImgJson;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.AssessBeanUtils;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.BitmapUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.brariro.utils.XPermissionUtils;
import com.zalbefen.utils.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.FlowLayout;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * The layout named here must contain the five ids bound below, since each is looked up as
 * required.
 */
@InjectLayout(R.layout.add_evaluate)
public class AddEvaluateAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.submitEvaluate)
    Button submitEvaluate;
    /**
     * oid comes from the starting intent and is used both to load the rows and in the submit
     * request; userId comes from stored preferences.
     */
    private String oid, userId;
    /**
     * Passed back unchanged to the order list on success; 5 when the caller gave no position.
     */
    private int position;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    /**
     * Built once in initView with the row item below; getOrderItemEvaluateList replaces its data.
     */
    private RecyclerAdapter build;
    private AddEvaluateAdapter addEvaluateAdapter;
    /**
     * Paths returned by the image picker, handed back to it as the default selection so earlier
     * picks stay ticked.
     */
    private ArrayList<String> path = new ArrayList<>();
    private AssessBeanUtils mAssessBean = new AssessBeanUtils();
    /**
     * Picked image paths plus at most one trailing null, which the photo grid treats as the add
     * cell; it starts as just that null, so a size of at most one means no photo was picked.
     */
    private LinkedList<String> linkedList = new LinkedList<>();
    /**
     * Rebuilt on each submit click from the adapter's beans and serialised as the request body.
     */
    List<EvaluateJsonBean> mList = new ArrayList<>();
    List<evaImgJson> ImgList = new ArrayList<>();
    /**
     * Holds the single image request under key 0; ImgList, imgList and ImgListbean are refilled on
     * each photo upload.
     */
    Map<Integer, evaImgJson> Imgdata = new HashMap<Integer, evaImgJson>();
    List<evaImgJson.ImgListBean> imgList = new ArrayList<>();
    evaImgJson.ImgListBean ImgListbean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the header, list and button views.
        ButterKnife.bind(this);
        oid = getIntent().getStringExtra("oid");
        position = getIntent().getIntExtra("position", 5);
        userId = SPUtils.getString(this, "user_id");
        // Registered here and removed again in onDestroy.
        App.addActivity(this);
        initView();
        // The request goes out after initView, so the adapter exists when the row data is set.
        loadData();
    }

    private void initView() {
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddEvaluateAct.this.finish();
            }
        });
        headerText.setText("添加评价");
        // Seeds the photo list with the add slot, so the grid shows one cell to tap before any
        // picks.
        linkedList.addLast(null);
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        addEvaluateAdapter = new AddEvaluateAdapter();
        // Every row is an EvaluateBean rendered by addEvaluateAdapter.
        if (build == null)
            build = new RecyclerAdapter.Builder().of(EvaluateBean.class, addEvaluateAdapter).build();
        recycleView.setAdapter(build);
        submitEvaluate.setOnClickListener(this);
    }

    private void loadData() {
        appNet.getOrderItemEvaluateList(oid);
    }

    /**
     * On success the list shows the returned products, one row each; on failure the server message
     * is shown, and a null reply changes nothing.
     */
    public void getOrderItemEvaluateList(ComBean<List<EvaluateBean>> comBean) {
        if (null != comBean && comBean.success) {
            build.setDataSource(comBean.data);
        } else if (null != comBean) {
            ToastUtils.s(comBean.message);
        }
    }

    @Override
    public void onClick(View v) {
        // mList is rebuilt on every click, so repeated clicks never send rows twice.
        mList.clear();
        // Only rows already bound have a bean, so a row never scrolled into view is neither
        // checked nor sent; the JSON array follows the map's key iteration order.
        Map<Integer, EvaluateJsonBean> saveMap = addEvaluateAdapter.returnData();
        Iterator<Integer> iterator = saveMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            EvaluateJsonBean EvaluateJsonBean = saveMap.get(key);
            mList.add(EvaluateJsonBean);
        }
        // Checks the rows in turn and stops at the first one missing a grade, then tags, then
        // text, with a toast naming what is missing; with no bound rows the loop is empty and an
        // empty array is sent.
        for (EvaluateJsonBean evaluateJsonBean : mList) {
            if (TextUtils.isEmpty(evaluateJsonBean.getGrade())) {
                ToastUtils.s("请选择评价等级哦！");
                return;
            }
            if (TextUtils.isEmpty(evaluateJsonBean.getTagIds())) {
                ToastUtils.s("请选择评价的标签哦！");
                return;
            }
            if (TextUtils.isEmpty(evaluateJsonBean.getContent())){
                ToastUtils.s("请输入评价内容哦！");
                return;
            }
        }
        // The dialog stays up until addEvaluate or addEvaluateImg closes it.
        showLoadingDialog("正在提交..", true, true);
        appNet.addEvaluate(userId,oid, GsonUtils.toJson(mList));
    }

    public void addEvaluate(ComBean<List<EvaluateFinishBean>> listComBean) {
            if (null != listComBean && listComBean.success) {
                // A size of at most one means the list holds only the add slot, or was emptied by
                // a picker result without data, so there is nothing to upload and the screen ends
                // here.
                if (linkedList.size() <= 1) {
                    ToastUtils.s("评价成功");
                    Intent intent=new Intent(this, MineAllOrderActivity.class);
                    intent.putExtra("position",position);
                    startActivity(intent);
                    finish();
                }else{
                    evaImgJson ImgJson = new evaImgJson();
                    // All photos go with the eid of the first returned item, so the reply must
                    // hold at least one item.
                    ImgJson.setEid(listComBean.data.get(0).getEid());
                    imgList.clear();
                    ImgList.clear();
                    for (int i = 0; i < linkedList.size(); i++) {
                        // Skips the add slot.
                        if (linkedList.get(i) == null)
                            continue;
                        // Sampled down while decoding (at least 720 px a side stay), so full-size
                        // camera photos don't run out of memory.
                        Bitmap bitmap = BitmapUtils.getBitmapFromFile(linkedList.get(i), 720, 720);
                        // Each photo becomes a data URI: the PNG prefix text followed by the
                        // base64 of its bitmap.
                        String bitmaptoString = "data:image/png;base64,"+bitmaptoString(bitmap);
                        ImgListbean = new evaImgJson.ImgListBean();
                        ImgListbean.setImg(bitmaptoString);
                        imgList.add(ImgListbean);
                    }
                    ImgJson.setImgList(imgList);
                    // The map and both lists each end up holding exactly one image request.
                    Imgdata.put(0,ImgJson);
                    ImgList.add(Imgdata.get(0));
                    String toJson = GsonUtils.toJson(ImgList);
                    // These two substrings drop the first and last characters, the array brackets,
                    // so the server receives one JSON object: "[{...}]" becomes "{...}".
                    String substring = toJson.substring(1, toJson.length());
                    String substring1 = substring.substring(0, substring.length()-1);
                    showLoadingDialog("正在提交..", true, true);
                    appNet.addEvaluateImg(substring1);
                }
            }else {
                // On failure the submit dialog is closed and the server message, if any, is shown.
                closeLoading();
                if (null != listComBean)
                    ToastUtils.s(listComBean.message);
            }
    }

    /**
     * Reply to the photo upload: the dialog closes, and on success the order list opens with the
     * saved position and this screen ends.
     */
    public void addEvaluateImg(ComBean listComBean) {
        closeLoading();
        if (null != listComBean && listComBean.success) {
            ToastUtils.s("评价成功");
            Intent intent=new Intent(this, MineAllOrderActivity.class);
            intent.putExtra("position",position);
            startActivity(intent);
            finish();
        }else if (null != listComBean) {
            ToastUtils.s(listComBean.message);
        }
    }

    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public String bitmaptoString(Bitmap bitmap) {

        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes, which can be large
        // for a 720-pixel image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        // Base64.DEFAULT wraps its output with line breaks, and they stay inside the data URI
        // string.
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * Renders each EvaluateBean as a row and keeps the answers of every bound row, keyed by
     * position.
     */
    class AddEvaluateAdapter extends AdapterItem<EvaluateBean, AddEvaluateAdapter.MViewHodler> {
        /**
         * One EvaluateJsonBean per row, keyed by the row's position and created when the row is
         * first bound. onClick reads this map.
         */
        Map<Integer, EvaluateJsonBean> beans = new HashMap<Integer, EvaluateJsonBean>();
        /**
         * Created by the first holder and reused by every later one, all over linkedList, so each
         * row's grid shows the same photos.
         */
        GridviewAdapter2 gridviewAdapter;

        @Override
        public MViewHodler onCreateViewHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(AddEvaluateAct.this).inflate(R.layout.evaluate_item, parent, false);
            return new MViewHodler(inflate);
        }

        @Override
        public void onBindViewHolder(MViewHodler holder, EvaluateBean item, int position) {
            // Loads the product cover scaled to 100 by 100 and cropped, showing the none image
            // when loading fails.
            Glide.with(getContext())
                    .load("https://img.shop.example/files/" + item.getProductCover())
                    .override(100, 100)
                    .centerCrop()
                    .error(R.mipmap.none)
                    .into(holder.evaluateImg);
            // Each holder has its own tag adapter, refilled with this product's tags on every
            // bind.
            holder.madapter.setDataSource(item.getTagList());
            // The choose-image label is hidden on every row.
            holder.chooseImg.setVisibility(View.GONE);
            // A bean is created once per position and reused on rebinds, so answers survive
            // scrolling.
            if (!beans.containsKey(position))
                beans.put(position, new EvaluateJsonBean());
            // Pointing the holder at this row's bean before the setText below matters: the text
            // watcher writes into holder.bean, so otherwise the previously shown row's bean would
            // receive this row's text.
            holder.bean = beans.get(position);
            // tagMap is rebuilt from the tags' selected flags; e.g. flags false, true, true give
            // keys 1 and 2 mapped to those tags' ids.
            holder.tagMap.clear();
            for (int i = 0; i < item.getTagList().size(); i++)
                if (item.getTagList().get(i).isSelector())
                    holder.tagMap.put(i, item.getTagList().get(i).getId());
            // Restores the saved grade, 0 when none; this setRating is not from the user, so the
            // rating listener leaves the bean alone.
            holder.ratingBar.setRating(TextUtils.isEmpty(holder.bean.getGrade()) ? 0 : Float.parseFloat(holder.bean.getGrade()));
            holder.evaluateContent.setText(holder.bean.getContent());
        }

        /**
         * Pushes the current photo list into the shared grid adapter, which refreshes the grid of
         * every row at once.
         */
        public void Setnotify(int outIndex) {
            gridviewAdapter.update(linkedList);
        }


        /**
         * Holds one row's views, its tag adapter, the selected tags by index and the bean its
         * listeners write into.
         */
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
            /**
             * Tag index within the row mapped to tag id; its values become the bean's tagIds.
             */
            final Map<Integer, String> tagMap = new HashMap<Integer, String>();
            /**
             * Replaced by the position's bean in onBindViewHolder; this initial bean only receives
             * input made before the first bind.
             */
            EvaluateJsonBean bean = new EvaluateJsonBean();

            /**
             * This constructor binds no views and adds no listeners; onCreateViewHolder uses the
             * one-argument constructor below.
             */
            public MViewHodler(View itemView, EvaluateFlowLayoutAdapter madapter) {
                super(itemView);
                this.madapter = madapter;
            }

            public MViewHodler(View itemView) {
                super(itemView);
                // Views must be bound first, since every step below uses them.
                ButterKnife.bind(this, itemView);
                if (null == gridviewAdapter)
                    gridviewAdapter = new GridviewAdapter2(AddEvaluateAct.this, linkedList);
                evaluateGv.setAdapter(gridviewAdapter);
                evaluateGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mAssessBean.setBean(position);
                        Object o = parent.getItemAtPosition(position);
                        // A null item is the add cell; both branches ask for camera and storage
                        // permission and then open the same picker.
                        if (o == null) {
                            XPermissionUtils.requestPermissions(AddEvaluateAct.this, 1,
                                    new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"},
                                    new XPermissionUtils.OnPermissionListener() {
                                        Intent intent;

                                        @Override
                                        public void onPermissionGranted() {
                                            // The picker may show the camera, allows up to five
                                            // picks and starts with path ticked; request code 100
                                            // is the one onActivityResult handles.
                                            intent = new Intent(AddEvaluateAct.this, MultiImageSelectorActivity.class);
                                            // 是否显示相机
                                            intent.putExtra("show_camera", true);
                                            // 最大可选择图片数量
                                            intent.putExtra("max_select_count", 5);
                                            // 选择模式
                                            intent.putExtra("select_count_mode", 1);
                                            // 默认选择
                                            intent.putStringArrayListExtra("default_list", path);
                                            startActivityForResult(intent, 100);
                                        }

                                        @Override
                                        public void onPermissionDenied() {
                                            ToastUtils.s("您拒绝了权限！");
                                        }
                                    });

                        } else {
                            XPermissionUtils.requestPermissions(AddEvaluateAct.this, 1,
                                    new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"},
                                    new XPermissionUtils.OnPermissionListener() {
                                        Intent intent;

                                        @Override
                                        public void onPermissionGranted() {
                                            intent = new Intent(AddEvaluateAct.this, MultiImageSelectorActivity.class);
                                            // 是否显示相机
                                            intent.putExtra("show_camera", true);
                                            // 最大可选择图片数量
                                            intent.putExtra("max_select_count", 5);
                                            // 选择模式
                                            intent.putExtra("select_count_mode", 1);
                                            // 默认选择
                                            intent.putStringArrayListExtra("default_list", path);
                                            startActivityForResult(intent, 100);
                                        }

                                        @Override
                                        public void onPermissionDenied() {
                                            ToastUtils.s("您拒绝了权限！");
                                        }
                                    });
                        }
                    }
                });
                // The field has no value set in this constructor, so each holder gets its own tag
                // adapter.
                if (null == madapter)
                    madapter = new EvaluateFlowLayoutAdapter(itemView.getContext());
                flowLayout.setAdapter(madapter);
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        // Skips changes not made by the user, such as the setRating in
                        // onBindViewHolder.
                        if (!b)
                            return;
                        // The grade is stored as float text, e.g. four stars give "4.0"; the
                        // product id is set only here, from the row's current position.
                        bean.setGrade(v + "");
                        bean.setPid(getDataSource().get(getCurrentPosition()).getProductId());
                    }
                });
                evaluateContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Also runs for the setText in onBindViewHolder, writing the restored text
                        // back into the same bean.
                        bean.setContent(editable.toString());
                    }
                });
                List<String> strings = new ArrayList<>();
                if (isAllSelector())
                    tagMap.clear();
                madapter.setOnFlowLoyoutListener(new EvaluateFlowLayoutAdapter.OnFlowLoyoutListener() {
                    @Override
                    public void clickFlowLayout(int integer) {
                        EvaluateBean.TagListBean item = madapter.getItem(integer);
                        if (item.isSelector()) {
                            item.setSelector(false);
                            if (tagMap.containsKey(integer)) {
                                tagMap.remove(integer);
                            }
                        } else {
                            item.setSelector(true);
                            tagMap.put(integer, item.getId());
                        }
                        madapter.notifyDataSetChanged();
                        getTagIds(tagMap, bean);
                    }
                });
            }

            /**
             * Joins the map's ids with commas in key iteration order, e.g. ids "7" and "9" give
             * "7,9," trimmed to "7,9"; an empty map gives an empty string, which fails the submit
             * check.
             */
            private void getTagIds(Map<Integer, String> tagMap, EvaluateJsonBean bean) {
                String star = "";
                for (Iterator iterator = tagMap.keySet().iterator(); iterator.hasNext(); ) {
                    Integer key = (Integer) iterator.next();
                    String s = tagMap.get(key);
                    star += s + ",";
                }
                if (!TextUtils.isEmpty(star))
                    star = star.substring(0, star.length() - 1);
                bean.setTagIds(star);
            }

            /**
             * Returns true only when no tag in the tag adapter's list is selected, an empty list
             * included, and returns false at the first selected tag.
             */
            private boolean isAllSelector() {
                List<EvaluateBean.TagListBean> dateSource = madapter.getDateSource();
                boolean allSelector = true;
                for (EvaluateBean.TagListBean tagListBean : dateSource) {
                    if (tagListBean.isSelector())
                        return allSelector = false;
                }
                return allSelector;
            }

        }

        /**
         * Returns the live map, so onClick sees every answer entered up to that moment.
         */
        public Map<Integer, EvaluateJsonBean> returnData() {
            return beans;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header badge each time the screen comes back to the front.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        App.removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results with code 100 and RESULT_OK are handled here; a cancelled picker
        // leaves the photos as they were.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            path.clear();
            linkedList.clear();
            if (data != null) {
                // path now refers to the returned list, which the next picker launch receives as
                // its default.
                path = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < path.size(); i++) {
                    linkedList.add(path.get(i));
                }
                // Adds the add cell unless five photos were picked, the picker's maximum: three
                // paths give [a, b, c, null], while five give no add cell.
                if (path.size() == 0 || (path.size() != 5 && path.get(path.size() - 1) != null))
                    linkedList.add(null);
            }
            // Refreshes every row's grid with the rebuilt list.
            addEvaluateAdapter.Setnotify(mAssessBean.getOutIndex());
        }
        if (resultCode == 101 && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            path.clear();
            linkedList.clear();
            if (data != null) {
                path = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < path.size(); i++) {
                    linkedList.add(path.get(i));
                }
                if (path.size() == 0 || (path.size() != 5 && path.get(path.size() - 1) != null))
                    linkedList.add(null);
            }
            addEvaluateAdapter.Setnotify(mAssessBean.getOutIndex());
        }
    }
}
