// Stand-in for the liufan dev-view library's paging refresh layout: a SwipeRefreshLayout around a
// ListView that restarts paging on refresh and asks for the next page when the list is scrolled
// to its end.
package liufan.dev.view.common.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExSwipeRefreshLayout extends SwipeRefreshLayout {
    private ListView listView;
    private OnRefreshListener exRefreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private int initPageNum = 0;
    private int pageNow = 0;
    private int pageSize = 10;
    private boolean loadMore = true;
    private boolean loading;
    private LinearLayout footer;
    private ProgressBar footerBar;
    private TextView footerText;

    public ExSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ExSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(ListView list) {
        listView = list;
        footer = new LinearLayout(getContext());
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footerBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(getContext());
        footerText.setText("上拉加载更多..");
        footer.addView(footerBar);
        footer.addView(footerText);
        footer.setVisibility(View.GONE);
        listView.addFooterView(footer, null, false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean atEnd;

            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (atEnd && state == SCROLL_STATE_IDLE) {
                    loadNextPage();
                }
                for (OnScrollListener l : scrollListeners) {
                    l.onScrollStateChanged(view, state);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                atEnd = total > 0 && first + visible >= total;
                for (OnScrollListener l : scrollListeners) {
                    l.onScroll(view, first, visible, total);
                }
            }
        });
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                restartPaging();
                if (exRefreshListener != null) {
                    exRefreshListener.onRefresh(ExSwipeRefreshLayout.this);
                }
            }
        });
    }

    private void restartPaging() {
        pageNow = initPageNum;
        loadMore = true;
        loading = true;
    }

    private void loadNextPage() {
        if (!loadMore || loading || isRefreshing() || loadMoreListener == null) {
            return;
        }
        loading = true;
        footer.setVisibility(View.VISIBLE);
        footerBar.setVisibility(View.VISIBLE);
        footerText.setText("加载中..");
        loadMoreListener.onLoadMore(this, ++pageNow);
    }

    public void setOnExRefreshListener(OnRefreshListener listener) {
        exRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void configInitPageNum(int page) {
        initPageNum = page;
        pageNow = page;
    }

    public void configInitPageSize(int size) {
        pageSize = size;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNow() {
        return pageNow;
    }

    /** Ends a refresh or page load: success keeps paging on, failure shows msg and stops it. */
    public void setLoadResult(boolean success, String msg) {
        loading = false;
        if (footer == null) {
            return;
        }
        if (listView.getAdapter() == null || listView.getAdapter().isEmpty()) {
            footer.setVisibility(View.GONE);
            loadMore = false;
        } else if (success) {
            footer.setVisibility(View.GONE);
            loadMore = true;
        } else {
            footer.setVisibility(View.VISIBLE);
            footerBar.setVisibility(View.GONE);
            footerText.setText(msg);
            loadMore = false;
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            restartPaging();
        } else {
            loading = false;
        }
        super.setRefreshing(refreshing);
    }

    public void enableLoadMore(boolean enable) {
        loadMore = enable;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void addOnListViewScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public interface OnRefreshListener {
        void onRefresh(ExSwipeRefreshLayout layout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(ExSwipeRefreshLayout layout, int page);
    }

    public interface OnScrollListener {
        void onScrollStateChanged(AbsListView view, int state);

        void onScroll(AbsListView view, int first, int visible, int total);
    }
}
