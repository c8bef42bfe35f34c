package zalbefen.dev.view.actbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/**
 * Base of the fragments. The @InjectSrv fields are filled in onCreate, the view is inflated from
 * {@link InjectLayout}. Once the view is made and bound (after onViewCreated), initPrepare runs
 * once; from then on onVisible/onInvisible follow the user-visible hint and hide/show, and
 * lazyinitData runs at the first visible moment.
 */
public abstract class BaseFragment extends Fragment {

    private boolean isPrepared;
    private boolean isDataInitialized;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectSrvProcessor.process(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        if (layout == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layout.value(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        initPrepare();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser) {
            dispatchVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isPrepared) {
            return;
        }
        if (hidden) {
            onInvisible();
        } else if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }

    private void dispatchVisible() {
        onVisible();
        if (!isDataInitialized) {
            isDataInitialized = true;
            lazyinitData();
        }
    }

    /** Runs once the view is made and bound. */
    protected abstract void initPrepare();

    /** The fragment became visible to the user (its view exists). */
    protected abstract void onVisible();

    /** The fragment is no longer visible to the user. */
    protected abstract void onInvisible();

    /** Runs at the first moment the fragment is both prepared and visible. */
    public abstract void lazyinitData();
}
