/*
 * Displays one companion-trip posting, identified by the mateid intent extra, with its author,
 * photos, joined users and comments, and lets the viewer join, comment or start a chat. Each time
 * onResume runs, it fires three independent requests for detail, joined users and comments. Each
 * callback parses a {code, msg, data} JSON body, stores the result in a field and refreshes views
 * or adapters. The viewer's userid, read from preferences, is compared with the poster's sid to
 * block actions on one's own post. A layout listener infers soft keyboard visibility and swaps the
 * bottom bar for the comment input bar.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.ComFiend;
import com.elredex.youtu.modle.bean.CompanionList;
import com.elredex.youtu.modle.bean.MoreCommentaries;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.MyListView;
import com.elredex.youtu.utils.ChatDialog;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thumbnail taps from the photo grid adapter arrive through the Callback interface and are
 * forwarded to the full-screen watcher; the long-press interface is registered on that watcher.
 */
public class CompanionInfoActivity extends BaseActivity implements AllPhotoAdapter1.Callback,ImageWatcher.OnPictureLongPressListener  {

    @BindView(R.id.btn_com_back)
    Button btnComBack;
    @BindView(R.id.text_companion_city)
    TextView textCompanionCity;
    @BindView(R.id.text_success)
    LinearLayout textSuccess;
    @BindView(R.id.text_companion_time)
    TextView textCompanionTime;
    @BindView(R.id.text_companion_day)
    TextView textCompanionDay;
    @BindView(R.id.text_companion_price)
    TextView textCompanionPrice;
    @BindView(R.id.mg_mysend_com)
    MyGridView mgMysendCom;
    @BindView(R.id.image_info_head)
    CircleImageView imageInfoHead;
    @BindView(R.id.text_info_name)
    TextView textInfoName;
    @BindView(R.id.image_info_sex)
    ImageView imageInfoSex;
    @BindView(R.id.ll_sex_bg)
    LinearLayout llSexBg;
    @BindView(R.id.text_age)
    TextView textAge;
    @BindView(R.id.text_success_atline)
    LinearLayout textSuccessAtline;
    @BindView(R.id.text_info_time)
    TextView textInfoTime;
    @BindView(R.id.text_pl_num)
    TextView textPlNum;
    @BindView(R.id.text_companion_con)
    TextView textCompanionCon;
    @BindView(R.id.image_add_friend)
    ImageView imageAddFriend;
    @BindView(R.id.list_companion)
    MyListView listCompanion;
    @BindView(R.id.text_cominfo_more)
    TextView textCominfoMore;
    @BindView(R.id.ced_cominfo)
    ContainsEmojiEditText cedCominfo;
    @BindView(R.id.text_cominfo_send)
    TextView textCominfoSend;
    @BindView(R.id.ll_cominfo_bottom)
    LinearLayout llCominfoBottom;
    @BindView(R.id.ll_cominfo_sub)
    LinearLayout llCominfoSub;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    /**
     * Posting id taken from the intent; it is sent with every request on this screen.
     */
    private String mateid;
    /**
     * Logged-in user id read as an int from preferences and turned into a string, so a missing
     * value becomes "0".
     */
    private String userid;
    /**
     * Poster's user id from the intent; equals is called on it in several places, so the extra
     * must be present.
     */
    private String sid;
    private CompanionList companionList = new CompanionList();
    /**
     * Users who joined the trip; after each fetch an empty ComFiend is appended as the last entry
     * and acts as the join tile.
     */
    private ArrayList<ComFiend> arrFriends = new ArrayList<>();
    @BindView(R.id.gvImage)
    RecyclerView gvImage;
    /**
     * The adapter starts on the initial list; later fetches replace arrFriends and hand the new
     * list over through update rather than relying on this reference.
     */
    private ComTourAdapter adapter = new ComTourAdapter(arrFriends);
    private ArrayList<MoreCommentaries> arrCommentaries = new ArrayList<>();
    /**
     * Comment list adapter; it gets the newest list through update after each comments fetch,
     * because the field is reassigned.
     */
    private ListCompanionAdapter listCompanionAdapter = new ListCompanionAdapter(arrCommentaries);
    private ImageWatcher vImageWatcher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companion_info);
        ButterKnife.bind(this);
        mateid = getIntent().getStringExtra("mateid");
        // getInt with default 0 plus string concatenation yields the id as text, which is compared
        // with sid later.
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        sid = getIntent().getStringExtra("sid");
        listCompanion.setAdapter(listCompanionAdapter);
        gvImage = findViewById(R.id.gvImage);
        initViewTour();
        // The last position is the trailing placeholder tile, so with 3 joined users the list size
        // is 4 and tapping position 3 asks to join; other positions open a profile only when the
        // viewer is the poster.
        adapter.setOnItemClickListener(new ComTourAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // size() - 1 is the appended empty ComFiend, not a real user.
                if (position == (arrFriends.size() - 1)) {
                    if (!sid.equals(userid)) {
                        addFriend();
                    }else{
                        ToastUtils.show(CompanionInfoActivity.this,"不能与自己结伴");
                    }
                } else {
                    // Non-posters tapping a member tile get no action; only the poster can open
                    // members' profiles.
                    if (sid.equals(userid)) {
                        Intent intent = new Intent(CompanionInfoActivity.this, OtherUserActivity.class);
                        intent.putExtra("mateid", mateid);
                        intent.putExtra("userid", arrFriends.get(position).sid);
                        startActivity(intent);
                    }

                }

            }
        });
        // Runs on every layout pass and treats a large gap between the root view and llMain as an
        // open keyboard.
        llMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For example, a 1920 px root with llMain at 1100 px gives 820, which is above
                // 200, so the input bar is shown.
                int heightDiff = llMain.getRootView().getHeight() - llMain.getHeight();
                if (heightDiff > 200) {//大于软键盘
                    cedCominfo.setFocusable(true);
                    cedCominfo.setFocusableInTouchMode(true);
                    cedCominfo.requestFocus();
                    cedCominfo.requestFocusFromTouch();
                    // While the keyboard is up the bottom bar is hidden and the comment bar with
                    // the edit field is shown instead.
                    llCominfoBottom.setVisibility(View.GONE);
                    llCominfoSub.setVisibility(View.VISIBLE);


                } else {//键盘隐藏
                    llCominfoBottom.setVisibility(View.VISIBLE);
                    llCominfoSub.setVisibility(View.GONE);
                    // Closing the keyboard discards any unsent draft, because the field is cleared
                    // here.
                    cedCominfo.setText("");

                }
            }
        });
        // The avatar opens the poster's profile and passes mateid "0" instead of this posting's
        // id.
        imageInfoHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanionInfoActivity.this, OtherUserActivity.class);
                intent.putExtra("userid", sid);
                intent.putExtra("mateid", "0");
                startActivity(intent);
            }
        });
        // The watcher is attached to this activity and loads full-size images through Glide,
        // passing Glide's start, ready and failed events straight to the watcher's callback.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnPictureLongPressListener(this)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        lc.onResourceReady(resource);
                                    }

                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        lc.onLoadStarted(placeholder);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        lc.onLoadFailed(errorDrawable);
                                    }
                                });
                    }
                })
                .create();
        // HTML underline markup makes the "more" link render underlined.
        textCominfoMore.setText(Html.fromHtml("<u>更多</u>"));

    }


    /**
     * Sets up the horizontal strip of joined users; nested scrolling is turned off so the strip
     * does not scroll together with its parent.
     */
    private void initViewTour() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

