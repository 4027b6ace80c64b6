/*
 * Shows the signed-in user's saved tours in a pull-to-refresh list, where swiping a row reveals a
 * red delete button. onCreate sets up the list, its swipe menu and listeners, then calls
 * tourCollection with "0" to fetch the first page. Load-more passes the last row's lastdate to
 * fetch the next page instead. Each response is appended to arrayData, which the adapter displays,
 * and it decides whether the list or an empty-state image is visible. cancelTour posts a delete
 * and, on success, empties the list and refetches from "0".
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.CollectTourData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.ui.swipemenulistview.SwipeMenu;
import com.elredex.youtu.ui.swipemenulistview.SwipeMenuCreator;
import com.elredex.youtu.ui.swipemenulistview.SwipeMenuItem;
import com.elredex.youtu.ui.swipemenulistview.SwipeMenuListView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.impl.activitty.GtourActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏导览的Fragment
 */

public class CollectTourFragment extends BaseFragment {
    /**
     * Bound against the content view in onCreate and again in onCreateView. The binding's unbind
     * sets it back to null, and the network callback checks for that.
     */
    @BindView(R.id.listView)
    SwipeMenuListView listView;
    @BindView(R.id.list_no_collect)
    ImageView listNoCollect;
    Unbinder unbinder;

    /**
     * Rows shown by the adapter. Pages from the server are appended here, and both refresh and a
     * successful delete clear it before refetching.
     */
    private ArrayList<CollectTourData> arrayData = new ArrayList<>();
    private CollectTourAdapter collectTourAdapter = new CollectTourAdapter(arrayData);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_colleact_tour);
        ButterKnife.bind(this, getContentView());

        // Every row gets the same single-item menu, so the delete button is always menu index 0 in
        // onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // The item is 60 dp wide, converted to pixels with dp2px, so at density 2.0 it is
                // 120 pixels.
                SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.parseColor("#e23838")));
                // set item width    设置item宽度
                openItem.setWidth(dp2px(60));
                //add to menu   添加到菜单
                openItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);

        // listener item click event     监听item点击事件
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, the delete button, so it sends that
                // row's sid to cancelTour.
                switch (index) {
                    case 0:
                        // 删除操作
                        cancelTour(arrayData.get(position).sid);
                        break;

                }
                return false;
            }
        });

        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // swipe start
                Log.d("位置:" + position, "开始侧滑...");
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
                Log.d("位置:" + position, "侧滑结束.");
            }
        });


        // Load-more stays off until a fetched page contains at least one item. tourCollection
        // switches it on or off after each response.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the rows first, so the fetched first page replaces the list
                // instead of being appended to old rows.
                arrayData.clear();
                collectTourAdapter.update(arrayData);
                tourCollection("0");
                listView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // The last row's lastdate is the paging cursor for the next page. With no rows
                // there is nothing to page from, so only the footer is stopped.
                if (arrayData.size() > 0) {
                    tourCollection(arrayData.get(arrayData.size() - 1).lastdate);
                }
                listView.stopLoadMore();
            }
        });
        listView.setAdapter(collectTourAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                if (position >= 1 && arrayData.size() >= position) {
                    // The guard above keeps position - 1 inside arrayData. For example, position 3
                    // opens row index 2 and needs at least 3 rows.
                    Intent intent = new Intent(getActivity(), GtourActivity.class);
                    intent.putExtra("sid", arrayData.get(position - 1).sid);
                    intent.putExtra("demandid", "0");
                    startActivity(intent);
                }
            }
        });
        arrayData = new ArrayList<>();
        tourCollection("0");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 60 dp at density 1.5 gives
     * 90.5, which is stored as 90.
     */
    public int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound views, which means onDestroyView
        // relies on this having run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fetches one page of saved tours for the user stored under "userid" (0 if none), with type
     * "0". The time argument is the paging cursor: "0" for the first page or a lastdate for later
     * ones. The progress dialog shown here is dismissed in both callbacks.
     */
    private void tourCollection(String time) {
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", "" + userid)
                .put("type", "0")
                .put("time", time);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel-api.example/user/getCollection.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int reason, String result) {
                        dismissProgressDialog();
                        // The views are null once the binding has been cleared, so a response that
                        // arrives after the view is gone is dropped here, after the dialog is
                        // closed.
                        if (listView == null || listNoCollect == null) {
                            return;
                        }
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                // A non-zero code means the server refused the request; its msg is
                                // shown and the list is left unchanged.
                                if (code == 0) {
                                    JSONArray jsona = json.getJSONArray("data");

                                    ArrayList<CollectTourData> collectTourData = new Gson().fromJson(jsona.toString(), new TypeToken<ArrayList<CollectTourData>>() {
                                    }.getType());
                                    // An empty page turns load-more off, so the user cannot keep
                                    // requesting past the last item.
                                    if (collectTourData.size() > 0) {
                                        listView.setPullLoadEnable(true);
                                    } else {
                                        listView.setPullLoadEnable(false);
                                    }
                                    for (int i = 0; i < collectTourData.size(); i++) {
                                        arrayData.add(collectTourData.get(i));
                                    }
                                    // Visibility depends on the whole list, not just this page, so
                                    // an empty later page keeps the earlier rows visible.
                                    if (arrayData.size() > 0) {
                                        listView.setVisibility(View.VISIBLE);
                                        listNoCollect.setVisibility(View.GONE);
                                    } else {
                                        listView.setVisibility(View.GONE);
                                        listNoCollect.setVisibility(View.VISIBLE);
                                    }
                                    collectTourAdapter.update(arrayData);

                                } else {
                                    ToastUtils.show(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                // Malformed JSON, or a missing code, msg or data field, lands
                                // here.
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable exception, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });

    }

    /**
     * Asks the server to remove the saved tour with this sid for the stored user. No progress
     * dialog is shown for this request.
     */
    private void cancelTour(String sid) {
        int userid = SharedPreferencesUtil.getInt("userid", 0);
        HttpParams params = new HttpParams()
                .put("userid", "" + userid)
                .put("sid", sid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel-api.example/user/getDeleteColGuide.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int reason, String result) {
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                if (code == 0) {
                                    // After a delete, the whole list is refetched from the first
                                    // page rather than removing the single row locally.
                                    arrayData.clear();
                                    collectTourAdapter.update(arrayData);
                                    tourCollection("0");

                                } else {
                                    ToastUtils.show(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable exception, String msg) {

                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });

    }
}
