/*
 * Searches companion posts by title. On start it fetches suggested search words from the server
 * and shows them as tappable tags; as the user types, the right-hand button switches between
 * Search and Cancel. A search, started from the button or from a tag, stores the term in
 * textSearch, clears the list, fetches the first page, and swaps the suggestion panel for the
 * XListView. The list supports pull-to-refresh and load-more, and each later page is requested
 * with the lastdate of the last loaded item. List rows open CompanionInfoActivity, while the
 * adapter's own item listener opens OtherUserActivity.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.CompanionList;
import com.elredex.youtu.modle.bean.SearchData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComSearchActivity extends BaseActivity {
    @BindView(R.id.ed_search)
    ContainsEmojiEditText edSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.flexbox_layout_search)
    FlexboxLayout flexboxLayoutSearch;
    /**
     * The current search term. It is public and static, so it outlives this activity instance and
     * other classes can see it; getMoreCom sends it as the title parameter.
     */
    public static String textSearch = "";
    @BindView(R.id.list_com)
    XListView listCom;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Backing list for the adapter. Every page getMoreCom fetches is appended here, and both click
     * listeners index into it.
     */
    private ArrayList<CompanionList> mySendCompanionLists = new ArrayList<CompanionList>();
    private HomeSearchComAdapter homeSearchComAdapter;
    /**
     * Suggested search words from getSearchList; the whole list is replaced when the reply
     * arrives.
     */
    private ArrayList<String> spaceArr;
    private String userid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_search);
        ButterKnife.bind(this);
        spaceArr = new ArrayList<String>();
        // userid is read back from preferences and turned into text; when nothing is stored it
        // becomes "0".
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);
        homeSearchComAdapter = new HomeSearchComAdapter(mySendCompanionLists);
        // Starts in suggestion mode, with the tag panel shown and the result list hidden.
        listCom.setVisibility(View.GONE);
        llTop.setVisibility(View.VISIBLE);
        flexboxLayoutSearch = (FlexboxLayout) findViewById(R.id.flexbox_layout_search);
        edSearch.addTextChangedListener(textWatcher);

        // Tapping the search field returns to suggestion mode on a white background; the loaded
        // results stay in mySendCompanionLists.
        edSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llTop.setVisibility(View.VISIBLE);
                listCom.setVisibility(View.GONE);
                llParent.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });

        listCom.setAdapter(homeSearchComAdapter);
        // Load-more stays off until a page with at least one item arrives; getMoreCom turns it on
        // or off after each reply.
        listCom.setPullLoadEnable(false);
        listCom.setPullRefreshEnable(true);
        listCom.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list, shows the empty adapter and refetches page "0".
                // stopRefresh is called right away, not when the reply lands.
                mySendCompanionLists.clear();
                homeSearchComAdapter.update(mySendCompanionLists);
                getMoreCom("0");
                listCom.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // The next page is keyed by the lastdate of the last item; when the list is empty,
                // nothing is requested.
                if (mySendCompanionLists.size() > 0) {
                    getMoreCom(mySendCompanionLists.get(mySendCompanionLists.size() - 1).lastdate);
                }
                listCom.stopLoadMore();
            }
        });
        listCom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ComSearchActivity.this, CompanionInfoActivity.class);
                // List positions are one ahead of mySendCompanionLists: tapping position 1 reads
                // item 0.
                intent.putExtra("mateid", mySendCompanionLists.get(position - 1).mateid);
                intent.putExtra("sid", mySendCompanionLists.get(position - 1).sid);
                startActivity(intent);
            }
        });
        homeSearchComAdapter.setOnItemClickListener(new HomeSearchComAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ComSearchActivity.this, OtherUserActivity.class);
                // The adapter's position is used as given, with no offset. That item's sid is
                // passed as the userid extra, with mateid "0".
                intent.putExtra("userid",mySendCompanionLists.get(position).sid);
                intent.putExtra("mateid","0");
                startActivity(intent);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = btnSearch.getText().toString().trim();
                System.out.println(s);
                // The button's text decides what it does: "取消" (Cancel) closes the activity, and
                // any other text searches with the trimmed field text.
                if (btnSearch.getText().toString().trim().equals("取消")) {
                    finish();
                } else {
                    textSearch = edSearch.getText().toString().trim();
                    mySendCompanionLists.clear();
                    getMoreCom("0");
                    llParent.setBackgroundColor(Color.parseColor("#fafafa"));
                    listCom.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.GONE);
                    btnSearch.setText("取消");
                    edSearch.setText(textSearch);
                    // Hides the soft keyboard now that the results are showing.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        getSearchList();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows "搜索" (Search) when the trimmed field has text, and "取消" when it is empty or
            // holds only spaces.
            if (!TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                btnSearch.setText("搜索");
            } else {
                btnSearch.setText("取消");
            }
        }
    };


    /**
     * Builds one suggestion tag: a centred 14sp label tagged with the suggestion's index, with 8dp
     * horizontal and 3dp vertical padding, an 8dp left margin and an 11dp top margin. Tapping the
     * tag runs the same steps as the Search button, using the tag's name as the term.
     */
    private TextView createNewFlexItemTextView(final SearchData searchData) {
        final TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(searchData.getName());
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.text_333));
        textView.setBackgroundResource(R.drawable.shape_btn_search);
        textView.setTag(searchData.getId());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textSearch = searchData.getName();
                mySendCompanionLists.clear();
                getMoreCom("0");
                llParent.setBackgroundColor(Color.parseColor("#fafafa"));
                listCom.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
                btnSearch.setText("取消");
                edSearch.setText(textSearch);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

            }
        });
        int paddingDp = Util.dpToPixel(ComSearchActivity.this, 3);
        int paddingDp2 = Util.dpToPixel(ComSearchActivity.this, 8);
        ViewCompat.setPaddingRelative(textView, paddingDp2, paddingDp, paddingDp2, paddingDp);

        final FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
        );
        int dp1 = Util.dpToPixel(this, 8);
        int dp2 = Util.dpToPixel(this, 11);
        layoutParams.setMargins(dp1, dp2, 0, 0);
        textView.setLayoutParams(layoutParams);

        return textView;
    }


    private void getSearchList() {
        // The dialog is closed after the reply is handled, whether the body is null, parses, or
        // fails to parse.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("userid", userid);

        OkHttpEngine.getInstance(UIUtils.getContext())
                .postForm("http://api.app.example/homePageInfo/getSearch.action",
                        params,
                        0,
                        new OkHttpEngine.HttpCallback() {
                            @Override
                            public void success(int requestCode, String body) {
                                if (body != null) {
                                    JSONObject obj;
                                    try {
                                        obj = new JSONObject(body);
                                        int code = obj.getInt("code");
                                        final String msg = obj.getString("msg");
                                        if (code == 0) {

                                            JSONArray data = obj.getJSONArray("data");
                                            // The data array is read as plain strings. Each one
                                            // becomes a SearchData whose id is its index, so the
                                            // third word gets id 2, and the tags are added to the
                                            // flexbox in reply order.
                                            spaceArr = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<String>>() {
                                            }.getType());
                                            for (int i = 0; i < spaceArr.size(); i++) {

                                                SearchData searchData = new SearchData();
                                                searchData.setId(i);
                                                searchData.setName(spaceArr.get(i));
                                                flexboxLayoutSearch.addView(createNewFlexItemTextView(searchData));
                                            }

                                        } else {
                                            ToastUtils.show(ComSearchActivity.this, msg);

                                        }
                                    } catch (JSONException e) {
                                        ToastUtils.show(ComSearchActivity.this, "数据解析失败");
                                    }
                                }
                                dismissProgressDialog();
                            }

                            @Override
                            public void error(Throwable e, String error) {

                                dismissProgressDialog();
                                MyToast.show(UIUtils.getContext(), error);
                            }
                        });
    }


    /**
     * Fetches one page of results for textSearch and appends it. time is "0" for the first page
     * and the last item's lastdate for each later page.
     */
    private void getMoreCom(String time) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("title", textSearch);

        params.put("time", time);

        OkHttpEngine.getInstance(UIUtils.getContext())
                .postForm("http://api.app.example/mate/getSearchMate.action",
                        params,
                        0,
                        new OkHttpEngine.HttpCallback() {
                            @Override
                            public void success(int requestCode, String body) {
                                if (body != null) {
                                    JSONObject obj;
                                    try {
                                        obj = new JSONObject(body);
                                        int code = obj.getInt("code");
                                        final String msg = obj.getString("msg");
                                        if (code == 0) {

                                            JSONArray data = obj.getJSONArray("data");
                                            ArrayList<CompanionList> companionLists = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<CompanionList>>() {
                                            }.getType());
                                            // An empty page turns load-more off, so paging stops
                                            // once the server returns nothing; a non-empty page
                                            // keeps it on.
                                            if (companionLists.size() > 0) {
                                                listCom.setPullLoadEnable(true);
                                            } else {
                                                listCom.setPullLoadEnable(false);
                                            }


                                            for (int i = 0; i < companionLists.size(); i++) {
                                                mySendCompanionLists.add(companionLists.get(i));
                                            }
                                            // The adapter is given the same list again after the
                                            // append, so it shows every page loaded so far.
                                            homeSearchComAdapter.update(mySendCompanionLists);
                                        } else {

                                            ToastUtils.show(ComSearchActivity.this, msg);
                                        }
                                    } catch (JSONException e) {
                                        ToastUtils.show(ComSearchActivity.this, "数据解析失败");
                                    }
                                }
                                dismissProgressDialog();
                            }

                            @Override
                            public void error(Throwable e, String error) {

                                dismissProgressDialog();
                                MyToast.show(UIUtils.getContext(), error);
                            }
                        });
    }
}
