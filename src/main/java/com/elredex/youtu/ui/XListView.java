/*
 * Turns vertical drags on a list into a growing header row at the top and a lifting footer row at
 * the bottom, and on release decides whether to start a refresh or a load. Header growth lives in
 * the header text's layout height and footer lift in the footer text's bottom margin. Small
 * getters read these back, so onTouchEvent keeps no separate copy. The refreshing and loading
 * flags block a second start until the caller's stopRefresh or stopLoadMore clears them, and every
 * event still goes on to ListView for normal scrolling.
 */
package com.elredex.youtu.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉加载更多的ListView。
 * <p>
 * The refresh header is always the list's first row (position 0), even while pull-to-refresh is
 * off; it has no height until pulled. The load-more footer is the last row: with load-more on it
 * shows "查看更多", and a tap on it or a pull up past the end loads more. Listeners hear of it
 * through {@link IXListViewListener}; the caller ends each with stopRefresh/stopLoadMore.
 */
public class XListView extends ListView {

    /**
     * onRefresh comes from a header released past its threshold; onLoadMore comes from a footer
     * tap or a footer released past its threshold.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    // Drag distance per pixel of header or footer growth.
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListener;

    private final TextView mHeaderText;
    /**
     * The header height that must be passed to refresh, and the height the header rests at while
     * refreshing (60dp).
     */
    private final int mHeaderHeight;
    private final TextView mFooterText;
    /**
     * The footer lift that must be passed for a release to load more (50dp).
     */
    private final int mFooterPull;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    /**
     * -1 means no Y has been recorded for the current gesture.
     */
    private float mLastY = -1;
    /**
     * Kept so a new header animation can cancel one still running.
     */
    private ValueAnimator mHeaderAnimator;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        // Passes the platform list style so the list is styled like a plain ListView.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mFooterPull = (int) (50 * density);

        LinearLayout header = new LinearLayout(context);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setTextColor(Color.GRAY);
        mHeaderText.setText("下拉刷新");
        // Zero height hides the header; pulling changes this layout height.
        header.addView(mHeaderText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Added as not selectable, so it is not clicked as an item.
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setTextColor(Color.GRAY);
        int pad = (int) (12 * density);
        mFooterText.setPadding(0, pad, 0, pad);
        mFooterText.setText("查看更多");
        // Hidden until setPullLoadEnable(true).
        mFooterText.setVisibility(View.GONE);
        footer.addView(mFooterText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Enabling clears any load in progress and makes a tap on the footer start one.
            mPullLoading = false;
            mFooterText.setText("查看更多");
            mFooterText.setVisibility(View.VISIBLE);
            mFooterText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        } else {
            mFooterText.setVisibility(View.GONE);
            mFooterText.setOnClickListener(null);
        }
    }

    /**
     * 结束下拉刷新，收起头部。
     */
    public void stopRefresh() {
        // Does nothing unless a refresh is running, so extra calls change nothing.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderText.setText("下拉刷新");
            animateHeaderTo(0);
        }
    }

    /**
     * 结束加载更多。
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            // Only the text resets; the footer's lift was already cleared on release.
            mFooterText.setText("查看更多");
        }
    }

    private void startLoadMore() {
        // Blocks a second load, from a tap or a pull, until stopLoadMore.
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterText.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private int getHeaderHeight() {
        return ((LinearLayout.LayoutParams) mHeaderText.getLayoutParams()).height;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderText.getLayoutParams();
        // Clamped so a drag up past the top leaves the header at zero, not negative.
        lp.height = Math.max(0, height);
        mHeaderText.setLayoutParams(lp);
    }

    private int getFooterPull() {
        return ((LinearLayout.LayoutParams) mFooterText.getLayoutParams()).bottomMargin;
    }

    private void setFooterPull(int pull) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterText.getLayoutParams();
        // The bottom margin grows the footer row, so the text appears lifted above the list's end.
        lp.bottomMargin = Math.max(0, pull);
        mFooterText.setLayoutParams(lp);
    }

    private void animateHeaderTo(int height) {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        // Starts from the current height, so a cancelled animation continues from where it
        // stopped.
        ValueAnimator animator = ValueAnimator.ofInt(getHeaderHeight(), height);
        mHeaderAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y of the press; each move measures from the last one.
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move without a recorded press only records its position, giving a zero delta.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Applies only when the first row (the header) is in view and the header is
                // already open or the finger moves down. A finger moving 36 px down grows the
                // header by 36 / 1.8 = 20 px.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || dy > 0)) {
                    // Pulling down at the top: the header grows and tells whether letting go refreshes.
                    setHeaderHeight(getHeaderHeight() + (int) (dy / OFFSET_RADIO));
                    // Past the rest height, the text tells the user that letting go will refresh.
                    mHeaderText.setText(getHeaderHeight() > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
                    // Holds the list at its top so the drag grows the header instead of scrolling.
                    setSelection(0);
                } else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
                        && (getFooterPull() > 0 || dy < 0)) {
                    // Pulling up at the end: the footer lifts and tells whether letting go loads more.
                    setFooterPull(getFooterPull() + (int) (-dy / OFFSET_RADIO));
                    // The footer lifts by the upward distance divided by 1.8; past 50dp of lift,
                    // the text tells the user that letting go loads more.
                    mFooterText.setText(getFooterPull() > mFooterPull ? "松开载入更多" : "查看更多");
                }
                break;
            default:
                // Every other action, UP and CANCEL among them, ends the drag and settles the
                // header and footer.
                mLastY = -1;
                if (getHeaderHeight() > 0) {
                    // Released past the rest height: a refresh starts, and the header shrinks back
                    // to the rest height and stays there until stopRefresh.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        mHeaderText.setText("正在加载...");
                        animateHeaderTo(mHeaderHeight);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else if (!mPullRefreshing) {
                        // Released short of the threshold, the header collapses; while a refresh
                        // runs, it is left at its rest height.
                        animateHeaderTo(0);
                    }
                }
                if (getFooterPull() > 0) {
                    // Decided before the lift is cleared, because the check reads it.
                    boolean load = mEnablePullLoad && getFooterPull() > mFooterPull;
                    // The footer drops back at once, with no animation.
                    setFooterPull(0);
                    if (load) {
                        startLoadMore();
                    } else if (!mPullLoading) {
                        // A short pull just restores the footer text, unless a running load is
                        // showing its own.
                        mFooterText.setText("查看更多");
                    }
                }
                break;
        }
        // Always handed on, so the list still scrolls and clicks as usual.
        return super.onTouchEvent(ev);
    }
}
