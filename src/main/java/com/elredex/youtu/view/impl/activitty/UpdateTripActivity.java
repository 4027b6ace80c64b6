/*
 * Loads a route's trip list from the server, shows it in a non-scrolling list where each day can
 * be given a picture, and posts the edited list back. onCreate reads the user and route ids and
 * starts the load; a successful load replaces twoData.trip, and only then does initRouteInfo build
 * the adapter. Tapping a day's picture records its positions and the tapped view, then opens the
 * album picker; onActivityResult uploads the chosen file and writes the returned picture name into
 * that day. The next button checks every field before sendSpace encodes a copy and posts it,
 * moving to the finish screen on code 0.
 */
package com.elredex.youtu.view.impl.activitty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.album.Album;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.UpdateRouteData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.GsonUtils;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.UpdateTripAdapter;
import com.elredex.youtu.view.base.MyApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 修改旅行时间轴
 * */
public class UpdateTripActivity extends BaseActivity {

    @BindView(R.id.btn_fsend_back)
    Button btnSendfrouteBack;
    @BindView(R.id.rv_fsend_route)
    RecyclerView rvSendRoute;
    @BindView(R.id.btn_fsend_next)
    TextView btnRouteNext; //下一步
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Created only in initRouteInfo, after the load succeeds, so it stays null until then.
     */
    private UpdateTripAdapter rvRouteInfoAdapter;
    private String userid;
    private String routeid;
    /**
     * Built on first use and reused, so repeated back presses show the same dialog with a fresh
     * message.
     */
    private ConfirmDialog mRetryDialog = null;
    /**
     * Set by the item click and read when the upload returns; together with childNum it indexes
     * twoData.trip and that trip's tripday list.
     */
    private int parentNum; //第一级元素的下标
    private int childNum; //第一级元素的第二级元素下标
    private static final int REQUEST_CODE_GALLERY = 100; //请求回传码
    /**
     * The view the uploaded picture is loaded into once the server returns its name.
     */
    private ImageView image; //预览图片

