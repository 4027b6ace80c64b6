/*
 * Shows the current user's system messages in an XListView with pulling disabled, under a header
 * stamped with the time the screen opened. onCreate builds the header and the adapter, then
 * getSystemList requests the messages with the stored user id, parses the JSON reply and hands the
 * list to the adapter. On success the list scrolls to the last message. A nonzero code, a parse
 * failure or a transport error is shown as a toast instead.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SystemMess;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessActivity extends BaseActivity {

  @BindView(R.id.btn_system_back)
  Button btnSystemBack;
  @BindView(R.id.list_system_mess)
  XListView listSystemMess;
  private SystemAdapter systemAdapter;
  /**
   * Starts empty so the adapter has a non-null list to count before the reply arrives; the success
   * path later replaces it.
   */
  private ArrayList<SystemMess> arrSystem = new ArrayList<>();
  private TextView textSystemHeaderTime;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_system_mess);
    ButterKnife.bind(this);

    systemAdapter = new SystemAdapter(arrSystem);

    // Both pull gestures are turned off, so the list loads once per onCreate.
    listSystemMess.setPullLoadEnable(false);
    listSystemMess.setPullRefreshEnable(false);
    // Inflating with the list as parent but without attaching gives the header the list's layout
    // params; addHeaderView then adds it.
    View headerView =
        LayoutInflater.from(SystemMessActivity.this).inflate(R.layout.item_system_header, listSystemMess, false);
    textSystemHeaderTime = (TextView) headerView.findViewById(R.id.text_system_header_time);
    textSystemHeaderTime.setText(getThisTime());
    // The header is added before setAdapter, so it is in place when the list first draws.
    listSystemMess.addHeaderView(headerView);
    listSystemMess.setAdapter(systemAdapter);

    getSystemList();
  }

  @OnClick(R.id.btn_system_back)
  public void onViewClicked() {
    finish();
  }

  private String getThisTime() {
    // Hours in 24-hour form and minutes, in the default locale; for example, 14:05 at five past
    // two in the afternoon.
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    String date = dateFormat.format(new Date());
    return date;
  }


  private void getSystemList() {

    // Falls back to 0 when no user id was stored, and 0 is still sent.
    int userId = SharedPreferencesUtil.getInt("userid", 0);
    showProgressDialog();
    HttpParams params = new HttpParams().put("userid", userId + "");
    OkHttpEngine.getInstance(UIUtils.getContext())
        .get("http://app.example/user/getSystemMsg.action", params, 0, new OkHttpEngine.HttpCallback() {
          @Override public void success(int code, String response) {
            // Dismissed first so that the dialog closes whatever the parse outcome.
            dismissProgressDialog();
            // A null body does nothing beyond closing the dialog.
            if (response != null) {
              try {
                JSONObject jsonObject = new JSONObject(response);
                // getInt, getString and getJSONArray throw JSONException when a key is missing or
                // has the wrong type, which lands in the catch below.
                int code1 = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code1 == 0) {
                  JSONArray data = jsonObject.getJSONArray("data");
                  // Gson builds a fresh list; update must pass it on because the adapter still
                  // holds the old empty list.
                  arrSystem = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<SystemMess>>() {
                  }.getType());
                  systemAdapter.update(arrSystem);
                  // For example, with two headers and five messages the position is 2 + 5 - 1 = 6,
                  // the last message row; an empty list skips the scroll.
                  if (arrSystem.size() > 0) {
                    // The rows come after the list's headers (the time header among them).
                    listSystemMess.setSelection(listSystemMess.getHeaderViewsCount() + arrSystem.size() - 1);
                  }
                } else {
                  ToastUtils.show(SystemMessActivity.this, msg);
                }
              } catch (JSONException e) {
                // A fixed parse-failure message is shown in place of the server's msg.
                ToastUtils.show(SystemMessActivity.this, "数据解析失败");
              }
            }
          }

          @Override public void error(Throwable throwable, String msg) {
            // The error path also closes the dialog and shows the message passed to error().
            dismissProgressDialog();
            ToastUtils.show(SystemMessActivity.this, msg);
          }
        });
  }
}
