/*
 * Shows one review row per item of an order, where the user sets a star rating, writes text and
 * attaches up to five pictures. onCreate reads the order id from the launching intent and asks
 * appNet for the order's items. getOrderItemEvaluateList turns the response into parallel id and
 * cover-URL lists and wraps them in an AssessImgHelp, and showData binds that helper's bean list
 * to the list view through a CommonAdapter. Typed text and ratings are stored on each row's bean
 * and also in two position-keyed maps, so recycled row views can be refilled. A picture slot asks
 * for permissions and opens the image picker; the tapped row and slot are parked in mAssessBean
 * until onActivityResult adds the picked bitmap to that row and rebinds the list.
 */
package com.brariro.activity.evaluate;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.evaluate.adapter.CommonAdapter;
import com.brariro.activity.evaluate.adapter.ViewHolder;
import com.brariro.bean.AssessImgHelp;
import com.brariro.bean.ComBean;
import com.brariro.bean.EvaluateBean;
import com.brariro.bean.EvaluateJsonTwoBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.AssessBeanUtils;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.BitmapUtils;
import com.brariro.utils.MyListView;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.brariro.utils.XPermissionUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

@InjectLayout(R.layout.activity_add_evaluate_two)
public class AddEvaluateTwoActivity extends BaseActivity implements View.OnClickListener {

    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.m_assess_list)
    MyListView mAssessList;
    @BindView(R.id.submitEvaluate)
    Button submitEvaluate;
    /**
     * Cover URLs, kept in the same index order as ids so that index i of both lists describes the
     * same order item when they are handed to AssessImgHelp together.
     */
    private List<String> img = new ArrayList<>();
    /**
     * Order item ids, parallel to img. Neither list is cleared, so a second successful response
     * would append to the entries of the first.
     */
    private List<String> ids = new ArrayList<>();

    private String oid;
    private String userId;
    private AssessImgHelp assessImgHelp;
    private CommonAdapter<EvaluateJsonTwoBean> mAdapter;
    /**
     * Typed review text per list position. It is filled by each row's TextWatcher and read back
     * when a row view is bound again for that position.
     */
    HashMap<Integer, String> saveMap = new HashMap<>();
    /**
     * Star rating per list position. It is written by the rating listener and read back on bind; a
     * missing key means the bar is reset to 0.
     */
    HashMap<Integer, Float> saveMapStart = new HashMap<>();
    /**
     * Paths from the most recent picker result. They are passed back to the picker as its default
     * list on the next launch.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Holds the row position and slot index of the picture slot last tapped, so that
     * onActivityResult knows where the returned image belongs.
     */
    private AssessBeanUtils mAssessBean = new AssessBeanUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which dereferences the bound header views and the
        // submit button.
        ButterKnife.bind(AddEvaluateTwoActivity.this);
        // The order id has to be read before loadData, which sends it with the request.
        oid = getIntent().getStringExtra("oid");
        userId = SPUtils.getString(this, "user_id");
        // Registers this screen with App; onDestroy removes it again, so the two calls stay
        // paired.
        App.addActivity(this);

        initView();
        loadData();
    }

    private void initView() {
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fixed header title for this screen; the right header image is used as the unread-message
        // badge.
        headerText.setText("添加评价");
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);

        // The submit button is routed to this activity's onClick(View).
        submitEvaluate.setOnClickListener(this);
    }

    private void loadData() {
        // Starts the item request for this order; the rows are built only once the response
        // reaches getOrderItemEvaluateList.
        appNet.getOrderItemEvaluateList(oid);
    }

    /**
     * Receives the item list for the order. On success each EvaluateBean adds its cover URL and id
     * at the same index. A non-null failure shows the server message, and a null response does
     * nothing.
     */
    public void getOrderItemEvaluateList(ComBean<List<EvaluateBean>> res) {
        if (null != res && res.success) {
            List<EvaluateBean> evaluateBeen = res.data;
            for (int i = 0; i < evaluateBeen.size(); i++) {
                // The cover value is appended to a fixed URL prefix, so a cover of "a.jpg" becomes
                // the prefix followed by "a.jpg".
                img.add("https://images.shop.example/files/" + evaluateBeen.get(i).getProductCover());
                ids.add(evaluateBeen.get(i).getId());
            }
            // The helper is built only after both lists are complete, and showData reads its bean
            // list, so the order of these two calls matters.
            assessImgHelp = new AssessImgHelp(ids, img);
            showData();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    private void showData() {
        // Each row is bound from the helper's bean list. Callbacks created here capture that row's
        // position and item, and they are replaced every time the row view is bound again.
        mAdapter = new CommonAdapter<EvaluateJsonTwoBean>(this, assessImgHelp.getBeanList(), R.layout.item_evaluate) {
            @Override
            public void convert(final ViewHolder helper, final EvaluateJsonTwoBean item, final int position) {

                // Loads the item icon at 100 by 100, center-cropped, and shows R.mipmap.none if
                // loading fails.
                Glide.with(AddEvaluateTwoActivity.this)
                        .load(item.getIcon())
                        .override(100, 100)
                        .centerCrop()
                        .error(R.mipmap.none)
                        .into((ImageView) helper.getView(R.id.evaluateImg));


                RatingBar ratingBar = helper.getView(R.id.ratingBar);
                // A RatingBar holds only one change listener, so setting it on each bind replaces
                // the previous one instead of adding to it. The storage key comes from the
                // EditText's position tag, not from the rating bar's own tag.
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // The rating is kept as a string on the bean, for example 3.5 becomes
                        // "3.5", and as a float in saveMapStart.
                        item.setStarts(rating + "");
                        EditText editText = helper.getView(R.id.evaluateContent);
                        Integer t = (Integer) editText.getTag();
                        saveMapStart.put(t, rating);

                    }
                });

                final EditText editText = helper.getView(R.id.evaluateContent);
                // A list row view is reused for other positions, and each bind replaces the
                // watcher left by the previous bind. Because it reads the current tag, each typed
                // change is recorded under the row the view shows now.
                Object oldWatcher = editText.getTag(R.id.evaluateContent);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Mirrors the text onto the bean and into saveMap, so the data survives
                        // when this row view is reused for another position.
                        item.setContent(s + "");

                        Integer t = (Integer) editText.getTag();
                        saveMap.put(t, s.toString());
                    }
                };
                // The watcher is attached before the position tag is set and the saved text
                // restored. The setText below therefore fires it, and since the tag already holds
                // the new position, the restored text is written back under the same key. When
                // nothing is saved, setText(null) leaves the field empty and an empty string is
                // stored.
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.evaluateContent, watcher);
                // Restore the text and rating saved for this row, keyed by position
                helper.getView(R.id.evaluateContent).setTag(position);
                // Focus is cleared before the text is replaced, so the row being refilled does not
                // keep focus left from the position it showed before.
                helper.getView(R.id.evaluateContent).clearFocus();
                ((EditText) helper.getView(R.id.evaluateContent)).setText(saveMap.get(position));
                helper.getView(R.id.ratingBar).setTag(position);
                helper.getView(R.id.ratingBar).clearFocus();
                // setRating also fires the rating listener set above. The restored value, or 0
                // when none is saved, is written back to the bean and to saveMapStart under the
                // EditText's tag, which is already this position.
                if (saveMapStart.get(position) == null) {
                    ((RatingBar) helper.getView(R.id.ratingBar)).setRating(0);
                } else {
                    ((RatingBar) helper.getView(R.id.ratingBar)).setRating(saveMapStart.get(position));
                }

                // Five thumbnail slots and five matching delete buttons; slot index 0 to 4 follows
                // the 1 to 5 in the view names.
                ImageView img1 = helper.getView(R.id.m_menmian1_icon);
                ImageView img2 = helper.getView(R.id.m_menmian2_icon);
                ImageView img3 = helper.getView(R.id.m_menmian3_icon);
                ImageView img4 = helper.getView(R.id.m_menmian4_icon);
                ImageView img5 = helper.getView(R.id.m_menmian5_icon);
                final ImageView imgclose1 = helper.getView(R.id.m_image_one);
                final ImageView imgclose2 = helper.getView(R.id.m_image_two);
                final ImageView imgclose3 = helper.getView(R.id.m_image_three);
                final ImageView imgclose4 = helper.getView(R.id.m_image_four);
                final ImageView imgclose5 = helper.getView(R.id.m_image_five);

                img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img5.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The bitmap count picks the layout. The first count slots show bitmaps with their
                // delete buttons, the next slot shows the R.mipmap.tjtp image, and the rest are
                // GONE. For example, a count of 2 shows bitmaps in img1 and img2, tjtp in img3,
                // and hides img4 and img5. A count outside 0 to 5 matches no branch and leaves the
                // views as they were.
                int size = item.getBitMapListSize();

                // With no pictures only img1 is shown, carrying the tjtp image, and every delete
                // button is hidden.
                if (size == 0) {
                    setImageViewVisibility(img1, true, img2, false, img3, false, img4, false, img5, false);
                    img1.setImageResource(R.mipmap.tjtp);
                    imgclose1.setVisibility(View.GONE);
                    imgclose2.setVisibility(View.GONE);
                    imgclose3.setVisibility(View.GONE);
                    imgclose4.setVisibility(View.GONE);
                    imgclose5.setVisibility(View.GONE);
                } else if (size == 1) {
                    setImageViewVisibility(img1, true, img2, true, img3, false, img4, false, img5, false);
                    img1.setImageBitmap(item.getBitmapList().get(0));
                    img2.setImageResource(R.mipmap.tjtp);

                    imgclose1.setVisibility(View.VISIBLE);
                    imgclose2.setVisibility(View.GONE);
                    imgclose3.setVisibility(View.GONE);
                    imgclose4.setVisibility(View.GONE);
                    imgclose5.setVisibility(View.GONE);
                } else if (size == 2) {
                    setImageViewVisibility(img1, true, img2, true, img3, true, img4, false, img5, false);
                    img1.setImageBitmap(item.getBitmapList().get(0));
                    img2.setImageBitmap(item.getBitmapList().get(1));
                    img3.setImageResource(R.mipmap.tjtp);
                    imgclose1.setVisibility(View.VISIBLE);
                    imgclose2.setVisibility(View.VISIBLE);
                    imgclose3.setVisibility(View.GONE);
                    imgclose4.setVisibility(View.GONE);
                    imgclose5.setVisibility(View.GONE);
                } else if (size == 3) {
                    setImageViewVisibility(img1, true, img2, true, img3, true, img4, true, img5, false);
                    img1.setImageBitmap(item.getBitmapList().get(0));
                    img2.setImageBitmap(item.getBitmapList().get(1));
                    img3.setImageBitmap(item.getBitmapList().get(2));
                    img4.setImageResource(R.mipmap.tjtp);
                    imgclose1.setVisibility(View.VISIBLE);
                    imgclose2.setVisibility(View.VISIBLE);
                    imgclose3.setVisibility(View.VISIBLE);
                    imgclose4.setVisibility(View.GONE);
                    imgclose5.setVisibility(View.GONE);
                } else if (size == 4) {
                    // With four pictures all five slots are visible, and the fifth holds the tjtp
                    // image instead of a bitmap.
                    setImageViewVisibility(img1, true, img2, true, img3, true, img4, true, img5, true);
                    img1.setImageBitmap(item.getBitmapList().get(0));
                    img2.setImageBitmap(item.getBitmapList().get(1));
                    img3.setImageBitmap(item.getBitmapList().get(2));
                    img4.setImageBitmap(item.getBitmapList().get(3));
                    img5.setImageResource(R.mipmap.tjtp);
                    imgclose1.setVisibility(View.VISIBLE);
                    imgclose2.setVisibility(View.VISIBLE);
                    imgclose3.setVisibility(View.VISIBLE);
                    imgclose4.setVisibility(View.VISIBLE);
                    imgclose5.setVisibility(View.GONE);
                } else if (size == 5) {
                    // Five pictures fill every slot, so no slot shows the tjtp image and all five
                    // delete buttons are visible.
                    setImageViewVisibility(img1, true, img2, true, img3, true, img4, true, img5, true);
                    img1.setImageBitmap(item.getBitmapList().get(0));
                    img2.setImageBitmap(item.getBitmapList().get(1));
                    img3.setImageBitmap(item.getBitmapList().get(2));
                    img4.setImageBitmap(item.getBitmapList().get(3));
                    img5.setImageBitmap(item.getBitmapList().get(4));
                    imgclose1.setVisibility(View.VISIBLE);
                    imgclose2.setVisibility(View.VISIBLE);
                    imgclose3.setVisibility(View.VISIBLE);
                    imgclose4.setVisibility(View.VISIBLE);
                    imgclose5.setVisibility(View.VISIBLE);
                }

                // Tapping a slot, whether it shows a picture or the tjtp image, records row
                // position and slot 0, asks for camera and storage permissions under request code
                // 1, and opens the picker only if they are granted.
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAssessBean.setBean(position, 0);
                        XPermissionUtils.requestPermissions(AddEvaluateTwoActivity.this, 1,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                new XPermissionUtils.OnPermissionListener() {
                                    private Intent intent;

                                    @Override
                                    public void onPermissionGranted() {
                                        // The picker is limited to one image, with the camera
                                        // option shown, and it is started with request code 100,
                                        // which onActivityResult checks for.
                                        intent = new Intent(AddEvaluateTwoActivity.this, MultiImageSelectorActivity.class);
                                        intent.putExtra("show_camera", true);
                                        // Max select count.
                                        intent.putExtra("max_select_count", 1);
                                        // Select mode.
                                        intent.putExtra("select_count_mode", 0);
                                        // Default image list.
                                        if (mSelectPath != null && mSelectPath.size() > 0) {
                                            // Paths from the previous pick are passed back so the
                                            // picker opens with them selected.
                                            intent.putExtra("default_list", mSelectPath);
                                        }
                                        startActivityForResult(intent, 100);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        // On denial only a toast is shown; mAssessBean keeps the
                                        // slot recorded above until another slot is tapped.
                                        ToastUtils.s("您拒绝了权限！");

                                    }
                                });
                    }
                });
                // Same flow as the first slot, but it records slot 1 for this row.
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAssessBean.setBean(position, 1);
                        XPermissionUtils.requestPermissions(AddEvaluateTwoActivity.this, 1,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                new XPermissionUtils.OnPermissionListener() {
                                    private Intent intent;

                                    @Override
                                    public void onPermissionGranted() {
                                        intent = new Intent(AddEvaluateTwoActivity.this, MultiImageSelectorActivity.class);
                                        intent.putExtra("show_camera", true);
                                        // Max select count.
                                        intent.putExtra("max_select_count", 1);
                                        // Select mode.
                                        intent.putExtra("select_count_mode", 0);
                                        // Default image list.
                                        if (mSelectPath != null && mSelectPath.size() > 0) {
                                            intent.putExtra("default_list", mSelectPath);
                                        }
                                        startActivityForResult(intent, 100);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        ToastUtils.s("您拒绝了权限！");

                                    }
                                });
                    }
                });
                // Same flow as the first slot, but it records slot 2 for this row.
                img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAssessBean.setBean(position, 2);
                        XPermissionUtils.requestPermissions(AddEvaluateTwoActivity.this, 1,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                new XPermissionUtils.OnPermissionListener() {
                                    private Intent intent;

                                    @Override
                                    public void onPermissionGranted() {
                                        intent = new Intent(AddEvaluateTwoActivity.this, MultiImageSelectorActivity.class);
                                        intent.putExtra("show_camera", true);
                                        // Max select count.
                                        intent.putExtra("max_select_count", 1);
                                        // Select mode.
                                        intent.putExtra("select_count_mode", 0);
                                        // Default image list.
                                        if (mSelectPath != null && mSelectPath.size() > 0) {
                                            intent.putExtra("default_list", mSelectPath);
                                        }
                                        startActivityForResult(intent, 100);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        ToastUtils.s("您拒绝了权限！");

                                    }
                                });

                    }
                });
                // Same flow as the first slot, but it records slot 3 for this row.
                img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAssessBean.setBean(position, 3);
                        XPermissionUtils.requestPermissions(AddEvaluateTwoActivity.this, 1,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                new XPermissionUtils.OnPermissionListener() {
                                    private Intent intent;

                                    @Override
                                    public void onPermissionGranted() {
                                        intent = new Intent(AddEvaluateTwoActivity.this, MultiImageSelectorActivity.class);
                                        intent.putExtra("show_camera", true);
                                        // Max select count.
                                        intent.putExtra("max_select_count", 1);
                                        // Select mode.
                                        intent.putExtra("select_count_mode", 0);
                                        // Default image list.
                                        if (mSelectPath != null && mSelectPath.size() > 0) {
                                            intent.putExtra("default_list", mSelectPath);
                                        }
                                        startActivityForResult(intent, 100);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        ToastUtils.s("您拒绝了权限！");

                                    }
                                });

                    }
                });
                // Same flow as the first slot, but it records slot 4 for this row.
                img5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAssessBean.setBean(position, 4);
                        XPermissionUtils.requestPermissions(AddEvaluateTwoActivity.this, 1,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                new XPermissionUtils.OnPermissionListener() {
                                    private Intent intent;

                                    @Override
                                    public void onPermissionGranted() {
                                        intent = new Intent(AddEvaluateTwoActivity.this, MultiImageSelectorActivity.class);
                                        intent.putExtra("show_camera", true);
                                        // Max select count.
                                        intent.putExtra("max_select_count", 1);
                                        // Select mode.
                                        intent.putExtra("select_count_mode", 0);
                                        // Default image list.
                                        if (mSelectPath != null && mSelectPath.size() > 0) {
                                            intent.putExtra("default_list", mSelectPath);
                                        }
                                        startActivityForResult(intent, 100);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        ToastUtils.s("您拒绝了权限！");

                                    }
                                });
                    }
                });
                // A long press shows the delete button only when the row's image list has an entry
                // at this slot. Here that means at least one image; otherwise a toast is shown.
                img1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The bean is looked up again by position rather than taken from the bound
                        // item, so the count reflects the helper's list at the moment of the
                        // press.
                        EvaluateJsonTwoBean tamp = assessImgHelp.getBeanList().get(position);
                        int size = tamp.getimgListSize();
                        if (size > 0)
                            imgclose1.setVisibility(View.VISIBLE);
                        else
                            ToastUtils.s("请添加图片");
                        return true;
                    }
                });
                // Removes slot 0 of this row and then rebinds. The rebind sets every thumbnail and
                // button again from the new count, so with three pictures the tjtp image moves to
                // img3.
                imgclose1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        assessImgHelp.longDelete(position, 0);
                        mAdapter.notifyDataSetChanged();
                        imgclose1.setVisibility(View.GONE);
                        ToastUtils.s("删除成功");
                    }
                });

                // Needs at least two images. For example, a row holding one image shows the toast
                // on a long press here.
                img2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        EvaluateJsonTwoBean tamp = assessImgHelp.getBeanList().get(position);
                        int size = tamp.getimgListSize();
                        if (size > 1)
                            imgclose2.setVisibility(View.VISIBLE);
                        else
                            ToastUtils.s("请添加图片");
                        return true;
                    }
                });
                // Deletes slot 1 of this row; the rebind moves the remaining pictures and the tjtp
                // image into place.
                imgclose2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        assessImgHelp.longDelete(position, 1);
                        mAdapter.notifyDataSetChanged();
                        imgclose2.setVisibility(View.GONE);
                        ToastUtils.s("删除成功");
                    }
                });
                // Needs at least three images before the delete button for slot 2 appears.
                img3.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        EvaluateJsonTwoBean tamp = assessImgHelp.getBeanList().get(position);
                        int size = tamp.getimgListSize();
                        if (size > 2)
                            imgclose3.setVisibility(View.VISIBLE);
                        else
                            ToastUtils.s("请添加图片");
                        return true;
                    }
                });
                // Deletes slot 2 of this row and rebinds it from the new count.
                imgclose3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        assessImgHelp.longDelete(position, 2);
                        mAdapter.notifyDataSetChanged();
                        imgclose3.setVisibility(View.GONE);
                        ToastUtils.s("删除成功");
                    }
                });
                // Needs at least four images before the delete button for slot 3 appears.
                img4.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        EvaluateJsonTwoBean tamp = assessImgHelp.getBeanList().get(position);
                        int size = tamp.getimgListSize();
                        if (size > 3)
                            imgclose4.setVisibility(View.VISIBLE);
                        else
                            ToastUtils.s("请添加图片");
                        return true;
                    }
                });
                // Deletes slot 3 of this row and rebinds it from the new count.
                imgclose4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        assessImgHelp.longDelete(position, 3);
                        mAdapter.notifyDataSetChanged();
                        imgclose4.setVisibility(View.GONE);
                        ToastUtils.s("删除成功");
                    }
                });

                // Needs all five images before the delete button for the last slot appears.
                img5.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        EvaluateJsonTwoBean tamp = assessImgHelp.getBeanList().get(position);
                        int size = tamp.getimgListSize();
                        if (size > 4)
                            imgclose5.setVisibility(View.VISIBLE);
                        else
                            ToastUtils.s("请添加图片");
                        return true;
                    }
                });
                // Deletes slot 4 of this row and rebinds it from the new count.
                imgclose5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        assessImgHelp.longDelete(position, 4);
                        mAdapter.notifyDataSetChanged();
                        imgclose5.setVisibility(View.GONE);
                        ToastUtils.s("删除成功");
                    }
                });

            }
        };
        // MyListView shows the rows; every notifyDataSetChanged call on mAdapter runs convert
        // again for the visible positions.
        mAssessList.setAdapter(mAdapter);
    }


    /**
     * Takes five view and flag pairs in slot order. True gives VISIBLE and false gives GONE, so
     * hidden slots also give up their space in the row layout.
     */
    public void setImageViewVisibility(ImageView img1, boolean boo1, ImageView img2, boolean boo2, ImageView img3, boolean boo3, ImageView img4, boolean boo4, ImageView img5, boolean boo5) {
        img1.setVisibility(boo1 ? View.VISIBLE : View.GONE);
        img2.setVisibility(boo2 ? View.VISIBLE : View.GONE);
        img3.setVisibility(boo3 ? View.VISIBLE : View.GONE);
        img4.setVisibility(boo4 ? View.VISIBLE : View.GONE);
        img5.setVisibility(boo5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    public String bitmaptoString(Bitmap bitmap) {
        String string = null;

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);

        byte[] bytes = bStream.toByteArray();

        string = Base64.encodeToString(bytes, Base64.DEFAULT);

        return string;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge count from SPUtils on each resume, so a count changed while another
        // screen was in front is shown here as well.
        BadgeViewUtil.setBadgeView(AddEvaluateTwoActivity.this, SPUtils.getInt(AddEvaluateTwoActivity.this, "message_number"), headerRight);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker launch with request code 100 and a confirmed result are
        // handled; a cancelled picker changes nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The new selection replaces mSelectPath, so the next picker launch starts from it.
            mSelectPath = data.getStringArrayListExtra("select_result");
            if (mSelectPath != null && mSelectPath.size() > 0) {
                // Only the first path is used, which matches the one-image limit passed to the
                // picker; BitmapUtils is called with 64, 64.
                Bitmap bitmap = BitmapUtils.getBitmapFromFile(mSelectPath.get(0), 64, 64);
                Log.e("123", "拍照回调");
                // The name is the current epoch time in milliseconds followed by ".jpg".
                String key = String.valueOf(System.currentTimeMillis()) + ".jpg";
                // The row and slot come from mAssessBean, which the tapped slot set just before
                // the picker opened. The rebind then lays the row out from its new bitmap count.
                assessImgHelp.DoAddImg(mAssessBean.getOutIndex(), bitmap, key, mAssessBean.getInIndex());
                mAdapter.notifyDataSetChanged();
                ToastUtils.s("上传成功");
            } else {
                // Reached when the picker returns success but no path, and mSelectPath is left
                // null or empty.
                ToastUtils.s("选取图片失败");
            }
        }
    }

}
