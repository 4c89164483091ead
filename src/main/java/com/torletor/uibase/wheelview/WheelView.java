/*
 * Draws a scrolling row picker and turns it by touch. Drags go through turnByPixels, which moves
 * currentItem one row each time the pixel offset passes a row height. On release, settle runs
 * unless the gesture detector consumed the release. Measuring and drawing both take the row height
 * from the text's font metrics. A running fling is held in scheduledFuture and is cancelled on
 * each new touch and on detach.
 */
package com.torletor.uibase.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import datasource.ListSource;
import gesture.GestureHandler;
import ui.adapter.ItemList;

/**
 * A vertical wheel picker: shows itemsVisibleCount rows of its adapter's items with the selected
 * one in the middle between two divider lines; dragging turns it and it settles on the nearest row.
 */
public class WheelView extends View {

    private ListSource adapter;
    /**
     * Index of the centre row, kept between 0 and count minus 1 by setAdapter, setCurrentItem and
     * turnBy.
     */
    private int currentItem;
    /**
     * Stays odd after setItemsVisibleCount, so one row sits in the centre with equal rows above
     * and below.
     */
    private int itemsVisibleCount = 3;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic;
    private int gravity = Gravity.CENTER;
    private WheelDividerType dividerType = WheelDividerType.FILL;
    private int dividerColor = Color.LTGRAY;

    /** The fling task the wheel's gesture handler runs, cancelled before a new one starts. */
    public ScheduledFuture<?> scheduledFuture;
    /**
     * Every WheelView gets the same single-thread executor, so fling tasks of different wheels run
     * one at a time. The static field is set when the class initialises, before any instance reads
     * it.
     */
    public final ScheduledExecutorService scheduler = SHARED_SCHEDULER;
    private static final ScheduledExecutorService SHARED_SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel shift of every row from its rest position. turnByPixels keeps it under one row height,
     * and settle resets it to zero.
     */
    private float offset;
    private float lastY;
    /** A quick swipe goes on turning the wheel after the finger is up (GestureHandler kind 1). */
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(18f * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureHandler(this));
    }

    public ListSource getAdapter() {
        return adapter;
    }

    public void setAdapter(ListSource adapter) {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0f;
        invalidate();
    }

    /** Index of the selected row. */
    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        // Clamps rather than wraps, even when cyclic: with 5 items, 9 gives 4 and -1 gives 0; with
        // no items the result is 0.
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        offset = 0f;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // Even counts round up to the next odd one: 4 becomes 5, and 3 stays 3.
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setDividerType(WheelDividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** The item of the selected row, or null while the wheel has none. */
    public Object getSelectedItem() {
        return itemAt(currentItem);
    }

    public void cancelFuture() {
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            // cancel(true) also interrupts the task if it is already running.
            scheduledFuture.cancel(true);
        }
        scheduledFuture = null;
    }

    private int count() {
        return adapter == null ? 0 : adapter.size();
    }

    private Object itemAt(int index) {
        if (!(adapter instanceof ItemList)) {
            return null;
        }
        List<?> data = ((ItemList) adapter).getData();
        if (data.isEmpty()) {
            return null;
        }
        // Cyclic indexes wrap with floorMod, so with 5 items -1 maps to 4 and 6 maps to 1. Other
        // out-of-range indexes yield null, which onDraw skips.
        int i = cyclic ? Math.floorMod(index, data.size()) : index;
        return i >= 0 && i < data.size() ? data.get(i) : null;
    }

    private float rowHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // For example, descent 5 and ascent -17 give 22 pixels, and 22 times 1.6 is 35.2.
        return (metrics.descent - metrics.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(rowHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float half = row / 2f;
        dividerPaint.setColor(dividerColor);
        Object selected = itemAt(currentItem);
        float textWidth = textPaint.measureText(selected == null ? "" : selected.toString());
        boolean wrap = dividerType == WheelDividerType.WRAP;
        // WRAP spans the centre text plus half a row on each side: a width of 300, text of 60 and
        // a row of 40 give lines from 100 to 200.
        float left = wrap ? (getWidth() - textWidth) / 2f - half : 0f;
        float right = wrap ? (getWidth() + textWidth) / 2f + half : getWidth();
        if (dividerType == WheelDividerType.CIRCLE) {
            dividerPaint.setStyle(Paint.Style.STROKE);
            // The radius covers half the text width, but is never less than half a row.
            canvas.drawCircle(getWidth() / 2f, centerY, Math.max(textWidth / 2f, half), dividerPaint);
        } else {
            canvas.drawLine(left, centerY - half, right, centerY - half, dividerPaint);
            canvas.drawLine(left, centerY + half, right, centerY + half, dividerPaint);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int middle = itemsVisibleCount / 2;
        // Draws one extra row beyond the visible ones on each side, so a row sliding in during a
        // drag is already drawn.
        for (int i = -middle - 1; i <= middle + 1; i++) {
            Object item = itemAt(currentItem + i);
            if (item == null) {
                continue;
            }
            String text = item.toString();
            // Subtracting the mean of ascent and descent puts the middle of the text on the row's
            // centre line.
            float y = centerY + i * row + offset - (metrics.ascent + metrics.descent) / 2f;
            float x;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = 0f;
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - textPaint.measureText(text);
                    break;
                default:
                    x = (getWidth() - textPaint.measureText(text)) / 2f;
            }
            textPaint.setAlpha(i == 0 ? 255 : 120);
            canvas.drawText(text, x, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives every event, DOWN included, before the switch; its result on UP decides whether
        // the wheel settles here.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                turnByPixels(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fling settles the wheel when it has run out.
                if (!flung) {
                    settle();
                }
                break;
            default:
                break;
        }
        // Returns true for every action, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /** Turns the wheel by dy pixels, a row for each row height (a drag or a fling step). */
    public void turnByPixels(float dy) {
        offset += dy;
        // Truncates toward zero: with rows of 40, an offset of 95 gives 2, which turns two rows
        // toward lower indexes and leaves an offset of 15.
        int rows = (int) (offset / rowHeight());
        if (rows != 0) {
            turnBy(-rows);
            offset -= rows * rowHeight();
        }
        invalidate();
    }

    /** Stops on the nearest row. */
    public void settle() {
        // More than half a row past rest moves one more row: with rows of 40, an offset of 25
        // selects the previous item, while 15 stays put.
        if (Math.abs(offset) > rowHeight() / 2) {
            turnBy(offset > 0 ? -1 : 1);
        }
        offset = 0f;
        invalidate();
    }

    /** Moves the selection by rows, wrapping when cyclic and stopping at the ends otherwise. */
    private void turnBy(int rows) {
        int count = count();
        if (count == 0) {
            return;
        }
        int next = currentItem + rows;
        float keep = offset;
        // With 5 items, 4 plus 2 wraps to 1 when cyclic and stops at 4 otherwise. The early return
        // for count 0 matters because floorMod by zero would throw.
        currentItem = cyclic ? Math.floorMod(next, count) : Math.max(0, Math.min(next, count - 1));
        offset = keep;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any fling, so it no longer turns a view that has left the window.
        cancelFuture();
    }
}
