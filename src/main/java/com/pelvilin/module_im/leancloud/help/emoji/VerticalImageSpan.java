/*
 * Image span that centers an emoji drawable vertically within its line of text.
 */
package com.pelvilin.module_im.leancloud.help.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    /**
     * @param d The drawable to back the image with.
     */
    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm)
    {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // Sets line metrics so the line is exactly as tall as the drawable, split around its
        // center. For a 60px drawable and a 40px font, ascent is -40 and descent is 20.
        if(fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            int quarterY = fontHeight/4;
            int top = centerY-quarterY;
            int bottom = centerY+quarterY;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.descent = top;
            fm.bottom = top;
        }

        // Width is the bounds' right edge, which equals the size given to setBounds(0, 0, size,
        // size) in EmojiconHandler.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        int transY = top;
        Drawable drawable = getDrawable();
        canvas.save();
        // Shifts the drawable down by half the free space in the line. With top 0, bottom 80 and a
        // 60px drawable, it draws at 10. Save and restore keep the translation off later drawing.
        transY += (bottom - top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
