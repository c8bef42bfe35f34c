package zalbefen.dev.view.common.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

/**
 * A SwipeRefreshLayout with load-more for a ListView given to setup. When the user scrolls to the
 * end of the list, onLoadMore is called with the next page of the layout's own counter
 * (initPageNum + 1, + 2, ...) and a footer shows that more is loading; setLoadResult ends it.
 * A refresh (by the user or by setRefreshing(true)) puts the counter back to initPageNum.
 */
public class ExSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnLoadMoreListener {
        void onLoadMore(ExSwipeRefreshLayout view, int pageNo);
    }

    private static final int PAGE_SIZE = 10;

    private ListView listView;
    private TextView footerText;
    private OnLoadMoreListener onLoadMoreListener;
    private int initPageNum = 0;
    private int pageNo = 0;
    private boolean loadingMore;
    private boolean hasMore = true;

    public ExSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ExSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the load-more footer and scroll watch to the list; a second call with the same list
     * does nothing.
     */
    public void setup(ListView list) {
        if (list == listView) {
            return;
        }
        listView = list;
        FrameLayout footer = new FrameLayout(getContext());
        footerText = new TextView(getContext());
        int padding = ImageUtils.dip2px(getContext(), 12);
        footerText.setPadding(padding, padding, padding, padding);
        footerText.setGravity(Gravity.CENTER);
        footerText.setVisibility(View.GONE);
        footer.addView(footerText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        list.addFooterView(footer, null, false);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 1
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void loadMore() {
        if (onLoadMoreListener == null || !hasMore || loadingMore || isRefreshing()) {
            return;
        }
        loadingMore = true;
        showFooter("正在加载...");
        pageNo++;
        onLoadMoreListener.onLoadMore(this, pageNo);
    }

    /**
     * The page of the first load; load-more asks for the pages after it.
     */
    public void configInitPageNum(int initPageNum) {
        this.initPageNum = initPageNum;
        this.pageNo = initPageNum;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * True while a load-more waits for its setLoadResult.
     */
    public boolean isLoadMore() {
        return loadingMore;
    }

    /**
     * Ends a load-more. With hasMore false no further page is asked for and the footer shows the
     * message (nothing for an empty message) until the next refresh.
     */
    public void setLoadResult(boolean hasMore, String footerMsg) {
        loadingMore = false;
        this.hasMore = hasMore;
        if (hasMore || footerMsg == null || footerMsg.isEmpty()) {
            hideFooter();
        } else {
            showFooter(footerMsg);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            resetPaging();
        }
        super.setRefreshing(refreshing);
    }

    /**
     * A pull starts only when the list itself is at its top, whatever else the layout holds.
     */
    @Override
    public boolean canChildScrollUp() {
        if (listView != null) {
            return listView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    private void resetPaging() {
        pageNo = initPageNum;
        hasMore = true;
        loadingMore = false;
        hideFooter();
    }

    private void showFooter(String text) {
        if (footerText != null) {
            footerText.setText(text);
            footerText.setVisibility(View.VISIBLE);
        }
    }

    private void hideFooter() {
        if (footerText != null) {
            footerText.setVisibility(View.GONE);
        }
    }
}
