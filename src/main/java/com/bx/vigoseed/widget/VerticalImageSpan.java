/*
 * ImageSpan that centres its drawable on the middle of the text's ascent-to-descent band, both
 * when measuring and when drawing, instead of seating it on the baseline. The drawable's bounds
 * must be set beforehand: its width becomes the span's advance and its height drives the centring.
 */
package com.bx.vigoseed.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中的图片 span，图片大小取 drawable 的 bounds
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // rect.right is returned as the advance width, which equals the image width when the
        // bounds start at x = 0.
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            // Centre the image on the text: the line grows only when the image is taller.
            int centerY = fontFm.ascent + fontHeight / 2;
            // With ascent -30 and descent 10, fontHeight is 40 and centerY is -10. A 60 px image
            // needs -40..20, so the line grows to that; a 20 px image fits, and the metrics stay
            // -30..10.
            int top = Math.min(fontFm.ascent, centerY - drawableHeight / 2);
            int bottom = Math.max(fontFm.descent, centerY + drawableHeight / 2);
            fm.ascent = top;
            fm.top = top;
            fm.descent = bottom;
            fm.bottom = bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, so adding the ascent/descent midpoint gives the same text centre that
        // getSize used.
        int centerY = y + (fm.descent + fm.ascent) / 2;
        int transY = centerY - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
