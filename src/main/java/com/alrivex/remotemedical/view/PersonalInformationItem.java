/*
 * Row view that inflates a fixed layout into itself and fills it from XML attributes. getAttr
 * reads the left and right icons, the left label and the divider flag into fields, and then init
 * inflates the children and applies those values, so getAttr must run first. Afterwards callers
 * can toggle the dot and set or read the right-hand text, and those methods rely on the views that
 * init found.
 */
package com.alrivex.remotemedical.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrivex.remotemedical.R;

/**
 * @description 个人信息中的每个item
 */

public class PersonalInformationItem extends RelativeLayout {

    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivDot;
    private TextView tvLeft;
    private TextView tvRight;
    private View viewDivide;

    /**
     * These attribute values are held only between getAttr and init; a null drawable or text
     * leaves whatever the inflated layout already shows.
     */
    private Drawable drawableLeft;
    private Drawable drawableRight;
    private String text;
    private boolean isShowDivide;

    public PersonalInformationItem(Context context) {
        this(context, null);
    }

    public PersonalInformationItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalInformationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getAttr(context, attrs);

        init(context);
    }

    private void init(Context context) {
        // Attaching with attachToRoot true makes the layout's views children of this
        // RelativeLayout, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_personal_information, this, true);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        ivDot = findViewById(R.id.iv_dot);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        viewDivide = findViewById(R.id.view_divide);


        if (drawableLeft != null) {
            ivLeft.setImageDrawable(drawableLeft);
        }

        if (drawableRight != null) {
            ivRight.setImageDrawable(drawableRight);
        }

        if (text != null) {
            tvLeft.setText(text);
        }

        if (isShowDivide) {
            viewDivide.setVisibility(VISIBLE);
        } else {
            viewDivide.setVisibility(GONE);
        }
    }

    private void getAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonalInformationItem);

        drawableLeft = typedArray.getDrawable(R.styleable.PersonalInformationItem_drawableLeft);
        drawableRight = typedArray.getDrawable(R.styleable.PersonalInformationItem_drawableRight);
        text = typedArray.getString(R.styleable.PersonalInformationItem_text);

        // The divider shows unless the attribute is explicitly set to false.
        isShowDivide = typedArray.getBoolean(R.styleable.PersonalInformationItem_isShowDivide, true);

        // 末尾需要回收typedArray
        typedArray.recycle();
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE for the dot icon.
     */
    public void setDotVisibility(int visibility) {
        ivDot.setVisibility(visibility);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /**
     * Returns the displayed right-hand text as a String, whether it came from setRightText or from
     * the layout.
     */
    public String getRightText() {
        return tvRight.getText().toString();
    }
}
