package com.elredex.youtu.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * PullableScrollView可以实现下拉刷新,上拉加载
 * 如果控件本身的上拉下拉不能满足需要，请自行实现Pullable接口
 * 例如可以把ScrollView,GridView等封装成下拉刷新上拉加载更多的控件
 *
 */
public class PullableScrollView extends ScrollView implements Pullable 
{
    public PullableScrollView(Context context)
    {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);      
    }	

	@Override
	public boolean canPullDown() 
	{
        // Pull-down is allowed only at the very top of the content.
        if (getScrollY() == 0)
            return true;
        else
            return false;
	}



	@Override
	public boolean canPullUp() 
	{
		// Uses the first child, which holds the scroll view's content.
		View childView = getChildAt(0);  
		// At the bottom, scrollY equals child height minus view height, e.g. 1500 - 800 = 700.
		if(getScrollY() >= childView.getHeight() - getMeasuredHeight())
			return true;
		else
			return false;
	}
}
