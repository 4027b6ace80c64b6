/*
 * A FrameLayout that stacks a centered progress spinner, an optional content view and an optional
 * error view. setState shows one of them, or none.
 */
package com.elredex.youtu.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 按加载状态切换显示的布局：setState(0)显示加载中的进度圈，setState(2)显示内容（setContentView给的View），
 * setState(3)显示加载失败的界面（setErrorView给的布局）。
 */
public class LoadStateLayout extends FrameLayout {

    private final View mLoadingView;
    private View mErrorView;
    private View mContentView;

    public LoadStateLayout(Context context) {
        super(context);
        mLoadingView = new ProgressBar(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setErrorView(int layout) {
        mErrorView = LayoutInflater.from(getContext()).inflate(layout, this, false);
        // Inflated against this layout so its XML layout params apply, then added hidden until
        // setState(3).
        mErrorView.setVisibility(GONE);
        addView(mErrorView);
    }

    public View getErrorView() {
        return mErrorView;
    }

    public void setContentView(View view) {
        mContentView = view;
        // Starts hidden, so the spinner stays the only visible view until setState(2).
        mContentView.setVisibility(GONE);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setState(int state) {
        // Any other value, such as 1, hides the spinner, and through the checks below the other
        // two views as well.
        mLoadingView.setVisibility(state == 0 ? VISIBLE : GONE);
        if (mContentView != null) {
            mContentView.setVisibility(state == 2 ? VISIBLE : GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(state == 3 ? VISIBLE : GONE);
        }
    }
}
