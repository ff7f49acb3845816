// Stand-in for MPAndroidChart (v2 API, not served here): a plain view that keeps its BarData and
// draws each entry as a bar scaled to the largest value, with the x labels under the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Unlike MPAndroidChart's BarChart, this stub draws no legend or axis grid and handles no touch,
 * so bars cannot be highlighted or zoomed.
 */
public class BarChart extends View {

    private BarData data;
    private String description = "";
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public String getDescription() {
        return description;
    }

    /** No animation: the bars are simply drawn again at full height. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + textHeight * 2;       // room for description and values
        float bottom = getHeight() - getPaddingBottom() - textHeight * 1.5f; // room for labels

        if (description != null && !description.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, getPaddingTop() + textHeight, textPaint);
        }
        // With no data this stub draws only the description, where MPAndroidChart shows its
        // no-data text instead.
        if (data == null || data.getDataSet() == null || right <= left || bottom <= top) {
            return;
        }
        BarDataSet set = data.getDataSet();
        List<BarEntry> entries = set.getEntries();
        List<String> labels = data.getXVals();

        int slots = labels == null ? 0 : labels.size();
        float max = 0f;
        for (BarEntry e : entries) {
            slots = Math.max(slots, e.getXIndex() + 1);
            max = Math.max(max, e.getVal());
        }
        if (slots == 0) {
            return;
        }
        float slot = (right - left) / slots;

        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float x = left + e.getXIndex() * slot;
            float height = max > 0 ? Math.max(0f, e.getVal()) / max * (bottom - top) : 0f;
            barPaint.setColor(set.getColor(i));
            canvas.drawRect(x + slot * 0.15f, bottom - height, x + slot * 0.85f, bottom, barPaint);
            canvas.drawText(formatValue(e.getVal()), x + slot / 2, bottom - height - textHeight / 3,
                    textPaint);
        }
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                canvas.drawText(String.valueOf(labels.get(i)), left + i * slot + slot / 2,
                        bottom + textHeight * 1.2f, textPaint);
            }
        }
        canvas.drawLine(left, bottom, right, bottom, textPaint);
    }

    static String formatValue(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }
}
