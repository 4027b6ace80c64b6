/*
 * Lets the user fill in a route's trips and the spots under each trip. The data lives in the
 * shared SendRouteData singleton. On create it puts one blank trip in front of the shared trip
 * list and hands that same list object to the RecyclerView adapter; checkSetData and sendSpace
 * later read this list. Tapping a spot's image saves the row and spot indexes and the ImageView,
 * then opens the album picker. The picked file is uploaded, and the returned picture name and
 * local path are written into that spot. Next validates every field, posts a copy with its text
 * fields passed through BASE64.encrypt, and on code 0 moves to FinishRouteActivity. onDestroy
 * empties the shared trip list.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanzhenjie.album.Album;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SendRouteData;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.GsonUtils;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.RvRouteInfoAdapter;
import com.elredex.youtu.view.base.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteInfoActivity extends BaseActivity
{

	@BindView(R.id.btn_fsend_back)
	Button btnSendfrouteBack;
	@BindView(R.id.rv_fsend_route)
	RecyclerView rvSendRoute;
	private RvRouteInfoAdapter rvRouteInfoAdapter;
	private SendRouteData sendRouteData;
	private String userid;
	private String routeid;
	/**
	 * Created on first use in showRetryDialog and then reused; only its message changes between
	 * calls.
	 */
	private ConfirmDialog mRetryDialog = null;
	@BindView(R.id.rl_main)
	RelativeLayout rlMain;
	@BindView(R.id.btn_fsend_next)
	TextView btnFsendNext;
	private static final int REQUEST_CODE_GALLERY = 100;
	/**
	 * 第几个Item中的图片
	 */
	private int parentNum;
	/**
	 * parentNum, childNum and image are set by the adapter's image click and read in the upload
	 * callback, so they always point at the most recently tapped slot.
	 */
	private int childNum;
	private ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fsend_route);
		ButterKnife.bind(this);
		// The user id is stored as an int and turned into a string, so it is "0" when nothing was
		// saved.
		userid = SharedPreferencesUtil.getInt("userid", 0) + "";
		routeid = getIntent().getStringExtra("routeid");
		sendRouteData = SendRouteData.getMainInstance();
		// This must run before the listener below is set, because initRouteInfo is what creates
		// rvRouteInfoAdapter.
		initRouteInfo();
		rvRouteInfoAdapter.setmItemOnClickListener(new RvRouteInfoAdapter.ItemOnClickListener()
		{
			@Override
			public void itemOnClickListener(View view, int parentPoistion, int childPoistion) {
				parentNum = parentPoistion;
				childNum = childPoistion;
				// The clicked view is cast directly, so the adapter must report the ImageView
				// itself.
				image = (ImageView) view;
				//选择照相
				Album.album(RouteInfoActivity.this) // 选择图片。
						.requestCode(REQUEST_CODE_GALLERY).toolBarColor(ContextCompat.getColor(RouteInfoActivity.this, R.color.colorPrimaryDark))
						.statusBarColor(ContextCompat.getColor(RouteInfoActivity.this, R.color.colorPrimaryDark))
						.columnCount(3) // 相册展示列数。
						.selectCount(1).camera(true) // 是否有拍照功能。
						.start();
			}
		});
		rlMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout() {
				// For example, a root height of 1920 and an rlMain height of 1100 give 820, which
				// hides the next button; a height of 1800 gives 120, which shows it.
				int heightDiff = rlMain.getRootView().getHeight() - rlMain.getHeight();
				if (heightDiff > 200) { // if more than 200 pixels, its probably a keyboard...
					btnFsendNext.setVisibility(View.GONE);
				} else {
					btnFsendNext.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_GALLERY) {
			// A cancelled pick gives a result code other than RESULT_OK and is ignored.
			if (resultCode == Activity.RESULT_OK) {
				List<String> mPathList = Album.parseResult(data);// path
				// The picker allows only one selection, so the first path is the picked file.
				String imageName = mPathList.get(0);
				uploadImage(imageName);
			}
		}
	}

	/**
	 * 退出弹出框
	 */
	private void showRetryDialog(String tips) {
		if (mRetryDialog == null) {
			mRetryDialog = new ConfirmDialog(this);
			mRetryDialog.setLeftBtn("取消", new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					mRetryDialog.dismiss();
				}
			});
			mRetryDialog.setRightBtn("确定", new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					// Finishing here also runs onDestroy, which discards the entered trips.
					RouteInfoActivity.this.finish();
				}
			});
		}
		mRetryDialog.setMessage(tips);
		mRetryDialog.show();
	}
	/**
	 * 初始化数据
	 */
	private void initRouteInfo() {
		// This must come before the adapter is built so the blank first trip is already in the
		// list it shows.
		addSpaceInfo();
        ArrayList<SendRouteData.TwoNext.Trip> tripsList = sendRouteData.getTwoInstance().trip;
        rvRouteInfoAdapter = new RvRouteInfoAdapter(tripsList,userid,routeid,rlMain);
        //实例化 LinearLayoutManager
        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
		{
			@Override
			public boolean canScrollVertically() {
				// The list never scrolls by itself; setNestedScrollingEnabled(false) below also
				// keeps it out of nested scrolling.
				return false;
			}
		};
        //设置 recyclerView 布局方式为纵向布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //rvSendRoute设置布局管理器
        rvSendRoute.setLayoutManager(layoutManager);
		rvSendRoute.setNestedScrollingEnabled(false);
        //rvSendRoute的设置 adapter
        rvSendRoute.setAdapter(rvRouteInfoAdapter);
    }
	private void addSpaceInfo(){
		// The blank trip is inserted at index 0, ahead of anything the shared list already holds;
		// onDestroy clears the list so the next visit starts over.
		sendRouteData.getTwoInstance().trip.add(0,new SendRouteData.TwoNext.Trip());
		sendRouteData.getTwoInstance().trip.get(0).tripday.add(new SendRouteData.TwoNext.Trip.Space());
		sendRouteData.getTwoInstance().trip.get(0).nUserId = userid;
		sendRouteData.getTwoInstance().trip.get(0).routeid = routeid;
		sendRouteData.getTwoInstance().trip.get(0).day = "1";
	}


	/**
	 * 返回与下一步按钮点击
	 * @param view
	 */
	@OnClick({R.id.btn_fsend_back,R.id.btn_fsend_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_fsend_back:
				showRetryDialog("退出后数据将无法保留");
				break;
			case R.id.btn_fsend_next:
				//进行网络请求
				if(checkSetData()) {
					//有未信息未填写完整
					ToastUtils.show(this,"请完善所有内容");
					return;
				}
				sendSpace();
				break;
		}
	}

	private void sendSpace(){
		//第一步加密数据，再进行网络请求（加密的是副本，重试时不会再加密一次）
		SendRouteData.TwoNext sendData = GsonUtils.GsonToBean(GsonUtils.GsonString(sendRouteData.getTwoInstance()), SendRouteData.TwoNext.class);
		for (int i = 0; i < sendData.trip.size(); i++) {
			sendData.trip.get(i).nUserId = BASE64.encrypt(sendData.trip.get(i).nUserId);
			sendData.trip.get(i).tripaddress = BASE64.encrypt(sendData.trip.get(i).tripaddress);
			for (int j = 0; j < sendData.trip.get(i).tripday.size() ; j++) {
				sendData.trip.get(i).tripday.get(j).triptitle = BASE64.encrypt(sendData.trip.get(i).tripday.get(j).triptitle);
				sendData.trip.get(i).tripday.get(j).sceneryintroduction = BASE64.encrypt(sendData.trip.get(i).tripday.get(j).sceneryintroduction);
			}
		}
		String params = GsonUtils.GsonString(sendData);
		System.out.println(params);
		//网络请求
		showProgressDialog();

		OkHttpEngine.getInstance(UIUtils.getContext()).post("http://travel.example/route/getTrip.action", params, 0, new OkHttpEngine.HttpCallback()
		{
			@Override
			public void success(int flag, String response) {
				dismissProgressDialog();
				// With a null body the progress dialog is dismissed and nothing else happens.
				if (response == null) {
					return;
				}
				try {
					JSONObject jsonObject = new JSONObject(response);
					int resultCode = jsonObject.getInt("code");
					// If "msg" is missing, getString throws even when code is 0, and the user sees
					// the parse-failure toast.
					String resultMsg = jsonObject.getString("msg");

					if (resultCode == 0) {
						// On success, routeid is passed on and this screen finishes, which also
						// clears the shared trips.
						Intent intent = new Intent(RouteInfoActivity.this,FinishRouteActivity.class);
						intent.putExtra("routeid",routeid);
						startActivity(intent);
						RouteInfoActivity.this.finish();
					} else {
						ToastUtils.show(RouteInfoActivity.this,resultMsg);
					}
				} catch (JSONException e) {
					ToastUtils.show(RouteInfoActivity.this,"数据解析失败");
				}

			}

			@Override
			public void error(Throwable throwable, String response) {
				dismissProgressDialog();
				ToastUtils.show(RouteInfoActivity.this,response);
			}
		});
	}





	@Override
	protected void onDestroy() {
		// The list is cleared before super.onDestroy. This runs after a successful send too,
		// because by then the data has already been posted.
		sendRouteData.getTwoInstance().trip.clear();
		super.onDestroy();
	}

	/**
	 * Returns true at the first incomplete field. For example, a trip with an address but one spot
	 * without landscapepictures gives true. An empty trip list gives false. landscapepictures1 is
	 * never checked.
	 */
	private boolean checkSetData()
    {
        ArrayList<SendRouteData.TwoNext.Trip> tripsList = sendRouteData.getTwoInstance().trip;
        for(int i=0; i<tripsList.size(); i++){
            if (TextUtils.isEmpty(tripsList.get(i).tripaddress)) {
                return true;
            }
            ArrayList<SendRouteData.TwoNext.Trip.Space> spaceList = tripsList.get(i).tripday;
            for(int j=0;j<spaceList.size();j++){
                String title = spaceList.get(j).triptitle;
                String introduction = spaceList.get(j).sceneryintroduction;
                String pictures = spaceList.get(j).landscapepictures;
                if(TextUtils.isEmpty(title) || TextUtils.isEmpty(introduction) || TextUtils.isEmpty(pictures)){
                    return true;
                }
            }
        }
		return false;
    }

	private void uploadImage(final String imageName) {
		// postFile takes an array, so the single picked path is wrapped in a one-element array.
		final File[] files = new File[1];
		for(int i=0;i<files.length;i++){
			files[i] = new File(imageName);
		}
		showProgressDialog();
		OkHttpEngine.getInstance(UIUtils.getContext())
				.postFile("http://travel.example/upload/uploadPicture.action", "file", files, 0, new OkHttpEngine.HttpCallback()
				{
					@Override
					public void success(int flag, String response) {
						dismissProgressDialog();
						if (response == null) {
							return;
						}
						try {
							JSONObject json = new JSONObject(response);
							int resultCode = json.getInt("code");
							String resultMsg = json.getString("msg");
							if (resultCode == 0) {
                                JSONArray jsonArray = json.getJSONArray("data");
                                if(jsonArray.length()>0){
                                    // The first entry of "data" becomes landscapepictures, the
                                    // field that checkSetData requires. An empty array leaves it
                                    // unset, so validation still fails even though the preview
                                    // below updates.
                                    sendRouteData.getTwoInstance().
                                            trip.get(parentNum).tripday.get(childNum).landscapepictures = jsonArray.getString(0);
                                }
								sendRouteData.getTwoInstance().
										trip.get(parentNum).tripday.get(childNum).landscapepictures1 = "file://" + imageName;
								// 加载图片
								ImageLoader.getInstance().displayImage("file://" + imageName,
										image, MyApplication.buildDisplayOption(R.drawable.scenery_one));
							} else {
								ToastUtils.show(RouteInfoActivity.this,resultMsg);
							}
						} catch (JSONException e) {
							ToastUtils.show(RouteInfoActivity.this,"数据解析失败");
						}

					}

					@Override
					public void error(Throwable exception, String error) {
						dismissProgressDialog();
						MyToast.show(UIUtils.getContext(), error);

					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Delete-key presses that reach the activity are consumed here.
		if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back asks for confirmation instead of closing right away.
			showRetryDialog("退出后数据将无法保留");
			return true;
		}
		// Other keys return false without calling super.onKeyDown.
		return false;
	}
}
