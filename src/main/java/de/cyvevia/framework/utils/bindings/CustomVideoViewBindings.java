/*
 * Lets a layout attribute named "video" hand a VideoModel straight to a CustomVideoView through
 * its setVideo method.
 */
package de.cyvevia.framework.utils.bindings;

import androidx.databinding.BindingAdapter;

import de.cyvevia.framework.logic.models.VideoModel;
import de.cyvevia.framework.ui.views.CustomVideoView;

public class CustomVideoViewBindings {

    @BindingAdapter("video")
    public static void setVideo(CustomVideoView pView, VideoModel pVideoModel) {
        pView.setVideo(pVideoModel);
    }
}
