/*
 * Lists routes that match the search kept in SearchInfoActivity's static fields and offers a
 * filter panel. onCreate builds the adapter over routePath, binds the layout, sets up the
 * two-column grid and the refresh layout, and fetches the first page. getRoute reads the query
 * text, the filters and cruRoute from SearchInfoActivity, posts them with the rownum cursor and
 * appends each returned row to routePath. Refresh and submit clear the list and reset rownum to
 * "0", while load-more takes rownum from the last row. mRequestSeq lets only the newest request's
 * reply change the list.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.PreferenceUtils;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.MyRoute1Adapter;
import com.elredex.youtu.view.impl.activitty.RouteInfosActivity;
import com.elredex.youtu.view.impl.activitty.SearchInfoActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRouteFragment extends BaseFragment {
    @BindView(R.id.rv_mysend_route)
    RecyclerView rvMysendRoute;
    Unbinder unbinder;
    @BindView(R.id.btn_route_wifi)
    TextView btnRouteWifi;
    @BindView(R.id.btn_route_eat)
    TextView btnRouteEat;
    @BindView(R.id.btn_route_live)
    TextView btnRouteLive;
    @BindView(R.id.btn_route_noday)
    TextView btnRouteNoday;
    @BindView(R.id.btn_route_oneday)
    TextView btnRouteOneday;
    @BindView(R.id.btn_route_threeday)
    TextView btnRouteThreeday;
    @BindView(R.id.btn_route_plane)
    TextView btnRoutePlane;
    @BindView(R.id.view_com)
    View viewCom;
    @BindView(R.id.text_route_min)
    ContainsEmojiEditText textRouteMin;
    @BindView(R.id.text_route_max)
    ContainsEmojiEditText textRouteMax;
    @BindView(R.id.btn_route_sub)
    TextView btnRouteSub;
    @BindView(R.id.btn_route_cancel)
    TextView btnRouteCancel;
    @BindView(R.id.rrl_more)
    RecyclerRefreshLayout rrlMore;

    //路线适配器
    private MyRoute1Adapter rvRouteAdapter;
    /**
     * Rows are kept as raw JSONObjects. The adapter was built over this same instance, so a change
     * followed by notifyDataSetChanged shows up without handing it a new list.
     */
    private ArrayList<JSONObject> routePath = new ArrayList<>();
    /**
     * The page cursor. It is "0" for the first page, otherwise the "rownum" value of the last
     * loaded row.
     */
    private String rownum = "0";//用于分页请求的参数
    /**
     * Each getRoute call increments it and captures the new value. Example: a refresh sends
     * request 1 and then a load-more sends request 2, so a late reply to request 1 sees 1 != 2 and
     * is dropped.
     */
    private int mRequestSeq = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before initViewRoute, which sets it on the RecyclerView.
        rvRouteAdapter = new MyRoute1Adapter(routePath);
        setContentView(R.layout.activity_my_send_route);
        ButterKnife.bind(this, getContentView());
        initViewRoute();
        rrlMore.setCanLoadMore(true);
        rrlMore.setColorSchemeResources(R.color.colorPrimaryDark);
        rrlMore.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Clearing and notifying first makes the old rows vanish at once, and the cursor
                // goes back to the first page.
                routePath.clear();
                rvRouteAdapter.notifyDataSetChanged();
                rownum = "0";
                getRoute();
                // onComplete is called right after the request starts, not when its reply arrives,
                // so the indicator stops before the rows load.
                rrlMore.onComplete();
            }

            @Override
            public void onLoadMore() {
                // With no rows there is no cursor, so load-more only ends the indicator. If the
                // last row has no "rownum", getString throws and no request is sent.
                if (routePath.size() > 0) {
                    try {
                        JSONObject lastRoute = routePath.get(routePath.size() - 1);
                        rownum = lastRoute.getString("rownum");
                        getRoute();
                    } catch (JSONException e) {
                    }
                }
                rrlMore.onComplete();
            }
        });
        rvRouteAdapter.setOnItemClickListener(new MyRoute1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //跳转查看行程
                try {
                    Intent intent = new Intent(getActivity(), RouteInfosActivity.class);
                    JSONObject jsonObject = routePath.get(position);
                    // If the row has no "routeid", the exception is swallowed and nothing opens.
                    intent.putExtra("routeid", jsonObject.getString("routeid"));
                    startActivity(intent);
                } catch (JSONException e) {
                }
            }
        });
        // The cursor and list are reset before the first fetch, so this page starts from the top.
        rownum = "0";
        routePath.clear();
        getRoute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViewRoute() {
        //初始化recyclerview
        rvMysendRoute.setLayoutManager(new GridLayoutManager(UIUtils.getContext(), 2));
        rvMysendRoute.setNestedScrollingEnabled(false);
        rvMysendRoute.setAdapter(rvRouteAdapter);
    }

    private void getRoute() {
        // A final copy is needed for the callback to compare against the field once the reply
        // arrives.
        final int requestSeq = ++mRequestSeq;
        int userid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        // userid goes out as a decimal string, and the title is the shared search text.
        HttpParams params = new HttpParams().put("userid", userid + "").put("rownum", rownum).put("title", SearchInfoActivity.textSearch);
        // Each filter is added only when it is non-empty, so a filter cleared to "" is left out of
        // the request entirely.
        if (!TextUtils.isEmpty(SearchInfoActivity.searchRoute.bageat))
            params.put("bageat", SearchInfoActivity.searchRoute.bageat);
        if (!TextUtils.isEmpty(SearchInfoActivity.searchRoute.wrap))
            params.put("wrap", SearchInfoActivity.searchRoute.wrap);
        if (!TextUtils.isEmpty(SearchInfoActivity.searchRoute.movewife))
            params.put("movewife", SearchInfoActivity.searchRoute.movewife);
        if (!TextUtils.isEmpty(SearchInfoActivity.searchRoute.transfe))
            params.put("transfe", SearchInfoActivity.searchRoute.transfe);
        if (!TextUtils.isEmpty(SearchInfoActivity.searchRoute.days))
            params.put("days", SearchInfoActivity.searchRoute.days);
        if (!TextUtils.isEmpty(SearchInfoActivity.searchRoute.freephoto))
            params.put("freephoto", SearchInfoActivity.searchRoute.freephoto);
        if (!TextUtils.isEmpty(SearchInfoActivity.searchRoute.vehicle))
            params.put("vehicle", SearchInfoActivity.searchRoute.vehicle);
        // The price range is sent only when both ends are set, and a single bound is ignored.
        if (!TextUtils.isEmpty(SearchInfoActivity.searchRoute.minprice) && !TextUtils.isEmpty(SearchInfoActivity.searchRoute.maxprice)) {
            params.put("minprice", SearchInfoActivity.searchRoute.minprice);
            params.put("maxprice", SearchInfoActivity.searchRoute.maxprice);
        }
        // cruRoute 0 sends types "0", 1 sends "1" and 3 sends "2". Any other value, such as 2,
        // sends no types.
        if (SearchInfoActivity.cruRoute == 0) {
            params.put("types", "0");
        } else if (SearchInfoActivity.cruRoute == 1) {
            params.put("types", "1");
        } else if (SearchInfoActivity.cruRoute == 3) {
            params.put("types", "2");
        }
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel.example/homePageInfo/getHomeRoute.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String responseBody) {
                // A reply to a request that a later one has superseded is ignored.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                if (responseBody != null) {
                    try {
                        JSONObject result = new JSONObject(responseBody);
                        JSONArray data = result.getJSONArray("data");
                        // Rows are appended, so a load-more reply extends the list. If parsing
                        // fails partway, the rows added before the bad one stay, because the
                        // exception is caught.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            routePath.add(jsonObject);
                        }
                    } catch (JSONException e) {
                    }
                    // Notifies even after a parse failure, showing whatever rows were appended.
                    rvRouteAdapter.notifyDataSetChanged();
                } else {
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                }
            }

            @Override
            public void error(Throwable error, String content) {
                // Failures show the content text whatever the sequence number is.
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.btn_route_wifi, R.id.btn_route_eat, R.id.btn_route_live, R.id.btn_route_noday, R.id.btn_route_oneday, R.id.btn_route_threeday, R.id.btn_route_plane, R.id.btn_route_sub, R.id.btn_route_cancel, 2131297981})
    public void onViewClicked(View view) {
        // Wifi, eat, live and plane toggle one by one, and the three day buttons behave as a
        // one-of-three group. None of this affects the search until submit copies it.
        switch (view.getId()) {
            case R.id.btn_route_wifi:
                if (btnRouteWifi.isSelected()) {
                    btnRouteWifi.setSelected(false);
                } else {
                    btnRouteWifi.setSelected(true);
                }
                break;
            case R.id.btn_route_eat:
                if (btnRouteEat.isSelected()) {
                    btnRouteEat.setSelected(false);
                } else {
                    btnRouteEat.setSelected(true);
                }
                break;
            case R.id.btn_route_live:
                if (btnRouteLive.isSelected()) {
                    btnRouteLive.setSelected(false);
                } else {
                    btnRouteLive.setSelected(true);
                }
                break;
            // Choosing noday leaves days as "" on submit, because only oneday and threeday map to
            // values there.
            case R.id.btn_route_noday:
                btnRouteNoday.setSelected(true);
                btnRouteOneday.setSelected(false);
                btnRouteThreeday.setSelected(false);
                break;
            case R.id.btn_route_oneday:
                btnRouteNoday.setSelected(false);
                btnRouteOneday.setSelected(true);
                btnRouteThreeday.setSelected(false);
                break;
            case R.id.btn_route_threeday:
                btnRouteNoday.setSelected(false);
                btnRouteOneday.setSelected(false);
                btnRouteThreeday.setSelected(true);
                break;
            case R.id.btn_route_plane:
                if (btnRoutePlane.isSelected()) {
                    btnRoutePlane.setSelected(false);
                } else {
                    btnRoutePlane.setSelected(true);
                }
                break;
            case R.id.btn_route_sub:
                // Prices are checked only when both fields are filled. Example: min "500" and max
                // "300" gives the order toast, and "abc" gives the invalid-price toast. Either way
                // nothing is stored or fetched.
                if (!TextUtils.isEmpty(textRouteMin.getText().toString().trim()) && !TextUtils.isEmpty(textRouteMax.getText().toString().trim())) {
                    try {
                        if (Integer.parseInt(textRouteMin.getText().toString().trim()) > Integer.parseInt(textRouteMax.getText().toString().trim())) {
                            ToastUtils.show(getActivity(), "最高价钱不能低于最低价钱");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.show(getActivity(), "请输入正确的价钱");
                        return;
                    }
                }
                // Submit puts this panel's choices into the filters held in SearchInfoActivity,
                // then drops the current rows and fetches again with them.
                SearchInfoActivity.searchRoute.movewife = btnRouteWifi.isSelected() ? "1" : "";
                SearchInfoActivity.searchRoute.bageat = btnRouteEat.isSelected() ? "1" : "";
                SearchInfoActivity.searchRoute.wrap = btnRouteLive.isSelected() ? "1" : "";
                SearchInfoActivity.searchRoute.transfe = btnRoutePlane.isSelected() ? "1" : "";
                // oneday gives "0", threeday gives "1", and anything else, including noday, gives
                // "".
                SearchInfoActivity.searchRoute.days = btnRouteOneday.isSelected() ? "0" : btnRouteThreeday.isSelected() ? "1" : "";
                // Prices are stored trimmed. If only one is filled, getRoute leaves both out.
                SearchInfoActivity.searchRoute.minprice = textRouteMin.getText().toString().trim();
                SearchInfoActivity.searchRoute.maxprice = textRouteMax.getText().toString().trim();
                // The list and cursor are reset so the new filters start from the first page.
                routePath.clear();
                rvRouteAdapter.notifyDataSetChanged();
                rownum = "0";
                getRoute();
                break;
            case R.id.btn_route_cancel:
                // Cancel only clears the panel. SearchInfoActivity.searchRoute and the list stay
                // as they are until the next submit sends the cleared state.
                btnRouteEat.setSelected(false);
                btnRouteLive.setSelected(false);
                btnRouteWifi.setSelected(false);
                btnRoutePlane.setSelected(false);
                btnRouteNoday.setSelected(false);
                btnRouteOneday.setSelected(false);
                btnRouteThreeday.setSelected(false);
                textRouteMin.setText("");
                textRouteMax.setText("");
                break;
        }
    }
}
