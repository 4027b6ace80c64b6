/*
 * Lets the user pick or take a front and a back photo, shows each photo in its slot, and uploads
 * both photos with the user id in one multipart request. A click on a photo slot opens the album
 * picker with that slot's request code. onActivityResult reads the code back to choose which path
 * field and image view to fill. The submit click runs appTravel. It needs both paths set and
 * closes the screen only when the server's JSON reports code 0.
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

public class ApproveCarActivity extends BaseActivity {

    @BindView(R.id.btn_driving_back)
    Button btnDrivingBack;
    @BindView(R.id.btn_driving_positive)
    ImageView btnDrivingPositive;
    @BindView(R.id.btn_driving_negative)
    ImageView btnDrivingNegative;
    @BindView(R.id.btn_approve_commit)
    TextView btnApproveCommit;
    /**
     * Passed to selectCount, so each picker run returns one path and index 0 of the result is the
     * only entry.
     */
    private static final int maxImgSize = 1;
    /**
     * The picker is started with these codes and they return in onActivityResult; if both were
     * equal, both slots would route into the front branch.
     */
    private static final int REQUEST_CODE_POS = 100;
    private static final int REQUEST_CODE_negative = 101;
    /**
     * Gets one path appended on every successful pick, re-picks included, so it can hold more than
     * two entries; the upload reads posPath and negativePath instead.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Stays null until a pick succeeds; appTravel refuses to upload while either path is null or
     * empty.
     */
    private String posPath;
    private String negativePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_approve);
        // Must come after setContentView, because binding looks the annotated views up in the
        // layout just set.
        ButterKnife.bind(this);
    }



    //拍照回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the earlier path and
        // image as they were.
        switch (requestCode) {
            case REQUEST_CODE_POS:
                if (resultCode == RESULT_OK) {
                    posPath = Album.parseResult(data).get(0);
                    ImageLoader.getInstance().displayImage("file://" + posPath, btnDrivingPositive, MyApplication.buildDisplayOption(R.drawable.guide_positive));
                    imgList.add(Album.parseResult(data).get(0));
                }
                break;
            case REQUEST_CODE_negative:
                if (resultCode == RESULT_OK) {
                    negativePath = Album.parseResult(data).get(0);
                    ImageLoader.getInstance().displayImage("file://" + negativePath, btnDrivingNegative, MyApplication.buildDisplayOption(R.drawable.guide_negative));
                    imgList.add(Album.parseResult(data).get(0));
                }
                break;
              default:break;
        }
    }

    private void pos() {
        // The request code set here is what onActivityResult switches on to send the chosen image
        // to the front slot.
        Album.album(this)
                .requestCode(REQUEST_CODE_POS)
                .toolBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .selectCount(maxImgSize).columnCount(3).camera(true)

                .start();
    }

    /**
     * Same picker setup as pos; only the request code differs, so the result lands in the back
     * slot.
     */
    private void negative() {
        Album.album(this)
                .requestCode(REQUEST_CODE_negative)
                .toolBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .selectCount(maxImgSize).columnCount(3).camera(true)
                .start();
    }


    // 认证行驶证
    private void appTravel() {

        // Read at submit time and made a string by concatenation, so 42 is sent as "42".
        int userid = UserInfoManager.getInstance().userid;

        if (!TextUtils.isEmpty(posPath) && !TextUtils.isEmpty(negativePath)) {
            // 传入的参数
            HttpParams httpParams = new HttpParams()
                    .put("userid", "" + userid);

            // 传入的文件
            File[] files = new File[]{new File(posPath), new File(negativePath)};

            // Both the success and the error callback dismiss the dialog, so it closes however the
            // request ends.
            showProgressDialog();

            OkHttpEngine.getInstance(UIUtils.getContext())
                    .postFile("https://app.example/guide/getGuideDrive.action",
                            httpParams, "file", files, 0,
                            new OkHttpEngine.HttpCallback() {
                                @Override
                                public void success(int code, String msg) {

                                    dismissProgressDialog();

                                    // A null body dismisses the dialog but shows nothing and keeps
                                    // the screen open.
                                    if (msg != null) {

                                        // A body that is not JSON, or lacks "code" or "msg",
                                        // throws JSONException, which shows a hint toast, and
                                        // the screen stays open.
                                        try {
                                            JSONObject json = new JSONObject(msg);
                                            int code1 = json.getInt("code");
                                            String msg1 = json.getString("msg");
                                            // The outcome comes from the body's "code", not from
                                            // the callback's code argument: 0 closes the screen,
                                            // and any other value shows the server's msg text.
                                            if (code1 == 0) {
                                                ToastUtils.show(ApproveCarActivity.this,"行驶证认证已提交审核...");
                                                finish();
                                            } else {
                                                ToastUtils.show(ApproveCarActivity.this,msg1);
                                            }
                                        } catch (JSONException ignore) {
                                            ToastUtils.show(ApproveCarActivity.this, "数据解析失败");
                                        }
                                    }
                                }

                                @Override
                                public void error(Throwable throwable, String message) {

                                    dismissProgressDialog();
                                    MyToast.show(UIUtils.getContext(), message);
                                }
                            });

        } else { ToastUtils.show(this, "请填写全行驶证认证信息"); }
    }


    @OnClick({R.id.btn_driving_back, R.id.btn_driving_positive, R.id.btn_driving_negative, R.id.btn_approve_commit})
    public void onViewClicked(View view) {
        // Back closes the screen, each image view opens the picker for its own slot, and submit
        // starts the upload.
        switch (view.getId()) {
            case R.id.btn_driving_back:
                finish();
                break;
            case R.id.btn_driving_positive:
                pos();
                break;
            case R.id.btn_driving_negative:
                negative();
                break;
            case R.id.btn_approve_commit:
                appTravel();
                break;
            default:
                break;
        }
    }
}
