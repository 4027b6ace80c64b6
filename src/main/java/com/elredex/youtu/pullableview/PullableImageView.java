package com.elredex.youtu.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * PullableImageView可以实现下拉刷新,上拉加载
 * 如果控件本身的上拉下拉不能满足需要，请自行实现Pullable接口
 * 例如可以把ScrollView,GridView等封装成下拉刷新上拉加载更多的控件
 *
 */
public class PullableImageView extends ImageView implements Pullable 
{
    public PullableImageView(Context context)
    {
        super(context);
    }

    public PullableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PullableImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);      
    }	

	/**
	 * An image view has no scroll position of its own, so pulling is allowed in both directions.
	 */
	@Override
	public boolean canPullDown() 
	{
        return true;
	}



	@Override
	public boolean canPullUp() 
	{
		
        return true;
	}
}
