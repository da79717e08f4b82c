// Stand-in for TitleBar (com.hjq.bar): a bar with a left back button, a centred title and a right button.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrivex.remotemedical.R;

/**
 * Children in order: 0 left button, 1 title, 2 right button. Text comes from the layout
 * attributes app:title and app:rightTitle; the right button shows only when it has text.
 * Clicks go to the listener set by setOnTitleBarListener.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence title = a.getText(R.styleable.TitleBar_title);
        CharSequence rightTitle = a.getText(R.styleable.TitleBar_rightTitle);
        a.recycle();

        setMinimumHeight(dp(48));
        mLeftView = addTextView(Gravity.START | Gravity.CENTER_VERTICAL, context.getText(R.string.title_bar_back));
        mTitleView = addTextView(Gravity.CENTER, title);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mRightView = addTextView(Gravity.END | Gravity.CENTER_VERTICAL, rightTitle);
        mRightView.setVisibility(TextUtils.isEmpty(rightTitle) ? GONE : VISIBLE);
    }

    private TextView addTextView(int gravity, CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }
}
