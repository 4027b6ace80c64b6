/*
 * Shows a user's schedule entries in a list, fetched once when the activity is created. onCreate
 * reads the title extra and the stored user id, turns off the list's pull gestures and attaches
 * the adapter, then picks one of two requests: the all-schedules endpoint when the title matches
 * that label, otherwise the endpoint for today's date. Both requests share the same callback
 * logic. On a zero response code it replaces the list with the parsed data array; otherwise it
 * shows the server message or a parse-failure toast. The back button only finishes the activity.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.ScheduleData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.ScheduleAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleListActivity extends BaseActivity {

    @BindView(R.id.btn_schedule_back)
    Button btnScheduleBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.list_schedule)
    XListView listSchedule;
    /**
     * Created in onCreate and read only to build today's date string.
     */
    private Calendar c;
    private String userid;
    private String title;
    /**
     * Replaced, not appended to, by each successful response; the adapter starts with this empty
     * list.
     */
    private ArrayList<ScheduleData> calendarDatas = new ArrayList<>();

    /**
     * Built during field initialization with the activity as context, before onCreate runs; it
     * shows nothing until a response calls update.
     */
    private ScheduleAdapter curScheduleAdapter = new ScheduleAdapter(this, calendarDatas);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_list);
        ButterKnife.bind(this);
        c = Calendar.getInstance();
        title =  getIntent().getStringExtra("title");
        textTitle.setText(title);
        // The stored id is an int, and concatenating an empty string turns it into the text form
        // that the form parameters take.
        userid = SharedPreferencesUtil.getInt("userid", 0)+"";
        // Both pull gestures are off, so the single request below is the only load; the list
        // offers no paging or refresh.
        listSchedule.setPullLoadEnable(false);
        listSchedule.setPullRefreshEnable(false);
        listSchedule.setAdapter(curScheduleAdapter);
        // Branches on the displayed title rather than a separate flag, so the caller's title extra
        // also chooses the endpoint. For the dated request, Calendar months are zero-based, hence
        // the +1, and no zero-padding is added: month index 2 and day 5 give a string ending in
        // -3-5.
        if(title.equals("所有日程"))
            getAllProgramme();
        else
            getNowProgramme(c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 根据日期获取日程
     */
    private void getNowProgramme(String date) {
        HttpParams httpParams = new HttpParams()
                .put("userid", ""+userid)
                .put("date", date);
        // The dialog is shown before posting, and each callback path below dismisses it first,
        // including the path for a null body.
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel.example/order/getNowProgramme.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String json) {
                dismissProgressDialog();
                // A null body only closes the dialog, and neither the list nor the user sees any
                // change.
                if(json!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code1 = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // With code 0, the data array is converted with Gson into ScheduleData
                        // objects; any other code shows the msg text from the same body.
                        if(code1==0){
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            calendarDatas = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<ScheduleData>>(){}.getType());
                            // The adapter receives a new list object each time, since
                            // calendarDatas was just reassigned.
                            curScheduleAdapter.update(calendarDatas);
                        }else
                            ToastUtils.show(ScheduleListActivity.this,msg);
                    } catch (JSONException e) {
                        // malformed responses are reported to the user
                        ToastUtils.show(ScheduleListActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable throwable, String msg) {
                dismissProgressDialog();
                ToastUtils.show(ScheduleListActivity.this, msg);
            }
        });
    }

    /**
     * 获取所有日程
     */
    private void getAllProgramme() {
        HttpParams httpParams = new HttpParams()
                .put("userid", ""+userid);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://travel.example/order/getAllProgramme.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String json) {
                dismissProgressDialog();
                if(json!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code1 = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if(code1==0){
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            calendarDatas = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<ScheduleData>>(){}.getType());
                            curScheduleAdapter.update(calendarDatas);
                        }else
                            ToastUtils.show(ScheduleListActivity.this,msg);
                    } catch (JSONException e) {
                        // malformed responses are reported to the user
                        ToastUtils.show(ScheduleListActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable throwable, String msg) {
                dismissProgressDialog();
                ToastUtils.show(ScheduleListActivity.this, msg);
            }
        });
    }

    /**
     * Wired by the generated binding's debounced listener on the back button.
     */
    @OnClick(R.id.btn_schedule_back)
    public void onViewClicked() {
        finish();
    }
}
