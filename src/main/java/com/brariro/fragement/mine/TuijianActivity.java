/*
 * Shows the recommended-friends screen, with invited count and total reward text above two tabs
 * that switch between friend list fragments in one container. initView requests member counts for
 * the stored user id and selects tab 0. getSufferMemberCounts takes a ComBean of
 * SufferMemberCounts and writes both numbers with the value part in red. Tab switching goes
 * through setSelect, which opens a transaction in the shared ft field, hides both fragments,
 * resets both tab colours, and then shows or lazily adds the chosen fragment. Fragments are looked
 * up by the tags "friend" and "ranking" before being created, so an existing fragment is reused
 * instead of being added twice. The tips view shows only on the friend tab.
 */
package com.brariro.fragement.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.SufferMemberCounts;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.tools.TitleTools;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_my_friend)
public class TuijianActivity extends BaseTwoActivity {


    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.Invitation)
    TextView Invitation;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.friend)
    TextView friend;
    @BindView(R.id.Ranking)
    TextView Ranking;
    @BindView(R.id.frameLayoutfrg)
    FrameLayout frameLayoutfrg;

    @InjectSrv(AppNet.class)
    AppNet appNet;

    /**
     * Set at the start of each setSelect call and used by hideFragments, so hideFragments must run
     * only after beginTransaction.
     */
    private FragmentTransaction ft;
    private Fragment RankingFragment;
    private Fragment friendFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        TitleTools.build(this, "推荐朋友树");
        initView();
    }

    private void initView() {

        String mid = SPUtils.getString(TuijianActivity.this, "user_id");
        // The counts request is sent once, when the screen is built.
        appNet.getSufferMemberCounts(mid);

        // Tab 0 is the default, so the friend list is shown first.
        setSelect(0);


    }


    public void getSufferMemberCounts(ComBean<SufferMemberCounts> res) {
        if (res != null && res.success) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("已邀请：");
            // The colour span runs from the end of the label to one before the end, which leaves
            // the unit uncoloured. For example, a count of 5 gives "已邀请：5 人" with a length of 7,
            // so the span covers 4 to 6, that is "5 ".
            int indesOffset = spannableStringBuilder.length();
            spannableStringBuilder.append(res.data.getCount() + " 人");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), indesOffset, spannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Invitation.setText(spannableStringBuilder);
            Invitation.setMovementMethod(LinkMovementMethod.getInstance());

            // Built the same way as the invitation text, so only the money and the space before
            // "元" are red.
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            spannableStringBuilder2.append("累计奖励：");
            int indesOffset2 = spannableStringBuilder2.length();
            spannableStringBuilder2.append(res.data.getRewardMoney() + " 元");
            spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.RED), indesOffset2, spannableStringBuilder2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            reward.setText(spannableStringBuilder2);
            reward.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    @OnClick({R.id.friend, R.id.Ranking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friend:
                setSelect(0);
                break;
            case R.id.Ranking:
                setSelect(1);

                break;
        }
    }

    /**
     * Only 0 and 1 are handled. Any other value hides both fragments, greys both tabs, and commits
     * with nothing shown.
     */
    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // Looking up by tag reuses a fragment the manager already holds, for example one restored
        // with the activity.
        if (friendFragment == null) {
            friendFragment = fm.findFragmentByTag("friend");
        }
        if (RankingFragment == null) {
            RankingFragment = fm.findFragmentByTag("ranking");
        }
        // A fresh transaction is needed for each switch because a committed transaction cannot be
        // reused.
        ft = fm.beginTransaction();
        hideFragments();
        restImages();

        switch (i) {
            case 0:

                if (friendFragment == null) {
                    // The friend tab passes an empty args, and the ranking tab below passes
                    // "money". TuijianFragment sends that string as the sort.
                    friendFragment = TuijianFragment.getInstance("");
                    // The fragment is added only on first use. Later switches only show and hide
                    // it.
                    ft.add(R.id.frameLayoutfrg, friendFragment, "friend");
                }
                ft.show(friendFragment);
                friend.setTextColor(getResources().getColor(R.color.white));
                friend.setBackgroundColor(getResources().getColor(R.color.textSelect));
                tips.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (RankingFragment == null) {
                    RankingFragment = TuijianFragment.getInstance("money");
                    ft.add(R.id.frameLayoutfrg, RankingFragment, "ranking");
                }
                ft.show(RankingFragment);
                Ranking.setTextColor(getResources().getColor(R.color.white));
                Ranking.setBackgroundColor(getResources().getColor(R.color.textSelect));
                tips.setVisibility(View.GONE);
                break;
        }
        ft.commit();


    }

    /**
     * Both tabs are reset to the unselected colours first, so that only the chosen tab is then
     * highlighted.
     */
    private void restImages() {

        Ranking.setTextColor(getResources().getColor(R.color.textNoSelect));
        friend.setTextColor(getResources().getColor(R.color.textNoSelect));
        Ranking.setBackgroundColor(getResources().getColor(R.color.tuijian));
        friend.setBackgroundColor(getResources().getColor(R.color.tuijian));
    }

    private void hideFragments() {
        if (friendFragment != null) {
            ft.hide(friendFragment);
        }
        if (RankingFragment != null) {
            ft.hide(RankingFragment);
        }


    }
}
