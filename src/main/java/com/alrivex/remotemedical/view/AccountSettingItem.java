package com.alrivex.remotemedical.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrivex.remotemedical.R;

/**
 * A row of the account page: an icon and a text, both taken from the XML attributes settingIcon
 * and settingText. The whole row is the click target.
 */
public class AccountSettingItem extends LinearLayout {

    private ImageView ivIcon;
    private TextView tvText;

    public AccountSettingItem(Context context) {
        this(context, null);
    }

    public AccountSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        ivIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = dp(12);
        addView(ivIcon, iconParams);

        tvText = new TextView(context);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvText.setTextColor(0xFF333333);
        addView(tvText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // Indices follow the attribute order in R.styleable.AccountSettingItem.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountSettingItem);
        Drawable icon = typedArray.getDrawable(0);
        String text = typedArray.getString(1);
        typedArray.recycle();

        if (icon != null) {
            ivIcon.setImageDrawable(icon);
        } else {
            ivIcon.setVisibility(GONE);
        }
        tvText.setText(text);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
