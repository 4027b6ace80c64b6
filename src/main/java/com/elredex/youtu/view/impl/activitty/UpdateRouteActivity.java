/*
 * Lets the user edit an existing route: on start it fetches the route's stored fields and pictures
 * by user id and route id, fills the form with them, and loads the list of route types for the
 * type picker. Route pictures are kept in arrPath as server-relative paths, and that one list
 * backs the thumbnail grid adapter, the auto-scrolling banner and its dots; each upload or delete
 * request changes it on success and then rebuilds the banner through initVp. The cover image takes
 * its own chain: album pick, system crop into tempFile, save as a JPEG, then upload in
 * randomImage, which replaces randompicture on the server. The next button sends the edited
 * fields, several passed through BASE64.encrypt, and on success opens SendSecondRouteActivity for
 * the returned route id. Handler messages with what 0 move the banner forward every five seconds
 * until they are removed.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.album.Album;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.UpdateRouteData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.GsonUtils;
import com.elredex.youtu.utils.KeyBoardUtils;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.UpdateShowImageAdapter;
import com.elredex.youtu.view.base.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen has two modes that share the title view: the edit form inside scrollView, and an
 * image viewer in llDoImage. The back button and the back key both decide which mode is active by
 * comparing the title text with the edit-route title, so the title text doubles as the mode flag.
 */
public class UpdateRouteActivity extends BaseActivity {

    @BindView(R.id.ivItemAdd)
    ImageView ivItemAdd;
    @BindView(R.id.llt_dots)
    LinearLayout lltDots;
    @BindView(R.id.vp_route_banner)
    ViewPager vpRouteBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    /**
     * The free-text route description; its length is limited to 300 both in the live counter and
     * in updaloadData.
     */
    @BindView(R.id.ed_send_content)
    ContainsEmojiEditText edSendContent;
    @BindView(R.id.btn_sendroute_back)
    Button btnSendrouteBack;
    @BindView(R.id.btn_route_next)
    TextView btnRouteNext;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Only one of imageHaveNum and imageNoNum is meant to be visible: the loaders hide imageNoNum
     * and show imageHaveNum once arrPath has entries. Both open the same album picker.
     */
    @BindView(R.id.image_have_num)
    ImageView imageHaveNum;
    /**
     * The large picture in viewer mode; grid clicks, banner clicks and a successful delete load a
     * picture into it.
     */
    @BindView(R.id.image_select)
    ImageView imageSelect;
    @BindView(R.id.image_no_num)
    ImageView imageNoNum;
    @BindView(R.id.et_route_title)
    ContainsEmojiEditText etRouteTitle;
    @BindView(R.id.et_route_rou)
    ContainsEmojiEditText etRouteRou;
    @BindView(R.id.et_route_days)
    ContainsEmojiEditText etRouteDays;
    @BindView(R.id.et_route_persion)
    ContainsEmojiEditText etRoutePersion;
    @BindView(R.id.et_route_price)
    ContainsEmojiEditText etRoutePrice;
    @BindView(R.id.mygrid_all_image)
    MyGridView mygridAllImage;
    @BindView(R.id.text_no)
    TextView textNo;
    @BindView(R.id.text_ok)
    TextView textOk;
    /**
     * Confirmation overlay for deleting a picture. It is shown by delete_image and hidden by
     * text_no, by text_ok or by tapping the overlay itself.
     */
    @BindView(R.id.rl_delete_image)
    RelativeLayout rlDeleteImage;
    @BindView(R.id.ll_do_image)
    LinearLayout llDoImage;
    @BindView(R.id.delete_image)
    ImageView deleteImage;
    @BindView(R.id.text_title_num)
    TextView textTitleNum;
    @BindView(R.id.text_content_num)
    TextView textContentNum;
    @BindView(R.id.one_service)
    TextView oneService;
    @BindView(R.id.two_service)
    TextView twoService;
    @BindView(R.id.three_service)
    TextView threeService;
    @BindView(R.id.four_service)
    TextView fourService;
    @BindView(R.id.five_service)
    TextView fiveService;
    @BindView(R.id.six_service)
    TextView sixService;
    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;


    /**
     * Drives the banner auto-scroll. Each message advances the pager by one page and posts the
     * next message five seconds later, so one message keeps a loop running until removeMessages(0)
     * is called. The adapter reports Integer.MAX_VALUE pages, so incrementing the item never runs
     * past the end; for example, item 7 with three pictures shows picture 7 % 3 = 1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Only what 0 is ever posted in this class; any other value is ignored.
            if (msg.what == 0) {
                //获取viewPager的当前界面
                int item = vpRouteBanner.getCurrentItem();
                //界面发生变化
                item++;
                //切换界面
                vpRouteBanner.setCurrentItem(item);
                //重新发送消息
                handler.sendEmptyMessageDelayed(0, 5000);
            }

        }
    };
    @BindView(R.id.text_departure)
    ContainsEmojiEditText textDeparture;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.text_select_type)
    TextView textSelectType;
    /**
     * One dot view per picture, rebuilt by initDots. Page indices are reduced modulo its size to
     * pick the dot to highlight and the picture to open.
     */
    private ArrayList<ImageView> ivList;

