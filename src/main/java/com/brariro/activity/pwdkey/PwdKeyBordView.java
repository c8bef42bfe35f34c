/*
 * A FrameLayout that inflates a keypad layout and fills its RecyclerView with a three-column grid
 * of twelve key cells. The inner adapter maps each position to an entry of keyValues. Its view
 * holder styles each cell as a digit, a blank filler or a delete key. A click passes the cell's
 * key string to whatever PwdInputListener was set, and with no listener set clicks are dropped.
 */
package com.brariro.activity.pwdkey;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;

/**
 * @description 操作自定义软键盘的view
 */
public class PwdKeyBordView extends FrameLayout {
    private RecyclerView gridView;
    private PwdKeybordAdapter pwdKeybordAdapter;

    public PwdKeyBordView(@NonNull Context context) {
        this(context, null);
    }

    public PwdKeyBordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdKeyBordView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pop_pwdkeybord, this);
        gridView = (RecyclerView) findViewById(R.id.pwd_recycleview);
        // Three columns over twelve keys give four rows: 1-3, 4-6, 7-9, then blank, 0 and del.
        gridView.setLayoutManager(new GridLayoutManager(context, 3));
        pwdKeybordAdapter = new PwdKeybordAdapter(context);
        gridView.setAdapter(pwdKeybordAdapter);
    }

    public class PwdKeybordAdapter extends BaseRecycleViewAdapter {

        public PwdKeybordAdapter(Context c) {
            super(c);
        }

        /**
         * Array order is the on-screen order. The empty string marks a filler cell that shows
         * nothing and ignores clicks, and "del" is drawn as an icon but still reaches the listener
         * as the string "del".
         */
        private String[] keyValues = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "del"};

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PwdKeyViewHolder(resIdToView(parent, R.layout.item_pwdkeybord));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.onBind(position);
        }

        @Override
        public int getItemCount() {
            return keyValues.length;
        }

        class PwdKeyViewHolder extends BaseRecycleViewAdapter.BaseViewHolder {
            @BindView(R.id.pwdTextView)
            TextView pwdTextView;
            @BindView(R.id.img)
            ImageView img;
            /**
             * Saved in onBind so a click reports the key this holder currently shows, even after
             * the holder has been recycled for another position.
             */
            int position;

            public PwdKeyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void onBind(int position) {
                this.position = position;
                // Blank and delete cells share the gray background, while digit cells get opaque
                // white. Each branch also sets both visibilities, because a recycled holder may
                // keep the state of its previous key.
                if (TextUtils.isEmpty(keyValues[position])) {
                    itemView.setBackgroundColor(0xffd9d9d9);
                    pwdTextView.setText("");
                    pwdTextView.setVisibility(GONE);
                    img.setVisibility(GONE);
                } else if ("del".equals(keyValues[position])) {
                    itemView.setBackgroundColor(0xffd9d9d9);
                    img.setBackgroundResource(R.mipmap.del);
                    pwdTextView.setVisibility(GONE);
                    img.setVisibility(VISIBLE);
                } else {
                    itemView.setBackgroundColor(0xffffffff);
                    pwdTextView.setText(keyValues[position]);
                    pwdTextView.setVisibility(VISIBLE);
                    img.setVisibility(GONE);
                }
            }

            @OnClick(R.id.item_view)
            public void onPwdTextClick() {
                // Both the empty-key check and the null-listener check skip the call. For example,
                // tapping position 11 sends "del", and tapping position 9 sends nothing.
                if(!TextUtils.isEmpty(keyValues[position]) && pwdInputListener!=null){
                    pwdInputListener.onPwdInput(keyValues[position]);
                }
            }
        }
    }


    /**
     * Read at click time, not bind time, so a listener set after the grid is shown still receives
     * input.
     */
    private PwdInputListener pwdInputListener;

    public void setPwdInputListener(PwdInputListener pwdInputListener) {
        this.pwdInputListener = pwdInputListener;
    }

    public interface PwdInputListener {
        void onPwdInput(String s);
    }
}
