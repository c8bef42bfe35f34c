package zalbefen.dev.view.actbase;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.brariro.utils.XPermissionUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/**
 * Base of the screens: in onCreate the layout named by {@link InjectLayout} (if any) becomes the
 * content view, then the @InjectSrv fields are filled. Subclasses bind their views after
 * super.onCreate. Also holds the loading dialog and hands permission results to XPermissionUtils.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        if (layout != null) {
            setContentView(layout.value());
        }
        InjectSrvProcessor.process(this);
    }

    /**
     * Shows a loading dialog with the message, or puts the message on the one already showing.
     *
     * @param cancelable             Back closes it
     * @param canceledOnTouchOutside a touch outside closes it
     */
    public void showLoadingDialog(final String msg, final boolean cancelable, final boolean canceledOnTouchOutside) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(BaseActivity.this);
                }
                loadingDialog.setMessage(msg);
                loadingDialog.setCancelable(cancelable);
                loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Closes the loading dialog; does nothing when none is showing. May be called from any thread.
     */
    public void closeLoading() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            runOnUiThread(r);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
