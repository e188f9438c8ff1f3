package de.cyvevia.framework.ui;

import android.content.Context;
import android.util.Log;

import de.cyvevia.framework.ui.views.AVideoContainerView;
import de.cyvevia.framework.ui.views.VideoContainerView;

/**
 * Creates a container view of the class asked for through its (Context) constructor, or a
 * {@link VideoContainerView} when that class has none.
 */
public class VideoViewContainerFactory extends AVideoViewContainerFactory {

    private static final String TAG = VideoViewContainerFactory.class.getSimpleName();

    @Override
    public AVideoContainerView createViewContainer(Class<? extends AVideoContainerView> viewClass, Context context) {
        if (viewClass != null) {
            try {
                return viewClass.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot create " + viewClass.getName(), e);
            }
        }
        return new VideoContainerView(context);
    }
}
