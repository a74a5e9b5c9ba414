// Replacement for circleprogress's ArcProgress (not served): a 270° arc track, filled up to progress/max, with the percentage in the gap below.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    /**
     * The arc spans 270 degrees here. The library's default arc spans 288 degrees and can be set
     * from XML, but this stub reads no attributes.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int trackColor = Color.parseColor("#E0E0E0");
    private final int fillColor = Color.parseColor("#309BF0");
    private int max = 100;
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(10 * density);
        textPaint.setColor(fillColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The progress is stored as given, unlike the library, which wraps a progress above max by
     * taking the remainder.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = arcPaint.getStrokeWidth() / 2;
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setColor(trackColor);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(fillColor);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / max, false, arcPaint);
        // The arc's open ends sit at 0.707 of the radius below the centre; the text goes between them.
        canvas.drawText((int) (100f * progress / max) + "%", cx, cy + radius * 0.707f + textPaint.getTextSize() / 3, textPaint);
    }
}
