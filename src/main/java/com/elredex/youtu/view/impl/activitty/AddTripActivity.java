/*
 * Edits the stops of one day of a route and posts them to the server. onCreate reads the intent's
 * "addType" to choose how to start: type "1" begins with one blank stop for day "1", type "2"
 * loads the saved stops of the given day from the server, and any other type begins with one blank
 * stop for the intent's day. The adapter shares the addTripData object. Its image callback records
 * which stop and which ImageView were tapped, then opens the gallery, and the picked file is
 * uploaded so that its server path lands on that stop. Saving first checks that every field is
 * filled, then sends the whole day as JSON.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.album.Album;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddTripData;
import com.elredex.youtu.modle.bean.SendTripData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.GsonUtils;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.AddTripRecycleViewAdapter;
import com.elredex.youtu.view.base.MyApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行程编辑界面
 */

public class AddTripActivity extends BaseActivity {
    @BindView(R.id.btn_fsend_back)
    Button btnFsendBack;

    @BindView(R.id.rv_add_trip)
    RecyclerView rvAddTrip;

    @BindView(R.id.text_save)
    TextView textSave;

    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * Request code passed to the gallery picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_GALLERY = 100;
    /**
     * The intent's "addType" value; sendSpace also reads it to decide whether the existing trip
     * and day ids are sent, and "3" leaves them out.
     */
    private String addTripType;

    AddTripRecycleViewAdapter hbRecycleViewAdapter;

    /**
     * Model shared with the adapter and edited through it; getRouteTrip replaces it with the
     * server's copy.
     */
    private AddTripData addTripData = new AddTripData();
    /**
     * Set in addImageSpace together with childNum, and read when the upload answers, to tell which
     * view shows the new picture.
     */
    private ImageView image;
    /**
     * Index into addTripData.tripday of the stop whose picture is being chosen.
     */
    private int childNum;

