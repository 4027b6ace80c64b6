/*
 * A multi-line EditText that keeps vertical drags for itself while its text can scroll, by asking
 * its ancestors to stop intercepting touches.
 */
package com.elredex.youtu.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 放在ScrollView里的多行输入框：文字超出框高时，在框内拖动滚动的是文字，而不是外层ScrollView。
 */
public class ScrollEditText extends EditText {

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // If the text fits, nothing is requested, and the outer ScrollView may still
                    // take the drag.
                    if (canScrollVertically(1) || canScrollVertically(-1)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releases the hold at the end of each gesture, so later touches elsewhere can
                    // scroll the outer view again.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
