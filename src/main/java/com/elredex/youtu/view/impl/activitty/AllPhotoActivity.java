/*
 * Shows the travel photos of one route and lets the user upload or delete them. A tap on
 * text_ed_all switches between upload mode and delete mode, tracked by flage and passed to the
 * adapter as "0" or "1". Gallery results are capped at six paths, turned into files and posted
 * with userid and routeid; deletion posts the paths in deleteArr as JSON. An ImageWatcher backed
 * by Glide is set up for full-screen viewing. Both the back button and the Back key return result
 * 10 with the launching intent.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多的旅拍照片
 */

public class AllPhotoActivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener {
    @BindView(R.id.btn_uinfo_back)
    Button btnUinfoBack;

    @BindView(R.id.mg_all_photo)
    MyGridView mgAllPhoto;

    @BindView(R.id.text_ed_all)
    TextView textEdAll;

    @BindView(R.id.ll_delete_all)
    LinearLayout llDeleteAll;

    @BindView(R.id.btn_all_upload)
    TextView btnAllUpload;
    private ImageWatcher vImageWatcher;
    /**
     * True while in normal mode; each tap on text_ed_all flips it.
     */
    private boolean flage = true;
    private static final int REQUEST_CODE_HEAD = 102;
    /**
     * Holds the paths of one batch only; it is cleared once the upload is issued.
     */
    private ArrayList<String> arrPicture = new ArrayList<>();
    /**
     * Paths chosen for deletion; cleared on every mode switch.
     */
    private ArrayList<String> deleteArr = new ArrayList<>();
    private AllPhotoAdapter allPhotoAdapter;
    private String userid;
    private String routeid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_photo);
        ButterKnife.bind(this);
        routeid = getIntent().getStringExtra("routeid");
        // Kept as a string because it is sent both as a form value and inside JSON; it is "0" when
        // no id is stored.
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);
        // The Loader adapts ImageWatcher's callback to Glide: Glide loads the url as a Bitmap, and
        // each state (started, ready, failed) is forwarded to lc.
        vImageWatcher = ImageWatcher.Helper.with(this).setErrorImageRes(
                R.mipmap.error_picture)
                .setOnPictureLongPressListener(this)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url,final ImageWatcher
                            .LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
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
    }


    @Override
    public void onBackPressed() {
        // Lets an open image viewer close first; the activity only handles back when the watcher
        // did not.
        if (!vImageWatcher.handleBackPressed())
            super.onBackPressed();
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {
    }

    @OnClick({R.id.btn_uinfo_back, R.id.btn_all_upload, R.id.text_ed_all,
            R.id.ll_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_uinfo_back:
                setResult(10, getIntent());
                finish();
                break;
            case R.id.text_ed_all:
                // When flage is true, enter delete mode: hide upload, show the delete bar and set
                // adapter mode "1". Otherwise return to mode "0". The selection is cleared in both
                // cases.
                if (flage) {
                    // 切换到编辑模式
                    textEdAll.setText("取消");
                    btnAllUpload.setVisibility(View.GONE);
                    llDeleteAll.setVisibility(View.VISIBLE);
                    if (allPhotoAdapter != null) {
                        allPhotoAdapter.update("1");
                    }
                    deleteArr.clear();
                } else {
                    textEdAll.setText("编辑");
                    btnAllUpload.setVisibility(View.VISIBLE);
                    llDeleteAll.setVisibility(View.GONE);
                    if (allPhotoAdapter != null) {
                        allPhotoAdapter.update("0");
                    }
                    deleteArr.clear();
                }
                flage = !flage;
                break;
            case R.id.ll_delete_all:
                deleteAllPhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_HEAD) {
            if (resultCode == RESULT_OK) { // 判断成功
                // Walks the picked paths from last to first and adds them until six are held; each
                // path over the limit shows a toast. For example, picking 8 adds indexes 7 down to
                // 2 and shows two toasts.
                for (int i = Album.parseResult(data).size() - 1; i >= 0; i--) {
                    if (arrPicture.size() < 6) {
                        arrPicture.add(Album.parseResult(data).get(i));
                    } else {
                        ToastUtils.show(this, "图片最多上传6张");
                    }
                }
                // Every held path becomes a File in the same order; the list is then cleared after
                // the upload call, so each batch starts empty.
                File[] files = new File[arrPicture.size()];
                for (int i = 0; i < arrPicture.size(); i++) {
                    File file = new File(arrPicture.get(i));
                    files[i] = file;
                }
                upAllPhoto(files);
                arrPicture.clear();
            }
        }
    }

    /**
     * 上传多张图片
     */
    private void upAllPhoto(File[] files) {
        // Sent along with the files so the server knows which user's route receives them.
        HttpParams params = new HttpParams()
                .put("userid", "" + userid)
                .put("routeid", routeid);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postFile("http://youtu.example/routeEdit/getModifyRoutePicture" +
                        ".action"
                , params, "file",
                files, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int state, String response) {
                dismissProgressDialog();
                if (response != null) {
                    try {
                        JSONObject disposeObject = new JSONObject(response);
                        int code = disposeObject.getInt("code");
                        String msg = disposeObject.getString("msg");
                        // Only a nonzero code is shown; success and unparsable replies leave the
                        // screen unchanged.
                        if (code != 0) {
                            ToastUtils.show(AllPhotoActivity.this, msg);
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void error(Throwable call, String msg) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), msg);
            }
        });
    }

    /**
     * 删除选中的照片
     */
    private void deleteAllPhoto() {
        // Copies every selected path into the request body; if none are selected, an empty list is
        // sent.
        Gson gson = new Gson();
        DeletePhoto deletePhoto = new DeletePhoto();
        for (int i = 0; i < deleteArr.size(); i++) {
            deletePhoto.picture.add(deleteArr.get(i));
        }
        deletePhoto.userid = userid;
        deletePhoto.routeid = routeid;
        String jsonData = gson.toJson(deletePhoto);
        System.out.println(jsonData);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postStr("http://youtu.example/routeEdit/getDeleteRoutePicture" +
                        ".action",
                jsonData, 0, new OkHttpEngine
                        .HttpCallback() {
                    @Override
                    public void success(int state, String response) {
                        dismissProgressDialog();
                        if (response != null) {
                            try {
                                JSONObject disposeObject = new JSONObject(response);
                                int code = disposeObject.getInt("code");
                                String msg = disposeObject.getString("msg");
                                if (code != 0) {
                                    ToastUtils.show(AllPhotoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    @Override
                    public void error(Throwable call, String msg) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), msg);
                    }
                });
    }

    /**
     * Serialized by Gson with the field names as JSON keys, for example
     * {"picture":[...],"userid":"5","routeid":"12"}.
     */
    class DeletePhoto {
        public ArrayList<String> picture = new ArrayList<>();

        public String userid;
        public String routeid;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete key-down events are consumed. Back sets result 10 with the original intent and
        // finishes, just like the back button.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10, getIntent());
            finish();
            return true;
        } else
            return false;
    }
}
