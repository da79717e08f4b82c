/*
 * Displays text through a format string taken from the format attribute or from a default string
 * resource, and keeps the unformatted String for getIncomingText. The superclass constructor can
 * call setText before formatText is assigned, so that call shows the text unchanged, and the
 * constructor then reapplies any XML text so that it gets formatted.
 */
package com.alrivex.remotemedical.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alrivex.remotemedical.R;

public class DoubleTextView extends AppCompatTextView {

    private String formatText;
    /**
     * Raw String last given to setText; it starts empty and stays unchanged when a non-String
     * CharSequence arrives.
     */
    private String incomingText;

    public DoubleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DoubleTextView(Context context) {
        this(context, null);
    }

    public DoubleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        incomingText = "";

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView);

        formatText = typedArray.getString(R.styleable.DoubleTextView_format);
        if (TextUtils.isEmpty(formatText)) {// 如果用户没有设置该属性，因此采用默认的属性值
            formatText = getResources().getString(R.string.double_text_view_default_format);
        }
        CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {// 用户在xml设置了text属性时需要
            setText(text);
        }

        // 末尾需要回收typedArray
        typedArray.recycle();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (formatText == null) {// 说明还没有初始化
            super.setText(text, type);
        } else {

            if (text instanceof String) {
                incomingText = (String) text;
            }

            // With a format of "%s kg", setText("5") shows "5 kg" while getIncomingText returns
            // "5".
            super.setText(String.format(formatText, text), type);

        }
    }

    public String getIncomingText() {
        return incomingText;
    }
}
