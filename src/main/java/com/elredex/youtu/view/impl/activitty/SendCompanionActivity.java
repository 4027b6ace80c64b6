/*
 * Screen for publishing a travel-companion post: six text inputs plus up to three pictures, sent
 * as one multipart upload. The date field opens a TimeSelector. The image grid's ImgGridAdapter
 * calls openGallery, previewImg and updateGvImgShow through FreshImgCallBack, and onActivityResult
 * merges picker results into arrPicture, the list that adapter shares. The back button and the
 * back key both ask for confirmation before finish. sendCompanion validates the input and posts
 * it; on success it closes the screen, and on failure it empties the picture list so the user must
 * pick again.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.album.Album;
import com.elredex.youtu.R;
import com.elredex.youtu.callback.FreshImgCallBack;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.TimeUtils;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.ImgGridAdapter;

import java.io.File;
import java.util.ArrayList;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;
import org.json.JSONObject;

public class SendCompanionActivity extends BaseActivity implements FreshImgCallBack {

    /**
     * onActivityResult tells results apart by these codes: picker results go through the capped
     * add, and preview results replace the list.
     */
    private static final int REQUEST_CODE_GALLERY = 100;  //相册requestCode
    private static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Limits both the picker's selectCount and the merge in onActivityResult.
     */
    private static final int maxImgSize = 3;  //最多可选择图片数
    @BindView(R.id.btn_companion_back)
    Button btnCompanionBack;
    @BindView(R.id.et_companion_title)
    ContainsEmojiEditText etCompanionTitle;
    @BindView(R.id.et_companion_rou)
    ContainsEmojiEditText etCompanionRou;
    @BindView(R.id.et_companion_time)
    TextView etCompanionTime;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.et_companion_day)
    ContainsEmojiEditText etCompanionDay;
    @BindView(R.id.et_companion_price)
    ContainsEmojiEditText etCompanionPrice;
    @BindView(R.id.ed_companion_content)
    ContainsEmojiEditText edCompanionContent;
    @BindView(R.id.gvImage)
    MyGridView gvImage;
    @BindView(R.id.btn_companion_send)
    TextView btnCompanionSend;
    /**
     * Holds local file paths. The same list object is given to ImgGridAdapter, so it is changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<String> arrPicture = new ArrayList<>();//选择或拍照后
    private ImgGridAdapter adapter;
    private TimeSelector timeSelector;
    private ConfirmDialog mRetryDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_companion);
        ButterKnife.bind(this);
        // The selectable range runs from TimeUtils.getDate() to the last second of next year: in
        // year N the end string is "N+1-12-31 23:59:59". Only the first ten characters of the
        // picked value, the year-month-day part, are shown.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                etCompanionTime.setText(time.substring(0, 10));

            }
        }, TimeUtils.getDate(), (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) + "-12-31 23:59:59");
        timeSelector.setIsLoop(false);
        timeSelector.setMode(TimeSelector.MODE.YMD);

        //初始化gridview的adapter
        adapter = new ImgGridAdapter(this, arrPicture, maxImgSize, this);
        gvImage.setAdapter(adapter);
    }


    @OnClick({R.id.btn_companion_back, R.id.et_companion_time, R.id.btn_companion_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_companion_back:
                showRetryDialog("您是否确定要离开当前页面?");

                break;
            case R.id.et_companion_time://选择出发时间
                timeSelector.show();
                break;
            case R.id.btn_companion_send://发送找结伴内容
                sendCompanion();
                break;
        }
    }

    private void showRetryDialog(final String msg) {

        // The dialog is built once and reused, and later calls only change its message. Confirm
        // finishes the activity; cancel only dismisses the dialog.
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(this);
            mRetryDialog.setLeftBtn("取消",
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            mRetryDialog.dismiss();
                        }
                    });

            mRetryDialog.setRightBtn("确定",
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            finish();
                        }
                    });

        }

        mRetryDialog.setMessage(msg);
        mRetryDialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for a Delete key-down, so the activity consumes it; the key-up is not
        // caught here.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }
        }

        // Back shows the same leave-confirmation dialog as the back button and returns true, so
        // the screen is not closed directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetryDialog("您是否确定要离开当前页面?");
            return true;
        }

        // Every other key returns false without calling super.
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {//获取相册图片
            // Walks the picked paths from last to first and adds them while fewer than three are
            // held. With one held and four picked, indices 3 and 2 are added and the rest are
            // skipped.
            for (int i = Album.parseResult(result).size() - 1; i >= 0; i--) {
                if (arrPicture.size() < maxImgSize) {
                    arrPicture.add(Album.parseResult(result).get(i));
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW && resultCode == RESULT_OK) {
            // The preview is opened with the current list as its checkedList, and its result
            // replaces that list outright instead of being merged under the cap.
            arrPicture.clear();
            arrPicture.addAll(Album.parseResult(result));
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void updateGvImgShow(int position) {
        // The grid adapter passes the index of the picture to remove, so it must be within
        // arrPicture's range.
        arrPicture.remove(position);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void openGallery() {

        Album.album(this)
                .requestCode(REQUEST_CODE_GALLERY)
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // 指定状态栏颜色。
                .selectCount(maxImgSize - arrPicture.size()) // 指定可以选中几张图片。
                .columnCount(3) // 指定相册列表有多少列。
                .camera(true) // 是否有拍照功能。
                .start();

    }

    @Override
    public void previewImg(int position) {

        Album.gallery(this)
                .requestCode(REQUEST_CODE_PREVIEW)
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) // 指定状态栏颜色。
                .checkedList(arrPicture) // 已经选中的图片集合。
                .currentPosition(position) // 当前位置。
                .checkFunction(true)
                .start();
    }

    private void sendCompanion() {
        // Falls back to 0 when no userid is stored, and the id is then sent without further
        // checks.
        int userId = SharedPreferencesUtil.getInt("userid", 0);
        String title = etCompanionTitle.getText().toString().trim();
        String route = etCompanionRou.getText().toString().trim();
        String time = etCompanionTime.getText().toString().trim();
        String day = etCompanionDay.getText().toString().trim();
        String price = etCompanionPrice.getText().toString().trim();
        String content = edCompanionContent.getText().toString().trim();
        // Every field is trimmed first, so input made only of spaces also counts as empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(route) || TextUtils.isEmpty(time) || TextUtils.isEmpty(day) || TextUtils.isEmpty(price) || TextUtils.isEmpty(content)) {
            ToastUtils.show(SendCompanionActivity.this, "发布结伴内容不能为空");
            return;
        }
        if (arrPicture.size() <= 0) {
            ToastUtils.show(SendCompanionActivity.this, "请上传发布结伴的图片");
            return;
        }
        showProgressDialog();
        // Only mateday and budget go out as typed; the user id and the other text fields pass
        // through BASE64.encrypt.
        HttpParams httpParams = new HttpParams()
                .put("nUserId", BASE64.encrypt(userId + ""))
                .put("departure", BASE64.encrypt(title))
                .put("destination", BASE64.encrypt(route))
                .put("matetime", BASE64.encrypt(time))
                .put("mateday", day)
                .put("budget", price)
                .put("materemarks", BASE64.encrypt(content));

        File[] files = new File[arrPicture.size()];
        for (int i = 0; i < arrPicture.size(); i++) {
            files[i] = new File(arrPicture.get(i));
        }
        showProgressDialog();
        // Sends each path as a File under the form name "file" with thread id 0; both callbacks
        // close the progress dialog.
        OkHttpEngine.getInstance(UIUtils.getContext()).postFile("https://api-host.example/mate/getReleaseMate.action", httpParams, "file", files, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int threadId, String result) {
                dismissProgressDialog();
                // A null result only closes the progress dialog and shows no message.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // msg is read before code is checked, so a reply without msg throws
                        // JSONException and shows the parse-failure toast even when code is 0.
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(SendCompanionActivity.this, "发布成功");
                            finish();
                        } else {
                            // When the server refuses the post, the chosen pictures are dropped,
                            // so another attempt must pick them again.
                            arrPicture.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtils.show(SendCompanionActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(SendCompanionActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable e, String errMsg) {
                dismissProgressDialog();
                arrPicture.clear();
                adapter.notifyDataSetChanged();
                MyToast.show(UIUtils.getContext(), errMsg);
            }
        });


    }
}
