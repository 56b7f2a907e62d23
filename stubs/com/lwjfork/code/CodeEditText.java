/**
 * Stand-in for com.lwjfork.code.CodeEditText (not served by any registry): a field for a
 * 6-character code. It takes at most 6 characters and tells its OnTextChangedListener of each
 * change and, once 6 are typed, that the input is complete.
 */
package com.lwjfork.code;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class CodeEditText extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    private OnTextChangedListener mOnTextChangedListener;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnTextChangedListener == null) {
                    return;
                }
                mOnTextChangedListener.onCodeChanged(s);
                if (s.length() == CODE_LENGTH) {
                    mOnTextChangedListener.onInputCompleted(s);
                }
            }
        });
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mOnTextChangedListener = listener;
    }

    public interface OnTextChangedListener {

        void onCodeChanged(CharSequence changeText);

        void onInputCompleted(CharSequence text);
    }
}
