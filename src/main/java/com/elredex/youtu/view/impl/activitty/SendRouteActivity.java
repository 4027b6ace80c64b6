/*
 * Collects the fields of a new travel route, a set of gallery pictures and a separately cropped
 * cover image, then sends them to the server in stages. Gallery picks fill arrPicture, which
 * drives an auto-scrolling ViewPager banner, its row of dots and a thumbnail grid in a
 * full-picture view. The cover goes through a pick, a system crop, a decode, a save to a JPEG file
 * and a single upload, and the returned address is kept in the shared SendRouteData instance. The
 * next button checks the form, uploads every gallery file, stores the returned addresses in
 * onLinePicture and then posts the encoded route record, opening SendSecondRouteActivity with the
 * new route id on success. The title text also works as the switch between the form and the
 * picture view, and a Handler message advances the banner every five seconds.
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
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.album.Album;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SendRouteData;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.GsonUtils;
import com.elredex.youtu.utils.KeyBoardUtils;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.ScrollEditText;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.ImgGridAdapter;
import com.elredex.youtu.view.adapter.ShowImageAdapter;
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
 * The layout holds two screens: the form inside scrollView and the picture view in llDoImage.
 * Which one is showing is read back from textTitle, so the back button, the back key, the delete
 * flow and the banner click all rely on the same form title string; changing that text in one
 * place but not the others breaks the switching.
 */
public class SendRouteActivity extends BaseActivity {

