/*
 * Shows a screen where the user rates a guide from an order and submits the review with up to
 * three photos. onCreate binds the views, reads the user id from preferences and the sid and
 * orderno from the launching Intent, builds a link to the complaint screen and loads the label
 * counts and guide header from the server. Tapping a label, a grade button, the anonymous toggle
 * or a star bar changes view selection state or the score fields. sendComplaints later reads all
 * of that state back and posts it with the image files. The image grid's adapter calls back into
 * this activity to add, preview or remove pictures, and the Album results come back through
 * onActivityResult.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.elredex.youtu.callback.FreshImgCallBack;
import com.elredex.youtu.modle.bean.EvaluateLableData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.RatingBar;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.ImgGridAdapter;
import com.elredex.youtu.view.base.MyApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FreshImgCallBack so the image grid adapter can ask this activity to open the picker,
 * preview a picture or drop one from arrPicture.
 */
public class SubComplaintsActivity extends BaseActivity implements FreshImgCallBack {

    @BindView(R.id.btn_sub_back)
    Button btnSubBack;
    @BindView(R.id.btn_sub_head)
    CircleImageView btnSubHead;
    @BindView(R.id.btn_sub_name)
    TextView btnSubName;
    @BindView(R.id.btn_sub_good)
    LinearLayout btnSubGood;
    @BindView(R.id.btn_sub_mid)
    LinearLayout btnSubMid;
    @BindView(R.id.btn_sub_low)
    LinearLayout btnSubLow;
    @BindView(R.id.service_star)
    RatingBar serviceStar;
    @BindView(R.id.majors_star)
    RatingBar majorsStar;
    @BindView(R.id.experience_star)
    RatingBar experienceStar;
    @BindView(R.id.btn_sub_con)
    ContainsEmojiEditText btnSubCon;
    @BindView(R.id.gvImage)
    MyGridView gvImage;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text_sub_noname)
    ImageView textSubNoname;
    @BindView(R.id.btn_complaints)
    TextView btnComplaints;
    @BindView(R.id.faceboom)
    TextView faceboom;
    @BindView(R.id.ll_faceboom)
    LinearLayout llFaceboom;
    @BindView(R.id.veryheart)
    TextView veryheart;
    @BindView(R.id.ll_veryheart)
    LinearLayout llVeryheart;
    @BindView(R.id.politeness)
    TextView politeness;
    @BindView(R.id.ll_politeness)
    LinearLayout llPoliteness;
    @BindView(R.id.thoughtful)
    TextView thoughtful;
    @BindView(R.id.ll_thoughtful)
    LinearLayout llThoughtful;
    @BindView(R.id.olddriver)
    TextView olddriver;
    @BindView(R.id.ll_olddriver)
    LinearLayout llOlddriver;
    @BindView(R.id.livemap)
    TextView livemap;
    @BindView(R.id.ll_livemap)
    LinearLayout llLivemap;
    @BindView(R.id.aboriginal)
    TextView aboriginal;
    @BindView(R.id.ll_aboriginal)
    LinearLayout llAboriginal;
    @BindView(R.id.delicious)
    TextView delicious;
    @BindView(R.id.ll_delicious)
    LinearLayout llDelicious;
    @BindView(R.id.hotel)
    TextView hotel;
    @BindView(R.id.ll_hotel)
    LinearLayout llHotel;
    @BindView(R.id.performance)
    TextView performance;
    @BindView(R.id.ll_performance)
    LinearLayout llPerformance;
    @BindView(R.id.really)
    TextView really;
    @BindView(R.id.ll_really)
    LinearLayout llReally;
    @BindView(R.id.dragon)
    TextView dragon;
    @BindView(R.id.ll_dragon)
    LinearLayout llDragon;
    @BindView(R.id.knowall)
    TextView knowall;
    @BindView(R.id.ll_knowall)
    LinearLayout llKnowall;
    @BindView(R.id.encyclopedia)
    TextView encyclopedia;
    @BindView(R.id.ll_encyclopedia)
    LinearLayout llEncyclopedia;

    /**
     * File paths of the chosen images, in grid order. Every change to it is followed by
     * notifyDataSetChanged so the grid redraws, and sendComplaints turns each path into a File for
     * upload.
     */
    private ArrayList<String> arrPicture = new ArrayList<>();
    private ImgGridAdapter adapter;

    /**
     * Upper bound on attached images, used both to cap arrPicture and to tell the picker how many
     * more may be chosen.
     */
    private static final int maxImgSize = 3;

    /**
     * Request codes that let onActivityResult tell a picker result from a preview result;
     * REQUEST_CODE_HEAD is not handled there.
     */
    private static final int REQUEST_CODE_GALLERY = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;
    private static final int REQUEST_CODE_HEAD = 102;

    private String userid, sid, orderno;
    private EvaluateLableData evaluateLableData = new EvaluateLableData();
    /**
     * Number of labels currently selected, kept between 0 and 6 by chageStatus, which refuses a
     * seventh.
     */
    private int max = 0;
    /**
     * Scores for the three rating bars as strings, sent as-is. They default to "5" when the user
     * never touches a bar, and a change to 4 stars makes the string "4.0" because the float is
     * concatenated.
     */
    private String oneStar = "5", twoStar = "5", threeStar = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_complaints);
        // Binding must come before any bound field is used, including in initView and the
        // listeners below.
        ButterKnife.bind(this);
        // A missing stored id yields the string "0" because getInt falls back to 0.
        userid = "" + SharedPreferencesUtil.getInt("userid", 0);
        sid = getIntent().getStringExtra("sid");
        orderno = getIntent().getStringExtra("orderno");


        // getLabel only starts an asynchronous request, so the adapter set up below is ready long
        // before the label counts and header arrive.
        initView();
        getLabel();

        adapter = new ImgGridAdapter(this, arrPicture, 3, this);
        gvImage.setAdapter(adapter);
        // The screen opens with the best grade and anonymous posting already selected.
        // sendComplaints reads these selection flags, so an untouched form submits commenttype "0"
        // and anonymous "1".
        btnSubGood.setSelected(true);
        textSubNoname.setSelected(true);

        // Each bar overwrites its score string on every change, so the last value shown is what
        // sendComplaints sends.
        serviceStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                oneStar = "" + RatingCount;
            }
        });
        majorsStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                twoStar = "" + RatingCount;
            }
        });
        experienceStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                threeStar = "" + RatingCount;
            }
        });
    }

    /**
     * Fetches the guide's label counts, portrait and name for this user and sid, showing a
     * progress dialog that both callbacks dismiss.
     */
    private void getLabel() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams().
                put("userid", "" + userid).
                put("sid", sid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/comment/getEvaluateLable.action",
                httpParams, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int code, String result) {
                        dismissProgressDialog();
                        // A null body only dismisses the dialog and leaves the labels at their
                        // layout text.
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code1 = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // Code 0 means success; any other code shows the server's msg. A
                                // missing code or msg key raises JSONException, which ends in the
                                // parse-failure toast.
                                if (code1 == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    //封装数据
                                    evaluateLableData = new Gson().fromJson(data.toString(), EvaluateLableData.class);
                                    // Each label view receives the server's count for that label.
                                    // chageStatus later parses this text as an integer and adds or
                                    // subtracts one, so the text has to stay numeric.
                                    faceboom.setText(evaluateLableData.faceboom);
                                    veryheart.setText(evaluateLableData.veryheart);
                                    politeness.setText(evaluateLableData.politeness);
                                    thoughtful.setText(evaluateLableData.thoughtful);
                                    olddriver.setText(evaluateLableData.olddriver);
                                    livemap.setText(evaluateLableData.livemap);
                                    aboriginal.setText(evaluateLableData.aboriginal);
                                    delicious.setText(evaluateLableData.delicious);
                                    hotel.setText(evaluateLableData.hotel);
                                    performance.setText(evaluateLableData.performance);
                                    really.setText(evaluateLableData.really);
                                    dragon.setText(evaluateLableData.dragon);
                                    knowall.setText(evaluateLableData.knowall);
                                    encyclopedia.setText(evaluateLableData.encyclopedia);
                                    //填充头部
                                    ImageLoader.getInstance().displayImage("https://images.example/" + evaluateLableData.userportrait, btnSubHead, MyApplication.buildDisplayOption(R.drawable.tour_guide_one));
                                    // The portrait path from the response is appended to a fixed
                                    // image host, and a placeholder drawable is shown while it
                                    // loads or if it fails.
                                    btnSubName.setText(evaluateLableData.username);
                                } else {
                                    ToastUtils.show(SubComplaintsActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(SubComplaintsActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable exception, String errorInfo) {
                        dismissProgressDialog();
                        // Network failures reach error instead of success and show the engine's
                        // error text.
                        MyToast.show(UIUtils.getContext(), errorInfo);
                    }
                });

    }

    /**
     * Builds the prompt sentence with a tappable tail that opens the complaint screen for the same
     * sid.
     */
    private void initView() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("如果您对优导不满意,可以对其进行");
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append("优导投诉");
        // The span covers only the appended complaint words, from start to the builder's current
        // end. INCLUSIVE_EXCLUSIVE means text inserted at the start would join the link, but text
        // added after it would not.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super keeps the default link styling from being
                // applied, so the link gets only this color and no underline.
                ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SubComplaintsActivity.this, ComplaintsTourActivity.class);
                intent.putExtra("sid", sid);
                startActivity(intent);
            }
        }, start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan and
        // the link would do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(spannableStringBuilder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns newly chosen paths, which are appended to what is already attached.
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {
            int size = Album.parseResult(data).size();
            // The loop walks the result from last to first and stops adding once three images are
            // held. With one image attached and three picked, indexes 2 and 1 are added and index
            // 0 is dropped. The picker's selectCount limit normally keeps this from happening.
            for (int i = size - 1; i >= 0; i--) {
                if (arrPicture.size() < maxImgSize) {
                    arrPicture.add(Album.parseResult(data).get(i));
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW && resultCode == RESULT_OK) {
            // The preview lets the user uncheck pictures, so its result replaces the whole list
            // and is not merged with it.
            arrPicture.clear();
            arrPicture.addAll(Album.parseResult(data));
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.btn_sub_back, R.id.btn_sub_good, R.id.btn_complaints, R.id.btn_sub_low, R.id.btn_sub_mid, R.id.text_sub_noname,
            R.id.ll_veryheart, R.id.ll_faceboom, R.id.ll_politeness, R.id.ll_thoughtful, R.id.ll_olddriver, R.id.ll_livemap,
            R.id.ll_aboriginal, R.id.ll_delicious, R.id.ll_hotel, R.id.ll_performance, R.id.ll_really, R.id.ll_dragon,
            R.id.ll_knowall, R.id.ll_encyclopedia})
    public void onViewClicked(View view) {
        // Routes every bound click to a handler. The grade buttons behave as a radio group by
        // selecting one and clearing the other two, while each label goes through chageStatus.
        switch (view.getId()) {
            case R.id.btn_sub_back:
                finish();
                break;
            case R.id.btn_sub_good:
                btnSubGood.setSelected(true);
                btnSubMid.setSelected(false);
                btnSubLow.setSelected(false);
                break;
            case R.id.btn_sub_mid:
                btnSubGood.setSelected(false);
                btnSubMid.setSelected(true);
                btnSubLow.setSelected(false);
                break;
            case R.id.btn_sub_low:
                btnSubGood.setSelected(false);
                btnSubMid.setSelected(false);
                btnSubLow.setSelected(true);
                break;
            case R.id.text_sub_noname:
                // Toggles anonymity; the selected state is what sendComplaints later maps to "1".
                if (textSubNoname.isSelected()) {
                    textSubNoname.setSelected(false);
                } else {
                    textSubNoname.setSelected(true);
                }
                break;
            case R.id.btn_complaints:
                sendComplaints();
                break;
            case R.id.ll_veryheart:
                chageStatus(llVeryheart, veryheart);
                break;
            case R.id.ll_faceboom:
                chageStatus(llFaceboom, faceboom);
                break;
            case R.id.ll_politeness:
                chageStatus(llPoliteness, politeness);
                break;
            case R.id.ll_thoughtful:
                chageStatus(llThoughtful, thoughtful);
                break;
            case R.id.ll_olddriver:
                chageStatus(llOlddriver, olddriver);
                break;
            case R.id.ll_livemap:
                chageStatus(llLivemap, livemap);
                break;
            case R.id.ll_aboriginal:
                chageStatus(llAboriginal, aboriginal);
                break;
            case R.id.ll_delicious:
                chageStatus(llDelicious, delicious);
                break;
            case R.id.ll_hotel:
                chageStatus(llHotel, hotel);
                break;
            case R.id.ll_performance:
                chageStatus(llPerformance, performance);
                break;
            case R.id.ll_really:
                chageStatus(llReally, really);
                break;
            case R.id.ll_dragon:
                chageStatus(llDragon, dragon);
                break;
            case R.id.ll_knowall:
                chageStatus(llKnowall, knowall);
                break;
            case R.id.ll_encyclopedia:
                chageStatus(llEncyclopedia, encyclopedia);
                break;
        }
    }

    /**
     * Collects the form state and uploads it in one multipart request, closing the screen when the
     * server replies with code 0.
     */
    private void sendComplaints() {
        // Each label flag is "1" when its TextView reports itself selected and "0" otherwise.
        String faceboomFlag = faceboom.isSelected() ? "1" : "0";
        String veryheartFlag = veryheart.isSelected() ? "1" : "0";
        String politenessFlag = politeness.isSelected() ? "1" : "0";
        String thoughtfulFlag = thoughtful.isSelected() ? "1" : "0";
        String olddriverFlag = olddriver.isSelected() ? "1" : "0";
        String livemapFlag = livemap.isSelected() ? "1" : "0";
        String aboriginalFlag = aboriginal.isSelected() ? "1" : "0";
        String deliciousFlag = delicious.isSelected() ? "1" : "0";
        String hotelFlag = hotel.isSelected() ? "1" : "0";
        String performanceFlag = performance.isSelected() ? "1" : "0";
        String reallyFlag = really.isSelected() ? "1" : "0";
        String dragonFlag = dragon.isSelected() ? "1" : "0";
        String knowallFlag = knowall.isSelected() ? "1" : "0";
        String encyclopediaFlag = encyclopedia.isSelected() ? "1" : "0";
        // The grade is checked in a fixed order: good gives "0", mid gives "1", and anything else
        // gives "2", including when none is selected.
        String commenttype = btnSubGood.isSelected() ? "0" : btnSubMid.isSelected() ? "1" : "2";
        // The comment is trimmed, so a text of only spaces is sent as an empty string.
        String commentcontent = btnSubCon.getText().toString().trim();
        // One File per attached path, in list order. With no pictures the array is empty, and it
        // is still passed to postFile.
        File[] file = new File[arrPicture.size()];
        for (int i = 0; i < arrPicture.size(); i++) {
            file[i] = new File(arrPicture.get(i));
        }
        String anonymous = textSubNoname.isSelected() ? "1" : "0";
        showProgressDialog();

        // The user id, order number and comment text go through BASE64.encrypt, while sid, flags
        // and scores are sent unchanged.
        HttpParams httpParams = new HttpParams().
                put("nUserId", BASE64.encrypt("" + userid)).
                put("sid", sid).
                put("orderno", BASE64.encrypt(orderno)).
                put("faceboom", faceboomFlag).
                put("veryheart", veryheartFlag).
                put("politeness", politenessFlag).
                put("thoughtful", thoughtfulFlag).
                put("olddriver", olddriverFlag).
                put("livemap", livemapFlag).
                put("aboriginal", aboriginalFlag).
                put("delicious", deliciousFlag).
                put("hotel", hotelFlag).
                put("performance", performanceFlag).
                put("really", reallyFlag).
                put("dragon", dragonFlag).
                put("knowall", knowallFlag).
                put("encyclopedia", encyclopediaFlag).
                put("commenttype", commenttype).
                put("commentcontent", BASE64.encrypt(commentcontent)).
                put("anonymous", anonymous).
                put("servicescore", oneStar).
                put("professionalscore", twoStar).
                put("appearancescore", threeStar);

        showProgressDialog();
        // The images travel under the form field name "file", next to the parameters above.
        OkHttpEngine.getInstance(UIUtils.getContext()).postFile("http://api.example/comment/getEvaluate.action",
                httpParams, "file", file, 0, new OkHttpEngine.HttpCallback() {
                    @Override
                    public void success(int code, String result) {
                        dismissProgressDialog();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code1 = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                // On code 0 a toast confirms the comment and the activity
                                // finishes. Otherwise the server's msg is shown and the form stays
                                // open so the user can retry.
                                if (code1 == 0) {
                                    ToastUtils.show(SubComplaintsActivity.this, "评论成功!");
                                    finish();
                                } else {
                                    ToastUtils.show(SubComplaintsActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                ToastUtils.show(SubComplaintsActivity.this, "数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void error(Throwable exception, String errorInfo) {
                        dismissProgressDialog();
                        MyToast.show(UIUtils.getContext(), errorInfo);
                    }
                });
    }

    /**
     * Toggles one label. Selecting adds one to the count shown in tv, and deselecting subtracts
     * one, with max tracking how many labels are selected.
     */
    private void chageStatus(LinearLayout ll, TextView tv) {
        if (ll.isSelected()) {
            // The label text is parsed as an integer. A count of 12 becomes 11 here and 13 in the
            // selecting branch, so a text that is not an integer would throw
            // NumberFormatException.
            tv.setText("" + (Integer.parseInt(tv.getText().toString().toString()) - 1));
            ll.setSelected(false);
            max--;
        } else {
            // When six labels are already selected, the tap only shows a limit toast and neither
            // the count nor the selection changes. Deselecting stays possible at any time.
            if (max == 6) {
                ToastUtils.show(this, "最多选6个标签");
            } else {
                tv.setText("" + (Integer.parseInt(tv.getText().toString().toString()) + 1));
                ll.setSelected(true);
                max++;
            }
        }
    }


    /**
     * Called with a grid position to remove that picture. The position must be within arrPicture,
     * or remove throws.
     */
    @Override
    public void updateGvImgShow(int position) {
        arrPicture.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openGallery() {
        // Opens the multi-select picker with camera capture. selectCount passes the remaining
        // room, so with one image held the user may pick at most two more.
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
     * Opens the preview on the tapped picture with every current path checked. The user can
     * uncheck some, and the checked set returns under REQUEST_CODE_PREVIEW.
     */
    @Override
    public void previewImg(int position) {
        Album.gallery(this)
                .requestCode(REQUEST_CODE_PREVIEW)
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .checkedList(arrPicture)
                .currentPosition(position)
                .checkFunction(true)
                .start();
    }
}
