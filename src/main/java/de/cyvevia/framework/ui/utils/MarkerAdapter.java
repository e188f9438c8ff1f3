/*
 * Supplies the content of map info windows. getInfoWindow returns null, so the map keeps its
 * default frame and asks getInfoContents, which fills a layout with the marker's title and snippet
 * and the image set through setImage. The same image is used for every marker; setImage affects
 * only windows built after the call.
 */
package de.cyvevia.framework.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import de.cyvevia.framework.traffic.R;

/**
 * Info window of a report marker: the report's title and snippet, and an arrow that shows that a
 * tap opens the detail.
 */
public class MarkerAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context mContext;
    private Drawable mImage;

    public MarkerAdapter(Context context) {
        mContext = context;
    }

    public void setImage(Drawable image) {
        mImage = image;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // With neither title nor snippet, null lets the map fall back to its default contents.
        if (TextUtils.isEmpty(marker.getTitle()) && TextUtils.isEmpty(marker.getSnippet())) {
            return null;
        }
        // Inflated without a parent, since the map draws the returned view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_marker_info, null);
        TextView titleTV = view.findViewById(R.id.markerInfoTitle);
        TextView snippetTV = view.findViewById(R.id.markerInfoSnippet);
        ImageView imageIV = view.findViewById(R.id.markerInfoImage);
        titleTV.setText(marker.getTitle());
        snippetTV.setText(marker.getSnippet());
        // An empty snippet collapses its row so no blank line is left under the title.
        snippetTV.setVisibility(TextUtils.isEmpty(marker.getSnippet()) ? View.GONE : View.VISIBLE);
        imageIV.setImageDrawable(mImage);
        // Without an image the arrow is hidden instead of leaving empty space.
        imageIV.setVisibility(mImage != null ? View.VISIBLE : View.GONE);
        return view;
    }
}
