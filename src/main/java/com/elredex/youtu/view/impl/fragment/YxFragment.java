package com.elredex.youtu.view.impl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.utils.Constants;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.PreferenceUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.elredex.youtu.view.impl.activitty.OrderMessActivity;
import com.elredex.youtu.view.impl.activitty.SystemMessActivity;
import com.elredex.youtu.view.impl.activitty.YxChatActivity;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recent chat contacts from the NIM UI kit, with two extra entries for system and order messages.
 * Each entry has its own unread badge and latest title.
 */
public class YxFragment extends RecentContactsFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Only item clicks are handled. The digest hooks return null, and the load and unread
        // callbacks do nothing.
        setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {// 最近联系人列表加载完毕
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // 打开聊天界面
                YxChatActivity.start(getActivity(),"",recent.getContactId(),null);
            }

            @Override
            public String getDigestOfAttachment(MsgAttachment attachment) {
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                return null;
            }

        });

        return super.onCreateView(inflater,container,savedInstanceState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The listeners are attached here because the entry views exist only once the base view
        // has been created.
        super.onActivityCreated(savedInstanceState);
        //系统消息
        llSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空num
                Constants.SYSTEMNUM=0;
                startActivity(new Intent(getActivity(), SystemMessActivity.class));
                int num = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                MainActivity.messNum.setText("" +(Constants.SYSTEMNUM+ Constants.ORDERNUM+num));
            }
        });
        //订单消息
        llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空num
                Constants.ORDERNUM=0;
                startActivity(new Intent(getActivity(), OrderMessActivity.class));
                int num = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                MainActivity.messNum.setText("" +(Constants.SYSTEMNUM+ Constants.ORDERNUM+num));
            }
        });
    }

    /**
     * Each time the screen returns, badge visibility is taken from the static counters, so a count
     * cleared on click hides its badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Constants.SYSTEMNUM == 0) {
            textSystemNum.setVisibility(View.GONE);
        } else {
            textSystemNum.setVisibility(View.VISIBLE);
            textSystemNum.setText(Constants.SYSTEMNUM + "");
        }
        if (Constants.ORDERNUM==0) {
            textOrderNum.setVisibility(View.GONE);
        }else {
            textOrderNum.setVisibility(View.VISIBLE);
            textOrderNum.setText(Constants.ORDERNUM + "");
        }
        getLastTitle();
    }

    /**
     * 订单及系统消息获取大标题
     */
    private void getLastTitle() {
        // 请求后台方法
        int userid = PreferenceUtils.getInt(UIUtils.getContext(), "userid");
        HttpParams httpParams = new HttpParams()
                .put("userid", "" + userid);
        OkHttpEngine.getInstance(UIUtils.getContext()).postForm("http://api.example/chatList/getChatOne.action", httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int id, String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws if "msg" is missing, which skips the orderMsg update
                        // too. An empty value keeps the previous title.
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (!TextUtil.isEmpty(data.getString("msg"))){
                            systemLastTitle.setText(data.getString("msg"));
                        }
                        if (!TextUtil.isEmpty(data.getString("orderMsg"))){
                            orderLastTitle.setText(data.getString("orderMsg"));
                        }
                    } catch (JSONException e) {
                    }
                } else {
                    MyToast.show(UIUtils.getContext(), "服务器错误");
                }
            }

            @Override
            public void error(Throwable throwable, String errorMsg) {
                MyToast.show(UIUtils.getContext(), errorMsg);
            }
        });
    }
}
