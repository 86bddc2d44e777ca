/*
 * Robolectric test that a CustomTypefaceSpan puts its typeface on both the draw paint and the
 * measure paint.
 */
package com.im.fox.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTypefaceSpanTest {

    @Test
    public void spanDrawsAndMeasuresWithItsTypeface() {
        Typeface bold = Typeface.create(Typeface.SERIF, Typeface.BOLD);
        CustomTypefaceSpan span = new CustomTypefaceSpan(bold);
        TextPaint draw = new TextPaint();
        span.updateDrawState(draw);
        assertSame(bold, draw.getTypeface());
        TextPaint measure = new TextPaint();
        // The measure paint starts as bold italic, so the test can see what the span leaves
        // behind.
        measure.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));
        span.updateMeasureState(measure);
        assertSame(bold, measure.getTypeface());
        // After the span replaces the typeface, the measure paint must also end up with a negative
        // text skew.
        assertTrue(measure.getTextSkewX() < 0);
    }
}