    /**
     * Its trip list is replaced when the load succeeds and is read by the check, the upload
     * callback and the submit.
     */
    private UpdateRouteData.TwoNext twoData = new UpdateRouteData.TwoNext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_trip);
        ButterKnife.bind(this);

        // The stored id is an int turned into text for the request params, e.g. 42 gives "42";
        // with no stored id it becomes "0".
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        // getStringExtra returns null when the caller did not put a routeid extra.
        routeid = getIntent().getStringExtra("routeid");

        // The request is asynchronous; the list appears only when its callback calls
        // initRouteInfo.
        getTwoRouteInfo();

        //监听键盘弹出
        rlMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Root height minus layout height is the space the keyboard takes, e.g. 1920 -
                // 1100 = 820, which is over 200, so the next button is hidden while typing.
                int heightDiff = rlMain.getRootView().getHeight() - rlMain.getHeight();
                if (heightDiff > 200) { // if more than 200 pixels, its probably a keyboard...
                    btnRouteNext.setVisibility(View.GONE);
                } else {
                    btnRouteNext.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 选择图片回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        // Only the gallery request is handled; a cancelled picker returns another result code and
        // nothing happens.
        if (requestCode == REQUEST_CODE_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> mPathList = Album.parseResult(imageData);
                // The picker is started with selectCount(1), so only the first path is used.
                String path = mPathList.get(0);
                uploadImage(path);
            }
        }
    }

    /**
     * The left button only closes the dialog; the right one finishes the activity and drops any
     * unsent edits.
     */
    private void showRetryDialog(String message) {
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(UpdateTripActivity.this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        mRetryDialog.setMessage(message);
        mRetryDialog.show();
    }

    private void initRouteInfo() {

        // The adapter is given twoData.trip itself, the same list that checkSetData and sendSpace
        // read.
        rvRouteInfoAdapter = new UpdateTripAdapter(twoData.trip, userid, routeid);
        //禁止列表自身纵向滚动
        LinearLayoutManager mLinerLayoutManager = new LinearLayoutManager(UpdateTripActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLinerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSendRoute.setLayoutManager(mLinerLayoutManager);
        rvSendRoute.setAdapter(rvRouteInfoAdapter);
        rvRouteInfoAdapter.setmItemOnClickListener(new UpdateTripAdapter.ItemOnClickListener() {

            @Override
            public void itemOnClickListener(View v, int parentPosition, int childPosition) {
                // The picker result arrives later in onActivityResult with no reference to the
                // tapped item, so the positions and the view are kept here first.
                parentNum = parentPosition;
                childNum = childPosition;
                // The cast requires the adapter to pass the tapped ImageView as v.
                image = (ImageView) v;

                //选择图片
                Album.album(UpdateTripActivity.this)
                        .requestCode(REQUEST_CODE_GALLERY)
                        .toolBarColor(ContextCompat.getColor(UpdateTripActivity.this, R.color.colorPrimaryDark))
                        .statusBarColor(ContextCompat.getColor(UpdateTripActivity.this, R.color.colorPrimaryDark))
                        .columnCount(3)
                        .selectCount(1)
                        .camera(true)
                        .start();
            }
        });
    }

    @OnClick({R.id.btn_fsend_back, R.id.btn_fsend_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fsend_back:
                showRetryDialog("确定要放弃修改吗");
                break;
            case R.id.btn_fsend_next:
                // checkSetData returns true when a field is missing, so this branch is the
                // incomplete case and nothing is sent.
                if (checkSetData()) {
                    ToastUtils.show(UpdateTripActivity.this, "请完善所有内容");
                } else {
                    sendSpace(); //提交后台
                }
                break;
        }
    }

    /*
    * 提交后台
    * */
    private void sendSpace() {

        //base64加密
        // A copy is encoded, so the form keeps its plain text and a retry encodes it only once.
        // The landscapepictures field is sent unchanged, as the name returned by the picture
        // upload.
        UpdateRouteData.TwoNext sendData = GsonUtils.GsonToBean(GsonUtils.GsonString(twoData), UpdateRouteData.TwoNext.class);
        // Each trip's address and each day's title and introduction are encoded in the copy.
        for (int i = 0; i < sendData.trip.size(); i++) {
            sendData.trip.get(i).tripaddress = BASE64.encrypt(sendData.trip.get(i).tripaddress);
            for (int j = 0; j < sendData.trip.get(i).tripday.size(); j++) {
                sendData.trip.get(i).tripday.get(j).triptitle = BASE64.encrypt(sendData.trip.get(i).tripday.get(j).triptitle);
                sendData.trip.get(i).tripday.get(j).sceneryintroduction = BASE64.encrypt(sendData.trip.get(i).tripday.get(j).sceneryintroduction);
            }
        }

        //转json
        String jsonSpace = GsonUtils.GsonString(sendData);
        System.out.println(jsonSpace);
        //上传后台
        showProgressDialog();
        // Posts the JSON string as the request body; the progress dialog stays up until success or
        // error runs.
        OkHttpEngine.getInstance(UIUtils.getContext())
                .post("https://api.app.example/routeEdit/getModifyTrip.action", jsonSpace, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int code, String content) {
                        // The progress dialog is dismissed on both success and error. A body that
                        // isn't JSON, or that lacks code or msg, shows a toast and the screen stays
                        // as it is.
                        dismissProgressDialog();
                        // A null body only closes the dialog; nothing else changes.
                        if (content != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(content);
                                int code1 = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // Code 0 opens the finish screen with the same routeid and closes
                                // this one, so going back does not return to the edited form.
                                if (code1 == 0) {
                                    Intent intent = new Intent(UpdateTripActivity.this, UpdateFinishRouteActivity.class);
                                    intent.putExtra("routeid", routeid);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtils.show(UpdateTripActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UpdateTripActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable errorMsg, String errorStatusCode) {
                        dismissProgressDialog();
                        // The status text from the engine is shown; the form keeps its data, so
                        // the user can press next again.
                        ToastUtils.show(UpdateTripActivity.this, errorStatusCode);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The shared list is emptied before the activity goes away.
        twoData.trip.clear();
        super.onDestroy();
    }

    /**
     * 判断数据是否有不完整字段
     *
     * @return 有不完整字段时返回true
     */
    private boolean checkSetData() {
        // Every trip needs an address, and every day needs a title, an introduction and a picture.
        // The first empty field returns true. An empty trip list (the route did not load) counts
        // as incomplete; a trip with no days counts as complete.
        ArrayList<UpdateRouteData.TwoNext.Trip> tripElem = twoData.trip;
        if (tripElem.isEmpty()) {
            return true;
        }
        for (int i = 0; i < tripElem.size(); i++) {
            if (TextUtils.isEmpty(tripElem.get(i).tripaddress)) { //目的地
                return true;
            }
            ArrayList<UpdateRouteData.TwoNext.Trip.Space> tripday = tripElem.get(i).tripday;
            for (int j = 0; j < tripday.size(); j++) {
                String title = tripday.get(j).triptitle;
                String introduce = tripday.get(j).sceneryintroduction;
                String photo = tripday.get(j).landscapepictures;
                // Example: a day with a title and an introduction but no uploaded picture has an
                // empty landscapepictures, so the whole form counts as incomplete.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(introduce) || TextUtils.isEmpty(photo)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path) {
        // postFile takes an array, so the single chosen path is wrapped in a one-element array.
        File[] files = new File[1];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(path);
        }
        // The multipart request carries the user and route ids next to the file, which is sent
        // under the field name "file".
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("routeid", routeid);//上传文件和其它内容
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postFile("https://api.app.example/routeEdit/getModifyTripPicture.action", params, "file", files, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int code, String content) {
                        dismissProgressDialog();
                        if (content != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(content);
                                int code1 = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code1 == 0) {
                                    String picture = jsonObject.getString("data");
                                    // Writes the returned name into the day chosen at tap time;
                                    // this is what later satisfies the picture check and what
                                    // sendSpace sends unchanged.
                                    twoData.trip.get(parentNum).tripday.get(childNum).landscapepictures = picture;
                                    // The shown URL is the image host followed by the returned
                                    // name, with scenery_one as the placeholder.
                                    ImageLoader.getInstance().displayImage("https://images.app.example/" + picture, image, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                                } else {
                                    ToastUtils.show(UpdateTripActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UpdateTripActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable errorMsg, String errorStatusCode) {
                        // On failure the day's picture field and the preview stay as they were.
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), errorStatusCode);
                    }
                });
    }

    /**
     * 修改行程回显
     */
    private void getTwoRouteInfo() {
        // The load is a form post with the same two ids; unlike the upload and submit, it shows no
        // progress dialog.
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("routeid", routeid);
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postForm("https://api.app.example/routeEdit/getEchoRouteTwo.action", params, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int code, String content) {
                        if (content != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(content);
                                int code1 = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code1 == 0) {
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    // Gson turns the data array into a list of Trip objects that
                                    // replaces the whole list before the adapter is built on it.
                                    twoData.trip = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<UpdateRouteData.TwoNext.Trip>>() {
                                    }.getType());
                                    initRouteInfo();
                                } else {
                                    // On a non-zero code the adapter is never built, so the list
                                    // stays empty on screen.
                                    ToastUtils.show(UpdateTripActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UpdateTripActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable errorMsg, String errorStatusCode) {
                        ToastUtils.show(UpdateTripActivity.this, errorStatusCode);
                    }
                });
    }

    /*
  * 返回键监听，弹框提示用户是否真的要返回。
  *
  * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A delete key press is consumed at activity level; back opens the confirmation instead of
        // leaving, and every other key returns false, marking it unhandled.
        if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetryDialog("确定要放弃修改吗");
            return true;
        }
        return false;
    }

}
