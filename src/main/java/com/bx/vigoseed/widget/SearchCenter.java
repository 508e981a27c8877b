/*
 * EditText that centres its content, and so its hint, while empty, then switches to start-aligned,
 * vertically centred text once anything is typed. Gravity is set again after every text change.
 */
package com.bx.vigoseed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框：没有内容时提示文字居中，有内容时靠左
 */
public class SearchCenter extends AppCompatEditText {

    public SearchCenter(Context context) {
        super(context);
        // Set in each constructor so the hint is centred before any edit happens.
        updateGravity();
    }

    public SearchCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateGravity();
    }

    public SearchCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateGravity();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs after every edit, including clearing the field, so emptying it centres the hint
        // again.
        updateGravity();
    }

    private void updateGravity() {
        // length() counts only the typed text, not the hint.
        setGravity(length() == 0 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
    }
}
