/*
 * Shows the user's order notices in a list. onCreate binds the views, turns off pull-to-refresh
 * and load-more, attaches the adapter, and then requests the notices for the saved userid. When
 * the response code is 0, the data array is parsed with Gson, the adapter is given the result, and
 * the screen switches between the list and an empty-state image. Any other code shows the
 * response's msg as a toast. A progress dialog is shown before the request and dismissed in both
 * callbacks.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.OrderMess;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseActivity;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderMessActivity extends BaseActivity {


    @BindView(R.id.list_order_message)
    ImageView listOrderMessage;
    @BindView(R.id.btn_order_back)
    Button btnOrderBack;
    @BindView(R.id.list_order_mess)
    XListView listOrderMess;

    /**
     * Starts out empty and is replaced by a new list on each successful load; the adapter only
     * sees that new list through update.
     */
    private ArrayList<OrderMess> arrOrder = new ArrayList<>();
    /**
     * Built with the initial empty list, so the list shows nothing until getSystemList succeeds.
     */
    private SystemOrderAdapter systemAdapter = new SystemOrderAdapter(arrOrder);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_mess);
        ButterKnife.bind(this);

        // With both pulls disabled, the notices are loaded once, when the screen is created.
        listOrderMess.setPullLoadEnable(false);
        listOrderMess.setPullRefreshEnable(false);

        listOrderMess.setAdapter(systemAdapter);

        getSystemList();
    }

    private void getSystemList() {

        // Falls back to 0 when no userid is saved, and the request is still sent, with "0".
        int userid  = SharedPreferencesUtil.getInt("userid", 0);
        showProgressDialog();

        HttpParams params  = new HttpParams().put("userid", "" + userid);

        OkHttpEngine.getInstance(UIUtils.getContext()).get("http://travel-app.example/order/getOderNotice.action", params, 0, new OkHttpEngine.HttpCallback() {

            @Override
            public void success(int requestCode, String json) {
                dismissProgressDialog();

                // A null body skips all parsing; the dialog is already dismissed and the list
                // keeps its previous contents.
                if (json != null) {

                    try {

                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        // getString throws if msg is absent, which sends control to the catch even
                        // when code is 0.
                        String msg = jsonObject.getString("msg");

                        if (code == 0) {
                            JSONArray data = jsonObject.getJSONArray("data");

                            // A JSON array of zero elements gives an empty list, which leads to
                            // the empty-state branch below.
                            arrOrder = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<OrderMess>>(){}.getType());

                            // Shows the image in place of the list when there are no notices, and
                            // the list otherwise.
                            if (arrOrder.size() > 0) {
                                listOrderMessage.setVisibility(View.GONE);
                                listOrderMess.setVisibility(View.VISIBLE);
                            } else {
                                listOrderMessage.setVisibility(View.VISIBLE);
                                listOrderMess.setVisibility(View.GONE);
                            }

                            systemAdapter.update(arrOrder);

                            if (arrOrder.size() > 0) {
                                // Scrolls to the last notice, which comes after the list's
                                // refresh header: for example position 5 when there are 5.
                                listOrderMess.setSelection(listOrderMess.getHeaderViewsCount() + arrOrder.size() - 1);
                            }
                        } else {
                            ToastUtils.show(OrderMessActivity.this, msg);
                        }

                    } catch (JSONException e) {
                        // malformed response is ignored
                    }
                }
            }

            // A failed request dismisses the dialog and shows the error text; the list is left
            // unchanged.
            @Override
            public void error(Throwable e, String error) {
                dismissProgressDialog();
                ToastUtils.show(OrderMessActivity.this, error);
            }
        });


    }



    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.btn_order_back)
    public void onViewClicked() {
        finish();
    }
}
