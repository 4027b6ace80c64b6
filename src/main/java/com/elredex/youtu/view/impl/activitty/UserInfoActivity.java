/*
 * Shows the signed-in user's profile form and lets them edit it, manage up to six gallery photos
 * and change their avatar, all through a remote API. onCreate binds the views, fills the fixed
 * hobby list, wires the listeners, prepares a crop output file and then fetches the profile. The
 * response replaces the static userInfoData, and initView copies it into the fields, the hobby
 * grid and the six photo slots. A gallery photo goes picker (UP_PHOTO), then system crop
 * (PHOTO_CUT), then savePicture, then upAllPhoto; an avatar goes straight from the picker to
 * updateUserHead. Uploads and deletions redraw the slots through setPhoto, and submitting
 * validates the form, passes most fields through BASE64.encrypt and posts them as JSON.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.album.Album;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.UpdateUserInfo;
import com.elredex.youtu.modle.bean.UserInfoData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.TimeUtils;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.utils.ValidateUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;
import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表单修改
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Screen width in pixels, read at the end of onCreate and passed to the crop intent as
     * outputX, so a cropped photo is as wide as the display.
     */
    private int width;

    /**
     * Date-only picker built in onCreate; its result handler writes the chosen day into
     * textSelectBir.
     */
    private TimeSelector timeSelector;

    @BindView(R.id.btn_uinfo_back)
    Button btnUinfoBack;
    @BindView(R.id.image_uinfo_head)
    CircleImageView imageUinfoHead;
    @BindView(R.id.et_uinfo_email)
    ContainsEmojiEditText etUinfoEmail;
    @BindView(R.id.et_uinfo_name)
    ContainsEmojiEditText etUinfoName;
    @BindView(R.id.et_uinfo_sign)
    ContainsEmojiEditText etUinfoSign;
    @BindView(R.id.et_uinfo_position)
    ContainsEmojiEditText etUinfoPosition;
    /**
     * A TextView rather than an edit field, so its text comes only from the city picker in
     * selectAddress or from the loaded profile.
     */
    @BindView(R.id.et_uinfo_address)
    TextView etUinfoAddress;
    @BindView(R.id.et_uinfo_info)
    ContainsEmojiEditText etUinfoInfo;
    /**
     * Shows the certification state that initView derives from userInfoData.usertype.
     */
    @BindView(R.id.et_uinfo_statue)
    TextView etUinfoStatue;
    /**
     * Tapping this row shows or hides the rlSexSelect panel that holds the two sex choices.
     */
    @BindView(R.id.ll_uinfo_select)
    LinearLayout llUinfoSelect;
    @BindView(R.id.text_uinfo_sex)
    TextView textUinfoSex;
    @BindView(R.id.text_select_bir)
    TextView textSelectBir;
    @BindView(R.id.image_uinfo_head1)
    ImageView imageUinfoHead1;
    @BindView(R.id.text_uinfo_phone)
    TextView textUinfoPhone;
    @BindView(R.id.rl_sex_boy)
    TextView rlSexBoy;
    @BindView(R.id.rl_sex_girl)
    TextView rlSexGirl;
    @BindView(R.id.rl_sex_select)
    RelativeLayout rlSexSelect;

    /**
     * Grid of the hobbies in arrHobby; selection is toggled by the item listener that initView
     * installs.
     */
    @BindView(R.id.gv_uinfo)
    MyGridView gvUinfo;
    /**
     * Logged-in user id from SharedPreferences, defaulting to 0. Every request on this page sends
     * it as the userid parameter.
     */
    private int userid = 0;

    /**
     * Request codes for startActivityForResult. UP_PHOTO and REQUEST_CODE_HEAD start the album
     * picker, and PHOTO_CUT starts the crop activity. onActivityResult branches on them, so they
     * must stay distinct.
     */
    private static final int UP_PHOTO = 100;            //上传其他图片
    private static final int REQUEST_CODE_PREVIEW = 101;
    private static final int REQUEST_CODE_HEAD = 102;         //上传头像
    private static final int PHOTO_CUT = 3;       //裁剪图片
    private String usertype;
    @BindView(R.id.btn_uinfo_sub)
    TextView btnUinfoSub;
    @BindView(R.id.et_car_info)
    ContainsEmojiEditText etCarInfo;
    /**
     * Profile of the current user, shared statically and replaced wholesale by getUserInfo. Its
     * protrait list is the single source for the photo slots: the long-click checks, the tap
     * logic, deleteAllPhoto and setPhoto all index into it.
     */
    public static UserInfoData userInfoData = new UserInfoData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // userid and usertype must be read before any request below, because getUserInfo and the
        // upload calls build their parameters from userid.
        userid = SharedPreferencesUtil.getInt("userid", 0);
        usertype = UserInfoManager.getInstance().usertype;
        initData();
        //更换头像
        imageUinfoHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the album picker for exactly one image, with the camera option enabled.
                // The result comes back to onActivityResult under REQUEST_CODE_HEAD and is
                // uploaded without cropping.
                Album.album(UserInfoActivity.this)
                        .requestCode(REQUEST_CODE_HEAD)
                        .toolBarColor(ContextCompat.getColor(UserInfoActivity.this, R.color.colorPrimaryDark))
                        .statusBarColor(ContextCompat.getColor(UserInfoActivity.this, R.color.colorPrimaryDark))
                        .columnCount(3)
                        .selectCount(1)
                        .camera(true)
                        .start();
            }
        });
        //更换头像
        imageUinfoHead1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second avatar view, with the same picker setup as imageUinfoHead; both views
                // lead to the same upload path.
                Album.album(UserInfoActivity.this)
                        .requestCode(REQUEST_CODE_HEAD)
                        .toolBarColor(ContextCompat.getColor(UserInfoActivity.this, R.color.colorPrimaryDark))
                        .statusBarColor(ContextCompat.getColor(UserInfoActivity.this, R.color.colorPrimaryDark))
                        .columnCount(3)
                        .selectCount(1)
                        .camera(true)
                        .start();
            }
        });
        //性别修改
        llUinfoSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the sex selection panel. The choices themselves are handled in
                // onViewClicked, which hides the panel again after a pick.
                if (rlSexSelect.getVisibility() == View.GONE) {
                    rlSexSelect.setVisibility(View.VISIBLE);
                } else {
                    rlSexSelect.setVisibility(View.GONE);
                }
            }
        });
        //返回
        btnUinfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back button and hardware back key both go through the same confirmation dialog;
                // finish runs only if the user confirms.
                showRetryDialog("您是否确定要离开当前页面?");
            }
        });
        //地址选择
        etUinfoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddress();
            }
        });
        // Set after initData has filled arrHobby, so the grid already has all eight hobbies when
        // first drawn.
        gvUinfo.setAdapter(hobbyAdapter);
        //表单提交
        btnUinfoSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserInfo();
            }
        });
        //初始化时间选择器
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the first ten characters of the picker result, i.e. the
                // year-month-day part; for example "1990-05-20 00:00" becomes "1990-05-20".
                textSelectBir.setText(time.substring(0, 10));
            }
        }, "1949-12-31 23:59:59", TimeUtils.getDate());
        // With looping off and YMD mode, each wheel stops at its ends and only date wheels are
        // shown. The allowed range is from the 1949 bound given above up to TimeUtils.getDate().
        timeSelector.setIsLoop(false);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        //选择日期
        textSelectBir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelector.show();
            }
        });
        // A long press reveals slot N's delete badge only when slot N holds a photo, i.e.
        // protrait.size() > N-1. For example, with two photos, long-pressing photo3 does nothing.
        photo1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userInfoData.protrait.size() > 0) {
                    delete1.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        photo2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userInfoData.protrait.size() > 1) {
                    delete2.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        photo3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userInfoData.protrait.size() > 2) {
                    delete3.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        photo4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userInfoData.protrait.size() > 3) {
                    delete4.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        photo5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userInfoData.protrait.size() > 4) {
                    delete5.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        photo6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userInfoData.protrait.size() > 5) {
                    delete6.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        //获得屏幕的宽度
        width = getWindowManager().getDefaultDisplay().getWidth();
        // Prepares tempFile and tempUri before any crop can start; the crop intent writes to
        // tempUri and the PHOTO_CUT branch reads tempFile.
        initData1();
        getUserInfo();


    }

    /**
     * 裁剪时保存裁剪后的图片信息
     */
    private Uri tempUri;
    /**
     * Crop target file, created once per onCreate with a millisecond-timestamp name, so later
     * crops in the same session overwrite the same file.
     */
    private File tempFile;

    /**
     * Creates the AndroidCrop folder under external storage if needed and builds the crop target
     * file and its content URI.
     */
    private void initData1() {
        // 保存裁剪后的图片
        String AlbumPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "AndroidCrop";
        File file = new File(AlbumPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 裁剪后的图片名字
        String cropFileName = System.currentTimeMillis() + ".jpg";
        tempFile = new File(AlbumPath + File.separator + cropFileName);
        // The FileProvider authority is the package name plus ".fileprovider"; the same authority
        // is used in crop, so both must match the provider declared for the app.
        tempUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
    }

    /**
     * Held in a field so the cancel button's listener can dismiss the same dialog instance that
     * was shown.
     */
    private ConfirmDialog mRetryDialog = null;

    /**
     * 撤销修改提示
     */
    private void showRetryDialog(String message) {
        // A new dialog is built on every call. The right-hand button's action depends on the
        // message text.
        mRetryDialog = new ConfirmDialog(this);
        mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRetryDialog.dismiss();
            }
        });

        // The exact leave-page text makes "确定" finish the activity; any other message makes it
        // open ApproveActivity instead. Both callers in this class pass the leave-page text.
        if (message.equals("您是否确定要离开当前页面?")) {
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(UserInfoActivity.this, ApproveActivity.class));
                }
            });
        }

        mRetryDialog.setMessage(message);
        mRetryDialog.show();
    }


    /**
     * One ButterKnife handler for the six delete badges, the six photo slots and the sex panel.
     * The photo cases deliberately fall through into shared logic.
     */
    @OnClick({R.id.delete1, R.id.delete2, R.id.delete3, R.id.delete4, R.id.delete5, R.id.delete6, R.id.photo1, R.id.photo2, R.id.photo3, R.id.photo4, R.id.photo5, R.id.photo6, R.id.rl_sex_boy, R.id.rl_sex_girl, R.id.rl_sex_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete1:
                deleteAllPhoto(0);
                break;
            case R.id.delete2:
                deleteAllPhoto(1);
                break;
            case R.id.delete3:
                deleteAllPhoto(2);
                break;
            case R.id.delete4:
                deleteAllPhoto(3);
                break;
            case R.id.delete5:
                deleteAllPhoto(4);
                break;
            case R.id.delete6:
                deleteAllPhoto(5);
                break;
            case R.id.photo1:
                // The photo cases have no break. The first case entered sets position to its
                // 1-based slot, and each later case sees position != 0 and leaves it alone. For
                // example, tapping photo3 sets position to 3 and then runs through the photo4 to
                // photo6 checks unchanged into the common code.
                if (position == 0) {
                    position = 1;
                }
            case R.id.photo2:
                if (position == 0) {
                    position = 2;
                }
            case R.id.photo3:
                if (position == 0) {
                    position = 3;
                }
            case R.id.photo4:
                if (position == 0) {
                    position = 4;
                }
            case R.id.photo5:
                if (position == 0) {
                    position = 5;
                }
            case R.id.photo6:
                if (position == 0) {
                    position = 6;
                }

                // If any delete badge is showing, a tap on a slot only dismisses delete mode by
                // hiding all six badges, and opens no picker.
                if (delete1.getVisibility() == View.VISIBLE || delete2.getVisibility() == View.VISIBLE || delete3.getVisibility() == View.VISIBLE || delete4.getVisibility() == View.VISIBLE || delete5.getVisibility() == View.VISIBLE || delete6.getVisibility() == View.VISIBLE) {
                    delete1.setVisibility(View.GONE);
                    delete2.setVisibility(View.GONE);
                    delete3.setVisibility(View.GONE);
                    delete4.setVisibility(View.GONE);
                    delete5.setVisibility(View.GONE);
                    delete6.setVisibility(View.GONE);
                } else {
                    // The picker opens only for an empty slot, i.e. one past the current photos.
                    // For example, with 2 photos, photo3 or photo5 opens it (3 > 2, 5 > 2), while
                    // photo2 (2 > 2 is false) does nothing.
                    if (position > userInfoData.protrait.size()) {
                        Album.album(this)
                                .requestCode(UP_PHOTO)
                                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                                .columnCount(3)
                                .selectCount(1)
                                .camera(true)
                                .start();
                    }
                }
                // Resetting to 0 is required, because the fall-through above only assigns position
                // while it is still 0.
                position = 0;
                break;
            case R.id.rl_sex_boy:
                textUinfoSex.setText("男");
                rlSexSelect.setVisibility(View.GONE);
                break;
            case R.id.rl_sex_girl:
                textUinfoSex.setText("女");
                rlSexSelect.setVisibility(View.GONE);
                break;
            // Tapping the panel itself, outside the two choices, closes it without changing the
            // sex.
            case R.id.rl_sex_select:
                rlSexSelect.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * The eight fixed hobby names. A grid index maps directly to an entry here.
     */
    private ArrayList<String> arrHobby = new ArrayList<>(); //爱好列表
    /**
     * The adapter is created with arrHobby while the list is still empty; initData fills it later
     * in onCreate, before the grid receives the adapter.
     */
    private HobbyAdapter hobbyAdapter = new HobbyAdapter(arrHobby);

    /**
     * Returns true when the hobby at the given grid index is not yet in update, i.e. when the tap
     * should add it rather than remove it. It compares by string equality against every selected
     * entry.
     */
    private boolean addList(int position) {
        boolean no = true;
        // Scans the whole list without stopping early; an empty update list returns true.
        for (int i = 0; i < update.size(); i++) {
            if (arrHobby.get(position).equals(update.get(i))) {
                no = false;
            }
        }
        return no;
    }

    /**
     * 初始化所有爱好
     */
    private void initData() {
        // Fixed order matters: grid positions and the hobby strings sent to the server both come
        // from these indices.
        arrHobby.add("运动");
        arrHobby.add("健身");
        arrHobby.add("登山");
        arrHobby.add("电影");
        arrHobby.add("旅行");
        arrHobby.add("音乐");
        arrHobby.add("烹饪");
        arrHobby.add("桌游");

    }

    /**
     * Request body reused across submissions; updateUserInfo overwrites every field it sends
     * before serialising.
     */
    private UpdateUserInfo updateUserInfo = new UpdateUserInfo();
    /**
     * Currently selected hobbies, seeded from the profile in initView and capped at six by the
     * grid listener. The same list object is sent as hobbylist on submit.
     */
    private ArrayList<String> update = new ArrayList<>();

    /**
     * Shows a three-level province, city and district wheel with a preset default selection. Only
     * the province wheel loops.
     */
    private void selectAddress() {
        //选择省市区
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("江苏省")
                .city("常州市")
                .district("天宁区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            // The result array holds the province at 0, the city at 1, the district at 2 and a
            // postal code at 3. The field shows the first three, trimmed and joined with "-", the
            // same format initView builds from the profile.
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县（如果设定了两级联动，那么该项返回空）
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];
                //为TextView赋值
                etUinfoAddress.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }
        });
    }

    /**
     * Routes picker and crop results. UP_PHOTO leads to crop, PHOTO_CUT leads to save and upload,
     * and REQUEST_CODE_HEAD leads to the avatar upload. A cancelled result in any branch does
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case UP_PHOTO:    //获得选中照片的路径
                if (resultCode == RESULT_OK) {
                    // Only the first path is used, matching selectCount(1) in the picker setup.
                    List<String> pathList = Album.parseResult(intent);
                    crop(pathList.get(0));
                }
                break;
            case PHOTO_CUT:  //调用修剪照片
                // When cropping is cancelled, tempFile is not read and nothing is uploaded.
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    // decodeFile returns null when the file cannot be decoded; savePicture then
                    // throws on bmp.compress, and the catch below shows the failure toast.
                    Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                    savePicture(bitmap);
                } catch (Exception e) {
                    ToastUtils.show(UserInfoActivity.this, "图片处理失败");
                }
                break;
            case REQUEST_CODE_HEAD://头像
                if (resultCode == RESULT_OK) {
                    // The avatar is uploaded as the picked file itself, with no cropping or
                    // re-encoding.
                    List<String> pathList = Album.parseResult(intent);
                    File file = new File(pathList.get(0));
                    updateUserHead(file);
                }
                break;
        }
    }

    /**
     * Sends the picked image to the system crop action at a 4:3 aspect ratio. The result is
     * written to tempUri instead of being returned as a bitmap, and it comes back as PHOTO_CUT.
     */
    private void crop(String stringUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The source file is wrapped in a FileProvider URI so the crop app gets a content URI
        // rather than a file path.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(stringUri)), "image/*");

        intent.putExtra("crop", "true");
        //宽高比
        intent.putExtra("aspectX", 4);
        // aspectX 4 and aspectY 3 fix the crop box ratio, so a 1080-pixel-wide output is cropped
        // as 4:3.
        intent.putExtra("aspectY", 3);
        //输出大小
        intent.putExtra("outputX", width);
        intent.putExtra("scale", true);
        //是否返回bitmap
        intent.putExtra("return-data", false);
        //输出的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        // The output URI is also placed in ClipData so that the read/write grant flags below apply
        // to it, not only to the input URI in the intent data.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, tempUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        //回调至startActivityForResult
        startActivityForResult(intent, PHOTO_CUT);
    }

    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA
                        + "=? ", new String[]{filePath}, null);
        // The cursor is closed on both the found and the not-found paths before returning.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");

            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);

                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {

                return null;
            }
        }
    }

    /**
     * 保存裁剪后的图片并上传
     */
    public void savePicture(Bitmap bmp) {
        // Writes the bitmap as a quality-100 JPEG to the external storage root under a timestamp
        // name, then uploads it as a one-element array through upAllPhoto.
        FileOutputStream fos = null;
        String fileName = getPhotoFileName();
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // upAllPhoto takes an array, so the single file is wrapped; the upload starts only if
            // writing succeeded.
            File[] files = new File[1];
            files[0] = file;
            upAllPhoto(files);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A zero-length file left by a failed write is removed. A written file stays on disk
            // after the upload starts.
            if (file.length() == 0) {
                file.delete();
            }
        }
    }

    //使用系统当前日期加以调整作为照片的名称
    private String getPhotoFileName() {
        // Name pattern: literal JPG, underscore, eight-digit date, underscore, six-digit time,
        // then ".jpg". Two saves within the same second produce the same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'JPG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * JSON body for the delete request; Gson writes it as an object with a userid string and a
     * protrait array.
     */
    class DeletePhoto {
        public String userid;
        public ArrayList<String> protrait = new ArrayList<>();
    }

    /**
     * 1-based slot number of the photo tapped in onViewClicked, with 0 meaning unset.
     * deleteAllPhoto's parameter of the same name is a 0-based index and shadows this field.
     */
    private int position = 0;

    //删除照片
    private void deleteAllPhoto(final int position) {
        // Sends a delete request for the single photo at the 0-based index, and removes it locally
        // only after the server reports success.
        DeletePhoto deletePhoto = new DeletePhoto();
        deletePhoto.protrait.add(userInfoData.protrait.get(position));
        deletePhoto.userid = "" + userid;
        Gson gson = new Gson();
        final String json = gson.toJson(deletePhoto);
        System.out.println(json);
        showProgressDialog();
        // Like the other requests here, the callback dismisses the progress dialog first and
        // treats code 0 as success; any other code shows the server's msg, and unparsable JSON
        // shows a parse-failure toast.
        OkHttpEngine.getInstance(UIUtils.getContext()).postStr("http://api.example/user/getDeleteProtrait.action", json, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int successType, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            // Uses the captured index, so the list must not have shifted between
                            // the request and the reply; setPhoto then moves the remaining photos
                            // forward one slot.
                            userInfoData.protrait.remove(position);
                            setPhoto(userInfoData.protrait);
                        } else {
                            ToastUtils.show(UserInfoActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(UserInfoActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String isOnCallback) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), isOnCallback);
            }
        });
    }

    //上传照片
    private void upAllPhoto(File[] files) {
        // Uploads the given files as multipart field "file" together with userid.
        HttpParams params = new HttpParams().put("userid", "" + userid);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postFile("http://api.example/user/getInsertProtrait.action", params, "file", files, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int successType, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            // On success the server returns the full photo list, so the local list
                            // is replaced rather than appended to; each element's protrait string
                            // is kept.
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("userprotraits");
                            userInfoData.protrait.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                userInfoData.protrait.add(jsonArray.getJSONObject(i).getString("protrait"));
                            }
                            setPhoto(userInfoData.protrait);
                        } else {
                            ToastUtils.show(UserInfoActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(UserInfoActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void error(Throwable ex, String isOnCallback) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), isOnCallback);
            }
        });
    }

    @BindView(R.id.photo1)
    ImageView photo1;
    @BindView(R.id.photo2)
    ImageView photo2;
    @BindView(R.id.photo3)
    ImageView photo3;
    @BindView(R.id.photo4)
    ImageView photo4;
    @BindView(R.id.photo5)
    ImageView photo5;
    @BindView(R.id.photo6)
    ImageView photo6;

    @BindView(R.id.delete1)
    ImageView delete1;
    @BindView(R.id.delete2)
    ImageView delete2;
    @BindView(R.id.delete3)
    ImageView delete3;
    @BindView(R.id.delete4)
    ImageView delete4;
    @BindView(R.id.delete5)
    ImageView delete5;
    @BindView(R.id.delete6)
    ImageView delete6;

    /**
     * Redraws the six slots from the photo list. It first hides every delete badge, then shows the
     * first n photos by URL, gives slot n+1 the user_add1 drawable and the rest user_add. For
     * example, with 2 photos, slots 1 and 2 load images, slot 3 gets user_add1 and slots 4 to 6
     * get user_add.
     */
    private void setPhoto(ArrayList<String> protrait) {
        delete1.setVisibility(View.GONE);
        delete2.setVisibility(View.GONE);
        delete3.setVisibility(View.GONE);
        delete4.setVisibility(View.GONE);
        delete5.setVisibility(View.GONE);
        delete6.setVisibility(View.GONE);
        // Only sizes 0 to 6 have a case; any other size leaves the images unchanged, with just the
        // badges hidden.
        switch (protrait.size()) {
            case 0:
                photo1.setImageResource(R.drawable.user_add1);
                photo2.setImageResource(R.drawable.user_add);
                photo3.setImageResource(R.drawable.user_add);
                photo4.setImageResource(R.drawable.user_add);
                photo5.setImageResource(R.drawable.user_add);
                photo6.setImageResource(R.drawable.user_add);
                break;
            case 1:
                // Each stored path is relative and is appended to the image host prefix, with
                // scenery_one as the display-option drawable.
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(0), photo1, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                photo2.setImageResource(R.drawable.user_add1);
                photo3.setImageResource(R.drawable.user_add);
                photo4.setImageResource(R.drawable.user_add);
                photo5.setImageResource(R.drawable.user_add);
                photo6.setImageResource(R.drawable.user_add);
                break;
            case 2:
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(0), photo1, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(1), photo2, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                photo3.setImageResource(R.drawable.user_add1);
                photo4.setImageResource(R.drawable.user_add);
                photo5.setImageResource(R.drawable.user_add);
                photo6.setImageResource(R.drawable.user_add);
                break;
            case 3:
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(0), photo1, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(1), photo2, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(2), photo3, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                photo4.setImageResource(R.drawable.user_add1);
                photo5.setImageResource(R.drawable.user_add);
                photo6.setImageResource(R.drawable.user_add);
                break;
            case 4:
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(0), photo1, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(1), photo2, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(2), photo3, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(3), photo4, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                photo5.setImageResource(R.drawable.user_add1);
                photo6.setImageResource(R.drawable.user_add);
                break;
            case 5:
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(0), photo1, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(1), photo2, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(2), photo3, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(3), photo4, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(4), photo5, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                photo6.setImageResource(R.drawable.user_add1);
                break;
            case 6:
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(0), photo1, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(1), photo2, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(2), photo3, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(3), photo4, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(4), photo5, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                ImageLoader.getInstance().displayImage("https://images.example/" + protrait.get(5), photo6, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                break;
        }

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Loads the profile with a form post carrying userid. On success it replaces userInfoData
        // and fills the page through initView.
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", "" + userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/user/getUserInformation.action", params, 0,
                new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int successType, String result) {
                        dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // Replaces the static object rather than updating it, so any
                                    // code holding the old instance does not see the new data.
                                    userInfoData = new Gson().fromJson(data.toString(), UserInfoData.class);
                                    // The username is pushed to UserInfoManager so other screens
                                    // reading it see the loaded name.
                                    UserInfoManager.getInstance().username = userInfoData.username;
                                    initView();
                                } else {
                                    ToastUtils.show(UserInfoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UserInfoActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable ex, String isOnCallback) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), isOnCallback);
                    }
                });
    }

    /**
     * 更新头像
     */
    private void updateUserHead(File file) {
        // Uploads a new avatar. On success it stores the returned path in UserInfoManager and
        // shows it in imageUinfoHead.
        showProgressDialog();
        HttpParams params = new HttpParams().put("userid", "" + userid);
        // A single File is passed here, unlike the File array used for gallery uploads.
        OkHttpEngine.getInstance(UIUtils.getContext()).postFile("http://api.example/user/getUserPortrait.action", params, "file", file, 0,
                new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int successType, String result) {
                        dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    UserInfoManager.getInstance().userportrait = data.getString("userportrait");
                                    ImageLoader.getInstance().displayImage("https://images.example/" + UserInfoManager.getInstance().userportrait, imageUinfoHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
                                } else {
                                    ToastUtils.show(UserInfoActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UserInfoActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable ex, String isOnCallback) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), isOnCallback);
                    }
                });
    }

    /**
     * Copies the loaded profile into the form. It is the only place the hobby grid's click
     * listener is installed, so hobby taps have no effect until getUserInfo succeeds.
     */
    private void initView() {
        ImageLoader.getInstance().displayImage("https://images.example/" + userInfoData.userportrait, imageUinfoHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
        // Sex code "0" shows 男 and anything else shows 女; updateUserInfo maps the text back the
        // same way.
        if (userInfoData.sex.equals("0")) {
            textUinfoSex.setText("男");
        } else {
            textUinfoSex.setText("女");
        }
        etUinfoEmail.setText(userInfoData.email);
        textUinfoPhone.setText(userInfoData.phone);
        etUinfoName.setText(userInfoData.username);
        etUinfoSign.setText(userInfoData.autograph);
        etUinfoPosition.setText(userInfoData.profession);
        // Province, city and county are joined with "-", the same format selectAddress writes.
        etUinfoAddress.setText(userInfoData.province + "-" + userInfoData.city + "-" + userInfoData.county);
        textSelectBir.setText(userInfoData.userbirth);
        // The car field is left untouched when the profile has no car type.
        if (!TextUtils.isEmpty(userInfoData.cartype)) {
            etCarInfo.setText(userInfoData.cartype);
        }
        setPhoto(userInfoData.protrait);
        // usertype "1" shows 已认证 (certified); any other value shows 未认证 (not certified).
        if (userInfoData.usertype.equals("1")) {
            etUinfoStatue.setText("已认证");
        } else {
            etUinfoStatue.setText("未认证");
        }
        // update is rebuilt from the profile's hobby list so the grid starts with the saved
        // selection.
        update.clear();
        for (int i = 0; i < userInfoData.hobbylist.size(); i++) {
            update.add(userInfoData.hobbylist.get(i));
        }
        hobbyAdapter.update(arrHobby, update);
        etUinfoInfo.setText(userInfoData.introduce);

        gvUinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a hobby toggles it. An unselected one is added if fewer than six are
                // chosen, otherwise a toast reports the limit; a selected one is removed.
                boolean no = addList(position);
                if (no) {
                    // With six selected, tapping a seventh is refused; removing one first frees a
                    // slot.
                    if (update.size() < 6) {
                        update.add(arrHobby.get(position));
                        hobbyAdapter.update(arrHobby, update);
                    } else {
                        ToastUtils.show(UserInfoActivity.this, "最多可以选择6个爱好");
                    }
                } else {
                    // remove(Object) drops the first equal string, which undoes the add for that
                    // hobby.
                    update.remove(arrHobby.get(position));
                    hobbyAdapter.update(arrHobby, update);
                }
            }
        });
    }

    /**
     * 资料提交
     */
    private void updateUserInfo() {

        // Checks run in order and stop at the first failure: nickname, sex, birthday, then email
        // presence and format. Other fields may be empty.
        if (TextUtils.isEmpty(etUinfoName.getText().toString().trim())) {
            ToastUtils.show(this, "昵称填写不允许为空");
            return;
        }

        if (TextUtils.isEmpty(textUinfoSex.getText().toString().trim())) {
            ToastUtils.show(this, "请选择您的性别");
            return;
        }

        if (TextUtils.isEmpty(textSelectBir.getText().toString().trim())) {
            ToastUtils.show(this, "请选择您的生日");
            return;
        }

        // Email must be non-empty and pass ValidateUtils.checkEmail before anything is sent.
        if (TextUtil.isEmpty(etUinfoEmail.getText().toString().trim())) {
            ToastUtils.show(this, "邮箱填写不能为空");
            return;
        } else {
            if (!ValidateUtils.checkEmail(etUinfoEmail.getText().toString().trim())) {
                ToastUtils.show(this, "邮箱填写的格式不正确");
                return;
            }
        }


        // The user id, email, name, signature, profession, address, introduction and car type are
        // all passed through BASE64.encrypt before sending.
        updateUserInfo.nUserId = BASE64.encrypt(userid + "");

        // 男 is sent as "0" and any other text as "1", matching how initView reads the sex code.
        if (textUinfoSex.getText().toString().trim().equals("男")) {
            updateUserInfo.sex = "0";
        } else {
            updateUserInfo.sex = "1";
        }
        updateUserInfo.email = BASE64.encrypt(etUinfoEmail.getText().toString().trim());
        // Phone and birthday are sent as shown, without BASE64.encrypt.
        updateUserInfo.phone = textUinfoPhone.getText().toString().trim();
        updateUserInfo.username = BASE64.encrypt(etUinfoName.getText().toString().trim());
        updateUserInfo.autograph = BASE64.encrypt(etUinfoSign.getText().toString().trim());
        updateUserInfo.profession = BASE64.encrypt(etUinfoPosition.getText().toString().trim());
        updateUserInfo.detailed = BASE64.encrypt(etUinfoAddress.getText().toString().trim());
        updateUserInfo.introduce = BASE64.encrypt(etUinfoInfo.getText().toString().trim());
        // The live selection list is assigned directly, not copied.
        updateUserInfo.hobbylist = update;
        // The combined "province-city-district" text goes in the detailed field above; birthday is
        // the yyyy-MM-dd text from the picker or profile.
        updateUserInfo.userbirth = textSelectBir.getText().toString().trim();
        updateUserInfo.cartype = BASE64.encrypt(etCarInfo.getText().toString().trim());
        Gson gson = new Gson();
        String json = gson.toJson(updateUserInfo);
        showProgressDialog();
        // The JSON body is posted as a string. On code 0 the page updates the cached username and
        // closes; on any other code it stays open and shows msg.
        OkHttpEngine.getInstance(UIUtils.getContext()).postStr("https://api.example/user/getModifyUser.action", json, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int successType, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            ToastUtils.show(UserInfoActivity.this, "修改成功");
                            // The cached username comes from the field's plain text, not the
                            // BASE64.encrypt value that was sent.
                            UserInfoManager.getInstance().username = etUinfoName.getText().toString().trim();
                            finish();
                        } else {
                            ToastUtils.show(UserInfoActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(UserInfoActivity.this, "数据解析失败");
                    }
                }

            }

            @Override
            public void error(Throwable ex, String isOnCallback) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), isOnCallback);
            }
        });
    }

    /**
     * 禁用EditText键盘delete键位
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete key-down events reaching the activity are reported as handled, so they go no
        // further.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }

        // The back key is consumed and shows the leave confirmation; the page closes only if the
        // user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showRetryDialog("您是否确定要离开当前页面?");
            return true;
        }

        // Any other key is reported as not handled.
        return false;
    }

}
