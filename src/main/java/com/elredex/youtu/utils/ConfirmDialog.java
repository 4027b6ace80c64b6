/*
 * Builds, in code, a confirm dialog with no title: a centered message over two equal-width
 * buttons. Callers set the text with setMessage, and each button's label and action with
 * setLeftBtn and setRightBtn. Until then the buttons are blank and do nothing.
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
 * 确认对话框：一行提示文字，下面左右两个按钮。点任一按钮先关掉对话框，再执行该按钮的监听。
 */
public class ConfirmDialog extends Dialog {

    private final TextView mMessage;
    private final Button mLeftBtn;
    private final Button mRightBtn;

    public ConfirmDialog(Context context) {
        super(context);
        // Has to run before setContentView, because the window feature can't be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels and truncated; the message gets twice this above and below.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextColor(Color.parseColor("#333333"));
        mMessage.setTextSize(16);
        mMessage.setPadding(pad, pad * 2, pad, pad * 2);
        root.addView(mMessage);

        LinearLayout buttons = new LinearLayout(context);
        mLeftBtn = new Button(context);
        mRightBtn = new Button(context);
        buttons.addView(mLeftBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mRightBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void setLeftBtn(String text, View.OnClickListener listener) {
        setButton(mLeftBtn, text, listener);
    }

    public void setRightBtn(String text, View.OnClickListener listener) {
        setButton(mRightBtn, text, listener);
    }

    /**
     * Both side buttons go through here, so calling a setter again replaces the label and the
     * earlier listener. The listener is called without a check, so it must not be null.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        });
    }
}
