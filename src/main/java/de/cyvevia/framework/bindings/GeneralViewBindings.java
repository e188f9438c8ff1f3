/*
 * Generic View binding adapters. They set size, gravity, margins, padding, background colour and
 * alpha, translation and z-order, and apply RelativeLayout bottom alignment, a radial gradient
 * header and an accessibility focus event. Each adapter acts only on the given view and keeps no
 * state. Most layout changes edit the view's existing LayoutParams in place and then call
 * setLayoutParams so that the view requests a new layout.
 */
package de.cyvevia.framework.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.cyvevia.framework.ui.views.drawables.DynamicRadialGradientBackground;

public class GeneralViewBindings {

    @BindingAdapter(value = {"setNestedScrollingEnabled"})
    public static void setNestedScrolling(RecyclerView view, Boolean enabled) {
        // The Boolean is unboxed here, so the attribute must not be null.
        view.setNestedScrollingEnabled(enabled);
    }

    @BindingAdapter(value = {"setHeaderDrawable"})
    public static void setHeader(View view, @ColorInt int gradientCenterColor, @ColorInt int gradientOuterColor)
    {
        // Each bind creates a new gradient drawable from the centre and outer colours.
        view.setBackground(new DynamicRadialGradientBackground(gradientCenterColor, gradientOuterColor));
    }

    @BindingAdapter(value = {"layout_height" })
    public static void setLayoutHeight(View view, Float height){
        // LayoutParams sizes are in pixels, and the float is truncated toward zero, so 48.7f
        // becomes 48. A null height leaves the height as it was, but the params are still set
        // again.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(height != null){
            layoutParams.height = height.intValue();
        }
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"layout_width" } )
    public static void setLayoutWidth(View view, Float width){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(width != null){
            layoutParams.width = width.intValue();
        }
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"layout_width", "layout_height"} )
    public static void setLayoutWidthAndHeight(View view, Float width, Float height){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Both values must be non-null; if either is null, neither width nor height changes.
        if(width != null && height != null){
            layoutParams.width = width.intValue();
            layoutParams.height = height.intValue();
        }
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = {"android:backgroundColor"} )
    public static void setBackgroundColor(View view, @ColorInt int backgroundColor){
        view.setBackgroundColor(backgroundColor);
    }

    @BindingAdapter(value = {"bring_to_front" } )
    public static void setBringToFront(View view, boolean bringToFront){
        if(bringToFront){
            view.bringToFront();
        }
    }

    @BindingAdapter(value = {"layout_gravity" })
    public static void setGravity(final View view, int gravity){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Gravity is written only for FrameLayout params; other params are set again unchanged.
        if(params instanceof FrameLayout.LayoutParams){
            ((FrameLayout.LayoutParams)params).gravity = gravity;
        }
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = {"selectedPosition"} )
    public static void setSelectedPosition(View view, boolean enabled){
        if(enabled){
            // Enabled resets any horizontal translation to 0; false leaves it as it is.
            view.setTranslationX(0f);
        }
    }

    @BindingAdapter(value = {"android:paddingTop"} )
    public static void setPaddingTop(View view, float paddingTop){
        // A value of 0 counts as unset, so this adapter never sets a top padding of 0. Other
        // values are truncated, so 12.9f becomes 12 pixels.
        if(paddingTop != 0f){
            view.setPadding(view.getPaddingLeft(), (int)paddingTop, view.getPaddingRight(), view.getPaddingBottom() );
        }
    }

    @BindingAdapter(value = {"alignParentBottom"} )
    public static void setAlignParentBottom(View view, boolean enabled){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The rule is only touched for a RelativeLayout child. Passing 0 as the subject turns the
        // rule off, and TRUE turns it on.
        if(params instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams)params).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, enabled? RelativeLayout.TRUE : 0);
        }
    }

    @BindingAdapter(value = {"backgroundAlpha"} )
    public static void setBackgroundAlpha(View view, int alpha){
        // Alpha here is 0 to 255 on the background drawable, so the view must already have a
        // background.
        view.getBackground().setAlpha(alpha);
    }

    @BindingAdapter(value = {"android:alpha"} )
    public static void setAlpha(View view, float alpha){
        // View alpha runs from 0f, fully transparent, to 1f, fully opaque.
        view.setAlpha(alpha);
        view.invalidate();
    }

    @BindingAdapter(value = {"android:layout_marginTop"} )
    public static void setMarginTop(View view, float marginTop){
        // The cast requires margin-capable LayoutParams; the null check only covers a view with no
        // params yet.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        if(params != null){
            // Unlike the bottom margin, a top margin of 0 is applied.
            params.setMargins(params.leftMargin, (int)marginTop, params.rightMargin, params.bottomMargin);
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter(value = {"android:layout_marginBottom"} )
    public static void setMarginBottom(View view, float marginBottom){
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        // Only positive bottom margins are applied; 0 or a negative value keeps the existing
        // margin.
        if(params != null && marginBottom > 0){
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int)marginBottom);
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter(value = {"backgroundColorRes"} )
    public static void setBackgroundColorRes(View view, int backgroundColorRes){
        // The value is a resource id, not a colour value, and any colour or drawable resource can
        // serve as the background.
        view.setBackgroundResource(backgroundColorRes);
    }

    @BindingAdapter(value = {"requestTalkBackFocus"} )
    public static void setTalkBackFocus(View view, boolean requestFocus){
        if(requestFocus){
            // Sending a TYPE_VIEW_FOCUSED event moves accessibility focus, for example TalkBack's,
            // to this view; false does nothing.
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
