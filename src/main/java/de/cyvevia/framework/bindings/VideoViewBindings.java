/*
 * Static binding adapters let layout expressions set a view's top margin, height and frame
 * gravity, send an accessibility focus event, slide a view in, and drive a RadioGroup of playback
 * speeds in both directions. Each layout-parameter adapter edits the view's existing LayoutParams
 * in place and then reassigns them so the change is applied. The two RadioGroup adapters share one
 * rule: a child button's position equals the position of a speed in VideoPlaybackSpeed.values().
 */
package de.cyvevia.framework.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.databinding.BindingAdapter;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.ui.views.listener.IOnVideoPlaySpeedChangedListener;

public class VideoViewBindings {
    /**
     * @param view The view to set margins for
     * @param top margin to set
     */
    @BindingAdapter("android:layout_marginTop")
    public static void setMarginTop(View view, float top) {
        // Fractional margins are truncated by the int cast, so 12.7 becomes 12; the left, right
        // and bottom margins are kept as they were.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(layoutParams.leftMargin, (int) top, layoutParams.rightMargin, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     *Sets the general layout height for a view
     *
     * @param view View to apply the height
     * @param height Height value to set.
     */
    @BindingAdapter("android:layout_height")
    public static void setLayoutHeight(View view, Float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A null height leaves the current height as it is, but the params are still reassigned
        // below.
        if (height != null) {
            params.height = height.intValue();
        }
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:gravity")
    public static void setGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Gravity is written only for children of a FrameLayout; any other params are reassigned
        // unchanged.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:setFocus")
    public static void setTalkBackFocus(final View view, boolean fromUser) {
        if(fromUser) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @BindingAdapter("onDemandVisible")
    public static void animateOnDemand(final View view, final boolean visible, boolean animate) {
        if(animate) {
            // Moves the view down by its own full height, so the animation below slides it up into
            // place.
            view.setTranslationY(view.getHeight());
        }

        if(visible) {
            // Posted so the animation starts after the current layout pass; when visible is false
            // nothing animates and any offset set above remains.
            view.post(() -> view.animate().translationY(0).start());
        }
    }

    // RadioGroup setSelectedIndex
    // no @InverseBindingAdapter since changes in this field will be triggered by view itself
    @BindingAdapter("android:selectedIndex")
    public static void setSelectedIndex(RadioGroup radioGroup, int selectedIndex) {
        // Out-of-range indexes are ignored, e.g. 3 in a group of three buttons, so the current
        // check stays.
        if (selectedIndex < 0 || selectedIndex >= radioGroup.getChildCount())
            return;

        final View view = radioGroup.getChildAt(selectedIndex);
        if (view == null)
            return;

        radioGroup.check(view.getId());
    }

    @BindingAdapter("onSelectionChanged")
    public static void onSelectionChanged(final RadioGroup radioGroup, final IOnVideoPlaySpeedChangedListener listener) {
        // With a null listener nothing is attached to the group.
        if (listener == null) {
            return;
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View selectedButton = radioGroup.findViewById(checkedId);
            if (selectedButton != null) {
                int index = radioGroup.indexOfChild(selectedButton);
                // Only buttons whose position has a matching speed are reported; e.g. the third
                // button, index 2, maps to the third enum value.
                if (index >= 0 && index < VideoPlaybackSpeed.values().length) {
                    listener.onVideoPlaySpeedChanged(VideoPlaybackSpeed.values()[index]);
                }
            }
        });
    }
}
