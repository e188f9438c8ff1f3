/*
 * Static helpers that put an image into an ImageView, either loaded by Glide from a URL string or
 * decoded from a Base64 string into a bitmap.
 */
package de.renvivex.mvplib.bindings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewBindings {

    public static void setImageWithUrlString(ImageView imageView, String imageUrl, Integer placeholderImage) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(imageUrl);
        // The given resource id is applied only as a placeholder, shown while the load runs;
        // without it the request runs with Glide's default options.
        if (placeholderImage != null) {
            requestBuilder.apply(RequestOptions.placeholderOf(placeholderImage))
                    .into(imageView);
        } else {
            requestBuilder.into(imageView);
        }
    }

    public static void setImageWithBase64String(ImageView view, String base64Data) {
        // A null string leaves the view's current image unchanged; any other string is decoded
        // with default Base64 flags and the whole byte array is handed to BitmapFactory.
        if (base64Data != null) {
            byte[] decodedBytes = Base64.decode(base64Data.getBytes(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            view.setImageBitmap(bitmap);
        }
    }

}
