/*
 * Shows the details of one route whose id arrives in the launch intent. On every resume, routeInfo
 * fetches the route from the server and parses it into randomRouteBean, then fills the picture
 * banner, the owner header and the default trip tab, in that order. While mStarted is true, a
 * Handler message with what 0 moves the banner one page every 5 seconds; onStop clears the flag
 * and drops pending messages. The bottom buttons open a chat dialog or the order screen, unless
 * the route's owner id equals the stored user id. randomRouteBean stays null until the first
 * successful response, and almost every method reads it.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.RandomRoute;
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
import com.elredex.youtu.view.impl.fragment.TripInfofragment;
import com.elredex.youtu.view.impl.fragment.UserScoringFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomRouteInfoActivity extends BaseActivity{

    @BindView(R.id.vp_infos_banner)
    ViewPager vpInfosBanner;
    @BindView(R.id.tab_trip)
    LinearLayout tabTrip;
    @BindView(R.id.tab_price)
    LinearLayout tabPrice;
    @BindView(R.id.tab_prompt)
    LinearLayout tabPrompt;
    @BindView(R.id.view_pager)
    FrameLayout viewPager;
    @BindView(R.id.text_infos_atline)
    TextView textInfosAtline;
    @BindView(R.id.text_infos_predetermined)
    TextView textInfosPredetermined;
    @BindView(R.id.ll_infos_bottom)
    LinearLayout llInfosBottom;
    @BindView(R.id.llt_dots)
    LinearLayout lltDots;
    @BindView(R.id.image_random_head)
    CircleImageView imageRandomHead;
    @BindView(R.id.image_random_name)
    TextView imageRandomName;
    @BindView(R.id.image_random_money)
    TextView imageRandomMoney;
    @BindView(R.id.text_routeid)
    TextView textRouteid;
    /**
     * Read once when the activity is constructed. A missing preference gives 0, so the value
     * becomes "0". It is compared as a string with randomRouteBean.userid.
     */
    private String userid = SharedPreferencesUtil.getInt("userid",0)+"";
    /**
     * Replaced in onCreate by the "routeid" string extra, which is null when the intent has no
     * such extra.
     */
    private String routeid ="0";
    /**
     * Assigned only in routeInfo's success branch and replaced on each later successful load.
     */
    private RandomRoute randomRouteBean;
    /**
     * The tab view last selected in onViewClicked; a click on the same view again is ignored.
     */
    private View mCurrentTab;
    private ArrayList<String> pic=new ArrayList<>();
    private List<SendRouteData.TwoNext.Trip> tripInfo = new ArrayList<>();
    /**
     * Gates the banner handler: true from onResume until onStop.
     */
    private boolean mStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_route_info);
        ButterKnife.bind(this);
        //接收显示的路线id
        routeid=getIntent().getStringExtra("routeid");
        textRouteid.setText("路线ID："+routeid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the request so that the rotation started in initBannner is allowed to run.
        mStarted = true;
        //显示路线信息
        routeInfo();
    }

    /**
     * 设置头部数据
     */
    private void initData() {
        // Avatar address is a fixed prefix plus the bean's relative path; the drawable is used as
        // the loading placeholder.
        ImageLoader.getInstance().displayImage("https://images.example/" + randomRouteBean.userprotrait,imageRandomHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        imageRandomName.setText(randomRouteBean.username);
        imageRandomMoney.setText(randomRouteBean.price);
    }

    private void initBannner() {
        // A new adapter on each load. Every callback reads randomRouteBean.picture directly, so
        // pages follow the latest bean.
        vpInfosBanner.setAdapter(new PagerAdapter() {

            /**
             * 返回要显示的条目内容, 创建条目
             *
             * @param container ViewPager
             * @param position  要创建条目的位置
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(RandomRouteInfoActivity.this);
                // Full width, with the height taken from the x470 dimension resource.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.x470));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(lp);

                ImageLoader.getInstance().displayImage("https://images.example/" + randomRouteBean.picture.get(position),imageView, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                container.addView(imageView);

                // Tapping any banner image closes the screen with the same exit animation as the
                // back key.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        overridePendingTransition(R.anim.return_enter, R.anim.return_go);
                    }
                });
                return imageView;
            }

            /**
             * 销毁条目
             *
             * @param container ViewPager
             * @param position  要销毁的位置
             * @param object    要销毁的对象
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            /**
             * 返回要显示的条目个数
             */
            @Override
            public int getCount() {
                // An empty picture list gives no pages and, through initDots, no dots.
                return randomRouteBean.picture.size();
            }

            /**
             * 判断 instantiateItem(ViewGroup container, int position)
             * 返回的和 当前加载的view 是否是同一个
             */
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }
        });

        //设置小点
        initDots();

        //发送延时消息
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0,5000);

        //页面滑动监听
        vpInfosBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {

                //更新指示灯状态
                for (int i=0;i<ivList.size();i++){
                    // Pages equal pictures, so the modulo leaves position unchanged; with 3
                    // pictures, position 2 marks dot 2. The current dot gets dots_normal and the
                    // rest get dots_focus, matching initDots.
                    if (i==position%ivList.size()){
                        ivList.get(i).setImageResource(R.drawable.dots_normal);
                    }else {
                        ivList.get(i).setImageResource(R.drawable.dots_focus);
                    }
                }
            }
        });
    }

    /**
     *  消息机制 实现延时轮播
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // When mStarted is false, the message is consumed without being rescheduled, which
            // ends the loop.
            if (msg.what==0 && mStarted){
                int mCurrentItem = vpInfosBanner.getCurrentItem()+1;
                // Wraps after the last page; with 3 pictures, current item 2 gives 3, which is
                // greater than 2, so it becomes 0.
                if (mCurrentItem>randomRouteBean.picture.size()-1){
                    mCurrentItem=0;
                }
                vpInfosBanner.setCurrentItem(mCurrentItem);

                // Each handled message schedules the next one, so a single message keeps the
                // rotation going.
                handler.sendEmptyMessageDelayed(0,5000);
            }
        }
    };

    /**
     * 定义数组来存放小点图片
     */
    private ArrayList<ImageView> ivList;

    /**
     * 初始化小点数
     *
     */
    private void initDots() {
        // A new list and an emptied container, so a reload does not append a second row of dots.
        ivList=new ArrayList<>();
        lltDots.removeAllViews();

        for (int i=0;i<randomRouteBean.picture.size();i++){

            ImageView imageView = new ImageView(this);
            if (i==0){
                imageView.setImageResource(R.drawable.dots_normal);
            }else {
                imageView.setImageResource(R.drawable.dots_focus);
            }
            // Sizes and margins are raw pixels (12x12 with 10 on each side), not density-scaled.
            LinearLayout.LayoutParams params = new LinearLayout.
                    LayoutParams(12, 12);
            //设置dot距离
            params.setMargins(10, 0, 10, 0);

            ivList.add(imageView);

            lltDots.addView(imageView,params);
        }
    }

    /**
     * Also called directly with tabTrip after each load to show the default tab.
     */
    @OnClick({R.id.tab_trip, R.id.tab_price, R.id.tab_prompt, R.id.text_infos_atline, R.id.text_infos_predetermined})
    public void onViewClicked(View view) {

        // Perform action on click
        if(mCurrentTab == view){
            return;
        }
        if(mCurrentTab != null){
            // Deselect the previous tab before a new one is chosen below.
            mCurrentTab.setSelected(false);
        }

        BaseFragment mContent = null;

        switch (view.getId()) {
            case R.id.tab_trip:
                //行程
                mCurrentTab = tabTrip;
                // Each tab builds its fragment from the loaded bean: trip from the route id and
                // description, price from the whole bean, and scoring from the owner id.
                mContent = TripInfofragment.newInstance(routeid,randomRouteBean.describe);

                break;
            case R.id.tab_price:
                //价格
                mCurrentTab = tabPrice;
                mContent = Pricefragment.newInstance(randomRouteBean);

                break;
            case R.id.tab_prompt:
                //评分
                mCurrentTab = tabPrompt;
                mContent = UserScoringFragment.newInstance(randomRouteBean.userid);

                break;
            case R.id.text_infos_atline:
                //聊天
                if (userid.equals(randomRouteBean.userid)){
                    ToastUtils.show(this,"不能和自己聊天");
                    return;
                }
                showChatDialog();
                break;
            case R.id.text_infos_predetermined:
                /** 创建订单 **/
                if (userid.equals(randomRouteBean.userid)){
                    ToastUtils.show(this,"您不能购买自己的路线");
                    return;
                }

                // The order screen receives only the route id.
                Intent intent = new Intent(this, AddOrderActivity.class);
                intent.putExtra("routeid",routeid);
                startActivity(intent);

                break;
        }

        // Set these to be selected
        mCurrentTab.setSelected(true);

        try {
            // The fragment goes into the view_pager FrameLayout. commitAllowingStateLoss lets this
            // succeed when it runs from the network callback after the activity state has been
            // saved; any other exception is only printed.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.view_pager,mContent);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built on first use and reused for later chat clicks.
     */
    private ChatDialog mChatDialog = null;

    private void showChatDialog() {
        if (mChatDialog == null) {
            mChatDialog = new ChatDialog(this);
            mChatDialog.setBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat peer id is "yt" followed by the owner's user id, with the owner's
                    // name as title.
                    YxChatActivity.start(RandomRouteInfoActivity.this, randomRouteBean.username, "yt" + randomRouteBean.userid, null);
                }
            });
        }
        mChatDialog.show();
    }

    /**
     * Asks the server for contact data between the route owner (sid) and the current user. On code
     * 0, it opens chat with username1 and chatid1 from the first element of data; otherwise it
     * shows the server message.
     */
    private void messOther() {
        showProgressDialog();

        HttpParams httpParams = new HttpParams()
                .put("sid",randomRouteBean.userid)
                .put("userid",userid);

        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/contact/user.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int what,String method) {

                dismissProgressDialog();
                if (method != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(method);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        if (code == 0) {

                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            YxChatActivity.start(RandomRouteInfoActivity.this, jsonArray.getJSONObject(0).getString("username1"), jsonArray.getJSONObject(0).getString("chatid1"), null);

                        } else{
                                ToastUtils.show(RandomRouteInfoActivity.this,msg);
                        }

                    } catch (JSONException e) {

                    }
                }
            }

            @Override
            public void error(Throwable e,String method) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), method);
            }
        });

    }

    /**
     * 路线详情
     */
    private void routeInfo() {
        // The progress dialog is dismissed in both success and error callbacks.
        showProgressDialog();

        HttpParams httpParams = new HttpParams().put("userid",userid).put("routeid",routeid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://api.example/route/getRouteRandomDetail.action", httpParams, 0, new OkHttpEngine.HttpCallback() {

            @Override
            public void success(int what, String method) {
                dismissProgressDialog();
                if (method != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(method);
                        int code = jsonObject.getInt("code");
                        String msgs = jsonObject.getString("msg");

                        // Code 0 means success; the data object is serialized back to text so Gson
                        // can map it onto RandomRoute.
                        if (code == 0) {

                            String jsonData = jsonObject.getJSONObject("data").toString();

                            Gson gson = new Gson();
                            // Must be assigned before the three calls below, because each of them
                            // reads randomRouteBean.
                            randomRouteBean = gson.fromJson(jsonData, RandomRoute.class);

                            //轮播图
                            initBannner();
                            //用户信息
                            initData();
                            //初始化默认的fragment
                            onViewClicked(tabTrip);

                        } else {
                            ToastUtils.show(RandomRouteInfoActivity.this,msgs);
                        }

                    } catch (JSONException e) {

                    }
                }
            }

            @Override
            public void error(Throwable e,String method) {
                dismissProgressDialog();
                // On failure, the callback's method string is shown as the toast text.
                ToastUtils.show(RandomRouteInfoActivity.this,method);
            }
        });
    }

    /**
     * 这个方法是处理键盘事件的。返回一个boolean值
     * 进行键盘事件的判断，当返回真值的时候则不向下执行；如果为假值的时候则继续执行
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果点击了删除键，则直接返回，什么都不做
        if(keyCode==KeyEvent.KEYCODE_DEL&&event.getAction()==KeyEvent.ACTION_DOWN){
            // Swallows delete key presses.
            return true;
        }
        //如果点击了返回键，则销毁该activity
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // Back finishes with the same custom exit animation used by the banner tap.
            finish();
            overridePendingTransition(R.anim.return_enter, R.anim.return_go);
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the rotation while hidden; the next onResume restarts it through routeInfo and
        // initBannner.
        mStarted = false;
        handler.removeMessages(0);
    }
}
