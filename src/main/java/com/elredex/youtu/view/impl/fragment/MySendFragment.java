/*
 * Lists the demands the signed-in user has posted and opens MySendNeedInfoActivity for the one
 * chosen. onCreate binds views, wires two click paths (the list's own row clicks and the adapter's
 * item callback), then calls getFindTour. getFindTour posts the stored user id, parses the data
 * array with Gson and appends it to findTourLists, the list the adapter wraps. Each click path
 * passes the chosen MySendNeed as a Serializable extra under needInfo, and the back button
 * finishes the host activity.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.MySendNeed;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.ui.XListView;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.impl.activitty.MySendNeedInfoActivity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySendFragment extends BaseFragment {
    @BindView(R.id.btn_mysend_back)
    Button btnMysendBack;
    @BindView(R.id.list_mysend)
    XListView listMysend;
    @BindView(R.id.list_mysend_need)
    ImageView listMysendNeed;
    Unbinder unbinder;
    /**
     * Handed to the adapter at construction, so the success callback and the row click handler
     * index the same entries.
     */
    private ArrayList<MySendNeed> findTourLists = new ArrayList<>();
    private SendNeedAdapter mySendNeedAdapter = new SendNeedAdapter(findTourLists);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_send_need);
        // Binding here, before the adapter is set, is what makes listMysend non-null at that
        // point.
        ButterKnife.bind(this,getContentView());
        listMysend.setAdapter(mySendNeedAdapter);
        listMysend.setPullLoadEnable(false);
        listMysend.setPullRefreshEnable(false);
        listMysend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MySendNeedInfoActivity.class);
                Bundle mBundle = new Bundle();
                // Position 1 maps to index 0; the cast throws ClassCastException unless MySendNeed
                // is Serializable.
                mBundle.putSerializable("needInfo", (Serializable) findTourLists.get(position - 1));
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        // This path takes pos straight into the adapter's own array through getArr, with no
        // offset, unlike the row listener above.
        mySendNeedAdapter.setOnItemClickListener(new SendNeedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(getActivity(), MySendNeedInfoActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("needInfo", (Serializable) mySendNeedAdapter.getArr().get(pos));
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        // Success appends rather than replaces, so the list is emptied first to keep one copy of
        // each fetched item.
        findTourLists.clear();
        getFindTour();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the Unbinder kept in onCreateView to null the bound fields.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_mysend_back)
    public void onViewClicked() {
        // Closes the hosting activity as a whole, not only this fragment.
        getActivity().finish();
    }

    private void getFindTour() {
        // User id 0 is sent when none is stored.
        int user_id = SharedPreferencesUtil.getInt("userid", 0);
        showProgressDialog();
        HttpParams params = new HttpParams()
                .put("userid", user_id + "");
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://youtu.example/demand/getMyNeeds.action", params, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int what, String jsonString) {
                dismissProgressDialog();
                if (jsonString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        int code = jsonObject.getInt("code");
                        // A missing code or msg throws JSONException and is caught below like a
                        // malformed body.
                        String msg = jsonObject.getString("msg");
                        if (code == 0) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            String str = array.toString();
                            Gson gson = new Gson();
                            ArrayList<MySendNeed> lists = gson.fromJson(str,
                                    new TypeToken<ArrayList<MySendNeed>>() {
                                    }.getType());
                            for (int i = 0; i < lists.size(); i++) {
                                findTourLists.add(lists.get(i));
                            }
                            // If either view is already unbound, the visibility step is skipped,
                            // but items are still appended and the adapter is updated. The choice
                            // looks at this response only, so an empty reply shows the image even
                            // when findTourLists already held items.
                            if(listMysend == null || listMysendNeed == null){
                            }else if(lists.size()>0){
                                listMysend.setVisibility(View.VISIBLE);
                                listMysendNeed.setVisibility(View.GONE);
                            }else{
                                listMysend.setVisibility(View.GONE);
                                listMysendNeed.setVisibility(View.VISIBLE);
                            }
                            mySendNeedAdapter.update(findTourLists);
                        } else {
                            // A nonzero code shows the server's message and leaves the list
                            // unchanged.
                            ToastUtils.show(getActivity(), msg);
                        }
                    } catch (JSONException e) {
                        MyToast.show(UIUtils.getContext(), "数据解析失败");
                    }
                }
            }
            @Override
            public void error(Throwable e, String httpErrorMsg) {
                // Failures dismiss the dialog too, then show the transport's error text.
                dismissProgressDialog();
                MyToast.show(UIUtils.getContext(), httpErrorMsg);
            }
        });
    }
}
