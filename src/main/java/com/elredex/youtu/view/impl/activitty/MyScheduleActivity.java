/*
 * Schedule screen for the stored user, showing a calendar and the programme list for one day.
 * onCreate fills the month and day labels, starts getTourDate, which fetches the dates that have
 * programmes and configures the CalendarView with them, and starts getNowProgramme for today.
 * Tapping a calendar date calls getNowProgramme for that date and relabels the day, and paging the
 * calendar relabels the month. getTourDate and its callback share list and curData, while
 * getNowProgramme replaces calendarDatas and pushes it to curScheduleAdapter. Both requests show
 * the progress dialog, and every response path dismisses it first.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.listener.OnMultiChooseListener;
import com.elredex.youtu.listener.OnPagerChangeListener;
import com.elredex.youtu.modle.bean.ScheduleData;
import com.elredex.youtu.modle.bean.DateBean;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.CalendarView;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.utils.CalendarUtil;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.CurScheduleAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyScheduleActivity extends BaseActivity {

    @BindView(R.id.image_schedule_back)
    LinearLayout imageScheduleBack;
    @BindView(R.id.text_schedule_day)
    TextView textScheduleDay;
    @BindView(R.id.calendar)
    CalendarView calendar;
    @BindView(R.id.activity_multi_choose)
    LinearLayout activityMultiChoose;
    @BindView(R.id.btn_schedule_today)
    LinearLayout btnScheduleToday;
    @BindView(R.id.btn_schedule_all)
    LinearLayout btnScheduleAll;
    @BindView(R.id.cur_list)
    MyListView curList;
    @BindView(R.id.text_schedule_today)
    TextView textScheduleToday;

    /**
     * The stored int id as a string; it becomes "0" when nothing is stored.
     */
    private String userid;

    /**
     * Captured when the activity is created and used for the labels and for today's request;
     * Calendar.MONTH counts from 0, so the code adds 1 wherever it shows a month.
     */
    Calendar c = Calendar.getInstance();

    /**
     * Dates that have programmes, in dotted form. Each successful getTourDate appends to this list
     * and never clears it.
     */
    private List<String> list = new ArrayList<>();

    private ArrayList<ScheduleData> calendarDatas = new ArrayList<>();
    /**
     * Starts with the empty calendarDatas; later results reach the adapter through update(), not
     * through this reference.
     */
    private CurScheduleAdapter curScheduleAdapter = new CurScheduleAdapter(this,calendarDatas);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_schedule);
        ButterKnife.bind(this);
        userid = SharedPreferencesUtil.getInt("userid",0)+"";
        // For example, with MONTH = 0 the labels read "…年1月" and "1月…日"; no zero padding is added.
        textScheduleDay.setText(c.get(Calendar.YEAR)+"年"+(c.get(Calendar.MONTH)+1)+"月");
        textScheduleToday.setText((c.get(Calendar.MONTH)+1)+"月"+c.get(Calendar.DAY_OF_MONTH)+"日");
        // Must be set before any getTourDate response arrives, because the callback reads
        // curData[0] and curData[1] as the year and month of the calendar strings.
        curData = CalendarUtil.getCurrentDate();
        curList.setAdapter(curScheduleAdapter);
        getTourDate();
        // Builds "year-month-day" with no padding, the same shape that the date-tap listener below
        // builds from getSolar().
        getNowProgramme(c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH));
        calendar.setOnMultiChooseListener(new OnMultiChooseListener() {
            @Override
            public void onMultiChoose(View view, DateBean date, boolean isChecked) {
                // getSolar() entries 0, 1 and 2 are joined as year, month and day to match the
                // string built for today's request.
                String s = date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2];

                getNowProgramme(s);
                // The label changes at once, before the request for that day returns.
                textScheduleToday.setText(date.getSolar()[1] + "月" + date.getSolar()[2] + "日");
            }
        });

        calendar.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // date[0] and date[1] are shown as the year and month of the page now in view.
                textScheduleDay.setText(date[0]+"年"+date[1]+"月");
            }

        });

    }

    @OnClick({R.id.image_schedule_back, R.id.btn_schedule_today, R.id.btn_schedule_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_schedule_back:
                finish();
                break;
            case R.id.btn_schedule_today:
                // intent is declared in this case and reused by the next one, since cases share
                // one scope; the later case must assign it before use.
                Intent intent = new Intent(this,ScheduleListActivity.class);
                intent.putExtra("title","今日日程");
                startActivity(intent);
                break;
            case R.id.btn_schedule_all:
                intent = new Intent(this,ScheduleListActivity.class);
                intent.putExtra("title","所有日程");
                startActivity(intent);
                break;
        }
    }

    /**
     * Current date from CalendarUtil, filled in onCreate and read inside getTourDate's callback.
     */
    private int[] curData;
    /**
     * Posts userid and, on code 0, turns every entry of "data" into a marked calendar date.
     */
    private void getTourDate() {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("https://youtu.example/order/getProgramme.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String json) {
                dismissProgressDialog();
                // A null body returns after the dialog is dismissed, leaving the calendar
                // unconfigured.
                if (json == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    if (code == 0) {
                        JSONArray arr = obj.getJSONArray("data");
                        for (int i = 0; i < arr.length(); i++) {
                            // replace swaps every '-' for '.', so "Y-M-D" becomes "Y.M.D", the
                            // format the calendar setters below use.
                            list.add(arr.getString(i).replace('-', '.'));
                        }
                        // Dates are selectable from the fixed start up to December 31 of the next
                        // year. With curData[0] = Y, the end is "(Y+1).12.31", the calendar opens
                        // on month "Y.M", and init() runs last, after the marked dates are set.
                        // The calendar is configured only on this success path.
                        calendar.setDisableStartEndDate("2017.10.7",(curData[0]+1)+".12.31")
                                .setInitDate(curData[0]+"."+curData[1])
                                .setMultiDate(list)
                                .init();

                    } else {
                        ToastUtils.show(MyScheduleActivity.this, msg);
                    }
                } catch (JSONException e) {
                    ToastUtils.show(MyScheduleActivity.this, "数据解析失败");
                }
            }

            @Override
            public void error(Throwable error, String errMsg) {
                dismissProgressDialog();
                ToastUtils.show(MyScheduleActivity.this, errMsg);
            }
        });
    }

    /**
     * Loads the programmes for one "year-month-day" date and shows them in curList.
     */
    private void getNowProgramme(String date) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        params.put("date", date);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://youtu.example/order/getNowProgramme.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String json) {
                dismissProgressDialog();
                if (json == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    if (code == 0) {
                        JSONArray arr = obj.getJSONArray("data");
                        // Gson builds a new ScheduleData list from the "data" array. If "data" is
                        // missing, getJSONArray throws and the catch below runs instead.
                        calendarDatas = new Gson().fromJson(arr.toString(), new TypeToken<ArrayList<ScheduleData>>() {
                        }.getType());

                        // The adapter receives the new list; the field is reassigned, not mutated.
                        curScheduleAdapter.update(calendarDatas);
                    } else {
                        ToastUtils.show(MyScheduleActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // When parsing fails, the list is emptied so the previous day's entries stop
                    // showing.
                    calendarDatas = new ArrayList<>();
                    curScheduleAdapter.update(calendarDatas);
                    ToastUtils.show(MyScheduleActivity.this, "数据解析失败");
                }
            }

            @Override
            public void error(Throwable error, String errMsg) {
                // A network error leaves the previously shown entries in place.
                dismissProgressDialog();
                ToastUtils.show(MyScheduleActivity.this, errMsg);
            }
        });
    }
}
