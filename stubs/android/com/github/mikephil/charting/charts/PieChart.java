// Stand-in for MPAndroidChart (v2 API, not served here): a plain view that keeps its PieData,
// draws one arc per entry with its label and value, and reports which slice a tap hits.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Unlike MPAndroidChart's PieChart, this stub draws no centre hole or legend and cannot be turned
 * by dragging. A tap only reports the slice to the listener and does not pull that slice out as a
 * highlight.
 */
public class PieChart extends View {

    /** Slices start at twelve o'clock and run clockwise. */
    private static final float START_ANGLE = -90f;

    private PieData data;
    private OnChartValueSelectedListener listener;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** No animation: the slices are simply drawn again in full. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(w, h) / 2f * 0.9f);
    }

    private List<Entry> entries() {
        return data == null || data.getDataSet() == null ? null : data.getDataSet().getEntries();
    }

    private static float total(List<Entry> entries) {
        float total = 0f;
        for (Entry e : entries) {
            total += Math.max(0f, e.getVal());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Entry> entries = entries();
        if (entries == null) {
            return;
        }
        float total = total(entries);
        float r = radius();
        if (total <= 0f || r <= 0f) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<String> labels = data.getXVals();
        float cx = centerX();
        float cy = centerY();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextSize(dp(set.getValueTextSize()));

        float angle = START_ANGLE;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = Math.max(0f, e.getVal()) / total * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float tx = cx + (float) Math.cos(mid) * r * 0.65f;
                float ty = cy + (float) Math.sin(mid) * r * 0.65f;
                int x = e.getXIndex();
                if (labels != null && x >= 0 && x < labels.size()) {
                    canvas.drawText(String.valueOf(labels.get(x)), tx, ty, textPaint);
                }
                canvas.drawText(BarChart.formatValue(e.getVal()), tx, ty + textPaint.getTextSize(),
                        textPaint);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                Entry hit = entryAt(event.getX(), event.getY());
                if (listener != null) {
                    if (hit != null) {
                        listener.onValueSelected(hit, 0, new Highlight(hit.getXIndex(), 0));
                    } else {
                        listener.onNothingSelected();
                    }
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The entry whose slice contains the point, or null outside the circle or with no data. */
    private Entry entryAt(float x, float y) {
        List<Entry> entries = entries();
        if (entries == null) {
            return null;
        }
        float total = total(entries);
        float dx = x - centerX();
        float dy = y - centerY();
        if (total <= 0f || Math.sqrt(dx * dx + dy * dy) > radius()) {
            return null;
        }
        // angle of the point measured clockwise from the first slice's start
        double angle = Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE;
        angle = ((angle % 360) + 360) % 360;
        float end = 0f;
        Entry last = null;
        for (Entry e : entries) {
            float sweep = Math.max(0f, e.getVal()) / total * 360f;
            if (sweep <= 0f) {
                continue;
            }
            end += sweep;
            last = e;
            if (angle < end) {
                return e;
            }
        }
        return last; // rounding left the sum of sweeps just under 360
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
