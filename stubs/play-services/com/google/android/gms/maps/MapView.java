// Stand-in for Google Maps (play-services-maps), which needs Play services that Robolectric lacks: a
// plain FrameLayout (light background, no tiles) whose getMapAsync hands over an in-memory GoogleMap
// on the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GoogleMap mMap;

    public MapView(final Context context) {
        this(context, null);
    }

    public MapView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(0xFFE9E5DC);
        }
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        mHandler.post(() -> callback.onMapReady(getMap()));
    }

    /** Stand-in only: the map, created on first use. */
    public GoogleMap getMap() {
        if (mMap == null) {
            mMap = new GoogleMap(this);
        }
        return mMap;
    }

    public void onCreate(final Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
