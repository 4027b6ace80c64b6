/*
 * Second step of publishing or editing a route: it shows the route's trips day by day in a
 * RecyclerView and lets the user add, insert, edit or delete days. The boolean "isSend" extra
 * picks the mode. Publish mode starts on an empty state with a hint overlay, while edit mode loads
 * the trip list at once. Adapter callbacks record curPosition and open AddTripActivity for a
 * result; a result code of 10 on any request reloads the list from the server. A delete posts the
 * trip at curPosition and then reloads, and leaving through either back control asks for
 * confirmation first.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.TripList;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.HBRecycleViewAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendSecondRouteActivity extends BaseActivity {
    @BindView(R.id.btn_fsend_back)
    Button btnFsendBack;
    @BindView(R.id.rl_tuceng)
    RelativeLayout rlTuceng;
    @BindView(R.id.text_add_trip)
    TextView textAddTrip;
    @BindView(R.id.ll_no_trip)
    LinearLayout llNoTrip;
    @BindView(R.id.rv_fsend_route)
    RecyclerView rvFsendRoute;
    @BindView(R.id.ll_have_trip)
    LinearLayout llHaveTrip;
    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * True in publish mode and false in edit mode; it is read from the "isSend" extra and passed
     * on to every AddTripActivity launch.
     */
    private boolean isSendRoute = false;
    private HBRecycleViewAdapter hbRecycleViewAdapter;
    /**
     * Counts resumes while the hint overlay is visible, so onResume can hide the overlay on the
     * second one.
     */
    private int isFirst = 0;
    private String routeid;
    /**
     * Holds the trips shown by the adapter; getTripList replaces it with a new list parsed from
     * the server.
     */
    private ArrayList<TripList> tripListArrayList = new ArrayList<>();
    /**
     * Index of the item the pending action refers to; deleteTrip reads it to choose the trip to
     * remove, and every non-empty reload resets it to 0.
     */
    private int curPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_second_route);
        ButterKnife.bind(this);
        isSendRoute = getIntent().getBooleanExtra("isSend", false);
        routeid = getIntent().getStringExtra("routeid");
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFsendRoute.setLayoutManager(myLinearLayoutManager);
        // The adapter starts with the still-empty list; later loads hand it the fresh list through
        // setListData.
        hbRecycleViewAdapter = new HBRecycleViewAdapter(SendSecondRouteActivity.this, tripListArrayList);
        rvFsendRoute.setAdapter(hbRecycleViewAdapter);

        hbRecycleViewAdapter.setOnItemClickListener(new HBRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void deleteonItemClick(int position) {
                curPosition = position;
                // A delete is offered only while more than one day remains; with a single trip a
                // toast is shown instead and nothing is sent.
                if (tripListArrayList.size() > 1) {
                    showRetryDialog("确定要删除改条行程?");
                } else {
                    ToastUtils.show(SendSecondRouteActivity.this, "至少保留一天行程!");
                }
            }

            @Override
            public void addItemClick(int position) {
                // Inserting after the item at position p: that item is day p+1, so the new day is
                // p+2, e.g. tapping add on the first item (p=0) requests day "2".
                curPosition = position + 1;
                Intent addtripIntent = new Intent(SendSecondRouteActivity.this, AddTripActivity.class);
                addtripIntent.putExtra("addType", "3");
                addtripIntent.putExtra("routeid", routeid);
                addtripIntent.putExtra("day", (position + 2) + "");
                addtripIntent.putExtra("isSend", isSendRoute);
                startActivityForResult(addtripIntent, 2);
            }

            @Override
            public void updateItemClick(int position) {
                curPosition = position;
                Intent addtripIntent = new Intent(SendSecondRouteActivity.this, AddTripActivity.class);
                addtripIntent.putExtra("addType", "2");
                addtripIntent.putExtra("routeid", routeid);
                addtripIntent.putExtra("isSend", isSendRoute);
                // An edit keeps the existing day value of the tapped trip instead of computing one
                // from the position.
                addtripIntent.putExtra("day", tripListArrayList.get(position).day);
                startActivityForResult(addtripIntent, 1);
            }

            @Override
            public void addTrip() {
                // Appends after the last day: with 3 trips the day sent is "4".
                curPosition = tripListArrayList.size() + 1;
                Intent addtripIntent = new Intent(SendSecondRouteActivity.this, AddTripActivity.class);
                addtripIntent.putExtra("addType", "3");
                addtripIntent.putExtra("routeid", routeid);
                addtripIntent.putExtra("isSend", isSendRoute);
                addtripIntent.putExtra("day", (tripListArrayList.size() + 1) + "");
                startActivityForResult(addtripIntent, 3);
            }
        });
        // Publish mode has nothing to load yet, so it shows the empty state and the hint overlay;
        // edit mode fetches the existing trips.
        if (isSendRoute) {
            llNoTrip.setVisibility(View.VISIBLE);
            rlTuceng.setVisibility(View.VISIBLE);
            textTitle.setText("发布路线");
        } else {
            getTripList();
            textTitle.setText("修改路线");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code (0 first trip, 1 edit, 2 insert, 3 append) is handled the same way: a
        // result code of 10 reloads the trips from the server, and any other result leaves the
        // list as it is.
        if (requestCode == 1) {
            if (resultCode == 10) {
                getTripList();
            }
        } else if (requestCode == 2) {
            if (resultCode == 10) {
                getTripList();
            }
        } else if (requestCode == 3) {
            if (resultCode == 10) {
                getTripList();
            }
        } else if (requestCode == 0) {
            if (resultCode == 10) {
                getTripList();
            }
        }
    }


    /**
     * 删除dialog
     */
    private ConfirmDialog mRetryDialog = null;

    /**
     * Builds the delete confirmation once and reuses it, so later calls only replace the message
     * before showing it; confirming calls deleteTrip, which acts on whatever curPosition holds at
     * that moment.
     */
    private void showRetryDialog(String title) {
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    deleteTrip();
                }
            });

        }

        mRetryDialog.setMessage(title);
        mRetryDialog.show();
    }

    /**
     * 退出dialog
     */
    private ConfirmDialog mRetryDialog1 = null;

    /**
     * Same lazy build-once pattern as showRetryDialog, but confirming finishes the activity and
     * drops the edit.
     */
    private void showRetryDialog1(String title) {
        if (mRetryDialog1 == null) {
            mRetryDialog1 = new ConfirmDialog(this);
            mRetryDialog1.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRetryDialog1.dismiss();
                }
            });
            mRetryDialog1.setRightBtn("确定", new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    finish();
                }
            });

        }

        mRetryDialog1.setMessage(title);
        mRetryDialog1.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay is hidden on the second resume: the resume that follows onCreate takes
        // isFirst to 1, and coming back from AddTripActivity takes it to 2.
        if (rlTuceng.getVisibility() == View.VISIBLE) {
            isFirst++;
            if (isFirst > 1) {
                rlTuceng.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_fsend_back, R.id.rl_tuceng, R.id.text_add_trip, R.id.text_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fsend_back:
                showRetryDialog1("确认要放弃编辑?");
                break;
            case R.id.rl_tuceng:
                rlTuceng.setVisibility(View.GONE);
                break;
            // Adds the first trip of an empty route with addType "1" and no day extra, under
            // request code 0.
            case R.id.text_add_trip:
                Intent addtripIntent = new Intent(SendSecondRouteActivity.this, AddTripActivity.class);
                addtripIntent.putExtra("addType", "1");
                addtripIntent.putExtra("routeid", routeid);
                addtripIntent.putExtra("isSend", isSendRoute);
                startActivityForResult(addtripIntent, 0);
                break;
            case R.id.text_next:
                // Both branches pass routeid to the final step and finish this screen so it is not
                // left on the back stack; publish mode goes to FinishRouteActivity and edit mode
                // to UpdateFinishRouteActivity.
                if (isSendRoute) {
                    Intent intent = new Intent(SendSecondRouteActivity.this, FinishRouteActivity.class);
                    intent.putExtra("routeid", routeid);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SendSecondRouteActivity.this, UpdateFinishRouteActivity.class);
                    intent.putExtra("routeid", routeid);
                    startActivity(intent);
                    finish();
                }
                break;

        }
    }

    /**
     * 显示行程
     */
    private void getTripList() {
        // Posts the route id as "routeId" and expects JSON with an int "code", a "msg" string and,
        // on code 0, a "data" array of trips.
        HttpParams httpParams = new HttpParams().put("routeId", routeid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm(
                "http://api.example/route/showTripList.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int tag, String result) {
                        // A null result is ignored without any message; a body that is not JSON or
                        // lacks a key ends in the JSONException branch.
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    Gson gson = new Gson();
                                    // Gson builds a new list object, so the field no longer
                                    // matches the list the adapter was created with until
                                    // setListData below.
                                    tripListArrayList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<TripList>>() {
                                    }.getType());
                                    // An empty route brings back the empty state and the hint
                                    // overlay.
                                    if (tripListArrayList.size() == 0) {
                                        llNoTrip.setVisibility(View.VISIBLE);
                                        rlTuceng.setVisibility(View.VISIBLE);
                                    } else {
                                        llNoTrip.setVisibility(View.GONE);
                                        llHaveTrip.setVisibility(View.VISIBLE);
                                        hbRecycleViewAdapter.setListData(tripListArrayList);
                                        hbRecycleViewAdapter.notifyDataSetChanged();
                                        curPosition = 0;
                                    }
                                } else {
                                    // Non-zero codes show the server's msg and keep the current
                                    // list.
                                    ToastUtils.show(SendSecondRouteActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(SendSecondRouteActivity.this, "数据解析失败");
                            }

                        }
                    }

                    @Override
                    public void error(Throwable ex, String errorMsg) {
                        ToastUtils.show(SendSecondRouteActivity.this, errorMsg);
                    }
                });
    }

    /**
     * 删除行程
     */
    private void deleteTrip() {
        // The day and tripid are taken from the trip at curPosition, as set by deleteonItemClick
        // before the dialog was shown.
        HttpParams httpParams = new HttpParams().put("routeid", routeid).put("day", tripListArrayList.get(curPosition).day).put("tripid", tripListArrayList.get(curPosition).tripid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm(
                "http://api.example/route/deleteTripList.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int tag, String result) {
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    ToastUtils.show(SendSecondRouteActivity.this, "删除行程成功");
                                    // On success the whole list is fetched again instead of
                                    // removing the item locally, so the days shown follow the
                                    // server's numbering.
                                    getTripList();
                                } else {
                                    ToastUtils.show(SendSecondRouteActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(SendSecondRouteActivity.this, "数据解析失败");
                                // A parse failure still reloads, so the list shows the server's
                                // state whether or not the delete went through.
                                getTripList();
                            }

                        }
                    }

                    @Override
                    public void error(Throwable ex, String errorMsg) {
                        ToastUtils.show(SendSecondRouteActivity.this, errorMsg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Presses of the delete key are consumed and do nothing.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        // The hardware back key gets the same confirmation as the on-screen back button instead of
        // closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetryDialog1("确认要放弃编辑?");
            return true;
        }
        // Any other key is reported as unhandled without calling the superclass.
        return false;
    }
}
