/*
 * Wraps a subclass's content view in a LoadStateLayout and fetches its data through a presenter as
 * soon as the view is first created. The subclass supplies the view, its listeners, the request
 * URL, parameters, result class, request code and presenter. loadNetDatas gathers these and calls
 * requestData on the presenter. Results return through the BaseView callbacks, which hand non-null
 * content to bindContentViewData and switch the layout state.
 */
package com.elredex.youtu.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.presenter.BasePresenter;
import com.elredex.youtu.utils.LoadStateLayout;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.BaseView;

public abstract class BaseFragment<T> extends Fragment implements BaseView {

    private LoadStateLayout mLoadStateLayout;
    private BasePresenter presenter;

    //网络请求所需的参数
    private Class<T> clazz;
    private String url;
    private HttpParams params;
    private int requestCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is built and the request sent only the first time; later calls return the
        // same instance with its views and loaded data.
        if(mLoadStateLayout == null){
            mLoadStateLayout = new LoadStateLayout(getActivity());
            mLoadStateLayout.setErrorView(R.layout.view_error);
            View successView = creatSuccessView(getActivity());
            // initChildView and initChildViewListener run before the view is placed in the layout,
            // and loading starts only after state 0 is set.
            initChildView(successView);
            initChildViewListener();
            mLoadStateLayout.setContentView(successView);
            mLoadStateLayout.setState(0);
            loadNetDatas();
        }
        return mLoadStateLayout;
    }


    protected abstract View creatSuccessView(Context context);

    protected abstract void initChildView(View view);

    protected abstract void initChildViewListener();

    /**
     * 加载网络数据
     */
    public void loadNetDatas(){
        // The getters are called again on every load, so a subclass can change the URL or params
        // between calls.
        url = getUrl();
        params = getParams();
        clazz = getClazz();
        requestCode = getRequestCode();
        // The presenter is created once and reused for every later load.
        if(presenter == null)
            presenter = createPrestener();
        presenter.requestData(url,params,requestCode,clazz);
    }
    protected abstract int getRequestCode();
    protected abstract Class<T> getClazz();
    protected abstract HttpParams getParams();
    protected abstract BasePresenter createPrestener();
    protected abstract String getUrl();

    /**
     * 将数据绑定到view上，给子类实现
     * @param content
     */
    protected abstract void bindContentViewData(Object content);

    @Override
    public void onRequestDataSuccess(int requestCode, Object content) {
        // Null content only shows a toast; the layout state is left as it was.
        if(content == null){
            Toast.makeText(getContext(), "服务器忙，请稍候重试", Toast.LENGTH_SHORT).show();
            return;
        }
        bindContentViewData(content);
        // State 2 is set after binding, so the data is in place before the state changes.
        mLoadStateLayout.setState(2);
    }

    @Override
    public void onRequestDataFaild(int requestCode,Throwable e) {
        //加载失败
        mLoadStateLayout.setState(3);
        // Uses the context from UIUtils rather than getContext(), unlike the success path.
        Toast.makeText(UIUtils.getContext(),"服务器忙，请稍候重试",Toast.LENGTH_SHORT).show();
    }
}
