package de.cyvevia.framework.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The video player view of the framework: the container with the player controls of
 * {@link AVideoContainerView}, used in layouts and for embedded players.
 */
public class VideoContainerView extends AVideoContainerView {

    public VideoContainerView(@NonNull Context context) {
        super(context);
    }

    public VideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