//不可滚动
        gvImage.setNestedScrollingEnabled(false);
        gvImage.setLayoutManager(layoutManager);
        gvImage.setAdapter(adapter);
    }




    /**
     * Refetching on every resume keeps the screen current after returning from profile,
     * more-comments or chat screens.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getComInfo();
        // The list is cleared before the fetch, and the success callback then replaces it with a
        // fresh list.
        arrFriends.clear();
        getTravelInfo();
        arrCommentaries.clear();
        getCommentaries();

    }

    /**
     * Fetches the posting detail by GET; on code 0 the data object is mapped to CompanionList with
     * Gson and drawn by initData, while any other code shows the server msg.
     */
    private void getComInfo() {
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", userid).put("mateid", mateid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.travel.example/mate/getMateDetail.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requestCode, String body) {
                        // Each of the three parallel requests shows and dismisses the progress
                        // dialog on its own.
                        dismissProgressDialog();
                        if (body != null) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    JSONObject jsonObject = object.getJSONObject("data");
                                    companionList = new Gson().fromJson(jsonObject.toString(), CompanionList.class);
                                    initData();
                                } else {
                                    ToastUtils.show(CompanionInfoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void error(Throwable error, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }


    /**
     * Pushes the parsed CompanionList into the views; call it only after companionList has been
     * filled by getComInfo.
     */
    private void initData() {
        // Grid-level clicks are disabled below; picture taps come back through
        // setPictureClickCallback to onThumbPictureClick.
        mgMysendCom.setAdapter(new AllPhotoAdapter1(companionList.matepicture).setPictureClickCallback(CompanionInfoActivity.this));
        mgMysendCom.setClickable(false);
        mgMysendCom.setPressed(false);
        mgMysendCom.setEnabled(false);
        textCompanionCity.setText(companionList.destination);
        textInfoTime.setText(companionList.createdate + "　发布");
        // Dashes in the trip time are replaced with slashes for display.
        textCompanionTime.setText(companionList.matetime.replace("-", "/"));
        // Builds the "total N days" label around mateday.
        textCompanionDay.setText("共计" + companionList.mateday + "天");
        textCompanionPrice.setText("￥" + companionList.budget);
        textCompanionCon.setText(companionList.materemarks);
        // The portrait path is relative and is appended to the image host; the tour guide drawable
        // is the display fallback.
        ImageLoader.getInstance().displayImage("https://images.travel.example/" + companionList.userportrait,
                imageInfoHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        textInfoName.setText(companionList.username);
        // Sex "0" selects the boy icon and its background; any other value selects the girl icon.
        // The field must not be null.
        if (companionList.sex.equals("0")) {
            imageInfoSex.setImageResource(R.drawable.boy1);
            llSexBg.setBackgroundResource(R.drawable.shape_ncompanion_age6);
        } else {
            imageInfoSex.setImageResource(R.drawable.girl1);
            llSexBg.setBackgroundResource(R.drawable.shape_companion_age6);
        }
        textAge.setText(companionList.userAge);
        textPlNum.setText(companionList.commentnum);
    }


    /**
     * Loads the users who joined this posting through a form POST and rebuilds the horizontal
     * strip from the result.
     */
    private void getTravelInfo() {
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", userid).put("mateid", mateid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.travel.example/mate/getInterestDetail.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requestCode, String body) {
                        dismissProgressDialog();
                        if (body != null) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    JSONArray jsonArray = object.getJSONArray("data");
                                    // Gson builds a new ArrayList from the data array, replacing
                                    // the old list object.
                                    arrFriends = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<ComFiend>>() {
                                    }.getType());
                                    // The empty trailing entry is the join tile, so 2 returned
                                    // users produce a list of 3.
                                    arrFriends.add(new ComFiend());
                                    // Setting the adapter again before update makes the strip
                                    // rebind to the new list.
                                    gvImage.setAdapter(adapter);
                                    adapter.update(arrFriends);

                                } else {
                                    ToastUtils.show(CompanionInfoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void error(Throwable error, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }

    /**
     * Registers the viewer's interest in this posting; on success the joined-user strip is
     * refetched so the viewer appears in it.
     */
    private void addFriend() {
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", userid).put("mateid", mateid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.travel.example/mate/getInterestMate.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requestCode, String body) {
                        dismissProgressDialog();
                        if (body != null) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    ToastUtils.show(CompanionInfoActivity.this, "添加成功");
                                    // Clearing before the refetch stops the old list from being
                                    // used until the new one arrives.
                                    arrFriends.clear();
                                    getTravelInfo();

                                } else {
                                    ToastUtils.show(CompanionInfoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void error(Throwable error, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }


    /**
     * Loads comments for the posting; unlike the other requests it also sends the poster's sid.
     */
    private void getCommentaries() {
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", userid).put("mateid", mateid).put("sid", sid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.travel.example/mate/getCommentDetail.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requestCode, String body) {
                        dismissProgressDialog();
                        if (body != null) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    JSONArray jsonArray = object.getJSONArray("data");

                                    arrCommentaries = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<MoreCommentaries>>() {
                                    }.getType());
                                    // At least one comment shows the "more" row and updates the
                                    // adapter; an empty array only hides the row and leaves the
                                    // adapter's previous data in place.
                                    if (arrCommentaries.size() > 0) {
                                        llMore.setVisibility(View.VISIBLE);
                                        listCompanionAdapter.update(arrCommentaries);
                                    } else {
                                        llMore.setVisibility(View.GONE);
                                    }


                                } else {
                                    ToastUtils.show(CompanionInfoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void error(Throwable error, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }


//私信和群聊
    private void messOther() {
        // Looks up chat contact data between poster and viewer by GET and opens the chat screen
        // with it.
        showProgressDialog();
        HttpParams params = new HttpParams().put("sid", sid).put("userid", userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.travel.example/contact/user.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requestCode, String body) {
                        dismissProgressDialog();
                        if (body != null) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    JSONArray jsonArray = object.getJSONArray("data");

                                    // Only the first element of data is used, with its username1
                                    // and chatid1; an empty array throws JSONException inside the
                                    // try, so no chat opens.
                                    YxChatActivity.start(CompanionInfoActivity.this, jsonArray.getJSONObject(0).getString("username1"), jsonArray.getJSONObject(0).getString("chatid1"), null);


                                } else {
                                    ToastUtils.show(CompanionInfoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void error(Throwable error, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }


    /**
     * When the watcher is showing a full-screen image, back closes the viewer instead of leaving
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (vImageWatcher.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Opens the full-screen viewer at the tapped thumbnail, with all sibling views and URLs so the
     * user can swipe between pictures.
     */
    @Override
    public void onThumbPictureClick(ImageView i, List<ImageView> imageList, List<String> urlList) {
        vImageWatcher.show(i, imageList, urlList);
    }

    /**
     * Long presses in the image viewer have no effect on this screen.
     */
    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {

    }

    /**
     * Posts the trimmed input as a comment; the caller has already rejected blank text.
     */
    private void sendMess() {
        String mesData = cedCominfo.getText().toString().trim();
        showProgressDialog();
        HttpParams params = new HttpParams().put("sid", sid).put("userid", userid).put("commentinformation", mesData).put("mateid", mateid);
        OkHttpEngine.getInstance(UIUtils.getContext()).post("http://api.travel.example/mate/getCommentMate.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int requestCode, String body) {
                        dismissProgressDialog();
                        if (body != null) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    // Hiding the keyboard lets the layout listener switch back to
                                    // the bottom bar and clear the input field.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);


                                    ToastUtils.show(CompanionInfoActivity.this, "评论成功");
                                    arrCommentaries.clear();
                                    // The comment list is refetched so the new comment appears;
                                    // the comment count label is refreshed only when getComInfo
                                    // runs again.
                                    getCommentaries();

                                } else {
                                    ToastUtils.show(CompanionInfoActivity.this, msg);
                                    // The keyboard is also hidden on a server-side failure, which
                                    // discards the typed text through the layout listener.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void error(Throwable error, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }

    /**
     * Created lazily on the first chat request and reused on later ones.
     */
    private ChatDialog mChatDialog = null;
    /**
     * ButterKnife routes clicks on all six bound views to this single handler, which switches on
     * the view id.
     */
    @OnClick({R.id.btn_com_back, R.id.image_add_friend, R.id.text_cominfo_send, R.id.text_cominfo_more, R.id.text_success, R.id.text_success_atline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_com_back:
                finish();
                break;
            case R.id.image_add_friend:
                // Joining one's own posting is refused with a toast, the same guard used for the
                // join tile.
                if (!sid.equals(userid)) {
                    addFriend();
                }else{
                    ToastUtils.show(CompanionInfoActivity.this,"不能与自己结伴");
                }

                break;
            case R.id.text_cominfo_more:
                // Opens the full comments screen for this posting, passing the posting id and
                // poster id.
                Intent intent = new Intent(CompanionInfoActivity.this, MoreCommentariesActivity.class);
                intent.putExtra("mateid", mateid);
                intent.putExtra("sid", sid);
                startActivity(intent);
                break;
            case R.id.text_cominfo_send:
                // Text that is blank after trimming is ignored without sending a request.
                if (TextUtils.isEmpty(cedCominfo.getText().toString().trim())) {
                    return;
                } else {
                    sendMess();
                }
                break;
            case R.id.text_success:
                // Toggling the keyboard from this bar makes the layout listener show the comment
                // input bar.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                break;
            case R.id.text_success_atline:
                // Chatting is blocked when the viewer is the poster.
                if (userid.equals(sid)) {
                    ToastUtils.show(CompanionInfoActivity.this, "不能和自己聊天");
                    return;
                }
                showChatDialog();
                break;
        }
    }

    /**
     * Opens the chat confirmation dialog; its button starts a chat with the poster under the id
     * "yt" plus sid, so sid "42" becomes "yt42".
     */
    private void showChatDialog() {
        if (mChatDialog == null) {
            mChatDialog = new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // companionList.username is read when the button is tapped, so it shows the
                    // poster's name only after getComInfo has succeeded.
                    YxChatActivity.start(CompanionInfoActivity.this, companionList.username, "yt" + sid, null);
                }
            });
        }
        mChatDialog.show();
    }


}
