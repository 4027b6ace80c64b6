/*
 * Shows another user's profile page, looked up by the user id passed in the intent, together with
 * that user's routes and buttons to chat or confirm a companion match. onCreate binds the views
 * and sets up an ImageWatcher for full-screen avatar viewing. It then sends two independent
 * requests: getUserInfo fills otherData, the hobby tags, the header fields and the portrait
 * banner, while getRoute appends results into routePath, the same list the route adapter was built
 * on. The banner pages through portraits endlessly, and a Handler advances it every 5000 ms;
 * mStarted together with onStart and onStop keeps that timer running only while the activity is
 * visible.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.OtherData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.ChatDialog;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.PreferenceUtils;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.Util;
import com.elredex.youtu.view.adapter.MyRouteAdapter;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 他人个人主页
 */
public class OtherUserActivity extends BaseActivity {

    @BindView(R.id.image_user_back)
    ImageView imageUserBack;
    @BindView(R.id.image_user_more)
    ImageView imageUserMore;
    @BindView(R.id.image_user_head)
    CircleImageView imageUserHead;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.image_user_sex)
    ImageView imageUserSex;
    @BindView(R.id.text_age)
    TextView textAge;
    @BindView(R.id.llt_user_dots)
    LinearLayout lltUserDots;
    @BindView(R.id.view_sex_color)
    View viewSexColor;
    @BindView(R.id.ll_sex_bg)
    LinearLayout llSexBg;
    @BindView(R.id.view_sex_color1)
    View viewSexColor1;
    @BindView(R.id.text_user_position)
    TextView textUserPosition;
    @BindView(R.id.text_user_place)
    TextView textUserPlace;
    @BindView(R.id.text_user_sign)
    TextView textUserSign;
    @BindView(R.id.vp_user_banner)
    ViewPager vpUserBanner;
    @BindView(R.id.image_user_collect)
    ImageView imageUserCollect;
    @BindView(R.id.hobby_list)
    FlexboxLayout hobbyList;
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.text_success)
    LinearLayout textSuccess;
    @BindView(R.id.text_success_atline)
    LinearLayout textSuccessAtline;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.image_no_image)
    LinearLayout imageNoImage;
    @BindView(R.id.rv_home_route)
    RecyclerView rvHomeRoute;
    @BindView(R.id.btn_user_msg)
    LinearLayout btnUserMsg;


    /**
     * Starts as an empty instance and is replaced wholesale once getUserInfo parses the server
     * data; the banner, dots and header all read from whatever instance is current.
     */
    private OtherData otherData = new OtherData();
    /**
     * Dot indicators, one per portrait, rebuilt by initDots and indexed by page position modulo
     * the list size in onPageSelected.
     */
    private ArrayList<ImageView> ivList;
    private ImageWatcher vImageWatcher;
    /**
     * Id of the profile being viewed, from the "userid" extra. The userid field below is the
     * logged-in user's own id, read from preferences (0 if absent) and kept as a string so the two
     * can be compared with equals.
     */
    private String sid;
    private String userid;
    private String mateid;
    /**
     * Shared with rvRouteAdapter by reference: getRoute adds to this list and then only notifies
     * the adapter, so it must stay the same list object.
     */
    private ArrayList<JSONObject> routePath = new ArrayList<>();
    private MyRouteAdapter rvRouteAdapter = new MyRouteAdapter(routePath);

    /**
     * Drives banner auto-advance: each message 0 moves the pager one page forward and posts the
     * next one in 5000 ms, so a single message starts a self-repeating chain. The chain ends as
     * soon as mStarted is false, because no further message is posted.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && mStarted) {
                int item = vpUserBanner.getCurrentItem() + 1;
                vpUserBanner.setCurrentItem(item);
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };
    /**
     * Created lazily on first use and then reused, so the send-button listener is attached only
     * once.
     */
    private ChatDialog mChatDialog = null;
    /**
     * True between onStart and onStop; the handler checks it so the banner does not advance while
     * hidden.
     */
    private boolean mStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user);
        ButterKnife.bind(this);
        sid = getIntent().getStringExtra("userid");
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        mateid = getIntent().getStringExtra("mateid");
        // A mateid of "0" shows only the single message button; any other value hides it and shows
        // the bottom bar with the chat and match-success buttons instead. A missing mateid extra
        // makes equals throw here, so callers must always pass it.
        if (mateid.equals("0")) {
            btnUserMsg.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            btnUserMsg.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }

        // Glide loads the full-size image as a bitmap and forwards each of its callbacks unchanged
        // to ImageWatcher's LoadCallback, so the watcher shows the loading, result and error
        // states itself.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(final Context context, final String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                lc.onResourceReady(resource);
                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                lc.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                lc.onLoadFailed(errorDrawable);
                            }

                        });
                    }
                })
                .create(); // 创建 ImageWatcher
        // Results are handled in the request callback, which fills the banner and header.
        getUserInfo();

        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // Nested scrolling is turned off so the list moves with the enclosing page instead of
        // scrolling on its own.
        rvHomeRoute.setNestedScrollingEnabled(false);
        rvHomeRoute.setLayoutManager(manager);
        rvHomeRoute.setAdapter(rvRouteAdapter);
        getRoute();
        // Opens route details with the clicked entry's routeid; a JSON error or missing key is
        // swallowed, and the click then does nothing.
        rvRouteAdapter.setOnItemClickListener(new MyRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                try {
                    Intent intent = new Intent(OtherUserActivity.this, RouteInfosActivity.class);
                    intent.putExtra("routeid", routePath.get(pos).getString("routeid"));
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Call only after otherData.protrait holds at least one entry, because page positions are
     * reduced modulo its size; getUserInfo ensures this by adding an empty entry when the list is
     * empty.
     */
    private void initBannner() {
        vpUserBanner.setAdapter(new PagerAdapter() {

            //当前page的View返回到instantiateItem()方法进行加载
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(OtherUserActivity.this);
                // getCount reports Integer.MAX_VALUE pages, so the real images repeat by modulo;
                // with 3 portraits, page 7 shows portrait 7 % 3 = 1.
                int realPos = position % otherData.protrait.size();
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.x470));

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(params);
                // Each portrait path is joined to the media host; the placeholder drawable covers
                // loading and the empty path.
                ImageLoader.getInstance().displayImage("https://media.example/" + otherData.protrait.get(realPos), imageView, MyApplication.buildDisplayOption(R.drawable.scenery_one));

                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view keeps the pager from accumulating views while it cycles
                // through unlimited positions.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

        });
        initDots();
        // Starts the auto-advance chain once the adapter exists.
        handler.sendEmptyMessageDelayed(0, 5000);
        vpUserBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The dot at the selected index gets dots_normal and every other dot gets
                // dots_focus, matching initDots, where dot 0 starts as dots_normal; page 7 with 3
                // dots marks dot 1.
                for (int a = 0; a < ivList.size(); a++) {
                    if (a == i % ivList.size()) {
                        ivList.get(a).setImageResource(R.drawable.dots_normal);
                    } else {
                        ivList.get(a).setImageResource(R.drawable.dots_focus);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 出示点点
     */
    private void initDots() {
        // Old dots are cleared first so a second call does not append to the previous set; each
        // dot is 12 by 12 pixels with 10-pixel side margins.
        ivList = new ArrayList<>();
        lltUserDots.removeAllViews();
        for (int a = 0; a < otherData.protrait.size(); a++) {
            ImageView iv = new ImageView(this);
            if (a == 0) {
                iv.setImageResource(R.drawable.dots_normal);
            } else {
                iv.setImageResource(R.drawable.dots_focus);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.setMargins(10, 0, 10, 0);
            ivList.add(iv);
            lltUserDots.addView(iv, params);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;
        // Restarts auto-advance only once the banner has an adapter; before that, initBannner
        // starts it. Removing pending messages first keeps a single chain after returning from the
        // background.
        if (vpUserBanner.getAdapter() != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mStarted = false;
        // Drops the pending tick so no chain continues while stopped.
        handler.removeMessages(0);
    }

    @OnClick({R.id.image_user_back, R.id.image_user_collect, R.id.image_user_more, R.id.btn_user_msg, R.id.text_success_atline, R.id.text_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_user_msg:
                // Chatting with oneself is blocked by comparing the viewed id with the logged-in
                // id as strings.
                if (userid.equals(sid)) {
                    ToastUtils.show(this, "不能和自己聊天");
                    return;
                }
                showChatDialog();
                break;
            case R.id.text_success:
                successMate();
                break;
            case R.id.text_success_atline:
                if (userid.equals(sid)) {
                    ToastUtils.show(this, "不能和自己聊天");
                    return;
                }
                showChatDialog();
                break;
            case R.id.image_user_back:
                finish();
                break;
        }
    }

    /**
     * The dialog's button opens the chat with the viewed user's name and an account id made of
     * "yt" plus sid.
     */
    private void showChatDialog() {
        if (mChatDialog == null) {
            mChatDialog = new ChatDialog(OtherUserActivity.this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YxChatActivity.start(OtherUserActivity.this, otherData.username, "yt" + sid, null);
                }
            });
        }
        mChatDialog.show();
    }

    /**
     * 结伴成功
     */
    private void successMate() {
        // Sends the viewed user, the current user and mateid. Code 0 shows a toast and closes this
        // page, any other code shows the server's msg, and a null response only dismisses the
        // progress dialog.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("sid", sid)
                .put("userid", userid)
                .put("mateid", mateid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/mate/getSuccessMate.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(OtherUserActivity.this, "结伴成功");
                            finish();
                        } else {
                            ToastUtils.show(OtherUserActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(OtherUserActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String errInfo) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errInfo);
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("sid", sid)
                .put("userid", userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/user/getUserInfo.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            // Replaces otherData entirely; everything below reads the new
                            // instance.
                            otherData = new Gson().fromJson(jsonObject.toString(), OtherData.class);

                            // Tags are removed before adding so a repeated load does not duplicate
                            // them.
                            hobbyList.removeAllViews();
                            if (otherData.hobby.size() > 0) {
                                for (int a = 0; a < otherData.hobby.size(); a++) {
                                    hobbyList.addView(createNewFlexItemTextView(otherData.hobby.get(a)));
                                }
                            }

                            // An empty portrait list gets one empty path so the banner shows one
                            // placeholder page and its modulo arithmetic never divides by zero.
                            if (otherData.protrait.size() > 0) {
                                initBannner();
                            } else {
                                otherData.protrait.add("");
                                initBannner();
                            }

                            initView();
                            // The avatar listener is attached only after data arrives, so tapping
                            // the avatar earlier does nothing; it opens the watcher on the single
                            // avatar image.
                            imageUserHead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    vImageWatcher.show((ImageView) v, Collections.singletonList(((ImageView) v)), Collections.singletonList("https://media.example/" + otherData.userportrait));
                                }
                            });
                        } else {
                            ToastUtils.show(OtherUserActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(OtherUserActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String errInfo) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), errInfo);
            }
        });
    }

    /**
     * Builds one hobby tag: centred 8sp text on the hobby shape, with 3dp horizontal and 2dp
     * vertical padding and a 3dp right margin to space tags in the flex row.
     */
    private TextView createNewFlexItemTextView(String text) {
        TextView textView = new TextView(UIUtils.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(8);
        textView.setTextColor(UIUtils.getContext().getResources().getColor(R.color.white1));
        textView.setBackgroundResource(R.drawable.shape_btn_hobby);
        int py = Util.dpToPixel(UIUtils.getContext(), 2);
        int px = Util.dpToPixel(UIUtils.getContext(), 3);
        ViewCompat.setPaddingRelative(textView, px, py, px, py);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, Util.dpToPixel(UIUtils.getContext(), 3), 0);

        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @Override
    public void onBackPressed() {
        // The image watcher gets the back press first, so back closes an open avatar preview
        // before it leaves the page.
        if (!vImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    private void getRoute() {
        // Takes the user id from PreferenceUtils, a different source from the userid string read
        // in onCreate.
        int userId = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        HttpParams params = new HttpParams()
                .put("userid", userId + "")
                .put("sid", sid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/user/getUserAllRoute.action", params, 0, new OkHttpEngine.HttpCallback() {

            @Override
            public void success(int id, String response) {
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray array = object.getJSONArray("data");
                        // Entries are appended, not replaced; getRoute runs once, from onCreate.
                        for (int a = 0; a < array.length(); a++) {
                            routePath.add(array.getJSONObject(a));
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                    // This also runs after a parse failure, so any entries added before the error
                    // still show; an empty list shows the no-route placeholder instead.
                    if (routePath.size() > 0) {
                        imageNoImage.setVisibility(View.GONE);
                        rvHomeRoute.setVisibility(View.VISIBLE);
                        rvRouteAdapter.notifyDataSetChanged();
                    } else {
                        imageNoImage.setVisibility(View.VISIBLE);
                        rvHomeRoute.setVisibility(View.GONE);
                    }
                } else {
                    // A null response shows a server error toast and leaves the list views
                    // unchanged.
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                }
            }

            @Override
            public void error(Throwable e, String errInfo) {
                MyToast.show(UIUtils.getContext(), errInfo);

            }
        });
    }

    /**
     * Copies the parsed profile fields into the header views; getUserInfo calls it after otherData
     * is replaced.
     */
    private void initView() {
        ImageLoader.getInstance().displayImage("https://media.example/" + otherData.userportrait, imageUserHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        textUserName.setText(otherData.username);
        textAge.setText(otherData.userAge);
        // Sex "1" picks the girl icon and the x7 colour shapes; any other value picks the boy icon
        // and the ncolor shapes.
        if (otherData.sex.equals("1")) {
            imageUserSex.setImageResource(R.drawable.girl1);
            viewSexColor.setBackgroundResource(R.drawable.shape_color_x7);
            llSexBg.setBackgroundResource(R.drawable.shape_companion_age6);
            viewSexColor1.setBackgroundResource(R.drawable.shape_color_x7);
        } else {
            imageUserSex.setImageResource(R.drawable.boy1);
            viewSexColor.setBackgroundResource(R.drawable.shape_ncolor_x7);
            llSexBg.setBackgroundResource(R.drawable.shape_ncompanion_age6);
            viewSexColor1.setBackgroundResource(R.drawable.shape_ncolor_x7);
        }
        textUserPosition.setText(otherData.profession);
        textUserPlace.setText(otherData.city);
        textUserSign.setText(otherData.autograph);
        introduce.setText(otherData.introduce);
    }
}
