/*
 * Builds, in code, a dialog with no title: a centered prompt above a row of two equal-width
 * buttons. The cancel button only dismisses it. The send button does nothing until setBtn gives it
 * a listener, which then runs after the dialog is dismissed.
 */
package com.elredex.youtu.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 联系对方的对话框：点“发消息”关掉对话框并执行setBtn给的监听（打开聊天），点“取消”或对话框外只关掉它。
 */
public class ChatDialog extends Dialog {

    private final Button mBtn;

    public ChatDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, truncated: for example 42 at density 2.625.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(16);
        message.setPadding(pad, pad * 2, pad, pad * 2);
        message.setText("给对方发消息？");
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtn = new Button(context);
        mBtn.setText("发消息");
        // Width 0 with weight 1 makes the two buttons split the row evenly.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public void setBtn(final View.OnClickListener listener) {
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with this dialog already closed, even
                // when it opens another screen.
                dismiss();
                listener.onClick(v);
            }
        });
    }
}
