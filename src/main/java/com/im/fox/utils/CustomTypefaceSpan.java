/*
 * Span that draws and measures text with a given Typeface object instead of a family name. It
 * fakes bold or italic when the paint's current style asks for one that the new typeface lacks.
 */
package com.im.fox.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private Typeface typeface;

    protected CustomTypefaceSpan(Typeface typeface) {
        super((String) null);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        // A null current typeface counts as style 0, so nothing is faked.
        int oldStyle = (old == null) ? 0 : old.getStyle();

        // 字体加粗
        int fake = oldStyle & ~tf.getStyle();
        // fake keeps the style bits set on the old typeface but missing from tf. For example, an
        // old BOLD_ITALIC (3) with a tf of ITALIC (2) gives BOLD (1), so only fake bold is turned
        // on.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        // 字体的倾斜
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.getShader();

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        applyTypeface(p, typeface);
    }
}
