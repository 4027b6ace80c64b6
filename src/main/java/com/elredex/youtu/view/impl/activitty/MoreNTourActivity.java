/*
 * Lists tour guides in a RecyclerView inside a refresh layout, paging with a two-part cursor of
 * averagescore and rownum taken from the last loaded entry. onCreate sets up the refresh and
 * load-more callbacks, an item click that opens GtourActivity for the chosen guide, the back
 * button and a back-to-top image, then loads the first page with averagescore "5" and rownum "0".
 * Each response is appended to dataList, which the adapter was built with, and then update
 * redraws. A scroll listener shows the back-to-top image once the estimated scroll distance passes
 * twice the display height.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MoreTourData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.MoreNTourRVAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreNTourActivity extends BaseActivity {

    private RecyclerView rvMoreTour;
    /**
     * Shared with moreTourRVAdapter from construction and cleared in place, so the adapter keeps
     * reading the same list.
     */
    private ArrayList<MoreTourData> dataList = new ArrayList<>();
    private MoreNTourRVAdapter moreTourRVAdapter = new MoreNTourRVAdapter(dataList);
    private RecyclerRefreshLayout recyclerRefreshLayout;
    /**
     * Score cursor: "5" for the first page, otherwise the grade of the last loaded guide.
     */
    private String averagescore;
    /**
     * Row cursor paired with averagescore: "0" for the first page, then the rownum of the last
     * loaded guide.
     */
    private String rownum;
    private String userid;
    private String sid;

    @BindView(R.id.image_top)
    ImageView imageTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_ntour);
        ButterKnife.bind(this);
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        recyclerRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.rrl_more);
        recyclerRefreshLayout.setCanLoadMore(true);
        recyclerRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        recyclerRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh resets both cursors and empties the list so the new response replaces
                // the old rows instead of following them.
                averagescore = "5";
                rownum = "0";
                dataList.clear();
                getMoreTourList();
                recyclerRefreshLayout.onComplete();
            }

            @Override
            public void onLoadMore() {
                // Without loaded entries there is no cursor to continue from, so load-more only
                // ends the indicator.
                if (dataList.size() > 0) {
                    averagescore = dataList.get(dataList.size() - 1).grade;
                    rownum = dataList.get(dataList.size() - 1).rownum;
                    getMoreTourList();
                }
                recyclerRefreshLayout.onComplete();
            }

        });
        rvMoreTour = (RecyclerView) findViewById(R.id.rv_more_tour);
        final MyLinearLayoutManager manager = new MyLinearLayoutManager(UIUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMoreTour.setNestedScrollingEnabled(false);
        rvMoreTour.setLayoutManager(manager);
        rvMoreTour.setAdapter(moreTourRVAdapter);
        rvMoreTour.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int y = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y = dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility of the back-to-top image is decided only when scrolling comes to
                // rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: on a display 1920 pixels tall the image appears once the estimated
                    // scroll exceeds 3840 pixels and hides again below that.
                    if (getScollYDistance() > 2 * getWindow().getWindowManager().getDefaultDisplay().getHeight()) {
                        imageTop.setVisibility(View.VISIBLE);
                    } else {
                        imageTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        moreTourRVAdapter.setOnItemClickListener(new MoreNTourRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MoreNTourActivity.this, GtourActivity.class);
                // The guide's userid is sent as the sid extra, with demandid fixed to "0".
                intent.putExtra("sid", dataList.get(position).userid);
                intent.putExtra("demandid", "0");
                startActivity(intent);
            }
        });

        //返回
        findViewById(R.id.btn_more_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //置顶
        imageTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first row and hides the image at once, without waiting for the next
                // idle scroll state.
                rvMoreTour.scrollToPosition(0);
                imageTop.setVisibility(View.GONE);
            }
        });

        //首次进入更多数据
        averagescore = "5";
        rownum = "0";
        dataList.clear();
        // The first load uses the same starting cursors as a pull-to-refresh.
        getMoreTourList();
    }

    /**
     * 按首个可见条目的位置和高度估算RecyclerView已滚动的垂直距离
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvMoreTour.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        // Example: first visible position 3 with rows 200 pixels tall and that row's top at -50
        // gives 3*200 - (-50) = 650. The estimate treats every row above as having the same height
        // as the first visible one.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends a GET with the user id and both cursors. On code 0 it appends the parsed guides to
     * dataList and calls update; a nonzero code shows msg, and a JSON failure shows a
     * parse-failure toast.
     */
    private void getMoreTourList() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("averagescore", averagescore)
                .put("rownum", rownum);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/homePageInfo/getGuideScore.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String response) {
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            JSONArray array = object.getJSONArray("data");
                            Gson gson = new Gson();
                            ArrayList<MoreTourData> list = gson.fromJson(array.toString(), new TypeToken<ArrayList<MoreTourData>>() {
                            }.getType());
                            for (int i = 0; i < list.size(); i++) {
                                dataList.add(list.get(i));
                            }
                            moreTourRVAdapter.update(dataList);
                        } else {
                            ToastUtils.show(MoreNTourActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(MoreNTourActivity.this, "数据解析失败");
                    }
                }
                // The dialog is dismissed after every success callback, including a null response
                // and the error toasts above.
                dismissProgressDialog();
            }

            @Override
            public void error(Throwable error, String content) {
                // On a transport error the dialog is closed and the engine's error text is shown,
                // leaving dataList unchanged.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), content);
            }
        });
    }


}
