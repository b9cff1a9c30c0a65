/*
 * Adds pull-down refresh and scroll-to-bottom paging to a ListView inside a swipe-refresh layout.
 * After setup, a pull-down resets the page counter and calls the refresh listener. Scrolling near
 * the end increments the page and passes the new page number to the load-more listener. The caller
 * reports each load through setLoadResult, which clears isLoading and uses the adapter to decide
 * whether more pages may be requested. isLoading blocks overlapping requests and isLoadMore gates
 * paging; the refresh callback, setRefreshing and the scroll listener all share both flags.
 */
package com.taldania.taldania.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldania.taldania.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 上拉和下拉刷新View, 下拉加载监听{@link liufan.dev.view.common.refreshview.ExSwipeRefreshLayout.OnRefreshListener}
 * 上拉加载监听{@link liufan.dev.view.common.refreshview.ExSwipeRefreshLayout.OnLoadMoreListener}
 */
public class ExSwipeRefreshLayoutMy extends ExSwipeRefreshLayout {

    /**
     * Whether another page may be requested; cleared when a load reports no more data or when the
     * list is empty.
     */
    private boolean isLoadMore;
    /**
     * True from a refresh or load-more request until setLoadResult or setRefreshing(false), so
     * only one request runs at a time.
     */
    private boolean isLoading;
    /**
     * First page number; every refresh resets pageNow to it.
     */
    private int tempPageConfig;
    private List<ExSwipeRefreshLayout.OnScrollListener> onScrollListeners;
    private ListView listView;
    private ExSwipeRefreshLayout.OnLoadMoreListener loadMoreListener;
    private ExSwipeRefreshLayout.OnRefreshListener refreshListener;
    private int pageSize;
    /**
     * Page last requested. After configInitPageNum(1) it is 1, the first load-more passes 2, and a
     * refresh returns it to 1.
     */
    private AtomicInteger pageNow = new AtomicInteger(0);
    private View loadMore;
    private TextView loadMoreTxt;
    private ProgressBar loadMoreBar;

    public ExSwipeRefreshLayoutMy(Context context) {
        super(context);
        isLoading = false;
        tempPageConfig = 0;
        pageSize = 10;
        isLoadMore = true;
        onScrollListeners = new ArrayList();
    }

    public ExSwipeRefreshLayoutMy(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        isLoading = false;
        tempPageConfig = 0;
        pageSize = 10;
        isLoadMore = true;
        onScrollListeners = new ArrayList();
    }


