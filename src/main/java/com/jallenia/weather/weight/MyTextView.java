/*
 * Text view that always reports itself focused, and TextView runs a marquee only while focused, so
 * a marquee-ellipsized line keeps scrolling even when another view holds focus.
 */
package com.jallenia.weather.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    private int marqueeNum;
    public void setMarqueeNum(int marqueeNum) {
        this.marqueeNum = marqueeNum;
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
