/*
 * Shows a two-column grid of guides fetched from the server in pages, using the last item's grade
 * and rownum as the cursor for the next page. getMoreTourList sends userid, averagescore and
 * rownum and shows a progress dialog. It converts the response's data array into MoreTourData
 * objects with Gson and appends them to dataList, which the adapter was built on. onResume and
 * pull-to-refresh both reset the cursor to averagescore "5" and rownum "0" and empty the list
 * before fetching. Tapping a guide opens GtourActivity for that guide.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MoreTourData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.RecyclerRefreshLayout;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.MoreTourRVAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreTourActivity extends BaseActivity {

    private RecyclerView rvMoreTour;
    /**
     * Shared with moreTourRVAdapter. Every fetch appends to it, and onResume or refresh empties
     * it.
     */
    private ArrayList<MoreTourData> dataList = new ArrayList<>();
    private MoreTourRVAdapter moreTourRVAdapter = new MoreTourRVAdapter(dataList);
    private RecyclerRefreshLayout recyclerRefreshLayout;
    /**
     * averagescore and rownum together form the paging cursor. They stay null until onResume,
     * refresh or load-more sets them.
     */
    private String averagescore;
    private String rownum;
    private String userid;
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_more_tour );

        ButterKnife.bind(this);
        // A missing stored userid becomes "0", and it is kept as text because it is only sent as a
        // request parameter.
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        recyclerRefreshLayout = ((RecyclerRefreshLayout) findViewById( R.id.rrl_more ));
        recyclerRefreshLayout.setCanLoadMore( true );
        recyclerRefreshLayout.setColorSchemeResources( R.color.colorPrimaryDark );
        recyclerRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                averagescore = "5";
                rownum = "0";
                dataList.clear();
                getMoreTourList();
                // onComplete is called as soon as the fetch is started, not when its response
                // arrives.
                recyclerRefreshLayout.onComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more needs at least one item to build the cursor from. For example, if the
                // last item has grade "4.5" and rownum "20", the next request sends averagescore
                // 4.5 and rownum 20.
                if (dataList.size() > 0) {
                    averagescore = dataList.get(dataList.size() - 1).grade;
                    rownum = dataList.get(dataList.size() - 1).rownum;
                    getMoreTourList();
                }
                recyclerRefreshLayout.onComplete();
            }
        });

        // 更多导览
        rvMoreTour = ((RecyclerView) findViewById( R.id.rv_more_tour ));
        // The span count of 2 lays items out two per row.
        rvMoreTour.setLayoutManager( new GridLayoutManager( UIUtils.getContext(), 2 ) );
        rvMoreTour.setAdapter( moreTourRVAdapter );

        moreTourRVAdapter.setOnItemClickListener(new MoreTourRVAdapter.OnItemClickListener() {
            // position indexes dataList directly, so the adapter must show items in dataList
            // order.
            @Override
            public void onItemClick(View view, int position) {
                // 点击导览自己的展示页
                Intent intent = new Intent( MoreTourActivity.this, GtourActivity.class );
                // sid给对方，userid是自己
                intent.putExtra( "sid", dataList.get( position ).userid );
                intent.putExtra( "demandid", "0" );
                startActivity( intent );
            }
        });

        findViewById( R.id.btn_more_back ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to this screen. The initial load
        // happens here, and all earlier pages are dropped each time.
        averagescore = "5";
        rownum = "0";
        dataList.clear();
        getMoreTourList();
    }

    /**
     * 获得更多导览
     */
    private void getMoreTourList() {
        // The dialog is dismissed on both callback paths, including when result is null or parsing
        // throws JSONException.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put( "userid", userid + "" );
        params.put( "averagescore", averagescore );
        params.put( "rownum", rownum );

        OkHttpEngine.getInstance( UIUtils.getContext() ).get( "http://app.example/homePageInfo/getGuideScore.action",
                params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requestCode, String result) {
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject( result );
                                // The response must hold both code and msg. A missing key throws
                                // JSONException, which skips the rest and leaves dataList as it
                                // was.
                                int code = jsonObject.getInt( "code" );
                                String msg = jsonObject.getString( "msg" );

                                // Only code 0 counts as success, and any other code shows msg as a
                                // toast.
                                if (code == 0) {
                                    JSONArray data = jsonObject.getJSONArray( "data" );
                                    ArrayList<MoreTourData> requestData = new Gson().fromJson( data.toString(),
                                            new TypeToken<ArrayList<MoreTourData>>() {
                                            }.getType() );
                                    for (int i = 0; i < requestData.size(); i++) {
                                        dataList.add( requestData.get( i ) );
                                    }
                                    // The adapter is handed the whole accumulated list, not just
                                    // the new page.
                                    moreTourRVAdapter.update( dataList );
                                } else {
                                    ToastUtils.show( MoreTourActivity.this, msg );
                                }
                            } catch (JSONException e) {
                            }
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void error(Throwable throwable, String errorMsg) {
                        // On error the list and cursor are left as they were, and only errorMsg is
                        // shown.
                        dismissProgressDialog();
                        MyToast.show( UIUtils.getContext(), errorMsg );
                    }
                } );
    }
}