    private ConfirmDialog mRetryDialog = null;
    private SendTripData sendTripData = new SendTripData();
    /**
     * Read once when the activity object is built; it is 0 when no id is stored.
     */
    private int userid = SharedPreferencesUtil.getInt("userid", 0);
    private String routeid;
    /**
     * Comes from the "isSend" extra and only selects the title text.
     */
    private boolean isSendRoute=false;
    private String day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trip);
        ButterKnife.bind(this);
        addTripType = getIntent().getStringExtra("addType");
        routeid = getIntent().getStringExtra("routeid");
        isSendRoute = getIntent().getBooleanExtra
                ("isSend",false);
        // Type "1" starts a new route at day 1 with one blank stop for the user to fill.
        if (addTripType.equals("1")) {
            AddTripData.Space space = new AddTripData.Space();
            addTripData.tripday.add(space);
            day = "1";
        } else if (addTripType.equals("2")){
            day =getIntent().getStringExtra("day");
            getRouteTrip();
        }else {
            AddTripData.Space space = new AddTripData.Space();
            addTripData.tripday.add(space);
            day =getIntent().getStringExtra("day");
        }
        MyLinearLayoutManager linearLayoutManager =
                new
                        MyLinearLayoutManager(UIUtils
                        .getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddTrip.setLayoutManager(linearLayoutManager);
        // The adapter receives this same addTripData instance, so text typed into its rows is what
        // checkSetData and sendSpace read.
        hbRecycleViewAdapter = new AddTripRecycleViewAdapter
                (AddTripActivity.this, addTripData,day);
        rvAddTrip.setAdapter(hbRecycleViewAdapter);
        // 点击图片位置时打开图库选择一张图片
        hbRecycleViewAdapter.setOnItemClickListener(new
                                                            AddTripRecycleViewAdapter
                                                                    .OnItemClickListener() {


                                                        @Override
                                                        public void onItemClick() {
                                                        }

                                                        @Override
                                                        public void addImageSpace(int
                                                                                          position,
                                                                                  ImageView view) {
                                                            // Kept so the upload callback can update this stop's
                                                            // data and this exact view after the gallery
                                                            // returns.
                                                            image = view;
                                                            childNum = position;
                                                            // Opens a single-choice gallery with three columns
                                                            // and a camera option; the result arrives in
                                                            // onActivityResult under REQUEST_CODE_GALLERY.
                                                            Album.album(AddTripActivity.this)
                                                                    .requestCode(REQUEST_CODE_GALLERY)
                                                                    .toolBarColor(ContextCompat.getColor(AddTripActivity.this, R.color.colorPrimaryDark))
                                                                    .statusBarColor(ContextCompat.getColor(AddTripActivity.this, R.color.colorPrimaryDark))
                                                                    .columnCount(3)
                                                                    .selectCount(1)
                                                                    .camera(true)
                                                                    .start();
                                                        }

                                                        @Override
                                                        public void deleteonItemClick(int
                                                                                              position) {
                                                        }
                                                    });
        if (isSendRoute){
            textTitle.setText("发布路线");
        }else {
            textTitle.setText("修改路线");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery request is handled; with selectCount(1), the first path is the chosen
        // image.
        if (requestCode == REQUEST_CODE_GALLERY) {
            if (resultCode == RESULT_OK) { // 判断成功。
                //图片选择
                ArrayList<String> pathArray = Album.parseResult(data);
                uploadImage(pathArray.get(0));
            }
        }
    }

    /**
     * Uploads one local image. On code 0 it stores the server's path and the local file URI on the
     * stop at childNum and shows the picture in the remembered view.
     */
    private void uploadImage(final String images) {
        File[] files = new File[1];
        // files has length 1, so the loop wraps the single path once.
        for (int i = 0; i < files.length; i++) {
            File file = new File(images);
            files[i] = file;
        }
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postFile("http://youtu.example/upload/uploadPicture" +
               ".action", "file",
                files,0,new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int state, String response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject disposeObject = new JSONObject(response);
                        int code = disposeObject.getInt("code");
                        String msg = disposeObject.getString("msg");
                        if (code == 0) {
                            JSONArray jsonArray = disposeObject.getJSONArray
                                    ("data");
                            // landscapepictures holds the server path that sendSpace sends and
                            // checkSetData requires; an empty "data" array leaves it unchanged.
                            if (jsonArray.length() > 0) {
                               addTripData.tripday.get(childNum).landscapepictures = jsonArray.getString(0);
                            }
                            addTripData.tripday.get(childNum).landscapepictures1 = "file://" + images;
                            ImageLoader.getInstance().displayImage("file://" + images, image, MyApplication.buildDisplayOption
                                    (R.drawable.scenery_one));
                            // The cast requires the image's parent to be a LinearLayout; the view
                            // is then sized from the x670 and x290 dimensions with fixed pixel
                            // margins.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
                            layoutParams.width = (int) UIUtils.getContext().getResources().getDimension(R.dimen.x670);
                            layoutParams.height = (int) UIUtils.getContext().getResources().getDimension(R.dimen.x290);
                            layoutParams.setMargins(20, 0, 20, 22);
                            image.setLayoutParams(layoutParams);

                        } else {
                            ToastUtils.show(AddTripActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddTripActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable call, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(),msg);
            }
        });
    }

    /**
     * Builds SendTripData from addTripData and posts it. Address, titles and introductions pass
     * through BASE64.encrypt, while picture paths go as stored.
     */
    private void sendSpace() {
        sendTripData.routeid = routeid;
        sendTripData.day = day;
        sendTripData.tripaddress = BASE64.encrypt(addTripData.tripAddress);
        // For type "3", no tripid or dayid is set, so the server receives only the new content.
        if (!addTripType.equals("3")){
            sendTripData.tripid = addTripData.tripId;
        }
        sendTripData.nUserId = BASE64.encrypt(""+userid);
        // Cleared first so that saving again after a failed attempt does not append the stops
        // twice.
        sendTripData.tripday.clear();
        // Stops are copied by index, so sendTripData.tripday ends up with the same order and count
        // as addTripData.tripday.
        for (int i = 0; i < addTripData.tripday.size(); i++) {
            SendTripData.Space space = new SendTripData.Space();
            sendTripData.tripday.add(space);
            if (!addTripType.equals("3")) {
                sendTripData.tripday.get(i).dayid = addTripData.tripday.get(i).dayid;
            }
            sendTripData.tripday.get(i).triptitle = BASE64.encrypt(addTripData.tripday.get(i).triptitle);
            sendTripData.tripday.get(i).sceneryintroduction = BASE64.encrypt(addTripData.tripday.get(i).sceneryintroduction);
            sendTripData.tripday.get(i).landscapepictures = addTripData.tripday.get(i).landscapepictures;
        }
        String jsonData = GsonUtils.GsonString(sendTripData);
        System.out.println(jsonData);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).post("http://youtu.example/route/getTrip" + ".action",
                jsonData, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int state, String response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject disposeObject = new JSONObject(response);
                        int code = disposeObject.getInt("code");
                        String msg = disposeObject.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(AddTripActivity.this, "添加成功");
                            // Result code 10 tells the caller the save succeeded before the screen
                            // closes.
                            setResult(10);
                            finish();
                        } else {
                            ToastUtils.show(AddTripActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddTripActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable call, String msg) {
                dismissProgressDialog();
                ToastUtils.show(AddTripActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.btn_fsend_back, R.id.text_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fsend_back:
                showRetryDialog("确认要放弃编辑?");
                break;
            case R.id.text_save:
                 // checkSetData returns true when something is missing, so true blocks the
                 // request.
                 if (checkSetData()){
                     ToastUtils.show(this,"请完善所有内容");
                 }else {
                     sendSpace();
                 }
                break;
        }
    }

    /**
     * Returns true as soon as the address, or any stop's title, introduction or server picture
     * path, is empty (null counts as empty). It returns false only when everything is filled; with
     * an address set and no stops at all, it also returns false.
     */
    private boolean checkSetData(){
        if (TextUtils.isEmpty(addTripData.tripAddress)){
            return true;
        }
        for (int i=0;i<addTripData.tripday.size();i++){
            String triptitle = addTripData.tripday.get(i).triptitle;
            String sceneryintroduction = addTripData.tripday.get(i).sceneryintroduction;
            String landscapepictures = addTripData.tripday.get(i).landscapepictures;
            if (TextUtils.isEmpty(triptitle)||TextUtils.isEmpty(sceneryintroduction)||TextUtils.isEmpty(landscapepictures)){
                return true;
            }
        }
        return false;
    }

    /**
     * The dialog is built on first use and kept; later calls only change its message. Cancel
     * dismisses it, and confirm finishes the activity without saving.
     */
    private void showRetryDialog(String msg) {
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(this);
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
        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }

    /**
     * 获取全部内容
     */
    private void getRouteTrip() {
        // Asks the server for the saved stops of this route and day; on code 0 the "data" object
        // is parsed with Gson into a new AddTripData.
        HttpParams params = new HttpParams()
                .put("routeid", routeid)
                .put("day", day)
                .put("userid", userid + "");
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://youtu.example/routeEdit/getEchoRouteTwo" +
                        ".action", params,
                0, new OkHttpEngine
                .HttpCallback() {
            @Override
            public void success(int state, String response) {
                if (response != null) {
                    try {
                        JSONObject disposeObject = new JSONObject(response);
                        int code = disposeObject.getInt("code");
                        String msg = disposeObject.getString("msg");
                        if (code == 0) {
                            JSONObject jsonObject = disposeObject.getJSONObject
                                    ("data");
                            addTripData = new Gson().fromJson(jsonObject
                                    .toString(), AddTripData.class);
                            // The field now points at a new object, so the adapter has to be
                            // handed it, or it would keep editing the old empty one.
                            hbRecycleViewAdapter.update(addTripData);
                        } else {
                            ToastUtils.show(AddTripActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(AddTripActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable call, String msg) {
                ToastUtils.show(AddTripActivity.this, msg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetryDialog("确认要放弃编辑?");
            return true;
        } else
            return false;
    }
}
