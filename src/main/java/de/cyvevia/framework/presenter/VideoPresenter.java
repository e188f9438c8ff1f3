/*
 * Wraps a single VideoModel, fixed at construction, and returns it through `getVideo`.
 */
package de.cyvevia.framework.presenter;

import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.logic.models.VideoModel;

public class VideoPresenter extends MVPPresenter {

  private final VideoModel mVideo;

  public VideoPresenter(VideoModel video) {
    mVideo = video;
  }

  public VideoModel getVideo() {
    return mVideo;
  }

}
