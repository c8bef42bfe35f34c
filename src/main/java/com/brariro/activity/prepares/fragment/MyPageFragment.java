/*
 * Shows the signed-in member's profile (real name, user name, gender, phone, email) and lets the
 * user open editors for those fields or pick a gender in a dialog. onViewCreated binds and styles
 * the header, shows a badge count on the right icon, and calls appNet.getMemberInfo with the
 * stored "user_id". getMemberInfo fills the text views from a ComBean<MemberBean>. Tapping a
 * gender row in the dialog sends appNet.editMember, and a successful result passed to editMember
 * requests the whole profile again through initview.
 */
package com.brariro.activity.prepares.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brariro.R;
import com.brariro.activity.UsernameActivity;
import com.brariro.activity.me.changePhoneNum.ChangePhoneNumberActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.MemberBean;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.MapBuilder;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.util.Map;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_my_page_fragment)
public class MyPageFragment extends BaseFragment {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.zahnghao)
    TextView zahnghao;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.mySexText)
    TextView mySexText;
    @BindView(R.id.AccountNumber)
    TextView AccountNumber;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.email)
    TextView email;
    /**
     * Holds the Unbinder from onCreateView so that onDestroyView can release the bindings.
     */
    Unbinder unbinder1;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    /**
     * Assigned in onViewCreated. openChooseSexDialog calls the static LayoutInflater.from through
     * this field, so the field's value does not change which inflater is used.
     */
    private LayoutInflater layoutInflater;

    @Override
    protected void onInvisible() {

    }


    @Override
    protected void initPrepare() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the views before the header styling below uses them; onCreateView has already
        // bound once and kept that Unbinder.
        ButterKnife.bind(this, view);
        headerText.setText("个人信息");
        headerText.setTextColor(getResources().getColor(R.color.white));
        headerLeft.setVisibility(View.GONE);
        headerRight.setImageResource(R.mipmap.news);
        rlTopHeader.setBackgroundColor(getResources().getColor(R.color.red));
        // The badge number comes from the stored "message_number" int, read once when the view is
        // created.
        BadgeViewUtil.setBadgeView(getActivity(), SPUtils.getInt(getActivity(), "message_number"), headerRight);
        // Starts the profile request before the view is visible, so the fields stay empty until a
        // result reaches getMemberInfo.
        initview();
        layoutInflater = getLayoutInflater(savedInstanceState);
    }

    private void initview() {
        appNet.getMemberInfo(SPUtils.getString(getActivity(), "user_id"));
    }

    public void getMemberInfo(ComBean<MemberBean> res) {
        // A null or unsuccessful result leaves the fields as they are, with no message to the
        // user.
        if (res != null && res.success) {
            MemberBean data = res.data;
            realName.setText(data.getMemberRealname());
            userName.setText(data.getMemberName());
            // The zahnghao view gets the same member name as userName.
            zahnghao.setText(data.getMemberName());
            String memberGrade = data.getMemberGender();//男1，女0
            // Any value other than "1" or "0", including null, leaves the previously shown gender
            // text unchanged.
            if (TextUtils.equals("1", memberGrade)) {
                mySexText.setText("男");
            } else if (TextUtils.equals("0", memberGrade)) {
                mySexText.setText("女");
            }
            phoneNumber.setText(data.getMemberPhone());
            email.setText(data.getMemberEmail());
        }
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings kept from onCreateView, not the ones made again in onViewCreated.
        unbinder1.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Clicks whose view id matches none of the cases below fall through the switch and do nothing.
     */
    @OnClick({2131689819, 2131689821, 2131689823, 2131689826, 2131689828, 2131689830})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.myrealName:
                intent = new Intent(getActivity(), UsernameActivity.class);
                // One editor activity serves three fields, told apart only by the "type" extra:
                // "real", "user" or "email".
                intent.putExtra("type", "real");
                startActivity(intent);
                break;
            case R.id.myUsername:
                intent = new Intent(getActivity(), UsernameActivity.class);
                intent.putExtra("type", "user");
                startActivity(intent);
                break;
            case R.id.mySex:
                openChooseSexDialog();
                break;
            case R.id.myphoneNumber:
                // The phone number uses its own activity and is opened without extras.
                startActivity(new Intent(getActivity(), ChangePhoneNumberActivity.class));
                break;
            case R.id.myemail:
                intent = new Intent(getActivity(), UsernameActivity.class);
                intent.putExtra("type", "email");
                startActivity(intent);
                break;
        }
    }

    private void openChooseSexDialog() {
        View inflate = layoutInflater.from(getActivity()).inflate(R.layout.choose_sex_dialog, null);
        LinearLayout dialog_view = (LinearLayout) inflate.findViewById(R.id.dialog_view);
        CheckBox chooseMale = (CheckBox) inflate.findViewById(R.id.chooseMale);
        CheckBox chooseFemale = (CheckBox) inflate.findViewById(R.id.chooseFemale);
        // Preselects a checkbox from the text currently shown; if the gender was never filled in,
        // neither box is changed.
        if (TextUtils.equals("男", mySexText.getText().toString())) {
            chooseMale.setChecked(true);
            chooseFemale.setChecked(false);
        } else if (TextUtils.equals("女", mySexText.getText().toString())) {
            chooseMale.setChecked(false);
            chooseFemale.setChecked(true);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog shows the view with id dialog_view; the row listeners below are looked up in
        // the same inflated tree.
        builder.setView(dialog_view);
        // Final so the row listeners can dismiss the dialog after sending their request.
        final AlertDialog alertDialog = builder.create();
        inflate.findViewById(R.id.rlChooseMale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row decides the value sent; the checkbox states are never read back.
                Map<String, String> memberGender = MapBuilder.of(
                        Pair.create("memberGender", "1")
                );
                appNet.editMember(SPUtils.getString(getActivity(), "user_id"), memberGender);
                // Dismisses at once without waiting for the result; the displayed gender updates
                // only once editMember reloads the profile.
                alertDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.rlChooseFemale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> memberGender = MapBuilder.of(
                        Pair.create("memberGender", "0")
                );
                appNet.editMember(SPUtils.getString(getActivity(), "user_id"), memberGender);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public void editMember(ComBean res) {
        // Success reloads the whole profile rather than patching one field; a failure shows the
        // server message; a null result is ignored.
        if (res != null && res.success) {
            initview();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }
}
