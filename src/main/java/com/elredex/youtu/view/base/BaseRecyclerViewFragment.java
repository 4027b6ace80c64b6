/*
 * Builds a paged list screen: a RecyclerView inside a RecyclerRefreshLayout, itself inside a
 * LoadStateLayout, fed by a presenter request set up from subclass getters. Pull-to-refresh and
 * load-more gestures arrive through the SuperRefreshLayoutListener callbacks, which set the
 * loadMore flag and ask the subclass to issue the next request. The presenter's BaseView callbacks
 * then finish the refresh, update the adapter state and clear the flag. The subclass turns results
 * into a list for setAdapterData, which appends or replaces depending on loadMore. Item clicks and
 * long clicks are resolved to models and forwarded to the subclass.
 */
package com.elredex.youtu.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.presenter.BasePresenter;
import com.elredex.youtu.utils.LoadStateLayout;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.BaseView;
import com.elredex.youtu.view.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class BaseRecyclerViewFragment<T,Model> extends Fragment implements BaseView,RecyclerRefreshLayout.SuperRefreshLayoutListener,BaseRecyclerAdapter.OnItemClickListener,BaseRecyclerAdapter.OnItemLongClickListener {
    private LoadStateLayout loadStateLayout;
    private BasePresenter presenter;
    /**
     * True only between onLoadMore and the next success or failure callback; onRefreshing and
     * onReselected reset it. setAdapterData reads it to choose append or replace, so it must still
     * be set while bindContentViewData runs.
     */
    private boolean loadMore = false;
    private RecyclerView recyclerView;
    //网络请求所需的参数
    private Class<T> clazz;
    private String url;
    /**
     * Protected so subclasses can modify the parameters between requests; requestData always sends
     * this one object, taken once from getParams.
     */
    protected HttpParams params;
    private int requestCode;
    private BaseRecyclerAdapter<Model> mAdapter;
    private RecyclerRefreshLayout recyclerRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything is built once per fragment instance; onDestroyView detaches the layout from
        // its parent, so a later onCreateView can return the same instance without it already
        // having a parent.
        if (loadStateLayout == null) {
            loadStateLayout = new LoadStateLayout(getContext());
            loadStateLayout.setErrorView(R.layout.view_error);
            // Retry from the error view sets state 2, shows the refresh spinner and resends the
            // request with the current params.
            loadStateLayout.getErrorView().findViewById(R.id.bt_error_re_get).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadStateLayout.setState(2);
                    recyclerRefreshLayout.setRefreshing(true);
                    requestData();
                }
            });
            //初始化布局
            recyclerRefreshLayout = (RecyclerRefreshLayout) inflater.inflate(R.layout.view_recycler_refreshlayout, null);
            recyclerRefreshLayout.setSuperRefreshLayoutListener(this);
            recyclerView = (RecyclerView) recyclerRefreshLayout.findViewById(R.id.refreshlayout_recycler);
            RecyclerView.LayoutManager layoutManager = createLayoutManager();
            recyclerView.setLayoutManager(layoutManager);
            mAdapter = createAdapter();
            // initHeaderView returns null by default, and the adapter receives that null unless a
            // subclass overrides it.
            mAdapter.setHeaderView(initHeaderView());
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
            recyclerView.setAdapter(mAdapter);

            loadStateLayout.setContentView(recyclerRefreshLayout);
            loadStateLayout.setState(2);

            // Posted rather than called directly, so the spinner is turned on in a later UI loop
            // pass, after this method has returned the layout.
            recyclerRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    recyclerRefreshLayout.setRefreshing(true);
                }
            });


            //初始化网络请求
            url = getUrl();
            params = getParams();
            clazz = getBeanClass();
            requestCode = getRequestCode();

            requestData();
        }
        return loadStateLayout;
    }

    /**
     * Override to use another layout manager; the default is a vertical linear list.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadStateLayout != null) {
            ViewGroup v = (ViewGroup) loadStateLayout.getParent();
            if (v != null)
                v.removeView(loadStateLayout);
        }
    }

    protected View initHeaderView() {
        return null;
    }

    /**
     * 加载网络数据
     */
    protected void requestData() {
        if (presenter == null)
            presenter = createPrestener();
        presenter.requestData(url, params, requestCode, clazz);
    }

    protected abstract int getRequestCode();

    protected abstract Class<T> getBeanClass();

    protected abstract HttpParams getParams();

    protected abstract BasePresenter createPrestener();

    protected abstract String getUrl();

    @Override
    public void onRequestDataSuccess(int requestCode, Object content) {
        // A load-more result sets adapter state 5 whether or not the content is null.
        if (loadMore)
            mAdapter.setState(5, true);
        if (content == null) {
            Toast.makeText(getContext(), "服务器忙，请稍候重试", Toast.LENGTH_SHORT).show();
            recyclerRefreshLayout.onComplete();//手动完成刷新
            loadMore = false;
            return;
        }
        // bindContentViewData runs while loadMore still holds its value, so a setAdapterData call
        // inside it appends or replaces correctly.
        bindContentViewData(content);
        loadStateLayout.setState(2);

        recyclerRefreshLayout.onComplete();//手动完成刷新
        loadMore = false;
    }

    /**
     * 将数据绑定到view上，给子类实现
     *
     * @param content
     */
    protected abstract void bindContentViewData(Object content);

    protected void setAdapterData(List<Model> list) {
        // A null or empty list only shows a toast and keeps the existing items, for both refresh
        // and load-more.
        if (list == null || list.size() == 0) {
            Toast.makeText(UIUtils.getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            if (loadMore) {
                mAdapter.addAll(list);
            } else {
                // A refresh replaces all items and jumps to the top; for example, with 40 items
                // shown, a refresh returning 20 leaves exactly those 20, starting at position 0.
                mAdapter.resetItem(list);
                recyclerView.scrollToPosition(0);
            }
        }
    }

    protected abstract BaseRecyclerAdapter<Model> createAdapter();

    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) {
        // A failed load-more sets adapter state 7, and the layout moves to state 3 in every case,
        // regardless of loadMore.
        if (loadMore)
            mAdapter.setState(7, true);
        recyclerRefreshLayout.onComplete();//手动完成刷新
        //加载失败
        loadStateLayout.setState(3);
        Toast.makeText(UIUtils.getContext(), "服务器忙，请稍候重试", Toast.LENGTH_SHORT).show();
        loadMore = false;
    }

    @Override
    public void onRefreshing() {
        // Clears loadMore before the subclass issues its request, so the result replaces the list
        // rather than appending to it.
        loadMore = false;
        mAdapter.setState(5, true);
        downRefresh();
    }

    @Override
    public void onLoadMore() {
        // Set before upLoadMore, so whatever request the subclass makes is treated as a next page
        // when its result arrives.
        loadMore = true;
        mAdapter.setState(8, true);
        upLoadMore();
    }

    protected abstract void upLoadMore();

    protected abstract void downRefresh();

    @Override
    public void onItemClick(int position, long id) {
        Model news = mAdapter.getItem(position);
        // A null item is ignored, so the subclass never receives a null model.
        if (null != news) {
            onListItemClicked(news, position);
        }
    }

    protected abstract void onListItemClicked(Model news, int position);

    @Override
    public void onLongClick(int position, long id) {
        Model news = mAdapter.getItem(position);
        if (null != news) {
            onListItemLongClicked(news, position);
        }
    }

    /**
     * Empty by default; override only when long clicks need handling.
     */
    protected void onListItemLongClicked(Model news, int position) {

    }

    /**
     * 再次选中时执行刷新
     */
    public void onReselected() {
        // Repeats onRefreshing's steps after turning the spinner on itself.
        recyclerRefreshLayout.setRefreshing(true);
        loadMore = false;
        mAdapter.setState(5, true);
        downRefresh();
    }

    protected void setCantRefresh() {
        // Only stops the spinner; loadMore and the adapter state are left unchanged.
        recyclerRefreshLayout.setRefreshing(false);
    }
}
