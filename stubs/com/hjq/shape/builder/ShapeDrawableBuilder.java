/*
 * Stand-in for the ShapeView library (com.hjq.shape), which no registry here serves: the members the app
 * calls, drawing a GradientDrawable as the view's background.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {

    private final View view;
    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor;
    private int[] gradientColors;
    private int angle;
    private int strokeColor;
    private int strokeWidth;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        this.gradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        this.gradientColors = new int[] {startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setAngle(int angle) {
        this.angle = angle;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    public GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradientColors != null) {
            // Only angle 90 draws bottom to top and any other angle draws left to right, while
            // ShapeView gives each multiple of 45 its own direction.
            drawable.setOrientation(angle == 90 ? GradientDrawable.Orientation.BOTTOM_TOP : GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}
