/*
 * Data-binding adapters for an audio player screen: apply a text style, snap a SnappyRecyclerView
 * to the selected channel, show a playback time pair as text, and load an image into a
 * FrameLayout's child with Glide. The adapters keep no state, and the binding layer calls each one
 * whenever its attributes change. The image adapter finds its ImageView, its progress bar and its
 * grey layer by id inside the given FrameLayout. It shows the progress bar and grey layer while a
 * placeholder is in use, and the Glide listener hides them again on success or failure.
 */
package de.cyvevia.framework.bindings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.ui.view.SnappyRecyclerView;
import de.cyvevia.framework.utils.ExtensionsKt;

public final class AudioPlayerViewBindings {

    @BindingAdapter(value = {"setTextViewTextAppearance"})
    public static void setTextViewStyle(TextView view, Integer textStyleId)
    {
        // The single-argument setTextAppearance exists only from API 23 (M) on, so older devices
        // use the overload that takes a Context.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            view.setTextAppearance(textStyleId);
        } else {
            view.setTextAppearance(view.getContext(), textStyleId);
        }
    }

    @BindingAdapter(value = {"selectedChannelPosition", "isNotFirstDataChange"})
    public static void setChannelPosition(SnappyRecyclerView view, int position, Boolean isNotFirstDataChange)
    {
        /*
         * Snaps only while the view is not scrolling. If the Boolean is null, snap right away,
         * otherwise only when it is true.
         */
        if ((isNotFirstDataChange == null || isNotFirstDataChange) && view.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // Skipping while the state is not idle leaves a user drag or a running fling alone.
            view.snapToPosition(position);
        }
    }

    @BindingAdapter(value = {"currentPosition", "maxPosition"})
    public static void setFloat(TextView view, int time, int maxPosition) {
        // Both values are seconds split into minutes and seconds, with no hours field: time 125
        // and max 3600 give "02:05/60:00".
        String text = formatIntForTime(time / 60) + ":" + formatIntForTime(time % 60) + "/" +
                formatIntForTime(maxPosition / 60) + ":" + formatIntForTime(maxPosition % 60);
        view.setText(text);

        String playTimeTitle = view.getContext().getString(R.string.track_info_duration);
        // The spoken description uses only the total length, maxPosition, and ignores the current
        // time.
        view.setContentDescription(playTimeTitle + ExtensionsKt.formatSecondsForAccessibility(maxPosition));
    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07", 42 gives "42" and 125 gives "125". Negative
     * values fail both checks and come back unpadded, so -3 gives "-3".
     */
    private static String formatIntForTime(int i) {
        if(i == 0) {
            return "00";
        }
        else if(i < 10 && i > 0){
            return "0" + i;
        }

        return String.valueOf(i);
    }

    /**
     * Data binding passes the attribute values to the parameters in array order. android:src is
     * therefore the ImageView id, placeholder is the URL, android:visibility is the placeholder
     * drawable, android:background is the id of the grey layer, and progressBar is the id of the
     * progress bar.
     */
    @BindingAdapter(value = {"android:src", "placeholder", "android:visibility", "android:background", "progressBar"})
    public static void setImageWithUrlString(FrameLayout view, @IdRes Integer resId, String url, @DrawableRes Integer placeholderSrc, @IdRes Integer resIdViewToHide, @IdRes Integer resIdProgressbar) {
        final ImageView imageView = view.findViewById(resId);
        final ProgressBar progressBar = view.findViewById(resIdProgressbar);
        // The progress bar and grey layer are optional: every visibility change below first checks
        // that both were found.
        final ImageView greyLayer = view.findViewById(resIdViewToHide);

        final RequestBuilder<Drawable> builder = Glide
                .with(imageView.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    // Returning false from either callback leaves the request unhandled by the
                    // listener, so Glide still puts the result or its error state into the target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if(progressBar != null && greyLayer != null){
                            progressBar.setVisibility(View.INVISIBLE);
                            greyLayer.setVisibility(View.INVISIBLE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if(progressBar != null && greyLayer != null){
                            progressBar.setVisibility(View.INVISIBLE);
                            greyLayer.setVisibility(View.INVISIBLE);
                        }
                        return false;
                    }
                });

        // When a new URL is bound, the image already shown serves as the placeholder, so the view
        // keeps the old picture instead of falling back to the placeholder resource while loading.
        final Drawable currentDrawable = imageView.getDrawable();
        if(placeholderSrc != null){
            if(progressBar != null && greyLayer != null){
                progressBar.setVisibility(View.VISIBLE);
                greyLayer.setVisibility(View.VISIBLE);
            }
            if (currentDrawable != null && url != null) {
                builder.placeholder(currentDrawable).into(imageView);
            } else {
                builder.placeholder(placeholderSrc).into(imageView);
            }
        }
        else{
            // Without a placeholder, the overlay is hidden at once and the load runs with no
            // placeholder.
            if(progressBar != null && greyLayer != null){
                progressBar.setVisibility(View.INVISIBLE);
                greyLayer.setVisibility(View.INVISIBLE);
            }
            builder.into(imageView);
        }    }


}
