/*
 * Shows a dialog with a QR code image, a member avatar and a member name, all taken from the
 * fragment arguments. When the share view is tapped, it passes the QR image URL to a registered
 * listener and closes. onCreateView binds the views, builds the QR URL and starts the Glide loads,
 * using a fallback drawable if a load fails. onDestroyView releases the binding. A listener must
 * be set through setCallBackListener before the tap; with none set, the tap does nothing and the
 * dialog stays open.
 */
package com.brariro.fragement.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.net.AppNet;

import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.imageview.RoundedImageView;

/**
 * (Dialog  显示二维码)
 */
public class TuijianQRCodeDialog extends DialogFragment {
    @BindView(R.id.QRcode)
    ImageView QRcode;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are valid only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.Img)
    RoundedImageView Img;

    /**
     * Stays null until setCallBackListener is called; while it is null, onViewClicked ignores
     * taps.
     */
    private DialogCallBackListener mDialogCallBackListener;

    private Bitmap bitmap;

    @InjectSrv(AppNet.class)
    AppNet appNet;
    private String imageurl;
    /**
     * Full QR image address: the site prefix plus the "imageurl" argument. Loaded into QRcode and
     * later handed to the listener on share.
     */
    private String ImagePath;
    private String memberImg;
    private String memberUname;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tuijian, container, false);
        // Binding has to happen before any bound field is touched below, or QRcode, Img and name
        // would still be null.
        unbinder = ButterKnife.bind(this, view);
        // The title feature is requested while the view is being created, before the dialog shows
        // its content, so the dialog draws without a title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle = getArguments();
        initview();
        // With no arguments, the views keep their layout defaults and ImagePath stays null, so a
        // later share passes null to the listener.
        if (bundle != null) {
            imageurl = bundle.getString("imageurl");
            memberUname = bundle.getString("memberUname");
            memberImg = bundle.getString("memberImg");
            // For example, an imageurl of "qr/1.png" becomes the site prefix followed by
            // "qr/1.png".
            ImagePath = "https://www.shop.example/app/" + imageurl;
            Glide.with(getContext())
                    .load(ImagePath)
                    .asBitmap()
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .error(R.mipmap.mr_tx)
                    .into(QRcode);
            // Avatar values that already start with "http" are loaded as they are. Anything else
            // is treated as a path relative to the same site prefix used for the QR image.
            if (memberImg.startsWith("http")) {
                Glide.with(getContext())
                        .load(memberImg)
                        .asBitmap()
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .error(R.mipmap.mr_tx)
                        .into(Img);
            } else {
                Glide.with(getContext())
                        .load("https://www.shop.example/app/" + memberImg)
                        .asBitmap()
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .error(R.mipmap.mr_tx)
                        .into(Img);
            }
            name.setText(memberUname);
        }
        return view;
    }

    private void initview() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding so the fragment stops referring to views of the
        // destroyed hierarchy.
        unbinder.unbind();
    }


    @OnClick(R.id.share)
    public void onViewClicked() {
        // The dialog is dismissed only after a listener has received the URL. Without a listener,
        // the dialog stays open.
        if (mDialogCallBackListener != null) {
            mDialogCallBackListener.callBack(ImagePath);
            getDialog().dismiss();
        }
    }

    /**
     * 设置回调监听
     *
     * @param mDialogCallBackListener
     */
    public void setCallBackListener(DialogCallBackListener mDialogCallBackListener) {
        this.mDialogCallBackListener = mDialogCallBackListener;
    }

    /**
     * 接口回调
     */
    public interface DialogCallBackListener {
        void callBack(String url);
    }


}
