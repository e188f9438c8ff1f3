/*
 * General ImageView binding adapters. They load a URL with Glide and fall back to a placeholder,
 * set an image from a resource id or from a drawable name resolved at runtime, and tint an image
 * with a colour resource. The FrameLayout loader with its progress overlay repeats the logic and
 * attribute set of the one in AudioPlayerViewBindings. No state is shared between the adapters.
 */
package de.cyvevia.framework.bindings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GeneralImageViewBindings {

    /**
     * There are four cases. URL and placeholder load with the placeholder shown. A URL alone loads
     * plainly. A placeholder alone is set directly without Glide. If both are empty, the view
     * keeps whatever it already shows.
     */
    @BindingAdapter(value = {"android:src", "placeholder"})
    public static void loadImageFallbackToPlaceholder(ImageView view, String url, Drawable placeholder) {
        if (!TextUtils.isEmpty(url) && placeholder != null) {
            // dontAnimate turns off Glide's transition, so the loaded image replaces the
            // placeholder without a fade.
            Glide.with(view.getContext()).load(url).placeholder(placeholder).dontAnimate().into(view);
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext()).load(url).into(view);
        } else if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
    }

    @BindingAdapter(value = {"srcRes"})
    public static void setImageViewResource(ImageView view, Integer id) {

        // A null id leaves the current image untouched.
        if (id != null) {
            view.setImageResource(id);
        }
    }

    @BindingAdapter(value = {"srcResString"})
    public static void setDrawableFromString(ImageView view, String id) {
        Context context = view.getContext();
        if (id != null) {
            // The string is looked up as a drawable name in the app's own package. getIdentifier
            // returns 0 when no drawable of that name exists.
            view.setImageResource(context.getResources().getIdentifier(id, "drawable", context.getPackageName()));
        }
    }


    @BindingAdapter(value = {"colorFilterRes"})
    public static void setImageColor(ImageView view, Integer id) {
        // Unlike srcRes, id is unboxed here without a null check, so it must be a valid colour
        // resource id.
        view.setColorFilter(ContextCompat.getColor(view.getContext(), id));
    }


    /**
     * Attribute values map to parameters in array order: android:src is the ImageView id,
     * placeholder the URL, android:visibility the placeholder drawable, android:background the
     * grey layer id and progressBar the progress bar id.
     */
    @BindingAdapter(value = {"android:src", "placeholder", "android:visibility", "android:background", "progressBar"})
    public static void setImageWithUrlString(FrameLayout view, @IdRes Integer resId, String url, @DrawableRes Integer placeholderSrc, @IdRes Integer resIdViewToHide, @IdRes Integer resIdProgressbar) {
        final ImageView imageView = view.findViewById(resId);
        final ProgressBar progressBar = view.findViewById(resIdProgressbar);
        // The progress bar and grey layer may be absent, so each visibility change checks both for
        // null.
        final ImageView greyLayer = view.findViewById(resIdViewToHide);

        final RequestBuilder<Drawable> builder = Glide
                .with(imageView.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, so Glide still applies the result or its error
                    // state to the ImageView after the overlay is hidden.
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

        // The image already shown is reused as the placeholder when a URL is present, which avoids
        // a flash back to the placeholder resource on reloads.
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
            // With no placeholder, the overlay is hidden right away and the request runs without a
            // placeholder.
            if(progressBar != null && greyLayer != null){
                progressBar.setVisibility(View.INVISIBLE);
                greyLayer.setVisibility(View.INVISIBLE);
            }
            builder.into(imageView);
        }
    }
}
