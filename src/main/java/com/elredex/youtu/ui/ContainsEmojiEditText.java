/*
 * Each constructor appends one InputFilter after the existing ones. For every edit the filter
 * walks the inserted text code point by code point, keeps each one isEmoji does not match, and
 * returns that remainder to replace the inserted text. A toast is shown each time something was
 * dropped.
 */
package com.elredex.youtu.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.elredex.youtu.utils.ToastUtils;

/**
 * 不能输入表情的输入框：输入的表情字符被去掉，其余文字照常输入。
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    // Added after the filters from the layout (such as maxLength), which stay in force.
    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean removed = false;
                for (int i = start; i < end; ) {
                    // codePointAt joins a surrogate pair into one value, so characters above
                    // 0xFFFF are tested whole and i advances by two.
                    int cp = Character.codePointAt(source, i);
                    if (isEmoji(cp)) {
                        removed = true;
                    } else {
                        kept.appendCodePoint(cp);
                    }
                    i += Character.charCount(cp);
                }
                if (!removed) {
                    // null tells the EditText to take the edit unchanged, so text without emoji
                    // keeps its spans; kept is plain text.
                    return null;
                }
                ToastUtils.show(getContext(), "不支持输入表情");
                return kept;
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // pictographs, emoticons, flags
                || (cp >= 0x2600 && cp <= 0x27BF) // symbols and dingbats
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0xFE0F || cp == 0x200D || cp == 0x20E3
                || (cp >= 0xE0000 && cp <= 0xE007F);
    }
}
