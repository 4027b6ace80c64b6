/*
 * Lets the user edit three text parts of an existing route, identified by the routeid intent
 * extra, and save them to the server. onCreate reads the stored user id and then requests the
 * current texts to fill the three fields. The send button checks that all three are non-empty and
 * posts them; on success it opens ShowRouteSuccessActivity with update=true and finishes. The back
 * button and the back key both open one shared confirmation dialog whose right button finishes
 * without saving.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.utils.BASE64;
import com.elredex.youtu.utils.ConfirmDialog;
import com.elredex.youtu.utils.ScrollEditText;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFinishRouteActivity extends BaseActivity {
	@BindView(R.id.btn_finish_back)
	Button btnFinishBack;
	@BindView(R.id.btn_finish_send)
	TextView btnFinishSend;
	@BindView(R.id.et_finish_include)
	ScrollEditText etFinishInclude;
	@BindView(R.id.et_finish_noinclude)
	ScrollEditText etFinishNoinclude;
	@BindView(R.id.et_finish_considerations)
	ScrollEditText etFinishConsiderations;
	private String userid;
	private String routeid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_finish_route);
		ButterKnife.bind(this);
		// The stored user id as a string; if no value is stored it becomes "0".
		userid = "" + SharedPreferencesUtil.getInt("userid", 0);
		Intent intent = getIntent();
		routeid = intent.getStringExtra("routeid");
		getThreeRouteInfo();
	}

	@OnClick({R.id.btn_finish_back, R.id.btn_finish_send})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_finish_back:
				showRetryDialog("确认要放弃编辑?");
				break;
			case R.id.btn_finish_send:
				checkText();
				break;
		}
	}

	private void checkText() {
		String include = etFinishInclude.getText().toString().trim();
		String noinclude = etFinishNoinclude.getText().toString().trim();
		String considerations = etFinishConsiderations.getText().toString().trim();
		// Each field is trimmed first, so input made only of spaces counts as empty and shows the
		// fill-in toast instead of sending a request.
		if (!TextUtils.isEmpty(include) && !TextUtils.isEmpty(noinclude) && !TextUtils.isEmpty(considerations)) {
			showProgressDialog();
			// The user id and the three texts go through BASE64.encrypt while routeid is sent
			// unchanged; the load request below sends the user id without encoding.
			HttpParams params = new HttpParams().put("nUserId", BASE64.encrypt(userid))
					.put("routeid", routeid)
					.put("contain", BASE64.encrypt(include))
					.put("nocontain", BASE64.encrypt(noinclude))
					.put("careful", BASE64.encrypt(considerations));
			OkHttpEngine.getInstance(UIUtils.getContext()).post("http://app.example/routeEdit/getModifyRouteDescription.action", params, 0, new OkHttpEngine.HttpCallback() {
				@Override
				public void success(int requestCode, String result) {
					// The progress dialog opened before the post is dismissed on both the success
					// and the error path, before the reply is examined.
					dismissProgressDialog();
					// A null result is ignored without any message.
					if (result != null)
						try {
							JSONObject object = new JSONObject(result);
							int code = object.getInt("code");
							// msg is read before code is tested, so a reply without msg ends in
							// the parse-failure toast even when code is 0.
							String msg = object.getString("msg");
							if (code == 0) {
								ToastUtils.show(UpdateFinishRouteActivity.this, "路线修改成功");
								Intent intent=new Intent(UpdateFinishRouteActivity.this,ShowRouteSuccessActivity.class);
								intent.putExtra("update",true);
								// Calling finish() after starting the next screen takes this
								// editor off the back stack.
								startActivity(intent);
								finish();
							} else {
								ToastUtils.show(UpdateFinishRouteActivity.this, msg);
							}
						} catch (JSONException e) {
							ToastUtils.show(UpdateFinishRouteActivity.this, "数据解析失败");

						}
				}

				@Override
				public void error(Throwable e, String errorMsg) {
					dismissProgressDialog();
					ToastUtils.show(UpdateFinishRouteActivity.this, errorMsg);
				}
			});
		} else {
			ToastUtils.show(UpdateFinishRouteActivity.this, "请填写全信息后提交");
		}
	}

	private void getThreeRouteInfo() {
		HttpParams params = new HttpParams().put("userid", userid)
				.put("routeid", routeid);
		// No progress dialog is shown for this load; if it fails, the fields stay empty and the
		// user can still type and submit.
		OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://app.example/routeEdit/getEchoRouteThree.action", params, 0, new OkHttpEngine.HttpCallback() {
			@Override
			public void success(int requestCode, String result) {
				if (result != null)
					try {
						JSONObject object = new JSONObject(result);
						int code = object.getInt("code");
						String msg = object.getString("msg");
						if (code == 0) {
							// A code 0 reply must carry a data object with contain, nocontain and
							// careful strings; a missing key jumps to the parse-failure toast
							// after the earlier fields may already be set.
							JSONObject jsonObject = object.getJSONObject("data");
							etFinishInclude.setText(jsonObject.getString("contain"));
							etFinishNoinclude.setText(jsonObject.getString("nocontain"));
							etFinishConsiderations.setText(jsonObject.getString("careful"));
						} else {
							ToastUtils.show(UpdateFinishRouteActivity.this, msg);
						}
					} catch (JSONException e) {
						ToastUtils.show(UpdateFinishRouteActivity.this, "数据解析失败");

					}
			}

			@Override
			public void error(Throwable e, String errorMsg) {
				ToastUtils.show(UpdateFinishRouteActivity.this, errorMsg);
			}
		});
	}

	/**
	 * The dialog is created on first use and then reused, so repeated back presses show the same
	 * dialog with its message set again.
	 */
	private ConfirmDialog mRetryDialog = null;

	private void showRetryDialog(String message) {
		if (mRetryDialog == null) {
			mRetryDialog = new ConfirmDialog(UpdateFinishRouteActivity.this);
			mRetryDialog.setLeftBtn("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mRetryDialog.dismiss();
				}
			});
			mRetryDialog.setRightBtn("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Confirming closes the activity without sending anything.
					finish();
				}
			});
		}
		mRetryDialog.setMessage(message);
		mRetryDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//禁止删除键  返回键弹出确认框
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
			// A delete-key press that reaches the activity is consumed and does nothing.
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true stops the default back handling, so the screen closes only through
			// the dialog's right button.
			showRetryDialog("确认要放弃编辑?");
			return true;
		} else {
			// Other keys return false without calling super.onKeyDown.
			return false;
		}
	}
}
