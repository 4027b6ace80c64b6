/*
 * Lets the user pick a front image and a back image of a tour-guide certificate from an album
 * picker, then uploads both in one multipart request along with the current user id. Each picker
 * launch carries its own request code, and onActivityResult uses that code to choose which path
 * field and which preview receive the picked file. Commit sends only once both paths are set. The
 * server's JSON code decides between closing the screen and showing its msg. A progress dialog
 * covers the upload and is dismissed in both the success and error callbacks.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.album.Album;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.view.base.MyApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveTourActivity extends BaseActivity {

    @BindView(R.id.btn_tour_back)
    Button btnTourBack;
    @BindView(R.id.btn_tour_positive)
    ImageView btnTourPositive;
    @BindView(R.id.btn_tour_negative)
    ImageView btnTourNegative;
    @BindView(R.id.btn_approve_commit)
    TextView btnApproveCommit;
    /**
     * Both paths stay null until a picker returns RESULT_OK; appTour refuses to send while either
     * is empty.
     */
    private String posPath;
    private String negativePath;
    private static final int maxImgSize = 1;//设置图片可选择数量
    /**
     * Each accepted pick is appended here, so picking the same side twice adds a second entry
     * instead of replacing the first.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * The two codes let onActivityResult tell a front pick (100) from a back pick (101).
     */
    private static final int REQUEST_CODE_POS = 100;
    private static final int REQUEST_CODE_negative = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_approve);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A cancelled picker or an unknown code changes nothing, so an earlier pick and its
        // preview stay in place.
        switch (requestCode) {
            case REQUEST_CODE_POS:
                if (resultCode == RESULT_OK) {//添加了图片
                    // 拿到用户选择的图片路径List：
                    posPath = Album.parseResult(result).get(0);
                    ImageLoader.getInstance().displayImage("file://" + posPath, btnTourPositive, MyApplication.buildDisplayOption(R.drawable.guide_positive));
                    // The result is parsed again here, and entry 0 is the same path just stored in
                    // posPath.
                    imgList.add(Album.parseResult(result).get(0));
                }
                break;
            case REQUEST_CODE_negative:
                if (resultCode == RESULT_OK) {//添加了图片
                    // 拿到用户选择的图片路径List：
                    negativePath = Album.parseResult(result).get(0);
                    // Same handling as the front image, but writing negativePath and the back
                    // preview.
                    ImageLoader.getInstance().displayImage("file://" + negativePath, btnTourNegative, MyApplication.buildDisplayOption(R.drawable.guide_negative));
                    imgList.add(Album.parseResult(result).get(0));
                }
                break;
        }
    }

    /**
     * One handler serves all four ids; the switch picks the action from the id of the clicked
     * view.
     */
    @OnClick({R.id.btn_tour_back, R.id.btn_tour_positive, R.id.btn_tour_negative, R.id.btn_approve_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tour_back:
                finish();
                break;
            case R.id.btn_tour_positive:
                pos();
                break;
            case R.id.btn_tour_negative:
                negative();
                break;
            case R.id.btn_approve_commit:
                appTour();
                break;
        }
    }


    /**
     * selectCount(1) limits the picker to one image, so get(0) in onActivityResult is the only
     * selection; the camera option lets the user take a new photo instead.
     */
    private void pos() {
        Album.album(this)
                .requestCode(REQUEST_CODE_POS) // 请求码。
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // Toolbar 颜色。
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // StatusBar 颜色。
                .selectCount(1)//选择1
                .columnCount(3) // 相册展示列数。
                .camera(true) // 是否有拍照功能。
                .start();
    }
    /**
     * Differs from pos only in the request code, which routes the result to the back image.
     */
    private void negative() {
        Album.album(this)
                .requestCode(REQUEST_CODE_negative) // 请求码。
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // Toolbar 颜色。
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // StatusBar 颜色。
                .selectCount(1)//选择1
                .columnCount(3) // 相册展示列数。
                .camera(true) // 是否有拍照功能。
                .start();
    }

    private void appTour() {
        int userid = UserInfoManager.getInstance().userid;

        // If either side is missing, a toast is shown and no request is made.
        if (TextUtils.isEmpty(posPath) || TextUtils.isEmpty(negativePath)) {
            ToastUtils.show(this,"请填写全导游证认证信息");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);

        // The front image goes first and the back second, both sent under the part name "file".
        File[] file = new File[2];
        file[0] = new File(posPath);
        file[1] = new File(negativePath);

        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postFile("https://api.example/guide/getGuideAuthentication.action", params, "file", file, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int statusCode, String result) {
                dismissProgressDialog();
                // A null result only dismisses the dialog, and no message is shown.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // getString throws if msg is absent, so even a code 0 reply without msg
                        // ends in the parse-failure toast. Code 0 shows the submitted toast and
                        // closes the screen; any other code shows the server's msg.
                        if (code == 0) {
                            ToastUtils.show(ApproveTourActivity.this,"优导证认证已提交审核...");
                            finish();
                        } else {
                            ToastUtils.show(ApproveTourActivity.this,msg);
                        }

                    } catch (JSONException e) {
                        ToastUtils.show(ApproveTourActivity.this,"数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable exception, String message) {
                dismissProgressDialog();
                // Network or engine failures show the engine's message through the application
                // context.
                MyToast.show(UIUtils.getContext(), message);
            }
        });
    }
}
