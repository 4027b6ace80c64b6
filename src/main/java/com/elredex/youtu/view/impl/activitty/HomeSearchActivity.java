/*
 * Runs a search screen with three sources of queries: a suggestion list refreshed on every edit, a
 * row of suggested tags fetched once at creation, and a row of past queries rebuilt from shared
 * preferences on each resume. The search button and taps on a suggestion, tag or history item all
 * pass through addHistory. addHistory rewrites the stored comma-separated history, oldest entry
 * first, and starts SearchInfoActivity with the trimmed query. The text watcher and the click
 * handlers share state through flag and through the search button's label, which decides whether
 * the button closes the screen or submits.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SearchData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.utils.KeyBoardUtils;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout binding in onCreate must run before any field below is touched, since the watcher and
 * handlers all read the bound views.
 */
public class HomeSearchActivity extends BaseActivity {


    @BindView(R.id.ed_search)
    ContainsEmojiEditText edSearch;
    @BindView(R.id.image_delete_search)
    ImageView imageDeleteSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.image_delete_text)
    ImageView imageDeleteText;
    @BindView(R.id.search_con)
    MyListView searchCon;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    private FlexboxLayout flexboxLayoutSearch;
    private FlexboxLayout flexboxLayout;
    // When false, the next text change does not open the suggestion list
    private boolean flag = true;
    @BindView(R.id.rl_delete_history)
    RelativeLayout rlDeleteHistory;
    /**
     * Switches the screen between two modes: the history/tag panel when the trimmed text is empty,
     * and the suggestion list otherwise.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Whitespace-only input counts as empty, so typing spaces keeps the button labelled
            // 取消, which closes the screen.
            if (TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                btnSearch.setText("取消");
                imageDeleteText.setVisibility(View.GONE);
                llList.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
            } else {
                if (btnSearch.getText().toString().equals("取消")) {
                    btnSearch.setText("搜索");
                }
                if (imageDeleteText.getVisibility() == View.GONE) {
                    imageDeleteText.setVisibility(View.VISIBLE);
                }
                // The list is opened only when it is hidden and flag is true; a tap on a tag or
                // history item clears flag first, so the list does not flash open before
                // addHistory leaves the screen.
                if (llList.getVisibility() == View.GONE) {
                    if (flag) {
                        llList.setVisibility(View.VISIBLE);
                        llTop.setVisibility(View.GONE);
                    }
                    // Resets flag after one suppressed change, so later typing opens the list
                    // again.
                    flag = true;
                }

                // Fires one request per non-empty edit; getList drops replies whose input no
                // longer matches the box.
                getList();

            }


        }
    };
    /**
     * Suggested tag names from the last getSearchList reply; index i becomes the tag's id.
     */
    private ArrayList<String> spaceArr = new ArrayList<>();
    /**
     * Past queries newest first, rebuilt from historyStr in onResume; addHistory does not add the
     * new query to it.
     */
    private ArrayList<String> history = new ArrayList<>();
    /**
     * Read when the activity is constructed, so it holds the stored value before onCreate runs;
     * addHistory and the clear action keep it in step with preferences.
     */
    private String historyStr = SharedPreferencesUtil.getString("history", "");
    private SearchConAdapter searchConAdapter = new SearchConAdapter();
    /**
     * Suggestion rows shown by searchCon; item clicks index into it by position.
     */
    private ArrayList<JSONObject> arrList = new ArrayList<>();
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);
        // A missing stored id gives 0, which is sent as the string "0".
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        flexboxLayoutSearch = (FlexboxLayout) findViewById(R.id.flexbox_layout_search);
        flexboxLayout = (FlexboxLayout) findViewById(R.id.flexbox_layout);
        edSearch.addTextChangedListener(textWatcher);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = btnSearch.getText().toString().trim();
                System.out.println(s);
                // The label is 取消 only while the box is empty, so this either closes the screen or
                // submits the current text.
                if (btnSearch.getText().toString().trim().equals("取消")) {
                    finish();
                } else {
                    flag = false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    addHistory();
                }
            }
        });


        // Shows a progress dialog until the tag request succeeds or fails.
        getSearchList();
        KeyBoardUtils.showSoftInputFromWindow(this, edSearch);
        searchCon.setAdapter(searchConAdapter);
        searchCon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    // Setting the title fires the watcher, which may request suggestions again.
                    // The list is then hidden explicitly, and addHistory runs with that title.
                    edSearch.setText(arrList.get(i).getString("title"));
                    llList.setVisibility(View.GONE);
                    llTop.setVisibility(View.VISIBLE);
                    addHistory();
                } catch (JSONException e) {
                }

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts from a fresh list and an empty flexbox each time, so returning from the results
        // screen shows the history addHistory just saved.
        history = new ArrayList<>();
        flexboxLayout.removeAllViews();
        if (!TextUtils.isEmpty(historyStr)) {
            // The string is oldest first, so reversing puts the newest query first.
            String[] historyStrs = reverseArray(historyStr.split(","));

            for (int i = 0; i < historyStrs.length; i++) {
                history.add(historyStrs[i]);
            }


        }


        for (int i = 0; i < history.size(); i++) {
            flexboxLayout.addView(createNewFlexItemTextView1(history.get(i)));
        }


        // Hides the whole history section when nothing is stored.
        if (history.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);

        }
    }

    /**
     * Returns a new reversed copy and leaves the input untouched, e.g. ["a","b","c"] gives
     * ["c","b","a"].
     */
    private String[] reverseArray(String[] data) {
        String[] historyStrs = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            historyStrs[i] = data[data.length - i - 1];
        }
        return historyStrs;
    }

    // Moves the current query to the end of the stored comma-separated history and opens the results
    private void addHistory() {
        // A repeated query is removed from its old place so that it is appended again as the
        // newest entry.
        for (int i = 0; i < history.size(); i++) {
            if (edSearch.getText().toString().trim().equals(history.get(i))) {
                history.remove(i);
                // Only the whole entry goes; the others stay as they are. For example, "xa,a,c"
                // without "a" is "xa,c".
                List<String> entries = new ArrayList<>(Arrays.asList(historyStr.split(",")));
                entries.remove(edSearch.getText().toString().trim());
                historyStr = TextUtils.join(",", entries);
                break;
            }
        }


        // When the list is empty, the string is replaced outright, so no leading comma appears.
        if (history.size() == 0) {
            historyStr = edSearch.getText().toString().trim();
        } else if (history.size() < 15) {
            historyStr += "," + edSearch.getText().toString().trim();
        } else if (history.size() >= 15) {
            // With 15 or more loaded entries, the oldest is cut off at its comma before appending,
            // e.g. "q1,q2,...,q15" plus "x" becomes "q2,...,q15,x".
            historyStr = historyStr.substring(historyStr.indexOf(",") + 1) + "," + edSearch.getText().toString().trim();
        }
        SharedPreferencesUtil.putString("history", historyStr);

        // The query is read before the box is cleared below; reading it afterwards would give an
        // empty string.
        Intent intent = new Intent(this, SearchInfoActivity.class);
        intent.putExtra("searchStr", edSearch.getText().toString().trim());
        startActivity(intent);
        // Clearing fires the watcher's empty branch, which restores the 取消 label and the history
        // panel.
        edSearch.setText("");
        // The next typing opens the suggestion list again.
        flag = true;

    }


    /**
     * The delete icon only opens a confirm panel; the stored history is cleared only on the
     * confirm action.
     */
    @OnClick({R.id.image_delete_text, R.id.image_delete_search, R.id.text_add_no, R.id.text_add_ok, R.id.rl_delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delete_history:
                rlDeleteHistory.setVisibility(View.GONE);
                break;
            case R.id.image_delete_search:
                // Hides the keyboard so the confirm panel is not covered.
                rlDeleteHistory.setVisibility(View.VISIBLE);
                backJp();
                break;
            case R.id.image_delete_text:
                edSearch.setText("");
                break;
            case R.id.text_add_no:
                rlDeleteHistory.setVisibility(View.GONE);
                break;
            // Clears the preference, the cached string, the list and the views together, so the
            // next addHistory starts a fresh string.
            case R.id.text_add_ok:
                rlDeleteHistory.setVisibility(View.GONE);
                SharedPreferencesUtil.putString("history", "");
                historyStr = "";
                history.clear();
                flexboxLayout.removeAllViews();
                llHistory.setVisibility(View.GONE);
                break;
        }
    }

    private void backJp() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    /**
     * Builds a tag for a suggested search; its tag holds the list index. Tapping it runs the same
     * path as submitting that text.
     */
    private TextView createNewFlexItemTextView(final SearchData searchData) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(searchData.getName());
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.text_333));
        textView.setBackgroundResource(R.drawable.shape_btn_search);
        textView.setTag(searchData.getId());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Set before setText so the watcher does not open the suggestion list for this
                // programmatic change.
                flag = false;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                edSearch.setText(searchData.getName());
                addHistory();
            }
        });
        // x20 is the horizontal padding and also the left and top margin; x10 is the vertical
        // padding.
        int padding1 = (int) getResources().getDimension(R.dimen.x20);
        int padding2 = (int) getResources().getDimension(R.dimen.x10);
        ViewCompat.setPaddingRelative(textView, padding1, padding2, padding1, padding2);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding1, padding1, 0, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Builds a history item the same way as the suggested-search tag, without a view tag.
     */
    private TextView createNewFlexItemTextView1(final String name) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(name);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.text_333));
        textView.setBackgroundResource(R.drawable.shape_btn_search);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = false;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                edSearch.setText(name);

                addHistory();
            }
        });
        int padding1 = (int) getResources().getDimension(R.dimen.x20);
        int padding2 = (int) getResources().getDimension(R.dimen.x10);
        ViewCompat.setPaddingRelative(textView, padding1, padding2, padding1, padding2);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding1, padding1, 0, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    private void getSearchList() {
        // The dialog is dismissed on both success and error paths.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/homePageInfo/getSearch.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {
                if (result != null) {

                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            JSONArray data = object.getJSONArray("data");

                            Type type = new TypeToken<ArrayList<String>>() {
                            }.getType();
                            // Gson reads data as a list of plain strings, replacing any earlier
                            // list.
                            spaceArr = new Gson().fromJson(data.toString(), type);


                            for (int i = 0; i < spaceArr.size(); i++) {
                                SearchData searchData = new SearchData();
                                // The id is only the position in the reply.
                                searchData.setId(i);
                                searchData.setName(spaceArr.get(i));
                                flexboxLayoutSearch.addView(createNewFlexItemTextView(searchData));
                            }
                        } else {
                            ToastUtils.show(HomeSearchActivity.this, msg);
                        }
                    } catch (JSONException e) {
                    }
                }
                // Runs after the try block, so the dialog also closes when result is null or its
                // JSON is malformed.
                dismissProgressDialog();
            }

            @Override
            public void error(Throwable e, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * Captures the input when the request is sent, so the reply can be matched against the box.
     */
    private void getList() {
        final String input = edSearch.getText().toString().trim();
        HttpParams params = new HttpParams()
                .put("input", input);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/route/selectRouteUp.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int requestCode, String result) {
                // A reply for older text is discarded, so a slow reply cannot overwrite
                // suggestions for newer input.
                if (!input.equals(edSearch.getText().toString().trim())) {
                    return;
                }
                if (result != null) {

                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {


                            // The list is cleared before refilling and is kept on error, so a
                            // failed reply leaves the previous suggestions shown.
                            arrList.clear();
                            for (int i = 0; i < object.getJSONArray("data").length(); i++) {
                                arrList.add(object.getJSONArray("data").getJSONObject(i));
                            }

                            searchConAdapter.update(arrList);


                        } else {
                            ToastUtils.show(HomeSearchActivity.this, msg);
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void error(Throwable e, String msg) {
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }


}
