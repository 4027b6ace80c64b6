/*
 * Shows the detail screen for one travel route. On creation it sends the route id and the stored
 * user id to the route-detail endpoint and parses the reply with Gson into a RouteInfo; only then
 * does it build the picture banner, the header fields and the first tab. The shared routeInfo
 * field gates most actions: clicks other than back are ignored until it is set. Tab clicks swap a
 * fragment into the view_pager container, while other buttons open ordering, chat, sharing or the
 * guide's page, or toggle the favourite through a second request. A Handler advances the banner
 * every five seconds; it starts after loading and pauses between onStop and onStart.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.RandomRoute;
import com.elredex.youtu.modle.bean.RouteInfo;
import com.elredex.youtu.modle.bean.SendRouteData;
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
import com.elredex.youtu.view.base.MyApplication;
import com.elredex.youtu.view.impl.fragment.Pricefragment;
import com.elredex.youtu.view.impl.fragment.Promptfragment;
import com.elredex.youtu.view.impl.fragment.TripInfofragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteInfosActivity extends BaseActivity {

    @BindView(R.id.image_infos_head)
    CircleImageView imageInfosHead;
    @BindView(R.id.image_infos_collect)
    ImageView imageInfosCollect;
    @BindView(R.id.text_route_title)
    TextView textRouteTitle;
    @BindView(R.id.text_route_days)
    TextView textRouteDays;
    @BindView(R.id.text_persion_num)
    TextView textPersionNum;
    @BindView(R.id.text_route_space)
    TextView textRouteSpace;
    @BindView(R.id.text_route_service)
    TextView textRouteService;
    @BindView(R.id.text_route_sub)
    TextView textRouteSub;
    @BindView(R.id.text_infos_atline)
    RelativeLayout textInfosAtline;
    @BindView(R.id.text_infos_predetermined)
    RelativeLayout textInfosPredetermined;
    @BindView(R.id.image_infos_back)
    ImageView imageInfosBack;
    @BindView(R.id.tab_trip)
    LinearLayout tabTrip;
    @BindView(R.id.tab_price)
    LinearLayout tabPrice;
    @BindView(R.id.tab_prompt)
    LinearLayout tabPrompt;
    @BindView(R.id.vp_infos_banner)
    ViewPager vpInfosBanner;
    @BindView(R.id.view_pager)
    FrameLayout viewPager;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.text_routeid)
    TextView textRouteid;
    @BindView(R.id.image_vip)
    ImageView imageVip;
    @BindView(R.id.image_head_circle)
    ImageView imageHeadCircle;
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;
    @BindView(R.id.ll_infos_bottom)
    LinearLayout llInfosBottom;
    @BindView(R.id.llt_dots)
    LinearLayout lltDots;
    /**
     * Read once, when the activity object is built. The stored int becomes a string, so a missing
     * value gives "0". It is compared as a string with routeInfo.userid to stop users from buying
     * their own route or chatting with themselves.
     */
    private String userid = SharedPreferencesUtil.getInt("userid", 0) + "";
    /**
     * Replaced in onCreate by the "routeid" intent extra before any request uses it.
     */
    private String routeid = "0";
    private ArrayList<String> pic = new ArrayList<>();
    private List<SendRouteData.TwoNext.Trip> tripInfo = new ArrayList<>();
    /**
     * Null until the detail request succeeds. onViewClicked and onStart check it, and the banner,
     * dots and header code read it without a null check, so they run only after it is parsed.
     */
    private RouteInfo routeInfo;
    /**
     * The tab view that is currently highlighted. It is only ever set to tabTrip, tabPrice or
     * tabPrompt, so clicks on other views never match it.
     */
    private View mCurrentTab;
    /**
     * Holds one dot per banner picture, in picture order. initDots rebuilds it and onPageSelected
     * recolours it.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Created on first use and reused afterwards, so repeated chat clicks show the same dialog.
     */
    private ChatDialog mChatDialog = null;
    /**
     * True between onStart and onStop. The banner Handler checks it so that a message already
     * queued stops the auto-advance while the screen is hidden.
     */
    private boolean mStarted = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_infos);
        ButterKnife.bind(this);
        // Must be read before routeInfo(), because that request sends routeid as a parameter.
        routeid = getIntent().getStringExtra("routeid");
        // Asynchronous: the rest of the screen is filled in later from the success callback, so
        // the views stay empty until then.
        routeInfo();
        // Set right away from the intent value, without waiting for the server reply.
        textRouteid.setText("路线ID：" + routeid);
    }
    private void initBannner() {
        vpInfosBanner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A huge count makes the banner page on almost without end. An empty picture list
                // returns 0 instead, so instantiateItem never takes a modulo by zero.
                return routeInfo.picture.isEmpty() ? 0 : Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(RouteInfosActivity.this);
                // Maps the virtual position to a real picture. With 3 pictures, position 7 gives 7
                // % 3 = 1, the second picture. Because paging starts at item 0, a backward swipe
                // stops at the first picture.
                int pos = position%routeInfo.picture.size();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.x470));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(params);
                // The picture field holds a path that is appended to the media host. scenery_one
                // is the placeholder while loading or on failure.
                ImageLoader.getInstance().displayImage("https://media.example/"+
                                routeInfo.picture.get(pos),
                        view, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object passed in is the ImageView returned by instantiateItem, which
                // isViewFromObject compares by identity.
                container.removeView((View) object);
            }
        });
        // Dots are built after the adapter and from the same picture list, so the dot count
        // matches the number of real pages.
        initDots();
        // Starts the five-second auto-advance chain. onStart clears and reposts it, so only one
        // chain runs at a time.
        handler.sendEmptyMessageDelayed(0, 5000);
        vpInfosBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The dot at position % size is the current page and gets dots_normal; all others
                // get dots_focus. This matches initDots, where dot 0 starts as dots_normal. With 4
                // dots and page 9, dot 1 is marked.
                for (int i = 0; i < ivList.size(); i++) {
                    if (i == position%ivList.size()) {
                        ivList.get(i).setImageResource(R.drawable.dots_normal);
                    } else {
                        ivList.get(i).setImageResource(R.drawable.dots_focus);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    private void initDots() {
        ivList = new ArrayList<>();
        // Clearing first keeps the dots from stacking up if this runs more than once.
        lltDots.removeAllViews();
        for (int i = 0; i < routeInfo.picture.size(); i++) {
            ImageView imageView = new ImageView(this);

            if (i == 0) {
                imageView.setImageResource(R.drawable.dots_normal);

            } else {
                imageView.setImageResource(R.drawable.dots_focus);
            }

            // The size and margins are raw pixels, not dp, so the dots look smaller on denser
            // screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    12, 12);
            params.setMargins(10,0,10,0);
            ivList.add(imageView);
            lltDots.addView(imageView,params);
        }
    }
    /**
     * Created without an explicit Looper, so it is tied to the thread that builds the activity.
     * Each message moves the banner one page and reposts itself, which keeps a chain going until
     * onStop removes message 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && mStarted) {
                // 1.设置页面自增1
                int item = vpInfosBanner.getCurrentItem() + 1;
                vpInfosBanner.setCurrentItem(item);
                // 2.继续发送延时5s的消息
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    @OnClick({R.id.image_infos_back, R.id.tab_trip, R.id.tab_price, R.id.tab_prompt,
            R.id.text_infos_atline, R.id.text_infos_predetermined,
            R.id.image_infos_collect, R.id.image_infos_head, R.id.image_user_more})
    public void onViewClicked(View view) {
        // Stays null for every non-tab case, and only tab cases produce a fragment for the
        // transaction below.
        BaseFragment fragment = null;
        // Back must work even before the route loads. Every other button reads routeInfo, so they
        // do nothing until the request has filled it.
        if (routeInfo == null && view.getId() != R.id.image_infos_back) {
            return;
        }
        // Tapping the tab that is already highlighted does nothing, so its fragment is not
        // rebuilt.
        if (mCurrentTab == view) {
            return;
        }
        // The old highlight is cleared before the switch. For non-tab clicks mCurrentTab does not
        // change, so the setSelected(true) below puts the same highlight back.
        if (mCurrentTab != null) {
            mCurrentTab.setSelected(false);
        }
        switch (view.getId()) {
            case R.id.image_user_more:
                showShare();
                break;
            case R.id.image_infos_head:
                Intent intent = new Intent(RouteInfosActivity.this, GtourActivity.class);
                // The route owner's id is passed as "sid". A demand id of "0" is sent because this
                // page starts from a route, not a demand.
                intent.putExtra("sid", routeInfo.userid);
                intent.putExtra("demandid", "0");
                startActivity(intent);
                break;
            case R.id.image_infos_collect:
                collectionRoute();
                break;
            case R.id.image_infos_back:
                finish();
                break;
            case R.id.tab_trip:
                mCurrentTab = tabTrip;
                // Passes the route id and its description; the trip fragment shows both.
                fragment = TripInfofragment.newInstance(routeid, routeInfo.describe);
                break;
            case R.id.tab_price:
                mCurrentTab = tabPrice;
                // Only the included and excluded items are copied into a fresh RandomRoute,
                // because the price fragment takes that type.
                RandomRoute info = new RandomRoute();
                info.nocontain = routeInfo.nocontain;
                info.contain = routeInfo.contain;
                fragment = Pricefragment.newInstance(info);
                break;
            case R.id.tab_prompt:
                mCurrentTab = tabPrompt;
                fragment = Promptfragment.newInstance(routeInfo);
                break;
            case R.id.text_infos_predetermined:
                // Returns before the reselect step below, so the tab highlight cleared above is
                // not restored on this path.
                if (userid.equals(routeInfo.userid)){
                    ToastUtils.show(RouteInfosActivity.this,"您不能购买自己的路线");
                    return;
                }
                Intent intent2 = new Intent(RouteInfosActivity.this, AddOrderActivity.class);
                intent2.putExtra("routeid", routeid);
                startActivity(intent2);
                break;
            case R.id.text_infos_atline:
                if (userid.equals(routeInfo.userid)){
                    ToastUtils.show(RouteInfosActivity.this,"不能和自己聊天");
                    return;
                }
                // The dialog's button opens the chat; this click only shows the dialog.
                showChatDialog();
                break;
        }
        if (mCurrentTab != null) {
            mCurrentTab.setSelected(true);
        }

        // commitAllowingStateLoss lets the swap go through even if it happens after the activity's
        // state has been saved. Errors from the transaction are caught and only logged.
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.view_pager, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showShare() {
        // Only reached from onViewClicked after the null guard, so routeInfo is already loaded
        // here.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用

        oks.setTitle(routeInfo.title + "_示例");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("http://app.example/mobile/line.html?routeId=" + routeid);
        // text是分享文本，所有平台都需要这个字段

        oks.setText(routeInfo.describe);

        // 截屏分享
        oks.setViewToShare(rl);

        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("http://app.example/mobile/line.html?routeId=" + routeid);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(routeInfo.describe);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(routeInfo.title + "_示例");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://app.example/mobile/line.html?routeId=" + routeid);

        // 启动分享GUI
        oks.show(this);
    }

    private String screenshot() {
        View cv = this.getWindow().getDecorView();
        String filePath = "";
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();
        if (bmp == null) {
            return filePath;
        }
        try {
            filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "screenshot.png";
            File file = new File(filePath);
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
        }
        return filePath;
    }
    private void showChatDialog() {
        if (mChatDialog == null) {
            mChatDialog = new ChatDialog(RouteInfosActivity.this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The peer account is the route owner's id with the "yt" prefix. routeInfo is
                    // read when the button is clicked, not when the dialog is built.
                    YxChatActivity.start(RouteInfosActivity.this, routeInfo.username, "yt" + routeInfo.userid, null);

                }
            });
        }
        mChatDialog.show();
    }
    @Override
    public void onBackPressed() {
        // The trip tab's picture viewer exists only once a trip tab has been shown.
        if (TripInfofragment.vImageWatcher == null || !TripInfofragment.vImageWatcher.handleBackPressed()) {
            // If the watcher takes the back press, for example by closing an open picture, the
            // activity stays open.
            super.onBackPressed();
        }
    }
    private void messOther() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("sid", routeInfo.userid)
                .put("userid", userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://app.example/contact/user.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int i, String s) {
                dismissProgressDialog();
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 0) {
                            JSONArray data = object.getJSONArray("data");
                            JSONObject channel = data.getJSONObject(0);
                            String result = channel.getString("chatid1");
                            NimUIKit.startChatting(RouteInfosActivity.this, result, SessionTypeEnum.P2P, null);
                        } else {
                            ToastUtils.show(RouteInfosActivity.this, msg);
                        }
                    } catch (JSONException e) {

                    }
                }
            }

            @Override
            public void error(Throwable e, String s) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), s);
            }
        });
    }

    /**
     * Resumes the banner only once the route has loaded. Before then, initBannner starts the chain
     * itself.
     */
    @Override
    public void onStart() {
        super.onStart();
        mStarted = true;
        if (routeInfo != null) {
            // Removing queued messages first keeps two chains from running at once, which would
            // double the paging speed.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mStarted = false;
        // Removing message 0 ends the reposting chain. The mStarted flag also covers a message
        // that is already being handled.
        handler.removeMessages(0);
    }
    private void routeInfo() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("routeid", routeid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://app.example/route/getRouteDetail.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int i, String s) {
                // The progress dialog is dismissed before parsing, so it closes on every reply,
                // including a null body or a parse failure.
                dismissProgressDialog();
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // A code of 0 means success and carries the route object under "data". Any
                        // other code shows the server's "msg" as a toast.
                        if (code == 0) {
                            JSONObject data = object.getJSONObject("data");
                            String json = data.toString();
                            Gson gson = new Gson();
                            routeInfo = gson.fromJson(json, RouteInfo.class);
                            try {
                                // If isVip is missing, equals throws and the catch below hides the
                                // badge. A value of "1" shows the badge and a different head
                                // frame.
                                if (routeInfo.isVip.equals("1")){
                                    imageVip.setVisibility(View.VISIBLE);
                                    imageHeadCircle.setBackgroundResource(R.drawable.routeinfo_head1);
                                }else {
                                    imageVip.setVisibility(View.GONE);
                                    imageHeadCircle.setBackgroundResource(R.drawable.shape_head_x168);
                                }
                            }catch (Exception e){
                                imageVip.setVisibility(View.GONE);
                            }
                            // This order matters: the banner and header read routeInfo, and the
                            // simulated tab click passes the null guard only now that routeInfo is
                            // set.
                            initBannner();
                            initData();
                            // Programmatic click that selects the trip tab and loads its fragment
                            // as the first content.
                            onViewClicked(tabTrip);
                        } else {
                            ToastUtils.show(RouteInfosActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(RouteInfosActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String s) {
                dismissProgressDialog();
                ToastUtils.show(RouteInfosActivity.this, s);
            }
        });
    }

    /**
     * Assumes title, type, server and the other fields are present in the reply. type "1" means
     * the route is already a favourite.
     */
    private void initData() {
        ImageLoader.getInstance().displayImage("https://media.example/"+routeInfo.userprotrait,
                imageInfosHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        textRouteTitle.setText(routeInfo.title);
        if (routeInfo.type.equals("1")) {
            imageInfosCollect.setImageResource(R.drawable.heart_y);
        }
        textRouteDays.setText(routeInfo.routeNum + "天");
        textPersionNum.setText(routeInfo.peopleNum + "人");
        textRouteSpace.setText(routeInfo.destination);
        // Its string form is used: "[]" has length 2 and gives empty text, while "[a, b]" becomes
        // "a、 b" once commas are swapped for "、" and the brackets are removed.
        if (routeInfo.server.toString().length() > 2) {
            textRouteService.setText(routeInfo.server.toString().replace(",", "、").replace("[", "").replace("]", ""));
        } else {
            textRouteService.setText("");
        }
        tvLinePrice.setText(routeInfo.price);

    }

    private void collectionRoute() {
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("routeid", routeid)
                .put("userid", userid);
        // The same endpoint toggles the favourite. The reply's "data" text tells which way it
        // went, and it is also shown to the user.
        OkHttpEngine.getInstance(UIUtils.getContext()).post("http://app.example/route/getCollectionRoute.action",
                params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int i, String s) {
                        dismissProgressDialog();
                        if (s != null) {
                            try {
                                JSONObject object = new JSONObject(s);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 0) {
                                    ToastUtils.show(RouteInfosActivity.this, object.getString("data"));
                                    // A reply of "取消收藏" (favourite removed) sets type "0" and the
                                    // white heart. Any other success text sets type "1" and the
                                    // yellow heart, which keeps routeInfo.type in line with the
                                    // icon.
                                    if (object.getString("data").equals("取消收藏")) {
                                        routeInfo.type = "0";
                                        imageInfosCollect.setImageResource(R.drawable.heart_w);
                                    } else {
                                        routeInfo.type = "1";
                                        imageInfosCollect.setImageResource(R.drawable.heart_y);
                                    }
                                } else {
                                    ToastUtils.show(RouteInfosActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(RouteInfosActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e, String s) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), s);
                    }
                });
    }
}
