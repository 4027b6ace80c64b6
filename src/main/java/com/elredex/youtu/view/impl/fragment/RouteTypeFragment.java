/*
 * Shows the home page's route categories as a grid and opens the chosen category or the search
 * screen. onCreate inflates and binds the layout, then calls getAllType. Its callback parses the
 * reply's "data" array with Gson into tabTitle, and only when that succeeds it calls initviews to
 * build the adapter and the item click handler. A click on an item reads type_id and type_name
 * from tabTitle at that position and passes them to RouteNewTypeActivity. A click on the search
 * bar reaches onViewClicked, which opens HomeSearchActivity.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.HomeTypeData;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.RouteTypeAdapter;
import com.elredex.youtu.view.impl.activitty.HomeSearchActivity;
import com.elredex.youtu.view.impl.activitty.RouteNewTypeActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteTypeFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.scroll_show_type)
    ScrollView scrollShowType;
    @BindView(R.id.route_type_type)
    MyGridView routeTypeType;
    /**
     * Starts empty and is replaced as a whole by the parsed list. The adapter and the click
     * handler both read it, so grid positions are indices into this list.
     */
    private ArrayList<HomeTypeData> tabTitle = new ArrayList<>();
    private RouteTypeAdapter routeTypeAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_route_type);
        unbinder = ButterKnife.bind(this, getContentView());
        // The reply arrives later through the callback. initviews returns early if the grid field
        // is null by then, as it is after onDestroyView unbinds.
        getAllType();
    }

    //获取主页分类信息
    private void getAllType() {
        // A GET with no parameters. success receives the body, and error receives a message that
        // is shown as a toast.
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://travel.example/homePageInfo/getAllType.action", null, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String responseBody) {
                // A null body gets the server-error toast and leaves the grid unbuilt.
                if (responseBody != null) {
                    try {
                        JSONObject result = new JSONObject(responseBody);
                        Gson gson = new Gson();
                        // The TypeToken keeps the element type ArrayList<HomeTypeData> for Gson,
                        // and the array is turned back into text for it. If "data" is missing,
                        // getJSONArray throws JSONException, a parse-failure toast is shown and
                        // initviews is skipped.
                        tabTitle = gson.fromJson(result.getJSONArray("data").toString(),
                                new TypeToken<ArrayList<HomeTypeData>>() {
                                }.getType());//获取所有分类信息
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                        return;
                    }
                    // This runs only when parsing succeeded, building the grid from the new
                    // tabTitle.
                    initviews();
                } else {
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                }
            }

            @Override
            public void error(Throwable error, String content) {
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }

    private void initviews() {
        // Returns without building anything when the grid is not bound, for example after
        // onDestroyView.
        if (routeTypeType == null) {
            return;
        }
        routeTypeAdapter = new RouteTypeAdapter(tabTitle);
        routeTypeType.setAdapter(routeTypeAdapter);
        routeTypeType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), RouteNewTypeActivity.class);
                // position indexes tabTitle directly, which holds because the adapter was built
                // over this same list.
                intent.putExtra("type_id", tabTitle.get(position).type_id);
                intent.putExtra("type_name", tabTitle.get(position).type_name);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Reached through the debouncing listener the generated binder sets on ll_search, and the
     * switch picks the action by view id.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                //跳转搜索界面
                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);
                break;
        }
    }
}
