/*
 * Outlined text built from two views: a second TextView made from the same attributes draws the
 * text as a stroke in strokeColor, and this view draws its normal text over it. The copy is kept
 * in step by copying the text before each measure, passing on layout params, and measuring and
 * laying it out with the same specs and bounds.
 */
package com.jallenia.weather.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.jallenia.weather.R;

public class StrokeTextView extends AppCompatTextView {
    public TextView outlineView;//第二个TextView对象，用于添加描边
    private int strokeColor;//定义描边的颜色对象

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The same attrs give the copy this view's text size and padding.
        outlineView = new TextView(context, attrs);
        initStyle(attrs);
    }

    public void initStyle(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Without the attribute the fallback has a zero alpha byte, so the outline is fully
        // transparent.
        strokeColor = typedArray.getColor(R.styleable.StrokeTextView_stvBstrokeColor, 0xFFFFFF);
        typedArray.recycle();

        //设置描边的宽度
        Paint outlinePaint = outlineView.getPaint();
        // 2 pixels, not scaled by density.
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setStyle(Paint.Style.STROKE);

        //设置描边的颜色
        outlineView.setTextColor(strokeColor);

        //设置描边文本的对齐方式
        outlineView.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //第二个TextView显示描边
        outlineView.draw(canvas);

        //在这里显示第一个TextView以防止它被第二个覆盖
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence outlineText = outlineView.getText();
        // Copies only when the text differs, and postInvalidate repaints with the new outline.
        if (outlineText == null || !outlineText.equals(this.getText())) {
            outlineView.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineView.setLayoutParams(params);
    }

}
