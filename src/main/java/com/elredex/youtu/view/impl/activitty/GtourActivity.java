/*
 * Shows a guide's profile page. On create it reads the signed-in user id from shared preferences
 * and the guide's sid and optional demandid from the intent, posts sid and userid to the server,
 * and on a code-0 reply parses the data into a GTourData object that the banner, tag list, header
 * views and the first tab all read. A looping portrait banner is driven by a Handler that advances
 * one page every 5000 ms between onStart and onStop. A single ButterKnife click handler swaps tab
 * fragments into the view_pager frame, toggles the favourite, opens order, chat or bidding
 * screens, or starts sharing.
 */
package com.elredex.youtu.view.impl.activitty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.GTourData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.utils.ChatDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.Util;
import com.elredex.youtu.view.base.MyApplication;
import com.elredex.youtu.view.impl.fragment.OtherRouteFragment;
import com.elredex.youtu.view.impl.fragment.PersonalInFragment;
import com.elredex.youtu.view.impl.fragment.UserScoringFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导游详情
 */
public class GtourActivity extends BaseActivity {
    @BindView(R.id.hobby_list)
    FlexboxLayout hobbyList;
    @BindView(R.id.text_age)
    TextView textAge;
    @BindView(R.id.image_user_sex)
    ImageView imageUserSex;
    @BindView(R.id.ll_sex_bg)
    LinearLayout llSexBg;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_user_place)
    TextView textUserPlace;
    @BindView(R.id.text_user_position)
    TextView textUserPosition;
    @BindView(R.id.text_user_sign)
    TextView textUserSign;
    @BindView(R.id.view_pager)
    FrameLayout viewPager;
    @BindView(R.id.vp_user_banner)
    ViewPager vpUserBanner;
    @BindView(R.id.llt_user_dots)
    LinearLayout lltUserDots;
    @BindView(R.id.image_user_head)
    CircleImageView imageUserHead;
    @BindView(R.id.text_user_onemoney)
    TextView textUserOnemoney;
    @BindView(R.id.image_user_collect)
    ImageView imageUserCollect;
    @BindView(R.id.tab_info)
    RelativeLayout tabInfo;
    @BindView(R.id.tab_route)
    RelativeLayout tabRoute;
    @BindView(R.id.tab_grade)
    RelativeLayout tabGrade;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.image_user_back)
    ImageView imageUserBack;
    @BindView(R.id.image_user_more)
    LinearLayout imageUserMore;
    @BindView(R.id.btn_user_msg)
    LinearLayout btnUserMsg;
    @BindView(R.id.ll_user_onemoney)
    LinearLayout llUserOnemoney;
    @BindView(R.id.image_vip)
    ImageView imageVip;
    /**
     * One dot view per portrait, rebuilt by initDots; it stays null until the banner is first
     * built, which is how onStart knows whether there is a banner loop to restart.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Signed-in user id as a string; an unset preference yields "0". Compared with the guide ids
     * below to block chatting with, bidding on or buying from oneself.
     */
    private String userid;
    /**
     * Guide id from the launching intent; sent with both requests, passed to the route and grading
     * tabs and used to build the chat account id.
     */
    private String sid;
    /**
     * Starts empty and is replaced as a whole by the parsed server reply; the share, chat,
     * favourite and order actions read whatever it holds at click time.
     */
    private GTourData gTourData = new GTourData();
    @BindView(R.id.routeinfo_image_circle)
    ImageView routeinfoImageCircle;
    @BindView(R.id.text_success)
    LinearLayout textSuccess;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.text_success_atline)
    LinearLayout textSuccessAtline;
    /**
     * "0" means the page was opened without a bidding demand; any other value switches the bottom
     * bar to the bidding area and is forwarded to BiddingOrderActivity.
     */
    private String demandid = "0";
    /**
     * Full-screen viewer for the guide's head image; onBackPressed lets it consume back presses
     * while it is showing.
     */
    private ImageWatcher vImageWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gtour);
        ButterKnife.bind(this);
        requestPermissions();
        // Concatenating with "" turns the stored int into the string form used in every comparison
        // and request.
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);
        sid = getIntent().getStringExtra("sid");
        try {
            demandid = getIntent().getStringExtra("demandid");
        } catch (Exception e) {
            demandid = "0";
        }
        // getStringExtra returns null when the extra is absent, so both this case and a failing
        // read end up as "0".
        if (demandid == null) {
            demandid = "0";
        }
        System.out.println(demandid);
        // Exactly one of the two bottom bars is visible: the chat button for the plain profile,
        // the bidding area when a demand id was passed.
        if (demandid.equals("0")) {
            llSuccess.setVisibility(View.GONE);
            btnUserMsg.setVisibility(View.VISIBLE);
        } else {
            llSuccess.setVisibility(View.VISIBLE);
            btnUserMsg.setVisibility(View.GONE);
        }

        // Image loading for the viewer is delegated to Glide; each Glide callback is forwarded
        // unchanged to the viewer's LoadCallback so it can show its placeholder, result or error
        // image.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标 [可选]
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, ImageWatcher.LoadCallback lc) {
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
                .create();

        // Runs last so that the views bound above and the viewer exist before the reply fills
        // them.
        getGtourInfo();
    }

    /**
     * Title, links, text and site name are all built from gTourData, so they reflect the last
     * successful load; the link carries the guide's sid as the userId parameter.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("您的旅行策划师_" + gTourData.username + "_优途");
        oks.setTitleUrl("http://app.example/mobile/share.html?userId=" + gTourData.sid);
        oks.setText(gTourData.introduce);
        // 分享当前页面的视图
        oks.setViewToShare(rl);
        oks.setUrl("http://app.example/mobile/share.html?userId=" + gTourData.sid);
        oks.setComment(gTourData.introduce);
        oks.setSite("您的旅行策划师_" + gTourData.username + "_优途");
        oks.setSiteUrl("http://app.example/mobile/share.html?userId=" + gTourData.sid);

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Captures the window's decor view through its drawing cache and writes it as a full-quality
     * PNG named screenshot.png in the external storage root. Returns that path, or "" when no
     * cache bitmap was produced; if writing throws, the exception is ignored and the path is still
     * returned.
     */
    private String screenshot() {
        String path = "";
        View shotRecordView = getWindow().getDecorView();//当前界面的整个View
        //获取当前Activity下的界面显示截图
        shotRecordView.setDrawingCacheEnabled(true);
        shotRecordView.buildDrawingCache();
        Bitmap shotRecordBitmap = shotRecordView.getDrawingCache();
        if (shotRecordBitmap != null) {
            try {
                path = Environment.getExternalStorageDirectory().getPath() + File.separator + "screenshot.png";
                File imageFile = new File(path);//截屏图片存放位置
                FileOutputStream fos = new FileOutputStream(imageFile);
                shotRecordBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
            }
        }
        return path;
    }

    /**
     * 点击聊天
     */
    private ChatDialog mChatDialog = null;

    /**
     * The dialog is created on first use and then reused, so the listener is bound once; its
     * button opens YxChatActivity with the guide's name and the chat account "yt" followed by sid.
     */
    private void showChatDialog() {
        if (mChatDialog == null) {
            mChatDialog = new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YxChatActivity.start(GtourActivity.this, gTourData.username, "yt" + sid, null);
                }
            });
        }
        mChatDialog.show();
    }

    /**
     * Builds an effectively endless banner: getCount reports Integer.MAX_VALUE and each position
     * is folded onto the portrait list by modulo. Requires at least one portrait, which the caller
     * checks, because the modulo by a size of zero would throw ArithmeticException.
     */
    private void initBannner() {

        vpUserBanner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(GtourActivity.this);
                // Maps the virtual page to a real portrait, e.g. with 3 portraits position 7 shows
                // index 1.
                position = position % gTourData.protrait.size();

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewPager.LayoutParams.FILL_PARENT, GtourActivity.this.getResources().getDimensionPixelSize(R.dimen.x470));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(layoutParams);
                // Portrait entries are relative paths appended to the image host; scenery_one is
                // the placeholder passed to the display options.
                ImageLoader.getInstance().displayImage("https://images.example/" + gTourData.protrait.get(position), view,
                        MyApplication.buildDisplayOption(R.drawable.scenery_one));
                container.addView(view);
                return view;

            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        // Dots must exist before the page listener below indexes into ivList.
        initDots();
        // Starts the auto-advance loop while the page is visible; the handler reschedules itself
        // every 5000 ms.
        if (mStarted) {
            handler.sendEmptyMessageDelayed(0, 5000);
        }
        // The selected page's dot, found with the same modulo as the pages, gets dots_normal and
        // all others dots_focus, matching initDots where dot 0 starts as dots_normal.
        vpUserBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                for (int j = 0; j < ivList.size(); j++) {
                    if (j == i % ivList.size()) {
                        ivList.get(j).setImageResource(R.drawable.dots_normal);
                    } else {
                        ivList.get(j).setImageResource(R.drawable.dots_focus);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Asks only for READ_EXTERNAL_STORAGE and only when it is not yet granted, with request code
     * 1; nothing here waits for the answer.
     */
    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1);
        }
    }

    /**
     * Clears the container first so a rebuild does not append a second row of dots; each dot is 12
     * by 12 pixels with 10-pixel side margins.
     */
    private void initDots() {
        ivList = new ArrayList<>();
        lltUserDots.removeAllViews();
        for (int i = 0; i < gTourData.protrait.size(); i++) {
            ImageView img2 = new ImageView(GtourActivity.this);
            if (i == 0) {
                img2.setImageResource(R.drawable.dots_normal);
            } else {
                img2.setImageResource(R.drawable.dots_focus);
            }
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(12, 12);
            params2.setMargins(10, 0, 10, 0);
            ivList.add(img2);
            lltUserDots.addView(img2, params2);
        }
    }

    /**
     * Message 0 moves the banner one page forward and schedules the next message, forming a loop
     * that runs until onStop removes the pending message. With Integer.MAX_VALUE pages, adding one
     * never reaches the end in practice.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int nextItem = vpUserBanner.getCurrentItem() + 1;
                vpUserBanner.setCurrentItem(nextItem);
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };


    /**
     * True between onStart and onStop; initBannner checks it so a reply that arrives while the
     * page is hidden does not start the loop.
     */
    private boolean mStarted;

    /**
     * Removing pending messages before posting keeps a single loop running when onStart follows an
     * earlier start.
     */
    @Override
    public void onStart() {
        super.onStart();
        mStarted = true;
        // Restarts the auto-advance loop once the banner has been built.
        if (ivList != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    /**
     * Clearing the flag and pending messages stops the banner while the page is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        mStarted = false;
        handler.removeMessages(0);
    }

    /**
     * Tab whose fragment is currently shown; null until the first tab is chosen.
     */
    private View mCurrentTab;

    /**
     * Clicking the tab already shown returns at once, so its fragment is not rebuilt. For non-tab
     * buttons mCurrentTab does not change, so the same tab is deselected and then selected again
     * below.
     */
    @OnClick({R.id.image_user_collect, R.id.ll_user_onemoney, R.id.image_user_back, R.id.image_user_more, R.id.tab_info, R.id.tab_route, R.id.tab_grade, R.id.btn_user_msg, R.id.text_success, R.id.text_success_atline})
    public void onViewClicked(View v) {

        if (mCurrentTab == v) {
            return;
        }

        if (mCurrentTab != null) {
            mCurrentTab.setSelected(false);
        }

        BaseFragment f = null;
        switch (v.getId()) {

            case R.id.image_user_collect:
                collectionTour();
                break;
            case R.id.ll_user_onemoney:
                // Compares against the sid from the loaded data rather than the intent's sid.
                if (userid.equals(gTourData.sid)) {
                    ToastUtils.show(this, "不能购买自己的单日定制服务");
                    return;
                }
                // Opens the single-day custom order screen for this guide.
                Intent intent = new Intent(GtourActivity.this, AddOnePerOrderActivity.class);
                intent.putExtra("sid", gTourData.sid);
                startActivity(intent);
                break;
            case R.id.image_user_back:
                GtourActivity.this.finish();
                break;
            case R.id.image_user_more:
                showShare();
                break;
            // Each tab case records the tab and creates its fragment; the info tab receives the
            // loaded data object, while the route and grading tabs receive only sid.
            case R.id.tab_info:
                mCurrentTab = tabInfo;
                f = PersonalInFragment.newInstance(gTourData);
                break;
            case R.id.tab_route:
                mCurrentTab = tabRoute;
                f = OtherRouteFragment.newInstance(sid);
                break;
            case R.id.tab_grade:
                mCurrentTab = tabGrade;
                f = UserScoringFragment.newInstance(sid);
                break;
            case R.id.btn_user_msg:
                if (userid.equals(sid)) {
                    ToastUtils.show(this, "不能和自己聊天");
                    return;
                }
                showChatDialog();
                break;
            case R.id.text_success:
                if (userid.equals(sid)) {
                    ToastUtils.show(this, "不能选择自己为竞价的优导");
                    return;
                }
                Intent intent1 = new Intent(GtourActivity.this, BiddingOrderActivity.class);
                intent1.putExtra("demandid", demandid);
                intent1.putExtra("sid", sid);
                // Request code 1 is matched in onActivityResult to close this page once the bid is
                // placed.
                startActivityForResult(intent1, 1);
                break;
            case R.id.text_success_atline:
                if (userid.equals(sid)) {
                    ToastUtils.show(this, "不能和自己聊天");
                    return;
                }
                showChatDialog();
                break;
        }
        if (mCurrentTab != null) {
            mCurrentTab.setSelected(true);
        }
        // Only the three tab cases set f, so every other button stops here without a fragment
        // change.
        if (f == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = null;
        try {
            fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            // The target is the FrameLayout bound as viewPager, not the banner ViewPager.
            fragmentTransaction.replace(R.id.view_pager, f);
            // Allows the commit after the state has been saved, e.g. when the server reply arrives
            // while the page is going to the background; any failure is only printed.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取导游详情
     */
    private void getGtourInfo() {
        // The progress dialog is dismissed in both callbacks, so each request path closes it.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("sid", sid)
                .put("userid", userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://app.example/guide/getGuideIntroduction.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int reqCode, String result) {
                        dismissProgressDialog();
                        // A null result is ignored silently, leaving the page empty.
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // Code 0 is success; any other code shows the server's msg. A
                                // JSONException shows a toast and the page keeps its current content.
                                if (code == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    Gson gson = new Gson();
                                    gTourData = gson.fromJson(data.toString(), GTourData.class);
                                    // Formats the price with a yuan sign and a trailing space,
                                    // e.g. onemoney 99 shows "￥99 ".
                                    textUserOnemoney.setText("￥" + gTourData.onemoney + " ");
                                    // Old tags are removed so the list holds exactly the tags from
                                    // this reply.
                                    hobbyList.removeAllViews();
                                    if (gTourData.lable.size() > 0) {
                                        for (int i = 0; i < gTourData.lable.size(); i++) {
                                            hobbyList.addView(createNewFlexItemTextView(gTourData.lable.get(i)));
                                        }
                                    }
                                    // The banner, its dots and the auto-advance loop are set up
                                    // only when at least one portrait exists.
                                    if (gTourData.protrait.size() > 0) {
                                        initBannner();
                                    }
                                    initView();
                                    // Selects the info tab programmatically; since no tab is
                                    // current yet, this builds PersonalInFragment with the freshly
                                    // loaded data.
                                    onViewClicked(tabInfo);
                                    imageUserHead.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the viewer starting from the clicked head
                                            // view, with one image: the guide's portrait.
                                            vImageWatcher.show((ImageView) v, Collections.singletonList((ImageView) v), Collections.singletonList("https://images.example/" + gTourData.userportrait));
                                        }
                                    });
                                    // Only "1" counts as VIP and shows the VIP mark and its head
                                    // ring; a missing isVip throws inside the try, and the catch
                                    // hides the mark.
                                    try {
                                        if (gTourData.isVip.equals("1")) {
                                            imageVip.setVisibility(View.VISIBLE);
                                            routeinfoImageCircle.setBackgroundResource(R.drawable.routeinfo_head1);
                                        } else {
                                            imageVip.setVisibility(View.GONE);
                                            routeinfoImageCircle.setBackgroundResource(R.drawable.shape_head_x126);
                                        }

                                    } catch (Exception e) {
                                        imageVip.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A non-zero code shows the server's msg and leaves the views
                                    // unchanged.
                                    ToastUtils.show(GtourActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(GtourActivity.this, "数据解析失败");
                            }
                        }

                    }

                    // Network or engine failures close the dialog and show the engine's message
                    // through the application context.
                    @Override
                    public void error(Throwable e, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }

    /**
     * 添加标签
     */
    private TextView createNewFlexItemTextView(String content) {
        // Builds one tag chip: centred 8sp white text on the hobby shape, with 3 dp horizontal and
        // 2 dp vertical padding.
        TextView text = new TextView(UIUtils.getContext());

        text.setGravity(Gravity.CENTER);
        text.setText(content);
        text.setTextSize(8);
        text.setTextColor(UIUtils.getContext().getResources().getColor(R.color.white1));
        text.setBackgroundResource(R.drawable.shape_btn_hobby);
        Context context = UIUtils.getContext();
        int paddingDp = Util.dpToPixel(context, 2);
        int paddingDp2 = Util.dpToPixel(context, 3);
        // Relative padding puts the 3 dp on start and end, so it follows the layout direction.
        ViewCompat.setPaddingRelative(text, paddingDp2, paddingDp, paddingDp2, paddingDp);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginDp = Util.dpToPixel(context, 3);
        // Only a 3 dp right margin is set, which spaces chips apart inside the flexbox.
        layoutParams.setMargins(0, 0, marginDp, 0);
        text.setLayoutParams(layoutParams);
        return text;
    }

    /**
     * 加载数据
     */
    private void initView() {
        // Fills the header views from gTourData; it must run after the reply has been parsed.
        ImageLoader.getInstance().displayImage("https://images.example/" + gTourData.userportrait,
                imageUserHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        textUserName.setText(gTourData.username);
        textAge.setText(gTourData.userAge);
        // Sex "1" selects the girl icon and its background; any other value selects the boy pair.
        if (gTourData.sex.equals("1")) {
            imageUserSex.setImageResource(R.drawable.girl1);
            llSexBg.setBackgroundResource(R.drawable.shape_companion_age6);
        } else {
            imageUserSex.setImageResource(R.drawable.boy1);
            llSexBg.setBackgroundResource(R.drawable.shape_ncompanion_age6);
        }
        textUserPlace.setText(gTourData.city);
        textUserPosition.setText(gTourData.profession);
        textUserSign.setText(gTourData.autograph);
        // Only "1" switches to the filled heart; other values keep the heart the layout already
        // shows, and collectionTour keeps type in step with later toggles.
        if (gTourData.type.equals("1")) {
            imageUserCollect.setImageResource(R.drawable.heart_y);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 竞价订单已提交：把结果交给打开本页的需求详情页
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While the viewer shows an image, back closes the viewer instead of the page.
        if (!vImageWatcher.handleBackPressed())
            super.onBackPressed();
    }

    /**
     * 收藏
     */
    private void collectionTour() {
        // Toggles the favourite on the server; the reply's data string is both shown as a toast
        // and used to decide the new state.
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("sid", sid)
                .put("userid", userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).post("http://app.example/guide/getGuideCollection.action", params,
                0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int reqCode, String result) {
                        dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    ToastUtils.show(GtourActivity.this, jsonObject.getString("data"));
                                    // Exactly "取消收藏" marks the guide as no longer collected, with
                                    // type "0" and the empty heart; any other data string is
                                    // treated as collected, with type "1" and the filled heart.
                                    if (jsonObject.getString("data").equals("取消收藏")) {
                                        gTourData.type = "0";
                                        imageUserCollect.setImageResource(R.drawable.heart_w);
                                    } else {
                                        gTourData.type = "1";
                                        imageUserCollect.setImageResource(R.drawable.heart_y);
                                    }
                                } else {
                                    ToastUtils.show(GtourActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(GtourActivity.this, "数据解析失败");
                            }
                        }
                    }

                    // Failures close the dialog and show the message; the heart and type are left
                    // as they were.
                    @Override
                    public void error(Throwable e, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }
}
