/*
 * Shows a paged list of guide search results. Each page is fetched from one of four server
 * actions, chosen by SearchInfoActivity.cruTour (0 to 3; any other value loads nothing). Every
 * fetch sends the user id, the search text from SearchInfoActivity.textSearch and the rownum
 * cursor, plus whichever filters in SearchInfoActivity.searchTour are non-empty. The returned rows
 * are appended to dataList, the same list the adapter was built over. onCreate loads the first
 * page, pull-to-refresh resets the cursor and the list, and load-more takes the cursor from the
 * last row; tapping a row opens GtourActivity for that row's userid.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MoreTourData;
import com.elredex.youtu.modle.bean.SearchTour;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.MoreNTourRVAdapter;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.SearchInfoActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchTourFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView depends on onCreateView
     * having run.
     */
    Unbinder unbinder;
    /**
     * Public and static, so all instances share it, and onCreate replaces it with a fresh object.
     * The requests in this class read their filters from SearchInfoActivity.searchTour, not from
     * this field.
     */
    public static SearchTour searchTour=new SearchTour();
    private RecyclerRefreshLayout recyclerRefreshLayout;
    /**
     * Stored as text because the form sends it as a string.
     */
    private String userid;
    private RecyclerView rvMoreTour;

    /**
     * The adapter below is built over this same list object, so rows appended here are what it
     * shows once it is notified.
     */
    private ArrayList<MoreTourData> dataList = new ArrayList<>();
    private MoreNTourRVAdapter moreTourRVAdapter = new MoreNTourRVAdapter(dataList);
    /**
     * Paging cursor sent with every request. "0" asks for the first page; otherwise it holds the
     * rownum of the last row already shown.
     */
    private String rownum="0";





    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_more_tour);
        ButterKnife.bind(getContentView());
        // Read as an int and turned into text, so with no stored value it becomes "0".
        userid = SharedPreferencesUtil.getInt("userid",0)+"";
        recyclerRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.rrl_more);
        recyclerRefreshLayout.setCanLoadMore(true);
        recyclerRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        // Both callbacks choose the fetch from SearchInfoActivity.cruTour at the moment of the
        // gesture. Changing that value switches the source on the next refresh or page.
        recyclerRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // The cursor is reset so the first page is requested. The list is emptied at once
                // so the new page is not appended after the old rows.
                rownum = "0";
                dataList.clear();
                moreTourRVAdapter.notifyDataSetChanged();
                if (SearchInfoActivity.cruTour == 0) {
                    getAllList();
                } else if (SearchInfoActivity.cruTour == 1) {
                    getMoreTourList();
                } else if (SearchInfoActivity.cruTour == 2) {
                    getGradeList();
                } else if (SearchInfoActivity.cruTour == 3) {
                    getOrderNumList();
                }
                // The indicator stops as soon as the request is issued; the rows arrive later
                // through the fetch's callback.
                recyclerRefreshLayout.onComplete();
            }

            @Override
            public void onLoadMore() {
                // With an empty list there is no last row to take a cursor from, so no page is
                // requested.
                if (dataList.size() > 0) {

                    // Example: if the last shown row has rownum "20", the next request sends
                    // rownum=20, and the reply is appended after that row.
                    rownum = dataList.get(dataList.size() - 1).rownum;
                    if (SearchInfoActivity.cruTour == 0) {
                        getAllList();
                    } else if (SearchInfoActivity.cruTour == 1) {
                        getMoreTourList();
                    } else if (SearchInfoActivity.cruTour == 2) {
                        getGradeList();
                    } else if (SearchInfoActivity.cruTour == 3) {
                        getOrderNumList();
                    }

                }
                recyclerRefreshLayout.onComplete();
            }
        });
               rvMoreTour = (RecyclerView) findViewById(R.id.rv_more_tour);
                MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(UIUtils.getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                // With nested scrolling off, this list does not pass its scroll events to a
                // nested-scrolling parent.
                rvMoreTour.setNestedScrollingEnabled(false);
                rvMoreTour.setLayoutManager(layoutManager);
                rvMoreTour.setAdapter(moreTourRVAdapter);
                moreTourRVAdapter.setOnItemClickListener(new MoreNTourRVAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes dataList directly. This matches the adapter's rows
                        // because the two share the list.
                        Intent intent = new Intent(getActivity(), GtourActivity.class);
                         // The row's userid is sent as "sid"; from this screen, "demandid" is
                         // always "0".
                         intent.putExtra("sid",dataList.get(position).userid);
                        intent.putExtra("demandid","0");
                         startActivity(intent);
                    }
                });
        // Each time the fragment is created it gets a new filter object and cursor, then loads the
        // first page for the current mode.
        searchTour = new SearchTour();
        rownum="0";
        dataList.clear();
        if (SearchInfoActivity.cruTour == 0) {
            getAllList();
        } else if (SearchInfoActivity.cruTour == 1) {
            getMoreTourList();
        } else if (SearchInfoActivity.cruTour == 2) {
            getGradeList();
        } else if (SearchInfoActivity.cruTour == 3) {
            getOrderNumList();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; unbinding again without a new bind would
        // throw.
        unbinder.unbind();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class. It is bound to this fragment and returned unchanged.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Fetches one page for mode 0. It shows the progress dialog first, and the success and error
     * callbacks each dismiss it when they finish.
     */
    private void getAllList() {
        showProgressDialog();
        // The base form holds userid, the search text as username, and the cursor.
        HttpParams httpParams = new HttpParams()
                .put("userid", userid + "")
                .put("username", SearchInfoActivity.textSearch)
                .put("rownum", rownum);

        // TextUtils.isEmpty is true for both null and "", so a filter is sent only when it has a
        // value. An unset filter adds no key at all rather than an empty one.
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.sex)) {
            httpParams.put("sex", SearchInfoActivity.searchTour.sex);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.guidetype)) {
            httpParams.put("guidetype", SearchInfoActivity.searchTour.guidetype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.drivertype)) {
            httpParams.put("drivertype", SearchInfoActivity.searchTour.drivertype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.traveltype)) {
            httpParams.put("traveltype", SearchInfoActivity.searchTour.traveltype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.scoretype)) {
            httpParams.put("scoretype", SearchInfoActivity.searchTour.scoretype);
        }

        OkHttpEngine okHttpEngine = OkHttpEngine.getInstance(UIUtils.getContext());
        // The reply is handled in the callback below; requestCode 0 is passed in and never
        // checked.
        okHttpEngine.postForm("https://travel-api.example/homePageInfo/getSearchGuideRandom.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {

                // A null body skips parsing and shows nothing, but the dialog is still dismissed.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing code, msg or data throws JSONException. That lands in the
                        // catch, which shows the error; no rows are added, though the dialog is still dismissed.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Code 0 means success. Any other code shows the server's msg and leaves
                        // the list as it was.
                        if (code == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Gson gson = new Gson();
                            // The data array is turned back into text and parsed by Gson into
                            // MoreTourData rows; an empty array adds nothing.
                            ArrayList<MoreTourData> myTraveDataList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MoreTourData>>() {
                            }.getType());
                            // Rows are appended, not replaced, so pages build up: 10 rows on
                            // screen plus a reply of 10 gives 20.
                            for (int i = 0; i < myTraveDataList.size(); i++) {
                                dataList.add(myTraveDataList.get(i));
                            }
                            // Hands the same list back to the adapter so it redraws.
                            moreTourRVAdapter.update(dataList);
                         } else {
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        // Shows a fixed message for a reply that could not be read as expected.
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
                // Reached after success, a non-zero code, and a caught parse failure alike.
                dismissProgressDialog();
            }

            @Override
            public void error(Throwable throwable, String errorMsg) {
                // On a transport failure, the dialog is dismissed and the engine's message is
                // shown.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errorMsg);

            }
        });
    }
    /**
     * Mode 1. It uses the same parameters, parsing and appending as getAllList; only the action it
     * posts to differs.
     */
    private void getMoreTourList() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams()
                .put("userid", userid + "")
                .put("username", SearchInfoActivity.textSearch)
                .put("rownum", rownum);

        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.sex)) {
            httpParams.put("sex", SearchInfoActivity.searchTour.sex);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.guidetype)) {
            httpParams.put("guidetype", SearchInfoActivity.searchTour.guidetype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.drivertype)) {
            httpParams.put("drivertype", SearchInfoActivity.searchTour.drivertype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.traveltype)) {
            httpParams.put("traveltype", SearchInfoActivity.searchTour.traveltype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.scoretype)) {
            httpParams.put("scoretype", SearchInfoActivity.searchTour.scoretype);
        }


        OkHttpEngine okHttpEngine = OkHttpEngine.getInstance(UIUtils.getContext());
        // Reply handling matches getAllList, including the case of a missing key.
        okHttpEngine.postForm("https://travel-api.example/homePageInfo/getSearchGuideWelcome.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Gson gson = new Gson();
                            ArrayList<MoreTourData> myTraveDataList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MoreTourData>>() {
                            }.getType());
                            for (int i = 0; i < myTraveDataList.size(); i++) {
                                dataList.add(myTraveDataList.get(i));
                            }
                            moreTourRVAdapter.update(dataList);
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
                // The dialog is dismissed on every reply that reaches this point, whatever its
                // code.
                dismissProgressDialog();
            }

            @Override
            public void error(Throwable throwable, String errorMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errorMsg);

            }
        });
    }
    /**
     * Mode 2. It uses the same request and reply handling as getAllList, posted to a different
     * action.
     */
    private void getGradeList() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams()
                .put("userid", userid + "")
                .put("username", SearchInfoActivity.textSearch)
                .put("rownum", rownum);

        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.sex)) {
            httpParams.put("sex", SearchInfoActivity.searchTour.sex);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.guidetype)) {
            httpParams.put("guidetype", SearchInfoActivity.searchTour.guidetype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.drivertype)) {
            httpParams.put("drivertype", SearchInfoActivity.searchTour.drivertype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.traveltype)) {
            httpParams.put("traveltype", SearchInfoActivity.searchTour.traveltype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.scoretype)) {
            httpParams.put("scoretype", SearchInfoActivity.searchTour.scoretype);
        }

        OkHttpEngine okHttpEngine = OkHttpEngine.getInstance(UIUtils.getContext());
        okHttpEngine.postForm("https://travel-api.example/homePageInfo/getSearchGrade.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // A non-zero code leaves the rows already shown untouched.
                        if (code == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Gson gson = new Gson();
                            ArrayList<MoreTourData> myTraveDataList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MoreTourData>>() {
                            }.getType());
                            for (int i = 0; i < myTraveDataList.size(); i++) {
                                dataList.add(myTraveDataList.get(i));
                            }
                            moreTourRVAdapter.update(dataList);
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void error(Throwable throwable, String errorMsg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errorMsg);

            }
        });
    }
    /**
     * Mode 3. It uses the same request and reply handling as getAllList, posted to a different
     * action.
     */
    private void getOrderNumList() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams()
                .put("userid", userid + "")
                .put("username", SearchInfoActivity.textSearch)
                .put("rownum", rownum);
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.sex)) {
            httpParams.put("sex", SearchInfoActivity.searchTour.sex);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.guidetype)) {
            httpParams.put("guidetype", SearchInfoActivity.searchTour.guidetype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.drivertype)) {
            httpParams.put("drivertype", SearchInfoActivity.searchTour.drivertype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.traveltype)) {
            httpParams.put("traveltype", SearchInfoActivity.searchTour.traveltype);
        }
        if (!TextUtils.isEmpty(SearchInfoActivity.searchTour.scoretype)) {
            httpParams.put("scoretype", SearchInfoActivity.searchTour.scoretype);
        }

        OkHttpEngine okHttpEngine = OkHttpEngine.getInstance(UIUtils.getContext());
        okHttpEngine.postForm("https://travel-api.example/homePageInfo/getSearchOrderNum.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Gson gson = new Gson();
                            ArrayList<MoreTourData> myTraveDataList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MoreTourData>>() {
                            }.getType());
                            for (int i = 0; i < myTraveDataList.size(); i++) {
                                dataList.add(myTraveDataList.get(i));
                            }
                            // Appends, so a load-more page lands after the rows already shown.
                            moreTourRVAdapter.update(dataList);
                        } else {
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void error(Throwable throwable, String errorMsg) {
                dismissProgressDialog();
                // Shows the failure message after the dialog has been removed.
                MyToast.show(UIUtils.getContext(), errorMsg);

            }
        });
    }


}