    /**
     * Request codes that route results in onActivityResult: gallery picks for the banner, and the
     * single cover pick that is then sent to the crop screen.
     */
    private static final int REQUEST_CODE_GALLERY = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;
    private static final int REQUEST_CODE_HEAD = 102;
    @BindView(R.id.btn_sendroute_back)
    Button btnSendrouteBack;
    @BindView(R.id.image_no_num)
    ImageView imageNoNum;
    @BindView(R.id.image_have_num)
    ImageView imageHaveNum;
    @BindView(R.id.et_route_title)
    ScrollEditText etRouteTitle;
    @BindView(R.id.text_title_num)
    TextView textTitleNum;
    @BindView(R.id.et_route_rou)
    ContainsEmojiEditText etRouteRou;
    @BindView(R.id.text_select_type)
    TextView textSelectType;
    @BindView(R.id.et_route_days)
    ContainsEmojiEditText etRouteDays;
    @BindView(R.id.text_departure)
    TextView textDeparture;
    @BindView(R.id.et_route_persion)
    ContainsEmojiEditText etRoutePersion;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.et_route_price)
    ContainsEmojiEditText etRoutePrice;
    @BindView(R.id.two_service)
    TextView twoService;
    @BindView(R.id.three_service)
    TextView threeService;
    @BindView(R.id.four_service)
    TextView fourService;
    @BindView(R.id.five_service)
    TextView fiveService;
    @BindView(R.id.one_service)
    TextView oneService;
    @BindView(R.id.six_service)
    TextView sixService;
    @BindView(R.id.vp_route_banner)
    ViewPager vpRouteBanner;
    @BindView(R.id.llt_dots)
    LinearLayout lltDots;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.ed_send_content)
    ScrollEditText edSendContent;
    @BindView(R.id.text_content_num)
    TextView textContentNum;
    @BindView(R.id.btn_route_next)
    TextView btnRouteNext;
    @BindView(R.id.delete_image)
    ImageView deleteImage;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.text_no)
    TextView textNo;
    @BindView(R.id.rl_delete_image)
    RelativeLayout rlDeleteImage;
    @BindView(R.id.mygrid_all_image)
    MyGridView mygridAllImage;
    @BindView(R.id.image_select)
    ImageView imageSelect;
    @BindView(R.id.ivItemAdd)
    ImageView ivItemAdd;
    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;
    @BindView(R.id.ll_do_image)
    LinearLayout llDoImage;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.text_title)
    TextView textTitle;
    private ImgGridAdapter adapter;
    /**
     * Cover bitmap decoded from the crop file; it is kept in a field because randomImage shows it
     * in ivItemAdd only after the server accepts the upload.
     */
    private Bitmap bm;
    private String arr[] = {"包吃", "包住", "接送机", "免费拍照", "移动Wi-Fi", "车辆"};
    /**
     * Labels of the service toggles currently switched on; updaloadData turns them into six
     * "0"/"1" flags, so a label only counts if it exactly matches one of the switch cases there.
     */
    private ArrayList<String> service = new ArrayList<String>();

    /**
     * Local file paths of the chosen gallery pictures, at most maxImgSize entries; the banner,
     * dots, grid and batch upload all index into this list, so after any change initVp has to run
     * again to keep the page mapping and dot count in step.
     */
    private ArrayList<String> arrPicture = new ArrayList<>();
    /**
     * Server addresses returned by the batch upload, cleared and refilled on each successful
     * upload and then handed to SendRouteData as the picture list.
     */
    private ArrayList<String> onLinePicture = new ArrayList<>();
    /**
     * One dot view per picture, rebuilt by initDots; its size is the modulus that maps endless
     * pager positions back onto pictures.
     */
    private ArrayList<ImageView> ivList;


    /**
     * Created on first use and then reused, so the two button listeners are attached only once.
     */
    private ConfirmDialog mRetryDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_route);
        // Views have to be bound before initData, the watchers and the grid setup below touch
        // them.
        ButterKnife.bind(this);
        // Screen width in pixels, later used for both crop output dimensions so the cover comes
        // back as a width-by-width square.
        width = this.getWindowManager().getDefaultDisplay().getWidth();
        // initData fixes the crop target file before any crop can start; getAllType starts the
        // type download in the background.
        initData();
        getAllType();
        // Clearing the shared cover address forces a fresh cover upload during this visit, because
        // uploadOneNext refuses to go on while it is empty.
        SendRouteData.getOneInstance().randompicture = null;
        // One watcher serves both fields and refreshes both counters on any change to either.
        etRouteTitle.addTextChangedListener(watcher);
        edSendContent.addTextChangedListener(watcher);
        mygridAllImage.setAdapter(showImageAdapter);
        mygridAllImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Tapping a thumbnail marks it in the grid adapter and loads the same local file
                // into the large preview, with the scenery drawable as the display option's image.
                showImageAdapter.update(position, arrPicture, true);
                ImageLoader.getInstance().displayImage("file://" + arrPicture.get(position), imageSelect,
                        MyApplication.buildDisplayOption(R.drawable.scenery_one));
            }
        });
    }

    /**
     * Fills typeList asynchronously, appending each type_name in response order. If the type
     * picker is opened before this returns, it has no entries. A parse error stops the loop with
     * a message, and any names already added stay in the list.
     */
    private void getAllType() {
        OkHttpEngine.getInstance(UIUtils.getContext())
                .get("http://api.example/homePageInfo/getAllType.action", null, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int id, String result) {
                        // A null result shows a server-error message; a transport failure shows
                        // whatever text the engine passes to error.
                        if (result != null)
                            try {
                                JSONObject json = new JSONObject(result);
                                for (int i = 0; i < json.getJSONArray("data").length(); i++) {
                                    String type_name = json.getJSONArray("data")
                                            .getJSONObject(i).getString("type_name");
                                    typeList.add(type_name);
                                }
                            } catch (JSONException e) {
                                MyToast.show(UIUtils.getContext(), "数据解析失败");
                            }
                        else {
                            MyToast.show(UIUtils.getContext(), "服务器错误");
                        }
                    }

                    @Override
                    public void error(Throwable error, String errinfo) {
                        MyToast.show(UIUtils.getContext(), errinfo);
                    }
                });
    }

    /**
     * The quoted 'JPG' is a literal, so names look like JPG_yyyyMMdd_HHmmss.jpg. Two saves within
     * the same second get the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'JPG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    private Uri tempUri;
    private File tempFile;

    private void initData() {
        // Crop output goes into a folder under the external storage root, created here if it does
        // not yet exist.
        String cropImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AndroidCrop";
        File f = new File(cropImagePath);
        if (!f.exists()) {
            f.mkdirs();
        }
        // The name is fixed once per activity instance from the current millisecond, so every crop
        // in this visit writes over the same file and the decode after PHOTO_CUT reads the latest
        // one.
        tempFile = new File(cropImagePath + File.separator + System.currentTimeMillis() + ".jpg");
        // 裁剪后的图片临时保存成文件
        tempUri = Uri.fromFile(tempFile);
    }

    /**
     * Request code for the system crop screen started by crop.
     */
    private static final int PHOTO_CUT = 3;
    private int width;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_HEAD:
                if (resultCode == RESULT_OK) {
                    // Only the first path is used because the cover picker is opened with a
                    // selection count of one; that file goes on to the crop screen.
                    crop(Album.parseResult(data).get(0));
                }
                break;
            // Only a successful crop is handled; then whatever tempFile holds is decoded. If the
            // file can't be decoded, bm is null, and the failure inside savePicture ends up in
            // this catch, which shows a message.
            case PHOTO_CUT:// 调用系统裁剪图片后的处理
                if (resultCode == RESULT_OK) {
                    try {
                        bm = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                        savePicture(bm);
                    } catch (Exception e) {
                        ToastUtils.show(this, "图片处理失败");
                    }
                }

                break;
            case REQUEST_CODE_GALLERY:
                if (resultCode == RESULT_OK) {
                    // Walking the result from last to first adds pictures in reverse of the
                    // returned order and skips any that would exceed maxImgSize. Example: with 3
                    // already chosen and a result of [a, b, c], c and b are added and a is
                    // dropped, leaving 5.
                    for (int i = Album.parseResult(data).size() - 1; i >= 0; i--) {
                        if (arrPicture.size() < maxImgSize) {
                            arrPicture.add(Album.parseResult(data).get(i));
                        }
                    }
                    // With pictures, the empty-state icon is swapped for the add-more icon and the
                    // banner grows to the y450 height; with none it keeps the short y280 height.
                    if (arrPicture.size() > 0) {
                        imageNoNum.setVisibility(View.GONE);
                        imageHaveNum.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                        lp.height = (int) getResources().getDimension(R.dimen.y450);
                        rlBanner.setLayoutParams(lp);
                    } else {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                        lp.height = (int) getResources().getDimension(R.dimen.y280);
                        rlBanner.setLayoutParams(lp);
                    }
                    // initVp queues its own scroll message, so the pending one is dropped first to
                    // keep a single five-second chain.
                    handler.removeMessages(0);
                    initVp();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the banner auto-scroll when the screen becomes visible again.
        if (arrPicture.size() > 0) {
            // Removing before sending leaves exactly one tick queued, whether or not an earlier
            // one was still pending.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the auto-scroll while the screen is hidden; onStart queues it again if there are
        // pictures.
        handler.removeMessages(0);
    }

    private void crop(String path) {
        // The crop request asks for a square box and a JPEG written to tempUri rather than image
        // data in the result, so the PHOTO_CUT branch reads the file, not the intent extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop screen receives a content Uri from getImageContentUri; if the file has no media
        // row and does not exist, that Uri is null.
        intent.setDataAndType(getImageContentUri(new File(path)), "image/*");
        //下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);// 输出图片大小
        intent.putExtra("outputY", width);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", tempUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);// 取消人脸识别
        startActivityForResult(intent, PHOTO_CUT);
    }

    /**
     * 转换 content:// uri
     */
    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks the file up in MediaStore by its path column and asks only for the row id.
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        // Existing row: the id is read, the cursor closed, and the id appended to the external
        // images base path, e.g. id 42 gives that base followed by /42.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // No row: the cursor is still closed when present, then an existing file is registered
            // by an insert whose returned Uri is used; a missing file yields null.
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

    public void savePicture(Bitmap b) {
        // The saved copy goes to the external storage root under the timestamp name from
        // getPhotoFileName.
        String name = getPhotoFileName();
        File f = new File(Environment.getExternalStorageDirectory(), name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // Quality 100 is the highest JPEG setting. Only the two IO exceptions are caught in
            // this method, so any other exception from compress leaves it and reaches
            // onActivityResult.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The upload starts only after the stream is flushed and closed, so the whole JPEG is
            // on disk when randomImage sends it; an IO failure above skips the upload.
            randomImage(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes in every case; a second close on a FileOutputStream that is
            // already closed has no effect, and this also covers the paths where writing or
            // flushing threw before the first close.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void openGallery() {
        // selectCount limits the pick to the room left under maxImgSize, e.g. with 2 pictures
        // chosen the picker allows 3 more.
        Album.album(this)
                .requestCode(REQUEST_CODE_GALLERY)
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .selectCount(maxImgSize - arrPicture.size())
                .columnCount(3)
                .camera(true)
                .start();

    }

    /**
     * True when any selected entry contains str as a substring, not only when one equals it; the
     * toggle then removes the entry equal to str.
     */
    private boolean isCheck(String str) {
        for (String string : service) {
            if (string.contains(str)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.image_no_num, R.id.image_have_num, R.id.one_service, R.id.two_service, R.id.three_service,
            R.id.four_service, R.id.five_service, R.id.six_service, R.id.ll_select_type, R.id.btn_route_next, R.id.btn_sendroute_back,
            R.id.delete_image, R.id.text_ok, R.id.text_no, R.id.rl_delete_image, R.id.ivItemAdd, R.id.ll_select_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delete_image:
                // Tapping the delete overlay itself closes it, the same as text_no.
                rlDeleteImage.setVisibility(View.GONE);
                break;
            // Both add icons open the same gallery picker; onActivityResult decides which one is
            // visible.
            case R.id.image_no_num:
                openGallery();
                break;
            case R.id.image_have_num:
                openGallery();
                break;
            // Each service toggle flips membership of its own label in service and mirrors that in
            // the view's selected state.
            case R.id.one_service:
                String ss = oneService.getText().toString();
                if (isCheck(ss)) {
                    service.remove(ss);
                    oneService.setSelected(false);
                } else {
                    service.add(ss);
                    oneService.setSelected(true);
                }
                break;
            case R.id.two_service:
                String ss1 = twoService.getText().toString();
                if (isCheck(ss1)) {
                    service.remove(ss1);
                    twoService.setSelected(false);
                } else {
                    service.add(ss1);
                    twoService.setSelected(true);
                }

                break;
            case R.id.three_service:
                String ss2 = threeService.getText().toString();
                if (isCheck(ss2)) {
                    service.remove(ss2);
                    threeService.setSelected(false);
                } else {
                    service.add(ss2);
                    threeService.setSelected(true);
                }
                break;
            case R.id.four_service:
                String ss3 = fourService.getText().toString();
                if (isCheck(ss3)) {
                    service.remove(ss3);
                    fourService.setSelected(false);
                } else {
                    service.add(ss3);
                    fourService.setSelected(true);
                }
                break;
            case R.id.five_service:
                String ss4 = fiveService.getText().toString();
                if (isCheck(ss4)) {
                    service.remove(ss4);
                    fiveService.setSelected(false);
                } else {
                    service.add(ss4);
                    fiveService.setSelected(true);
                }
                break;
            case R.id.six_service:
                String ss5 = sixService.getText().toString();
                if (isCheck(ss5)) {
                    service.remove(ss5);
                    sixService.setSelected(false);
                } else {
                    service.add(ss5);
                    sixService.setSelected(true);
                }
                break;
            case R.id.delete_image:
                // Shows the delete confirmation overlay; text_ok does the removal and text_no
                // cancels.
                rlDeleteImage.setVisibility(View.VISIBLE);
                break;
            case R.id.text_ok:

                // Removes the picture at the grid adapter's current position and resets the grid
                // to the first entry. The banner is rebuilt in both branches below because its
                // page mapping, dots and modulus all depend on arrPicture's size.
                arrPicture.remove(showImageAdapter.curPosition);
                showImageAdapter.update(0, arrPicture, false);
                // Last picture gone: back to the form, stop the auto-scroll, shrink the banner to
                // y280, rebuild it empty and show the empty-state add icon again.
                if (arrPicture.size() == 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    llDoImage.setVisibility(View.GONE);
                    textTitle.setText("发布路线");
                    handler.removeMessages(0);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                    lp.height = (int) getResources().getDimension(R.dimen.y280);
                    rlBanner.setLayoutParams(lp);
                    initVp();
                    imageNoNum.setVisibility(View.VISIBLE);
                    imageHaveNum.setVisibility(View.GONE);
                } else {
                    // Pictures remain: rebuild the tall banner and show the new first picture in
                    // the preview, matching the grid reset to position 0.
                    handler.removeMessages(0);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
                    lp.height = (int) getResources().getDimension(R.dimen.y450);
                    rlBanner.setLayoutParams(lp);
                    initVp();
                    ImageLoader.getInstance().displayImage("file://" + arrPicture.get(0), imageSelect,
                            MyApplication.buildDisplayOption(R.drawable.scenery_one));
                }
                rlDeleteImage.setVisibility(View.GONE);
                break;
            case R.id.text_no:
                rlDeleteImage.setVisibility(View.GONE);
                break;
            case R.id.ll_select_city:
                KeyBoardUtils.hide(this);
                selectAddress();
                break;
            case R.id.ll_select_type:
                // The current label is passed so the type picker can open on it.
                showType(textSelectType.getText().toString());
                break;
            case R.id.btn_sendroute_back:
                // The form title means the form is showing, so back asks for confirmation; any
                // other title means the picture view, which back closes to return to the form.
                if (textTitle.getText().equals("发布路线")) {
                    showRetryDialog("确认要放弃编辑?");
                } else {
                    scrollView.setVisibility(View.VISIBLE);
                    llDoImage.setVisibility(View.GONE);
                    textTitle.setText("发布路线");
                }
                break;
            case R.id.ivItemAdd:
                // The cover pick allows one image and comes back under REQUEST_CODE_HEAD, which
                // leads to crop.
                Album.album(this)
                        .requestCode(REQUEST_CODE_HEAD)
                        .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                        .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true)
                        .start();
                break;
            case R.id.btn_route_next:
                // Starts the staged submit: checks, batch picture upload, then the route post.
                uploadOneNext();
                break;


        }
    }

    private void selectAddress() {
        // City picker preset to a fixed province and city and showing only the province and city
        // columns.
        CityPicker cityPicker = new CityPicker.Builder(this).textSize(14)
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
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];
                // Only the city is used, trimmed; the listener also reads indices 2 and 3 of the
                // selection array.
                textCity.setText(city.trim());
            }
        });
    }

    private void initVp() {
        // A new adapter is set on each call, so the pages are recreated from the current
        // arrPicture.
        vpRouteBanner.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(SendRouteActivity.this);

                // Endless paging maps any position back onto a picture index, e.g. with 3 pictures
                // position 7 shows picture 7 % 3 = 1.
                final int postion2 = position % arrPicture.size();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollView.setVisibility(View.GONE);
                        llDoImage.setVisibility(View.VISIBLE);
                        textTitle.setText("查看图片");

                        // The click uses the dot count as the modulus; after initDots it equals
                        // arrPicture.size(), so the preview opens the same picture the page shows
                        // and the grid is marked at that index.
                        ImageLoader.getInstance().displayImage("file://" + arrPicture.get(position % ivList.size()), imageSelect,
                                MyApplication.buildDisplayOption(R.drawable.scenery_one));
                        showImageAdapter.update(position % ivList.size(), arrPicture, false);
                    }
                });
                ImageLoader.getInstance().displayImage("file://" + arrPicture.get(postion2), imageView,
                        MyApplication.buildDisplayOption(R.drawable.scenery_one));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView);
                return imageView;// 返回View对象直接可用Object代替
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // An empty list reports zero pages; otherwise the count is Integer.MAX_VALUE so
                // forward paging does not run out, and the modulo in instantiateItem keeps indices
                // in range.
                if (arrPicture.size() == 0)
                    return 0;
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Dots have to be rebuilt here because onPageSelected indexes ivList using its new size.
        initDots();
        // Starts the five-second auto-advance; callers remove any pending tick before calling
        // initVp.
        handler.sendEmptyMessageDelayed(0, 5000);
        vpRouteBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The dot for the selected page gets home_dots_normal and every other dot
                // home_dots_focus, the same scheme initDots uses with dot 0 selected.
                for (int i1 = 0; i1 < ivList.size(); i1++) {
                    if (i1 == position % ivList.size()) {
                        ivList.get(i1).setImageResource(R.drawable.home_dots_normal);
                    } else {
                        ivList.get(i1).setImageResource(R.drawable.home_dots_focus);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Message 0 is the banner tick: each one moves the pager forward by one page and posts the
     * next tick in 5000 ms, so the chain runs until removeMessages(0) in onStop, onActivityResult
     * or the delete flow breaks it. Built with the no-argument constructor during field setup, it
     * handles messages on the looper of the thread that creates the activity.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int current = vpRouteBanner.getCurrentItem();
                vpRouteBanner.setCurrentItem(current + 1);
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    /**
     * 初始化小圆点
     **/
    private void initDots() {
        // A fresh list each call and the old dot views removed, so the dot count equals
        // arrPicture.size() at the time of the call.
        ivList = new ArrayList<ImageView>();
        lltDots.removeAllViews();
        for (int i = 0; i < arrPicture.size(); i++) {
            ImageView view = new ImageView(this);
            if (i == 0) {
                view.setImageResource(R.drawable.home_dots_normal);
            } else {
                view.setImageResource(R.drawable.home_dots_focus);
            }
            // Sizes are raw pixels: each dot is 24 wide and 4 high with 5 on each side.
            android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(24, 4);
            params.setMargins(5, 0, 5, 0);
            ivList.add(view);
            lltDots.addView(view, params);
        }
    }

    /**
     * Type names filled by getAllType; the picker shows whatever has arrived when it is opened.
     */
    private ArrayList<String> typeList = new ArrayList<String>();
    // 最多选择5张
    private static final int maxImgSize = 5;
    /**
     * Built in a field initializer with arrPicture, which is declared earlier in the class and so
     * already holds its list when this runs.
     */
    ShowImageAdapter showImageAdapter = new ShowImageAdapter(arrPicture);

    private void showType(String defaultType) {
        KeyBoardUtils.hide(this);

        // Falls back to index 2 when the current label is not one of the loaded names.
        int defaultPosition = 2;
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).equals(defaultType)) {
                defaultPosition = i;
                break;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Writes the chosen name only when the index lies inside the loaded list.
                if (options1 >= 0 && options1 < typeList.size()) {
                    textSelectType.setText(typeList.get(options1));
                }
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#00ff0000"))
                .setTextColorCenter(Color.parseColor("#FF3355"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setSelectOptions(defaultPosition)
                .build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The title counter shows the current length over 45, e.g. "12/45"; nothing here stops
            // input beyond that.
            textTitleNum.setText((etRouteTitle.length()) + "/45");
            // Above 300 characters the counter shows the total and then the limit in red through
            // Html, e.g. 312 gives "312/" followed by a red "300"; uploadOneNext blocks the submit
            // in that case.
            if (edSendContent.length() > 300) {
                textContentNum.setText(Html.fromHtml(edSendContent.length() + "/<font color='#FF0000'>300</font>"));
            } else {
                textContentNum.setText(edSendContent.length() + "/300");
            }
        }
    };

    private void showRetryDialog(String message) {
        if (mRetryDialog == null) {
            mRetryDialog = new ConfirmDialog(this);
            mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRetryDialog.dismiss();
                }
            });
            mRetryDialog.setRightBtn("确定", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Confirming leaves the activity and drops the unsaved form.
                    finish();
                }
            });
        }

        mRetryDialog.setMessage(message);
        mRetryDialog.show();
    }

    private void uploadOneNext() {
        // The values read here feed the checks below; updaloadData reads the fields again after
        // the upload.
        String userId = SharedPreferencesUtil.getInt("userid", 0) + "";
        String title = etRouteTitle.getText().toString().trim();
        String rou = etRouteRou.getText().toString().trim();
        String days = etRouteDays.getText().toString().trim();
        String persions = etRoutePersion.getText().toString().trim();
        String price = etRoutePrice.getText().toString().trim();
        String des = edSendContent.getText().toString().trim();
        String type_name = textSelectType.getText().toString().trim();
        String departure = textDeparture.getText().toString().trim();
        String city = textCity.getText().toString().trim();

        // Every text field, the chosen type, the departure, the city and the uploaded cover
        // address must be non-empty before anything is sent; the first failing check stops with a
        // single message.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(days)
                || TextUtils.isEmpty(rou) || TextUtils.isEmpty(persions)
                || TextUtils.isEmpty(price) || TextUtils.isEmpty(des)
                || TextUtils.isEmpty(type_name) || TextUtils.isEmpty(SendRouteData.getOneInstance().randompicture)
                || TextUtils.isEmpty(departure) || TextUtils.isEmpty(city)) {
            ToastUtils.show(this, "请补全信息后下一步");
            return;
        }
        // Uses the untrimmed length, the same measure the counter shows.
        if (edSendContent.length() > 300) {
            ToastUtils.show(this, "旅行介绍不能超过300字");
            return;
        }
        // At least one gallery picture is required; this runs after the field check, so a form
        // missing both shows the fill-in message first.
        if (arrPicture.size() == 0) {
            ToastUtils.show(this, "请至少上传一张图片");
            return;
        }
        // Files are built from the stored paths in list order and sent together under the
        // multipart field "file".
        File[] files = new File[arrPicture.size()];
        for (int i = 0; i < arrPicture.size(); i++) {
            files[i] = new File(arrPicture.get(i));
        }
        // The progress dialog stays up until one of the callbacks dismisses it.
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postFile("http://api.example/upload/uploadPicture.action", "file", files, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int id, String result) {
                        dismissProgressDialog();
                        // On code 0 the returned address array replaces onLinePicture and the
                        // route post follows; any other code shows the server's msg. A null result
                        // only dismisses the progress dialog.
                        if (result != null)
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                if (code == 0) {
                                    JSONArray data = json.getJSONArray("data");
                                    onLinePicture.clear();
                                    for (int i = 0; i < data.length(); i++) {
                                        onLinePicture.add(data.getString(i));
                                    }
                                    updaloadData();
                                } else {
                                    ToastUtils.show(SendRouteActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(SendRouteActivity.this, "数据解析失败");
                            }
                    }

                    @Override
                    public void error(Throwable error, String errinfo) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), errinfo);
                    }
                });
    }

    private void updaloadData() {
        // Fields are read again here, after the upload, so edits made while it ran are what gets
        // posted. With no stored user id the default 0 is sent as "0".
        String userId = SharedPreferencesUtil.getInt("userid", 0) + "";
        String title = etRouteTitle.getText().toString().trim();
        String rou = etRouteRou.getText().toString().trim();
        String days = etRouteDays.getText().toString().trim();
        String persions = etRoutePersion.getText().toString().trim();
        String price = etRoutePrice.getText().toString().trim();
        String des = edSendContent.getText().toString().trim();
        String type_name = textSelectType.getText().toString().trim();
        String departure = textDeparture.getText().toString().trim();
        String city = textCity.getText().toString().trim();

        // Each flag starts at "0" and becomes "1" when an exactly matching label is in service;
        // unknown labels change nothing.
        String freePhotoFlag = "0";
        String wifiFlag = "0";
        String vehicleFlag = "0";
        String stayFlag = "0";
        String mealFlag = "0";
        String transferFlag = "0";

        for (int i = 0; i < service.size(); i++) {
            switch (service.get(i)) {
                case "包吃":
                    mealFlag = "1";
                    break;
                case "包住":
                    stayFlag = "1";
                    break;
                case "接送机":
                    transferFlag = "1";
                    break;
                case "免费拍照":
                    freePhotoFlag = "1";
                    break;
                case "移动Wi-Fi":
                    wifiFlag = "1";
                    break;
                case "车辆":
                    vehicleFlag = "1";
                    break;
            }
        }

        // Text fields go through BASE64.encrypt, while days, people count, price and the six flags
        // are sent as plain strings.
        SendRouteData.getOneInstance().nUserId = BASE64.encrypt(userId);
        SendRouteData.getOneInstance().title = BASE64.encrypt(title);
        SendRouteData.getOneInstance().destination = BASE64.encrypt(rou);
        SendRouteData.getOneInstance().routenum = days;
        SendRouteData.getOneInstance().peoplenum = persions;
        SendRouteData.getOneInstance().price = price;
        SendRouteData.getOneInstance().transfe = transferFlag;
        SendRouteData.getOneInstance().bageat = mealFlag;
        SendRouteData.getOneInstance().wrap = stayFlag;
        SendRouteData.getOneInstance().freephoto = freePhotoFlag;
        SendRouteData.getOneInstance().movewife = wifiFlag;
        SendRouteData.getOneInstance().vehicle = vehicleFlag;
        SendRouteData.getOneInstance().describe = BASE64.encrypt(des);
        // The singleton receives a reference to onLinePicture itself, not a copy.
        SendRouteData.getOneInstance().picture = onLinePicture;
        SendRouteData.getOneInstance().type_name = BASE64.encrypt(type_name);
        SendRouteData.getOneInstance().departure = BASE64.encrypt(departure);
        SendRouteData.getOneInstance().city = BASE64.encrypt(city);
        // The whole singleton is serialized, including randompicture set by the cover upload.
        String json = GsonUtils.GsonString(SendRouteData.getOneInstance());
        System.out.println(json);
        OkHttpEngine.getInstance(UIUtils.getContext())
                .post("http://api.example/route/getRoute.action", json, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int id, String result) {
                        // Code 0 opens SendSecondRouteActivity with the returned routeid and
                        // isSend set to true, then finishes this screen so back does not return to
                        // the submitted form.
                        if (result != null)
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                if (code == 0) {
                                    JSONObject data = json.getJSONObject("data");
                                    Intent intent = new Intent(SendRouteActivity.this, SendSecondRouteActivity.class);
                                    intent.putExtra("routeid", data.getString("routeid"));
                                    intent.putExtra("isSend", true);
                                    startActivity(intent);
                                    SendRouteActivity.this.finish();
                                } else {
                                    ToastUtils.show(SendRouteActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(SendRouteActivity.this, "数据解析失败");
                            }
                    }

                    @Override
                    public void error(Throwable error, String errinfo) {
                        // No progress dialog is shown for this post, so the error path only shows
                        // the message.
                        ToastUtils.show(SendRouteActivity.this, errinfo);
                    }
                });
    }

    private void randomImage(File f) {
        // A one-element array lets the same multi-file upload endpoint carry the single cover.
        File[] files = new File[1];
        files[0] = f;
        showProgressDialog();
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postFile("http://api.example/upload/uploadPicture.action", "file", files, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int id, String result) {
                        dismissProgressDialog();
                        if (result != null)
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                // Only code 0 with at least one returned address stores the cover
                                // and shows bm on the add button; an empty array changes nothing
                                // and shows no message.
                                if (code == 0) {
                                    JSONArray data = json.getJSONArray("data");
                                    if (data.length() > 0) {
                                        SendRouteData.getOneInstance().randompicture = data.getString(0);
                                        ivItemAdd.setImageBitmap(bm);
                                    }
                                } else {
                                    ToastUtils.show(SendRouteActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(SendRouteActivity.this, "数据解析失败");
                            }
                    }

                    @Override
                    public void error(Throwable error, String errinfo) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), errinfo);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete-key presses that reach the activity are consumed here.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Back never finishes directly: from the picture view it returns to the form, and from the
        // form it asks through the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!textTitle.getText().toString().equals("发布路线")) {
                scrollView.setVisibility(View.VISIBLE);
                llDoImage.setVisibility(View.GONE);
                textTitle.setText("发布路线");
            } else {
                showRetryDialog("确认要放弃编辑?");
            }
            return true;
        }
        // Other keys return false without calling the superclass handler.
        return false;
    }
}