    /**
     * Must be called before any load result or scroll, because initView creates the footer and
     * attaches the listeners.
     */
    @Override
    public void setup(ListView _listView) {
        listView = _listView;
        initView();
    }

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onrefreshlistener) {
        super.setOnRefreshListener(onrefreshlistener);
    }

    private void initView() {
        setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW);
        listView.setOnScrollListener(new ScrollListener());
        // Internal handler for the pull gesture: it resets the paging state before forwarding, so
        // the caller fetches page tempPageConfig.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                pageNow.set(tempPageConfig);
                isLoadMore = true;
                isLoading = true;
                if (refreshListener != null)
                    refreshListener.onRefresh(ExSwipeRefreshLayoutMy.this);
            }
        });
        loadMore = View.inflate(getContext(), R.layout.loading_moremy, null);
        loadMore.setVisibility(View.VISIBLE);
        loadMoreBar = (ProgressBar) loadMore.findViewById(R.id.loadBar);
        loadMoreTxt = (TextView) loadMore.findViewById(R.id.loadTxt);
        // The footer is not selectable, and its row counts in the adapter's count and in the
        // totalItemCount the scroll listener sees.
        listView.addFooterView(loadMore, null, false);
    }

    @Override
    public void setOnLoadMoreListener(ExSwipeRefreshLayout.OnLoadMoreListener onloadmorelistener) {
        loadMoreListener = onloadmorelistener;
    }

    @Override
    public void setOnExRefreshListener(ExSwipeRefreshLayout.OnRefreshListener onrefreshlistener) {
        refreshListener = onrefreshlistener;
    }

    @Override
    public void configInitPageNum(int i) {
        tempPageConfig = i;
        pageNow.set(i);
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void configInitPageSize(int i) {
        pageSize = i;
    }

    @Override
    public int getPageNow() {
        return pageNow.intValue();
    }

    /**
     * Reports the end of a request: flag true means more data may follow, and s is the footer text
     * shown when loading stops.
     */
    @Override
    public void setLoadResult(boolean flag, String s) {
        isLoading = false;
        // An empty list hides the footer and stops paging until a refresh or resetLoadMore turns
        // it back on.
        if (listView.getAdapter().isEmpty()) {
            loadMore.setVisibility(View.GONE);
            loadMoreBar.setVisibility(View.GONE);
            isLoading = false;
            isLoadMore = false;
        } else {
            loadMore.setVisibility(View.VISIBLE);
            if (!flag) {
                // Item count excluding headers and footers. With pageSize 10, no headers and one
                // footer, an adapter count of 11 gives 10, so during a refresh that returned a
                // full page the footer and isLoadMore are left unchanged.
                if (isRefreshing() && (listView.getAdapter().getCount() - listView.getFooterViewsCount()) - listView.getHeaderViewsCount() == pageSize) {
                    return;
                }
                // Both branches show s, hide the spinner and stop paging; the first branch also
                // makes the footer visible.
                if (!listView.getAdapter().isEmpty()
                        && (listView.getFirstVisiblePosition() != 0 || listView.getLastVisiblePosition() > listView.getAdapter().getCount())) {
                    loadMore.setVisibility(View.VISIBLE);
                    loadMoreTxt.setText(s);
                    loadMoreBar.setVisibility(View.GONE);
                    isLoadMore = false;
                } else {
                    loadMoreTxt.setText(s);
                    loadMoreBar.setVisibility(View.GONE);
                    isLoadMore = false;
                }
            } else {
                isLoadMore = true;
            }
        }
    }

    /**
     * Starting a refresh from code resets the page and flags as a pull-down does, but it does not
     * call the refresh listener.
     */
    @Override
    public void setRefreshing(boolean flag) {
        if (flag) {
            isLoading = true;
            isLoadMore = true;
            pageNow.set(tempPageConfig);
        } else {
            isLoading = false;
        }
        super.setRefreshing(flag);
    }

    /**
     * Restores the footer to its loading look before each load-more request.
     */
    private void resetLoadMore() {
        loadMoreTxt.setText("上拉加载更多..");
        loadMoreBar.setVisibility(View.VISIBLE);
        loadMore.setVisibility(View.VISIBLE);
        isLoadMore = true;
    }

    @Override
    public void enableLoadMore(boolean flag) {
        isLoadMore = flag;
    }

    @Override
    public boolean isLoadMore() {
        return isLoadMore;
    }


    @Override
    public void addOnListViewScrollListener(ExSwipeRefreshLayout.OnScrollListener onscrolllistener) {
        onScrollListeners.add(onscrolllistener);
    }

    class ScrollListener implements AbsListView.OnScrollListener {

        private boolean isBottom = false;

        /**
         * A request fires on any scroll-state change while the bottom is reached, paging is on,
         * nothing is loading and a listener is set. pageNow is incremented before the call, so the
         * listener receives the page to fetch.
         */
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            if (isBottom && isLoadMore && !isLoading && loadMoreListener != null) {
                resetLoadMore();
                isLoading = true;
                loadMoreListener.onLoadMore(ExSwipeRefreshLayoutMy.this, pageNow.incrementAndGet());
            }
            // Listeners added through addOnListViewScrollListener receive each event after the
            // internal handling.
            for (Iterator iterator = onScrollListeners.iterator(); iterator.hasNext(); ) {
                ExSwipeRefreshLayout.OnScrollListener onscrolllistener = (ExSwipeRefreshLayout.OnScrollListener) iterator.next();
                onscrolllistener.onScrollStateChanged(absListView, scrollState);
            }

        }

        public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Bottom means within one row of the end, footer included: first 5, visible 6 and
            // total 12 give 11 >= 11.
            isBottom = (firstVisibleItem + visibleItemCount) >= totalItemCount - 1;
            for (Iterator iterator = onScrollListeners.iterator(); iterator.hasNext(); ) {
                ExSwipeRefreshLayout.OnScrollListener onscrolllistener = (ExSwipeRefreshLayout.OnScrollListener) iterator.next();
                onscrolllistener.onScroll(abslistview, firstVisibleItem, visibleItemCount, totalItemCount);
            }

        }

    }

    public static interface OnScrollListener {

        public abstract void onScrollStateChanged(AbsListView abslistview, int i);

        public abstract void onScroll(AbsListView abslistview, int i, int j, int k);
    }

    public static interface OnRefreshListener {

        public abstract void onRefresh(ExSwipeRefreshLayout exswiperefreshlayout);
    }

    public static interface OnLoadMoreListener {

        public abstract void onLoadMore(ExSwipeRefreshLayout exswiperefreshlayout, int i);
    }

}
