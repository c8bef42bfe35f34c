// Stand-in for the XRecyclerView widget, which no registry serves (a small working replacement):
// a support RecyclerView that asks its LoadingListener for more when the user scrolls to the
// end of the list (onLoadMore) and for a reload when the user pulls down at the top (onRefresh).
// A footer row at the end shows "loading" while more is asked for and, once setNoMore(true),
// the end view (the one given by setFootView, or a plain "no more" line).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int FOOTER_TYPE = Integer.MIN_VALUE + 7;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingMore;
    private boolean refreshing;
    private boolean noMore;
    private boolean atEnd;

    private final TextView loadingView;
    private View endView;
    private FrameLayout footerFrame;
    private WrapAdapter wrapAdapter;

    private float downY = -1;
    private final int pullDistance;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadingView = footerText(context, "正在加载...");
        endView = footerText(context, "没有更多了");
        pullDistance = (int) (80 * getResources().getDisplayMetrics().density);
    }

    private static TextView footerText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /** The look of the refresh indicator; this replacement has one look only. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The look of the loading-more indicator; this replacement has one look only. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** The view shown at the end of the list once there is no more to load. */
    public void setFootView(View view) {
        endView = view;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        updateFooter();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    /**
     * Only clears the flag because this stub has no pull-down header, whereas the library's
     * XRecyclerView shows a refresh header while pulling and hides it here.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter == null) {
            wrapAdapter = null;
        } else if (wrapAdapter == null || wrapAdapter.inner != adapter) {
            wrapAdapter = new WrapAdapter(adapter);
        }
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter != null && wrapAdapter.isFooter(position)
                            ? grid.getSpanCount() : inner.getSpanSize(position);
                }
            });
        }
    }

    private void updateFooter() {
        if (footerFrame == null) {
            return;
        }
        View show = loadingMore ? loadingView : noMore ? endView : null;
        if (footerFrame.getChildCount() == 1 && footerFrame.getChildAt(0) == show) {
            return;
        }
        footerFrame.removeAllViews();
        if (show != null) {
            if (show.getParent() instanceof ViewGroup) {
                ((ViewGroup) show.getParent()).removeView(show);
            }
            footerFrame.addView(show);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        boolean wasAtEnd = atEnd;
        atEnd = lastItemVisible();
        // Fires once on reaching the end by a scroll down, not on every layout at the end.
        if (dy > 0 && atEnd && !wasAtEnd && loadingMoreEnabled && !noMore && !loadingMore
                && !refreshing && loadingListener != null) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    /**
     * Only a LinearLayoutManager, or a GridLayoutManager since it extends that class, can reach
     * the end here. A StaggeredGridLayoutManager therefore never triggers onLoadMore in this stub,
     * unlike the library, which also reads the last visible positions of a staggered grid.
     */
    private boolean lastItemVisible() {
        LayoutManager layout = getLayoutManager();
        if (!(layout instanceof LinearLayoutManager) || wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0) {
            return false;
        }
        // The caller's last row counts, since the footer row may have no height.
        return ((LinearLayoutManager) layout).findLastVisibleItemPosition() >= wrapAdapter.inner.getItemCount() - 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The pull is measured only on release and nothing is drawn while the finger moves,
        // whereas the library moves its refresh header along with the finger.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && !canScrollVertically(-1)) {
                    downY = e.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean pulled = downY >= 0 && !canScrollVertically(-1) && e.getRawY() - downY > pullDistance;
                downY = -1;
                if (pulled && pullRefreshEnabled && !refreshing && loadingListener != null) {
                    refreshing = true;
                    // A reload starts again from the first page.
                    noMore = false;
                    loadingMore = false;
                    updateFooter();
                    loadingListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /** The caller's adapter plus the footer row when loading more is enabled. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            // Any change of the caller's data may move the end, so the next scroll to it counts anew.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    atEnd = false;
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    atEnd = false;
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    atEnd = false;
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    atEnd = false;
                    notifyDataSetChanged();
                }
            });
        }

        boolean isFooter(int position) {
            return loadingMoreEnabled && position == inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? FOOTER_TYPE : inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? NO_ID : inner.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FOOTER_TYPE) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                // One pixel even when empty, so that the row is laid out (and bound) at the end.
                frame.setMinimumHeight(1);
                frame.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(frame) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isFooter(position)) {
                footerFrame = (FrameLayout) holder.itemView;
                updateFooter();
            } else {
                inner.onBindViewHolder(holder, position);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isFooter(position)) {
                onBindViewHolder(holder, position);
            } else {
                inner.onBindViewHolder(holder, position, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (holder.getItemViewType() != FOOTER_TYPE) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
