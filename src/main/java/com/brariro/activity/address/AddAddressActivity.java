/*
 * Creates or edits a delivery address. initView fills the form from the passed AddressListBean in
 * edit mode. Tapping the area field clears picked and requests the top level; each level is chosen
 * in a dialog, descending through child lists already in the reply or asking the server for the
 * next level. areaChosen then stores the last area's id and name. save checks the fields in order
 * and sends them with the edited address's id, or null for a new one; a successful reply closes
 * the screen.
 */
package com.brariro.activity.address;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.bean.AddressListBean;
import com.brariro.bean.ComBean;
import com.brariro.bean.ProvinceBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.IsPhoneNumberUtils;
import com.brariro.utils.MapBuilder;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 新增/编辑收货地址. Opened by ConsigneeAddressListActivity: with no extras to add an address, with
 * "type" 1 and "bean" (AddressListBean) to edit one. The area is picked level by level
 * (province, city, district) from getAllArea.
 */
@InjectLayout(R.layout.activity_add_address)
public class AddAddressActivity extends BaseTwoActivity {
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.addressUser)
    EditText addressUser;
    @BindView(R.id.addressUserPhone)
    EditText addressUserPhone;
    @BindView(R.id.addressArea)
    TextView addressArea;
    @BindView(R.id.addressDetailed)
    EditText addressDetailed;
    @BindView(R.id.addressDefault)
    CheckBox addressDefault;
    @BindView(R.id.saveAddress)
    Button saveAddress;

    /** The address being edited; null when a new one is added. */
    private AddressListBean bean;
    /** Id of the chosen (last level) area. */
    private String areaId;
    /** Areas chosen so far, from the province down. */
    private final List<ProvinceBean> picked = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
        initView();
    }

    private void initTitle() {
        headerRight.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // Type 1 is edit mode; the "bean" extra is read and its area id kept, so an edited address
        // can be saved without picking the area again.
        if (getIntent().getIntExtra("type", 0) == 1) {
            headerText.setText("编辑收货地址");
            bean = (AddressListBean) getIntent().getSerializableExtra("bean");
            addressUser.setText(bean.getAddressUser());
            addressUserPhone.setText(bean.getAddressUserPhone());
            addressArea.setText(bean.getAddressAreaId().getFullName());
            areaId = bean.getAddressAreaId().getId();
            addressDetailed.setText(bean.getAddressDetailed());
            // The default flag is the string "1"; any other value leaves the box unchecked.
            addressDefault.setChecked("1".equals(bean.getIsDefault()));
        } else {
            headerText.setText("新增收货地址");
        }
    }

    @OnClick({R.id.addressArea, R.id.saveAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressArea:
                // Each new pick starts from an empty path so an earlier choice cannot add levels
                // to this one.
                picked.clear();
                // No parent id: the provinces.
                appNet.getAllArea(null);
                break;
            case R.id.saveAddress:
                save();
                break;
        }
    }

    /**
     * Areas of the next level. An empty list means the last chosen area has no sub-areas, so it is
     * the one kept.
     */
    public void getAllArea(ComBean<ArrayList<ProvinceBean>> res) {
        // A failed reply shows its message; a null one is dropped, which ends the pick without
        // changing the area.
        if (res != null && res.success) {
            if (res.data == null || res.data.isEmpty()) {
                areaChosen();
            } else {
                chooseArea(res.data);
            }
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    private void chooseArea(final List<ProvinceBean> areas) {
        // Dialog rows follow the list's order, so the tapped index picks the matching area
        // directly.
        String[] names = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getPickerViewText();
        }
        new AlertDialog.Builder(this).setTitle("请选择所在地区")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProvinceBean area = areas.get(which);
                        picked.add(area);
                        // Three outcomes: a non-empty child list opens the next dialog at once; a
                        // null child list with fewer than three picks asks the server; an empty
                        // list, or a null one at the third pick, ends the pick. E.g. province and
                        // city both arriving without children give requests at sizes 1 and 2, and
                        // the district at size 3 ends it.
                        if (area.getChild() != null && !area.getChild().isEmpty()) {
                            chooseArea(area.getChild());
                        } else if (area.getChild() == null && picked.size() < 3) {
                            // The tree came without this level: ask for it.
                            appNet.getAllArea(area.getId());
                        } else {
                            areaChosen();
                        }
                    }
                }).show();
    }

    private void areaChosen() {
        // With nothing picked, e.g. when the top-level request returned no areas, the previous
        // area and its text are left as they were.
        if (picked.isEmpty()) {
            return;
        }
        ProvinceBean last = picked.get(picked.size() - 1);
        areaId = last.getId();
        // Prefers the last area's full name; otherwise the picked area names are run together with
        // no separator, province first.
        if (!TextUtils.isEmpty(last.getFull_name())) {
            addressArea.setText(last.getFull_name());
        } else {
            String name = "";
            for (ProvinceBean area : picked) {
                name += area.getArea_name();
            }
            addressArea.setText(name);
        }
    }

    private void save() {
        String user = addressUser.getText().toString().trim();
        String phone = addressUserPhone.getText().toString().trim();
        String detailed = addressDetailed.getText().toString().trim();
        // Checks stop at the first failure and toast its message; the phone must be non-empty and
        // pass isMobileNO, and areaId comes either from edit mode or from a completed pick.
        if (TextUtils.isEmpty(user)) {
            ToastUtils.s("收货人不能为空哦！");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.s("手机号不能为空哦！");
        } else if (!IsPhoneNumberUtils.isMobileNO(phone)) {
            ToastUtils.s("不是正确的手机号，请重新输入！");
        } else if (TextUtils.isEmpty(areaId)) {
            ToastUtils.s("请选择所在地区！");
        } else if (TextUtils.isEmpty(detailed)) {
            ToastUtils.s("详细地址不能为空哦！");
        } else {
            // isDefault is sent as "1" or "0", the same encoding edit mode reads back; memberId is
            // the stored "user_id".
            Map<String, String> map = MapBuilder.of(
                    Pair.create("memberId", SPUtils.getString(this, "user_id")),
                    Pair.create("addressUser", user),
                    Pair.create("addressUserPhone", phone),
                    Pair.create("addressAreaId", areaId),
                    Pair.create("addressDetailed", detailed),
                    Pair.create("isDefault", addressDefault.isChecked() ? "1" : "0")
            );
            // Passes the edited address's id, or null when adding, together with the field map.
            appNet.saveAddress(bean == null ? null : bean.getId(), map);
        }
    }

    /**
     * A failed reply keeps the form open with the server message so the user can correct it and
     * save again.
     */
    public void saveAddress(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("地址保存成功！");
            // ConsigneeAddressListActivity reloads its list in onResume.
            finish();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances App.addActivity from onCreate.
        App.removeActivity(this);
    }
}