    private static final int REQUEST_CODE_GALLERY = 100; //相册选择回调
    private static final int REQUEST_CODE_PREVIEW = 101; //预览回调
    private static final int REQUEST_CODE_HEAD = 102; //封面图片选择回调
    /**
     * openGallery lets the album pick at most this many minus the pictures already on the route,
     * so three existing pictures leave two picks.
     */
    private static final int maxImgSize = 5; // 选择相册最大张数
    /**
     * Screen width in pixels, used as both output width and output height for the crop, giving a
     * square image that is as wide as the display.
     */
    private int width;
    /**
     * Text form of the stored integer user id; when nothing is stored the default 0 gives "0".
     */
    private String userid;
    /**
     * Route being edited, taken from the starting intent; every request in this class sends it.
     */
    private String routeid;
    /**
     * Display texts of the selected service tags. Each tag's selected state mirrors whether its
     * text is in this list, and updaloadData turns the texts back into the six "0"/"1" flags.
     */
    private ArrayList<String> service = new ArrayList<>();

    /**
     * Body of the delete-picture request; Gson serialises the three fields under their field
     * names, with the path to delete inside picture.
     */
    class DeletePhoto {
        public String userid;
        public String routeid;
        public ArrayList<String> picture = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_route1);
        ButterKnife.bind(this);
        // The preference is read as an int with default 0, then turned into a string for the
        // requests.
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        routeid = getIntent().getStringExtra("routeid");
        width = getWindowManager().getDefaultDisplay().getWidth();
        // The adapter was built over the same arrPath instance, so adding to or removing from
        // arrPath changes what the grid holds once update is called.
        mygridAllImage.setAdapter(showImageAdapter);
        mygridAllImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped thumbnail in the adapter and shows that picture full size; the
                // delete confirmation later reads the adapter's curPosition to pick which path to
                // delete.
                showImageAdapter.update(position, arrPath, true);
                ImageLoader.getInstance().displayImage("https://media.travelapp.example/" + arrPath.get(position),
                        imageSelect, MyApplication.buildDisplayOption(R.drawable.scenery_one));
            }
        });
        // Both fields share one watcher, which recomputes both counters whichever field changed.
        etRouteTitle.addTextChangedListener(watcher);
        edSendContent.addTextChangedListener(watcher);

        // initData must run first so that tempFile and tempUri exist before any crop can start.
        // The two requests that follow are asynchronous and can complete in either order.
        initData();
        getOneRouteInfo();
        getAllType();

    }

    private void getAllType() {
        // No query parameters are sent; the response is expected to hold a data array of objects
        // with a type_name field.
        OkHttpEngine.getInstance(UIUtils.getContext()).get("https://api.travelapp.example/homePageInfo/getAllType.action", null, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int i, String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Type names are appended in server order. A malformed response leaves
                        // typeList as it was.
                        for (int j = 0; j < jsonObject.getJSONArray("data").length(); j++) {
                            typeList.add(jsonObject.getJSONArray("data").getJSONObject(j).getString("type_name"));
                        }
                    } catch (JSONException e1) {
                        ToastUtils.show(UpdateRouteActivity.this, "数据解析失败");
                    }
                } else {
                    // A null body counts as a server error here, separate from the transport
                    // failure that error reports.
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                }
            }

            @Override
            public void error(Throwable e, String failStr) {
                MyToast.show(UIUtils.getContext(), failStr);
            }
        });

    }

    /**
     * The name has the form JPG_yyyyMMdd_HHmmss.jpg and has a resolution of one second. Two saves
     * within the same second get the same name, and the later one overwrites the earlier file.
     */
    private String getPhotoFileName() {
        // The format quotes JPG so that it is written literally before the date and time fields.
        Date date = new Date(System.currentTimeMillis());
        // 这里的格式可以根据需要改变
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'JPG'_yyyyMMdd_HHmmss");
        // 文件名

        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Crop target shared by crop, which hands tempUri to the crop activity, and the PHOTO_CUT
     * result, which decodes tempFile.
     */
    private Uri tempUri;
    private File tempFile;

    /**
     * Creates the AndroidCrop folder on external storage when it is missing and names the crop
     * file after the current time in milliseconds. It runs once per activity instance, so every
     * crop in that instance writes to the same file.
     */
    private void initData() {
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator
                + "AndroidCrop";

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        tempFile = new File(path + File.separator + System.currentTimeMillis()
                + ".jpg");
        tempUri = Uri.fromFile(tempFile);
    }

    /**
     * Request code for the system crop, distinct from the album codes 100 to 102 so that
     * onActivityResult can tell the results apart.
     */
    private static final int PHOTO_CUT = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dispatched by request code. REQUEST_CODE_PREVIEW has no case, so returning
        // from the preview changes nothing here.
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                if (resultCode == RESULT_OK) {

                    // Picks are read from last to first and accepted while arrPicture holds fewer
                    // than five, with one toast for each picture over the limit. For example,
                    // seven picks into an empty list add indices 6 down to 2 and show two toasts.
                    for (int i = Album.parseResult(data).size() - 1; i >= 0; i--) {
                        if (arrPicture.size() < 5) {
                            arrPicture.add(Album.parseResult(data).get(i));
                        } else {
                            ToastUtils.show(this, "图片最多上传6张");
                        }
                    }
                    // The staged paths become File objects and arrPicture is cleared before the
                    // upload starts, so it only holds the current batch. The server paths for
                    // these files join arrPath only when upAllPhoto succeeds.
                    File[] files = new File[arrPicture.size()];
                    for (int i = 0; i < arrPicture.size(); i++) {
                        files[i] = new File(arrPicture.get(i));
                    }
                    arrPicture.clear();
                    upAllPhoto(files);

                }
                break;
            case REQUEST_CODE_HEAD:
                if (resultCode == RESULT_OK) {
                    // The cover picker allows a single selection, so only the first result is sent
                    // to the crop.
                    crop(Album.parseResult(data).get(0));
                }
                break;
            // A crop that was not completed is ignored. If the crop produced no file, decodeFile returns
            // null and nothing is shown or uploaded. tempFile is created once in initData, so each
            // crop overwrites the same file.
            case PHOTO_CUT:
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    Bitmap photo = BitmapFactory.decodeFile(tempFile
                            .getAbsolutePath());
                    if (photo != null) {
                        ivItemAdd.setImageBitmap(photo);
                        // The cropped bitmap is shown as the cover at once, before the save and
                        // upload in savePicture have finished.
                        savePicture(photo);
                    }


                } catch (Exception e) {
                }
                break;
        }

    }

    /**
     * Starts the system crop activity on a MediaStore content URI for the picked file. It asks for
     * a 1:1 crop scaled to width by width pixels and written to tempUri as JPEG instead of being
     * returned in the intent, which is why the PHOTO_CUT branch reads tempFile.
     */
    private void crop(String picturePath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getImageContentUri(new File(picturePath)), "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", width);
        intent.putExtra("outputY", width);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, PHOTO_CUT);
    }

    /**
     * Maps a file path to a MediaStore image URI. When a row with that DATA path exists, its id is
     * appended as the last path segment of the external images URI; otherwise a row is inserted
     * for an existing file and the insert's URI is returned, and a missing file gives null.
     */
    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        // The cursor is closed on both branches before the method returns.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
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
                return getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the root of external storage under a
     * timestamped name, then uploads that file through randomImage. Upload runs only when the
     * write completed; an open or write failure is printed and nothing is sent.
     */
    public void savePicture(Bitmap bitmap) {
        String photoFileName = getPhotoFileName();
        File outputImage = new File(Environment.getExternalStorageDirectory(),
                photoFileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outputImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            // The stream is closed here so that the file is complete before randomImage reads it;
            // the finally block closes it again on every path.
            outputStream.close();
            //随机图片
            randomImage(outputImage);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 选择相册
     */
    public void openGallery() {
        // The remaining-slot count from maxImgSize bounds how many pictures the album lets the
        // user pick; the result arrives as REQUEST_CODE_GALLERY.
        Album.album(this)
                .requestCode(REQUEST_CODE_GALLERY)
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .selectCount(maxImgSize - arrPath.size())
                .columnCount(3)
                .camera(true)
                .start();
    }

    /**
     * 预览图片
     *
     * @param index 预览图片数组
     */
    public void previewImg(int index) {
        // Preview is opened over arrPicture, the staged local paths, not over the server paths in
        // arrPath.
        Album.gallery(this)
                .requestCode(REQUEST_CODE_PREVIEW)
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .checkedList(arrPicture)
                .currentPosition(index)
                .checkFunction(true)
                .start();
    }

    /**
     * Server-relative paths of the route pictures, in display order; every display prefixes them
     * with the media host. Filled by getOneRouteInfo and upAllPhoto, shrunk by deleteAllPhoto.
     */
    private ArrayList<String> arrPath = new ArrayList<>();
    /**
     * Local file paths picked from the album, staged only between the gallery result and the
     * upload.
     */
    private ArrayList<String> arrPicture = new ArrayList<>();

    /**
     * Built at field initialisation with the arrPath list; onCreate attaches it to the grid.
     */
    UpdateShowImageAdapter showImageAdapter = new UpdateShowImageAdapter(arrPath);
    /**
     * Created on first use in showRetryDialog and reused afterwards, with only the message
     * updated.
     */
    private ConfirmDialog mRetryDialog = null;
    /**
     * Server path of the current cover picture, read in getOneRouteInfo and sent as oldpicture by
     * randomImage.
     */
    private String randompicture;

    /**
     * Returns true when any entry in service contains the given text as a substring, and false for
     * an empty list. The toggle cases then remove by exact equality.
     */
    private boolean isCheck(String string) {
        for (String str : service) {
            if (str.contains(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One click handler for every clickable view on the screen, dispatched by view id.
     */
    @OnClick({R.id.one_service, R.id.image_no_num, R.id.ll_select_city, R.id.two_service,
            R.id.three_service, R.id.four_service, R.id.five_service, R.id.six_service, R.id
            .rl_delete_image, R.id.text_ok, R.id.text_no, R.id.delete_image, R.id
            .btn_sendroute_back, R.id.btn_route_next, R.id.image_have_num, R.id.ivItemAdd, R
            .id.ll_select_type})
    public void onViewClicked(View view) {
        // Holds the text of the tapped service tag for the six toggle cases.
        String _name;
        switch (view.getId()) {
            case R.id.ll_select_type:
                showType(textSelectType.getText().toString().trim());
                break;
            case R.id.ll_select_city:
                KeyBoardUtils.hide(this);
                selectAddress();
                break;
            case R.id.ivItemAdd:
                Album.album(this)
                        .requestCode(REQUEST_CODE_HEAD)
                        .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                        .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true)
                        .start();
                break;
            case R.id.image_have_num:
                openGallery();
                break;
            case R.id.image_no_num:
                openGallery();
                break;
            // Each of the six service tags toggles the same way: when its text is found in service
            // it is removed and the view deselected, otherwise it is added and the view selected.
            case R.id.one_service:
                _name = oneService.getText().toString();
                if (isCheck(_name)) {
                    service.remove(_name);
                    oneService.setSelected(false);
                } else {
                    service.add(_name);
                    oneService.setSelected(true);
                }
                break;
            case R.id.two_service:
                _name = twoService.getText().toString();
                if (isCheck(_name)) {
                    service.remove(_name);
                    twoService.setSelected(false);
                } else {
                    service.add(_name);
                    twoService.setSelected(true);
                }
                break;
            case R.id.three_service:
                _name = threeService.getText().toString();
                if (isCheck(_name)) {
                    service.remove(_name);
                    threeService.setSelected(false);
                } else {
                    service.add(_name);
                    threeService.setSelected(true);
                }
                break;
            case R.id.four_service:
                _name = fourService.getText().toString();
                if (isCheck(_name)) {
                    service.remove(_name);
                    fourService.setSelected(false);
                } else {
                    service.add(_name);
                    fourService.setSelected(true);
                }
                break;
            case R.id.five_service:
                _name = fiveService.getText().toString();
                if (isCheck(_name)) {
                    service.remove(_name);
                    fiveService.setSelected(false);
                } else {
                    service.add(_name);
                    fiveService.setSelected(true);
                }
                break;
            case R.id.six_service:
                _name = sixService.getText().toString();
                if (isCheck(_name)) {
                    service.remove(_name);
                    sixService.setSelected(false);
                } else {
                    service.add(_name);
                    sixService.setSelected(true);
                }
                break;
            // Tapping the overlay background or the cancel button only hides the delete
            // confirmation.
            case R.id.rl_delete_image:
                rlDeleteImage.setVisibility(View.GONE);
                break;
            case R.id.text_no:
                rlDeleteImage.setVisibility(View.GONE);
                break;
            case R.id.text_ok:
                // Deletes the picture at the adapter's current position. The overlay is hidden at
                // once, while the request is still in flight.
                deleteAllPhoto(arrPath.get(showImageAdapter.curPosition));
                rlDeleteImage.setVisibility(View.GONE);
                break;
            case R.id.delete_image:

                // A route must keep at least one picture, so with one left the confirmation is
                // never shown.
                if (arrPath.size() == 1) {
                    ToastUtils.show(this, "路线至少要保留一张图片");
                    return;
                }
                rlDeleteImage.setVisibility(View.VISIBLE);

                break;
            case R.id.btn_sendroute_back:
                // In form mode the user is asked to confirm leaving; in viewer mode the form is
                // shown again and the title reset to the edit-route title.
                if (textTitle.getText().equals("修改路线")) {
                    showRetryDialog("确认要放弃编辑?");

                } else {
                    scrollView.setVisibility(View.VISIBLE);
                    llDoImage.setVisibility(View.GONE);
                    textTitle.setText("修改路线");
                }

                break;
            case R.id.btn_route_next:
                updaloadData();
                break;
        }
    }

    /**
     * Opens a province and city picker that starts on a preset province and city; only the chosen
     * city is written to textCity. Hiding the keyboard first keeps it from covering the picker.
     */
    private void selectAddress() {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("浙江省")
                .city("杭州市")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();
        // The listener is attached right after show, before the user can confirm a choice.
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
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
                textCity.setText(city.trim());
                //为TextView赋值
            }
        });
    }

    /**
     * Route type names in server order, filled by getAllType and used both for the picker items
     * and to find the current type's index.
     */
    private ArrayList<String> typeList = new ArrayList<>();

    /**
     * 选择类型
     */
    private void showType(final String selecttype) {
        // The keyboard is hidden so it does not cover the picker.
        KeyBoardUtils.hide(this);
        // If the current type is not in typeList, the picker opens on the third entry. typeList is
        // filled asynchronously by getAllType, so it may still be empty; then no picker is opened.
        if (typeList.isEmpty()) {
            return;
        }
        int index = 2;
        //数据来自网络-> 获取所有路线类型
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).equals(selecttype)) {
                index = i;
                break;
            }
        }

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes typeList directly, since the picker was given that same list.
                textSelectType.setText(typeList.get(options1));
            }
        })
                .setDividerColor(Color.BLACK)
                //设置选中项的颜色
                .setTextColorCenter(Color.BLACK)
                //设置文字的大小
                .setContentTextSize(20)
                .setOutSideCancelable(false)//设置触屏外消失
                .setDividerColor(Color.parseColor("#00ff0000"))//设置分割线为透明
                .setTextColorCenter(Color.parseColor("#FF3355"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setSelectOptions(index)
                .build();
        //添加条目
        pvOptions.setPicker(typeList);
        //显示
        pvOptions.show();
    }

    /**
     * 放弃编辑弹框
     */
    private void showRetryDialog(String string) {
        // The dialog and its buttons are set up once; the confirm button finishes the activity and
        // the cancel button only dismisses the dialog.
        if (null == mRetryDialog) {
            mRetryDialog = new ConfirmDialog(this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();


                }
            });
        }
        mRetryDialog.setMessage(string);
        mRetryDialog.show();

    }

    //更改路线基本信息和其他信息
    private void updaloadData() {
        // The user id is read again from preferences here instead of using the field set in
        // onCreate, though both read the same key and default.
        String userid = SharedPreferencesUtil.getInt("userid", 0) + "";
        final String title = etRouteTitle.getText().toString().trim();
        String destination = etRouteRou.getText().toString().trim();
        String routenum = etRouteDays.getText().toString().trim();
        String peoplenum = etRoutePersion.getText().toString().trim();
        String price = etRoutePrice.getText().toString().trim();
        String describe = edSendContent.getText().toString().trim();
        String type_name = textSelectType.getText().toString().trim();
        String departure = textDeparture.getText().toString().trim();
        String city = textCity.getText().toString().trim();

        // The six service flags start as "0" and become "1" when their tag text is in service. For
        // example, service holding the texts for the second and sixth tags gives wrap "1" and
        // vehicle "1", with the other four "0".
        String freephoto = "0";
        String movewife = "0";
        String vehicle = "0";
        String wrap = "0";
        String bageat = "0";
        String transfe = "0";

        // Every form field is required after trimming; if any is empty a toast is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(routenum) || TextUtils.isEmpty(destination)
                || TextUtils.isEmpty(peoplenum) || TextUtils.isEmpty(price) || TextUtils.isEmpty(describe)
                || TextUtils.isEmpty(type_name) || TextUtils.isEmpty(departure) || TextUtils.isEmpty(city)) {
            ToastUtils.show(this, "请补全信息后下一步");
        } else {
            // The limit is checked on the untrimmed text, the same length the live counter shows.
            if (edSendContent.length() > 300) {
                ToastUtils.show(this, "旅行介绍不能超过300字");
                return;
            }

            for (int i = 0; i < service.size(); i++) {
                // Texts that match none of the six cases leave every flag unchanged.
                switch (service.get(i)) {
                    case "包吃":
                        bageat = "1";
                        break;
                    case "包住":
                        wrap = "1";
                        break;
                    case "接送机":
                        transfe = "1";
                        break;
                    case "免费拍照":
                        freephoto = "1";
                        break;
                    case "移动Wi-Fi":
                        movewife = "1";
                        break;
                    case "车辆":
                        vehicle = "1";
                        break;

                }
            }
            // oneData is the object loaded by getOneRouteInfo, so any field not assigned here
            // keeps the value the server sent. The text fields pass through BASE64.encrypt, while
            // the counts, the price, the flags and routeid are sent as they are.
            oneData.nUserId = BASE64.encrypt(userid);
            oneData.title = BASE64.encrypt(title);
            oneData.destination = BASE64.encrypt(destination);
            oneData.routenum = routenum;
            oneData.peoplenum = peoplenum;
            oneData.price = price;
            oneData.transfe = transfe;
            oneData.bageat = bageat;
            oneData.wrap = wrap;
            oneData.freephoto = freephoto;
            oneData.movewife = movewife;
            oneData.vehicle = vehicle;
            oneData.describe = BASE64.encrypt(describe);
            oneData.routeid = routeid;
            oneData.type_name = BASE64.encrypt(type_name);
            oneData.departure = BASE64.encrypt(departure);
            oneData.city = BASE64.encrypt(city);

            String json = GsonUtils.GsonString(oneData);
            System.out.println(json);
            // The progress dialog is dismissed in both callbacks, before the result is examined.
            showProgressDialog();
            OkHttpEngine.getInstance(UIUtils.getContext()).post("https://api.travelapp.example/routeEdit/getModifyRoute.action", json,
                    0, new OkHttpEngine.HttpCallback() {
                        @Override
                        public void success(int i, String result) {

                            dismissProgressDialog();
                            // A null body dismisses the dialog and shows nothing further.
                            if (result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    // Code 0 opens the second editing step for the route id the
                                    // server returned, with isSend false, and closes this screen
                                    // so that back does not return to it.
                                    if (code == 0) {
                                        JSONObject dataObject = jsonObject.getJSONObject("data");
                                        Intent intent = new Intent(UpdateRouteActivity.this, SendSecondRouteActivity.class);
                                        intent.putExtra("routeid", dataObject.getString("routeid"));
                                        intent.putExtra("isSend",false);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        ToastUtils.show(UpdateRouteActivity.this, msg);
                                    }
                                } catch (JSONException e) {
                                    ToastUtils.show(UpdateRouteActivity.this, "数据解析失败");
                                }
                            }
                        }

                        @Override
                        public void error(Throwable e, String failStr) {
                            dismissProgressDialog();
                            ToastUtils.show(UpdateRouteActivity.this, failStr);
                        }
                    });

        }
    }

    /**
     * Starts as an empty object and is replaced wholesale when the route loads; a save pressed
     * before that uses this empty object as its base.
     */
    private UpdateRouteData.OneNext oneData = new UpdateRouteData.OneNext();

    //获取基本信息
    private void getOneRouteInfo() {
        // Sent as a form post, unlike the JSON bodies of the save and delete requests.
        HttpParams httpParams = new HttpParams()
                .put("userid", userid)
                .put("routeid", routeid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("https://api.travelapp.example/routeEdit/getEchoRouteOne.action", httpParams, 0,
                new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int i, String result) {
                        if (result != null) {
                            try {

                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {

                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    // The whole server object is kept, not only the fields shown,
                                    // so updaloadData can send the rest back unchanged.
                                    oneData = GsonUtils.GsonToBean(dataObject.toString(), UpdateRouteData.OneNext.class);
                                    etRouteTitle.setText(oneData.title);
                                    etRouteRou.setText(oneData.destination);
                                    etRouteDays.setText(oneData.routenum);
                                    etRoutePersion.setText(oneData.peoplenum);
                                    etRoutePrice.setText(oneData.price);
                                    edSendContent.setText(oneData.describe);
                                    textSelectType.setText(oneData.type_name);
                                    textCity.setText(oneData.city);
                                    textDeparture.setText(oneData.departure);
                                    // The flags map to the tags in the same order updaloadData
                                    // reverses: bageat to the first tag, then wrap, transfe,
                                    // freephoto, movewife and vehicle. Each "1" preselects its tag
                                    // and adds its trimmed text to service.
                                    if (oneData.bageat.equals("1")) {
                                        oneService.setSelected(true);
                                        service.add(oneService.getText().toString().trim());
                                    }
                                    if (oneData.wrap.equals("1")) {
                                        twoService.setSelected(true);
                                        service.add(twoService.getText().toString().trim());
                                    }
                                    if (oneData.transfe.equals("1")) {
                                        threeService.setSelected(true);
                                        service.add(threeService.getText().toString().trim());
                                    }
                                    if (oneData.freephoto.equals("1")) {
                                        fourService.setSelected(true);
                                        service.add(fourService.getText().toString().trim());
                                    }
                                    if (oneData.movewife.equals("1")) {
                                        fiveService.setSelected(true);
                                        service.add(fiveService.getText().toString().trim());
                                    }
                                    if (oneData.vehicle.equals("1")) {
                                        sixService.setSelected(true);
                                        service.add(sixService.getText().toString().trim());
                                    }
                                    // A missing key throws JSONException, caught below, after the
                                    // form fields and tags above have already been filled.
                                    randompicture = dataObject.getString("randompicture");
                                    // Server paths are appended to arrPath in array order; the
                                    // list is not cleared first.
                                    for (int j = 0; j < dataObject.getJSONArray("routepicture").length(); j++) {
                                        arrPath.add(dataObject.getJSONArray("routepicture").getString(j));
                                    }

                                    ImageLoader.getInstance().displayImage("https://media.travelapp.example/" + randompicture,
                                            ivItemAdd, MyApplication.buildDisplayOption(R.drawable.scenery_one));

                                    // The banner is given the y450 height when there are pictures
                                    // and y280 when there are none; upAllPhoto and deleteAllPhoto
                                    // repeat this rule after changing arrPath.
                                    if (arrPath.size() > 0) {
                                        imageNoNum.setVisibility(View.GONE);
                                        imageHaveNum.setVisibility(View.VISIBLE);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                                        layoutParams.height = (int) getResources().getDimension(R.dimen.y450);
                                        rlBanner.setLayoutParams(layoutParams);
                                    } else {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                                        layoutParams.height = (int) getResources().getDimension(R.dimen.y280);
                                        rlBanner.setLayoutParams(layoutParams);
                                    }
                                    initVp();
                                } else {
                                    ToastUtils.show(UpdateRouteActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UpdateRouteActivity.this, "数据解析失败");
                            }
                        }

                    }

                    @Override
                    public void error(Throwable e, String failStr) {

                        ToastUtils.show(UpdateRouteActivity.this, failStr);
                    }


                });
    }

    /**
     * 删除单张图片
     */
    private void deleteAllPhoto(String path) {
        // The single path is wrapped in the picture list of the request body, sent with the user
        // and route ids.
        DeletePhoto deletephoto = new DeletePhoto();
        deletephoto.picture.add(path);
        deletephoto.userid = userid;
        deletephoto.routeid = routeid;
        Gson gson = new Gson();
        final String jsonStr = gson.toJson(deletephoto);
        System.out.println(jsonStr);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postStr("https://api.travelapp.example/routeEdit/getDeleteRoutePicture.action", jsonStr, 0, new OkHttpEngine
                .HttpCallback() {
            @Override
            public void success(int i, String result) {
                dismissProgressDialog();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            // On success the entry at the adapter's current position is removed,
                            // and the adapter selection goes back to the first picture.
                            arrPath.remove(showImageAdapter.curPosition);
                            showImageAdapter.update(0, arrPath, false);
                            // initVp posts a new auto-scroll message, so the pending one is
                            // removed first; otherwise two loops would each advance the banner,
                            // moving it twice per period.
                            handler.removeMessages(0);

                            if (arrPath.size()==0) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                                layoutParams.height = (int) getResources().getDimension(R.dimen.y280);
                                rlBanner.setLayoutParams(layoutParams);
                            } else {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                                layoutParams.height = (int) getResources().getDimension(R.dimen.y450);
                                rlBanner.setLayoutParams(layoutParams);
                            }
                            initVp();
                            // The first remaining picture is shown full size in the viewer.
                            ImageLoader.getInstance().displayImage("https://media.travelapp.example/" + arrPath.get(0),
                                    imageSelect, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                        } else {
                            ToastUtils.show(UpdateRouteActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        ToastUtils.show(UpdateRouteActivity.this, "数据解析失败");
                    }

                }

            }

            @Override
            public void error(Throwable e, String failStr) {
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), failStr);
            }
        });
    }

    /**
     * Uploads every staged file in one multipart request under the file field, together with the
     * user and route ids. On success the returned server paths are appended to arrPath and the
     * banner is rebuilt.
     */
    private void upAllPhoto(File[] files) {
        final HttpParams params = new HttpParams()
                .put("userid", userid + "")
                .put("routeid", routeid);
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postFile("https://api.travelapp.example/routeEdit/getModifyRoutePicture.action", params, "file",
                files, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int i, String result) {
                        dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {
                                    JSONArray dataArray = jsonObject.getJSONArray("data");
                                    for (int j = 0; j < dataArray.length(); j++) {
                                        arrPath.add(dataArray.getString(j));
                                    }
                                    if (arrPath.size() > 0) {
                                        imageNoNum.setVisibility(View.GONE);
                                        imageHaveNum.setVisibility(View.VISIBLE);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                                        layoutParams.height = (int) getResources().getDimension(R.dimen.y450);
                                        rlBanner.setLayoutParams(layoutParams);
                                    } else {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                                        layoutParams.height = (int) getResources().getDimension(R.dimen.y280);
                                        rlBanner.setLayoutParams(layoutParams);
                                    }
                                    // The pending auto-scroll message is removed before initVp
                                    // posts a new one, so only one loop keeps running.
                                    handler.removeMessages(0);
                                    initVp();

                                } else {
                                    ToastUtils.show(UpdateRouteActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UpdateRouteActivity.this, "数据解析失败");
                            }
                        }

                    }

                    @Override
                    public void error(Throwable e, String failStr) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), failStr);
                    }

                });
    }

    /**
     * Pending auto-scroll messages are removed so that the handler stops touching the pager once
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        arrPath.clear();
        handler.removeMessages(0);
    }

    /**
     * Rebuilds the banner from arrPath: a new pager adapter, a new row of dots, a first
     * auto-scroll tick after five seconds and a listener that moves the dot highlight. Callers
     * that may already have a loop running remove message 0 before calling it.
     */
    private void initVp() {

        vpRouteBanner.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(UpdateRouteActivity.this);
                //对position进行求模，是数组长度不越角标
                final int smallP = position % arrPath.size();
                // Tapping a banner page switches to viewer mode and shows that picture, reducing
                // the page index by the dot count, which initDots made equal to the picture count.
                // For example, page 7 with three pictures opens picture 1.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollView.setVisibility(View.GONE);
                        llDoImage.setVisibility(View.VISIBLE);
                        textTitle.setText("查看图片");
                        ImageLoader.getInstance().displayImage("https://media.travelapp.example/" + arrPath.get(position % ivList.size()),
                                imageSelect, MyApplication.buildDisplayOption(R.drawable.scenery_one));
                        showImageAdapter.update(position % ivList.size(), arrPath, false);

                    }
                });

                ImageLoader.getInstance().displayImage("https://media.travelapp.example/" + arrPath.get(smallP), iv,
                        MyApplication.buildDisplayOption(R.drawable.scenery_one));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are created per position and removed on destroy, so only the pages the
                // pager keeps alive exist as views.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // With no pictures the pager has no pages, so the modulo in instantiateItem is
                // never reached with a zero size. Otherwise the count is Integer.MAX_VALUE, so the
                // banner can scroll forward almost without end while pages wrap by modulo.
                if (arrPath.size() == 0) {
                    return 0;
                }
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own ImageView, so identity comparison is enough.
                return view == object;
            }
        });
        initDots();
        // The first automatic advance comes five seconds after the rebuild.
        handler.sendEmptyMessageDelayed(0, 5000);
        vpRouteBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //小圆点的改变
                //(position % ivList.size())设置对应小圆点角标索引
                for (int i = 0; i < ivList.size(); i++) {
                    if (i == position % ivList.size()) {
                        // The selected dot gets home_dots_normal and the rest get home_dots_focus,
                        // the same pairing initDots uses for the first dot.
                        ivList.get(i).setImageResource(R.drawable.home_dots_normal);
                    } else {
                        ivList.get(i).setImageResource(R.drawable.home_dots_focus);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //设置小圆点
    private void initDots() {
        // A fresh list replaces the old one and the old dot views are removed, so repeated
        // rebuilds do not add duplicates.
        ivList = new ArrayList<>();
        lltDots.removeAllViews();
        for (int i = 0; i < arrPath.size(); i++) {
            //小圆点的个数根据pager的条目个数确定，设置添加shape样式
            ImageView iv = new ImageView(this);
            //设置当前小圆点为高亮
            if (i == 0) {
                iv.setImageResource(R.drawable.home_dots_normal);
            } else {
                //设置其他小圆点为默认
                iv.setImageResource(R.drawable.home_dots_focus);
            }
            //设置布局管理器参数 宽高 外边距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(24, 4);
            // Each dot is 24 by 4 pixels with five pixels of horizontal margin on each side.
            params.setMargins(5, 0, 5, 0);
            //讲小圆点放入集合，方便后续改变小圆点状态
            ivList.add(iv);
            //将小圆点添加到布局中
            lltDots.addView(iv, params);
        }
    }

    /**
     * 更换首页随机图片
     */
    private void randomImage(File f) {
        // Replaces the cover: the new file goes up in the file field and randompicture is sent as
        // oldpicture. On success only a toast is shown; randompicture itself is not changed here.
        HttpParams params = new HttpParams()
                .put("userid", userid)
                .put("routeid", routeid)
                .put("oldpicture", randompicture);
        File[] files = {f};
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext()).postFile("https://api.travelapp.example/routeEdit/getModifyRouteRandom.action", params,
                "file", files, 0,
                new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int i, String result) {
                        dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 0) {

                                    ToastUtils.show(UpdateRouteActivity.this, "图片修改成功");

                                } else {
                                    ToastUtils.show(UpdateRouteActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(UpdateRouteActivity.this, "数据解析失败");
                            }
                        }

                    }

                    @Override
                    public void error(Throwable e, String failStr) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), failStr);
                    }

                });
    }

    /**
     * The delete key is consumed on key down before any other check. The back key returns from
     * viewer to form, or asks to confirm leaving from the form, and is always consumed. Other keys
     * return false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁用输入框的删除键功能，使他不会缩小
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!textTitle.getText().toString().equals("修改路线")) {
                scrollView.setVisibility(View.VISIBLE);
                llDoImage.setVisibility(View.GONE);
                textTitle.setText("修改路线");
            } else {
                showRetryDialog("确认要放弃编辑?");
            }

            return true;
        }
        return false;
    }

    /**
     * Keeps the two counters current: the title count against 45 and the description count against
     * 300.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The title counter has no colour change; only the description counter marks going
            // over its limit.
            textTitleNum.setText(etRouteTitle.length() + "/45");
            // Past 300 characters, the limit is shown in red through an HTML font tag; for
            // example, 312 characters displays 312/300 with 300 in red.
            if (edSendContent.length() > 300) {
                textContentNum.setText(Html.fromHtml(edSendContent.length() + "/" + "<font color='#FF0000'>300</font>"));
            } else {
                textContentNum.setText(edSendContent.length() + "/" + "300");
            }
        }
    };
}
