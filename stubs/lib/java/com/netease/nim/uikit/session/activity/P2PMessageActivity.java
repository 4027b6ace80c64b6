/*
 * Stand-in for the NetEase IM UIKit's one-to-one chat screen. It reads the extras "account" (the
 * other side) and "customization", shows the conversation held by the SDK stand-in's in-memory
 * store, and sends typed text into it (nothing leaves the device: the IM cloud can't be had).
 * Each message has an avatar that reports taps to the SessionEventListener. Its views are built
 * in code; setTitle shows in its title bar, which requestBuddyInfo fills with the account.
 */
package com.netease.nim.uikit.session.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nimlib.sdk.msg.MemoryMsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class P2PMessageActivity extends AppCompatActivity {

    protected String sessionId;
    protected SessionCustomization customization;
    private SessionEventListener callback;
    private TextView titleView;
    private final List<IMMessage> messages = new ArrayList<>();
    private BaseAdapter adapter;

    public void setCallback(SessionEventListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("account");
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(this);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(this);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        final EditText input = new EditText(this);
        input.setHint("输入消息");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    MemoryMsgService.get().send(sessionId, text);
                    input.setText("");
                    reload();
                }
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputBar.addView(send);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        requestBuddyInfo();
        reload();
    }

    /** Shows who the other side is: without the IM cloud's user data, its account. */
    public void requestBuddyInfo() {
        setTitle(sessionId);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void reload() {
        messages.clear();
        messages.addAll(MemoryMsgService.get().messages(sessionId));
        adapter.notifyDataSetChanged();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final IMMessage message = messages.get(position);
            boolean out = message.getDirect() == MsgDirectionEnum.Out;
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(P2PMessageActivity.this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(out ? Gravity.END : Gravity.START);
            row.setPadding(pad, pad, pad, pad);

            TextView avatar = new TextView(P2PMessageActivity.this);
            avatar.setText(out ? "我" : "TA");
            avatar.setTextColor(Color.WHITE);
            avatar.setBackgroundColor(Color.GRAY);
            avatar.setGravity(Gravity.CENTER);
            avatar.setPadding(pad, pad, pad, pad);
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onAvatarClicked(P2PMessageActivity.this, message);
                    }
                }
            });
            avatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (callback != null) {
                        callback.onAvatarLongClicked(P2PMessageActivity.this, message);
                    }
                    return true;
                }
            });

            TextView text = new TextView(P2PMessageActivity.this);
            text.setText(((MemoryMsgService.Message) message).text);
            text.setPadding(pad, pad, pad, pad);
            if (out) {
                row.addView(text);
                row.addView(avatar);
            } else {
                row.addView(avatar);
                row.addView(text);
            }
            return row;
        }
    }
}
