/*
 * Applies one fixed typeface to the spanned text both when it is measured and when it is drawn, so
 * line metrics match the drawn glyphs. Bold or italic styling of the replaced typeface is kept by
 * faking it on the paint.
 */
package de.cyvevia.framework.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that draws its text in the given typeface (e.g. a font resource).
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface mTypeface;

    public CustomTypefaceSpan(Typeface typeface) {
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    private void applyTypeface(Paint paint) {
        // A null typeface leaves the paint as it is.
        if (mTypeface == null) {
            return;
        }
        Typeface oldTypeface = paint.getTypeface();
        int oldStyle = oldTypeface != null ? oldTypeface.getStyle() : Typeface.NORMAL;
        // These are the styles the old typeface had and the new one lacks. Example: old
        // BOLD_ITALIC (3) with new ITALIC (2) gives 3 & ~2 = 1, so only fake bold is added.
        int fakeStyle = oldStyle & ~mTypeface.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(mTypeface);
    }
}
