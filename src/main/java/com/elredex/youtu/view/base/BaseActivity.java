/*
 * Hosts a shared screen frame (back button, title, two optional right-side icons and a content
 * area) around each subclass's own view. onCreate inflates base_activity and binds the header
 * views with ButterKnife. It then asks the subclass to put its layout into the content FrameLayout
 * through addContent, and hands whatever that returns to initContent. Header clicks all arrive at
 * onClick: back finishes the activity, and the two right icons are forwarded to clickRight and
 * clickRight2 for the subclass to handle.
 */
package com.elredex.youtu.view.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;

public abstract class BaseActivity extends AppCompatActivity{
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.header_right2)
    ImageView headerRight2;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        // Binding must follow setContentView because the @BindView fields are looked up in
        // base_activity; binding earlier would leave content null when it is handed to addContent.
        ButterKnife.bind(this);
        // addContent receives the content FrameLayout so the subclass can inflate into it; its
        // return value, not the frame, is what initContent receives.
        initContent(addContent(getLayoutInflater(), content));

    }

    /**
     * 让子Activity添加自己的view跟此Activity融合
     * @param mInflater
     * @param content
     * @return
     */
    public abstract View addContent(LayoutInflater mInflater, FrameLayout content);

    /**
     * Called once from onCreate, right after addContent and with its return value, when the header
     * fields are already bound.
     */
    public abstract void initContent(View view);

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title){
        // Takes a String, so calls with a String argument resolve here rather than to
        // Activity.setTitle(CharSequence); it writes only into the custom header TextView.
        tvTitle.setText(title);
    }

    /**
     * 设置右侧按钮的状态
     * @param showOrHide
     * @param drawableResId
     */
    public void setRightButton(boolean showOrHide, int drawableResId) {
        // The drawable is applied as the background only when showing; hiding uses GONE, so the
        // icon takes no space and keeps its last background.
        if(showOrHide){
            headerRight.setVisibility(View.VISIBLE);
            headerRight.setBackgroundResource(drawableResId);
        }else{
            headerRight.setVisibility(View.GONE);
        }
    }
    /**
     * 设置右侧按钮的状态
     * @param showOrHide
     * @param drawableResId
     */
    public void setRightButton2(boolean showOrHide, int drawableResId) {
        // Same rules as setRightButton, applied to the second right icon.
        if(showOrHide){
            headerRight2.setVisibility(View.VISIBLE);
            headerRight2.setBackgroundResource(drawableResId);
        }else{
            headerRight2.setVisibility(View.GONE);
        }
    }

    /**
     * 得到根布局
     *
     * @return
     */
    public RelativeLayout getRlRoot() {
        return rlRoot;

    }

    @OnClick({R.id.ib_back, R.id.header_right2, R.id.header_right})
    public void onClick(View view) {
        // Each case matches an id in the @OnClick list; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.header_right://header_right
                clickRight();
                break;
            case R.id.header_right2://header_right2
                clickRight2();
                break;

        }
    }

    /**
     * Subclasses must implement both handlers even if they never show the right icons.
     */
    protected abstract void clickRight();

    protected abstract void clickRight2();

}
