/*
 * Draws a filled circle with a thin grey border, plus an outer pink ring when selected. setColor
 * sets both the fill and the selection, then asks for a redraw. Sizes come from the view's current
 * width and height on each draw.
 */
package com.prilania.neweditdraw1889.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round colour swatch; the selected one gets a ring around it.
 */
public class ColorView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean selected;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scales the strokes by screen density: the border is 1dp and the ring is 2dp.
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFCCCCCC);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(0xFFFE5484);
    }

    public void setColor(int color, boolean selected) {
        fillPaint.setColor(color);
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring's stroke width is kept free at the edge. Example: a 48x48 px view at density 2
        // gives a ring stroke of 4 and a radius of 24 - 4 = 20.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        // When selected, the fill shrinks by two ring widths, from 20 to 12 in the example. This
        // leaves a gap between the fill and the ring drawn at the full radius.
        float inner = selected ? radius - 2 * ringPaint.getStrokeWidth() : radius;
        canvas.drawCircle(cx, cy, inner, fillPaint);
        canvas.drawCircle(cx, cy, inner, borderPaint);
        if (selected) {
            canvas.drawCircle(cx, cy, radius, ringPaint);
        }
    }
}
