/*
 * A pull-to-refresh layout that also fires load-more when its inner RecyclerView is scrolled to
 * the bottom. The layout listens to itself for refresh and to the list for scrolls, and both paths
 * go to one listener. A flag blocks further load-more calls until onComplete clears it.
 */
package com.elredex.youtu.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 包着一个RecyclerView的下拉刷新布局，还能上拉加载更多。
 * <p>
 * Pulling down calls {@link SuperRefreshLayoutListener#onRefreshing()}; scrolling the inner
 * RecyclerView down to its end calls {@link SuperRefreshLayoutListener#onLoadMore()} (unless
 * setCanLoadMore(false), or a refresh or load is still running). The caller ends either with
 * {@link #onComplete()}.
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }

    /**
     * Called without a null check, so it must be set before the user can pull or scroll.
     */
    private SuperRefreshLayoutListener mListener;
    private boolean mCanLoadMore = true;
    private boolean mIsOnLoading = false;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only RecyclerView children present at inflation get the scroll hook; a list added later
        // in code never triggers load-more.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // dy > 0 means scrolling toward the end; canScrollVertically(1) being
                        // false means the last row has been fully reached.
                        if (dy > 0 && mCanLoadMore && !mIsOnLoading && !isRefreshing()
                                && !recyclerView.canScrollVertically(1)) {
                            // Set before calling out, so further scroll events in the same fling
                            // don't fire load-more again.
                            mIsOnLoading = true;
                            mListener.onLoadMore();
                        }
                    }
                });
            }
        }
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        mListener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    @Override
    public void onRefresh() {
        mListener.onRefreshing();
    }

    /**
     * 刷新或加载更多结束：收起刷新圈，允许再次加载更多。
     */
    public void onComplete() {
        mIsOnLoading = false;
        setRefreshing(false);
    }
}
