// Replacement of the SuperTextView library's shape builder (not served here): sets the fill colour
// of a view's background, keeping the shape (corners, stroke) when the background is a shape drawable.
package com.allen.library.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private Integer solidColor;

    public ShapeBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public void into(View view) {
        Drawable background = view.getBackground();
        GradientDrawable shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        if (solidColor != null) shape.setColor(solidColor);
        view.setBackground(shape);
    }
}
