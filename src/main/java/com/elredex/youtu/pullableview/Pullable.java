package com.elredex.youtu.pullableview;

/**
 * 使自定义控件能够上拉加载更多、下拉刷新
 * 实现该接口，表示可以上拉或下拉
 */
public interface Pullable {
	/**
	 * 判断是否可以下拉，
	 * 如果不需要下拉功能可以直接return false，
	 * 表示不允许下拉
	 * 
	 * @return true如果可以下拉否则返回false
	 */
	boolean canPullDown();
	
	/**
	 * 判断是否可以上拉，
	 * 如果不需要上拉功能可以直接return false
	 * 
	 * @return true如果可以上拉否则返回false
	 */
	boolean canPullUp();
}
