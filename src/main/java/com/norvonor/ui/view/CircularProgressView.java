/*
 * Custom view that draws a ring: a full background circle, and on top of it an arc whose sweep is
 * progress out of 100. The constructor reads widths, colors and the start value from the cpv
 * attributes. onMeasure then fits a square box inside the padding, and onDraw draws both arcs into
 * that box. The setters change the paints or the value and call invalidate, so the next draw uses
 * them.
 */
package com.norvonor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norvonor.R;

public class CircularProgressView extends View {
    public final Paint backPaint;
    public final Paint progressPaint;
    /**
     * Together with arcTop and arcSize, this is the pixel box for both arcs, set by onMeasure; all
     * three are 0 until the first measure.
     */
    public int arcLeft;
    public int arcTop;
    public int arcSize;
    /**
     * 进度0-100
     */
    public int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        // getDimension returns pixels, and the fallback 5 is used as-is in pixels, not converted
        // from dp.
        backPaint.setStrokeWidth(array.getDimension(R.styleable.CircularProgressView_cpvBackWidth, 5));
        backPaint.setColor(array.getColor(R.styleable.CircularProgressView_cpvBackColor, Color.LTGRAY));

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(array.getDimension(R.styleable.CircularProgressView_cpvProgressWidth, 10));
        progressPaint.setColor(array.getColor(R.styleable.CircularProgressView_cpvProgressColor, Color.BLUE));

        progress = array.getInteger(R.styleable.CircularProgressView_cpvProgress, 0);

        // Recycling must come after the last read, because the array cannot be used afterward.
        array.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcLeft, arcTop, arcLeft + arcSize, arcTop + arcSize, 0, 360, false, backPaint);
        // Canvas angles run clockwise from 3 o'clock, so 275 starts just past 12 o'clock. Progress
        // 25 gives a sweep of 25 * 360 / 100 = 90 degrees, and float math keeps fractions, so 33
        // gives 118.8 rather than 118.
        canvas.drawArc(arcLeft, arcTop, arcLeft + arcSize, arcTop + arcSize, 275, progress * 360.0F / 100.0F, false, progressPaint);// 绘制进度圆弧
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Subtracting the wider stroke keeps half of it inside the box on each side. Example: a
        // 200 by 150 content area with strokes of 5 and 10 gives arcSize 140, arcLeft paddingLeft
        // + 30 and arcTop paddingTop + 5.
        arcSize = (int) (Math.min(width, height) - Math.max(backPaint.getStrokeWidth(), progressPaint.getStrokeWidth()));
        arcLeft = getPaddingLeft() + (width - arcSize) / 2;
        arcTop = getPaddingTop() + (height - arcSize) / 2;
    }

    public int getProgress() {
        return progress;
    }

    @SuppressWarnings("unused")
    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setBackWidth(int BackWidth) {
        // Width is in pixels; invalidate does not rerun onMeasure, so arcSize keeps the old stroke
        // inset until the next layout.
        this.backPaint.setStrokeWidth(BackWidth);
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setProgColor(@ColorRes int color) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), color));
        // Clearing the shader lets the new solid color show, since a Paint's shader takes
        // precedence over its color.
        progressPaint.setShader(null);
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setProgWidth(int ProgWidth) {
        progressPaint.setStrokeWidth(ProgWidth);
        invalidate();
    }

    public interface OnProgressUpdateListener {
    }

    @SuppressWarnings("unused")
    public void setOnProgressUpdateListener(OnProgressUpdateListener onProgressUpdateListener) {

    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
