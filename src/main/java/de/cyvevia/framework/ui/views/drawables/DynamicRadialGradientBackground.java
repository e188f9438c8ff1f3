/*
 * A Drawable that paints its whole bounds with a single anti-aliased paint. onBoundsChange
 * rebuilds that paint's radial shader for each new size, and draw fills the current bounds with
 * it. Alpha and colour filter changes go into the same paint and ask for a redraw.
 */
package de.cyvevia.framework.ui.views.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Background that fades radially from a center colour to an outer colour; the gradient is laid
 * out anew whenever the bounds change, so it always spans the whole view.
 */
public class DynamicRadialGradientBackground extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @ColorInt
    private final int mCenterColor;
    @ColorInt
    private final int mOuterColor;

    public DynamicRadialGradientBackground(@ColorInt int centerColor, @ColorInt int outerColor) {
        mCenterColor = centerColor;
        mOuterColor = outerColor;
        // The colour shows only while no shader is set, that is, before the first bounds change or
        // when the bounds are empty.
        mPaint.setColor(outerColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Half the longer side: a 200x100 bounds gives radius 100, so the gradient reaches the
        // left and right edges. CLAMP fills the corners beyond the radius with the outer colour.
        final float radius = Math.max(bounds.width(), bounds.height()) / 2f;
        // RadialGradient rejects a radius that is not positive.
        if (radius > 0) {
            mPaint.setShader(new RadialGradient(bounds.exactCenterX(), bounds.exactCenterY(), radius,
                    mCenterColor, mOuterColor, Shader.TileMode.CLAMP));
        } else {
            mPaint.setShader(null);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRect(getBounds(), mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the colours and setAlpha can carry transparency.
        return PixelFormat.TRANSLUCENT;
    }
}
