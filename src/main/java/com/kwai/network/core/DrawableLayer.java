package com.kwai.network.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Extends Drawable2 with drawing under a matrix and alpha, and with computing bounds under a
 * matrix.
 */
public interface DrawableLayer extends Drawable2 {
    void draw(Canvas canvas, Matrix matrix, int alpha);

    void computeBounds(RectF bounds, Matrix matrix);
}
