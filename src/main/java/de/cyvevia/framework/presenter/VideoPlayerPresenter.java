/*
 * Drives a fullscreen video player around a container view presenter. `setVideoContentId` loads
 * the video model in the background, then applies its aspect ratio, share URL and media content to
 * the container's properties. A property callback closes the activity when playback reaches the
 * end without looping or user seeking, and so does leaving fullscreen. The properties are saved to
 * and restored from the instance bundle, with the current position carried over as the start
 * position.
 */
package de.cyvevia.framework.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.Observable;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.presenter.events.IVideoControlEvents;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenterFactory;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.util.DialogFactory;
import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;

public class VideoPlayerPresenter extends MVPPresenter implements IVideoControlEvents {

  /**
   * Bundle key for the parcelled container properties.
   */
  private static final String STATE_PROPERTIES = "state.properties";
  private static final int LOADER_ID = 0;

  @SuppressWarnings("NullableProblems")
  @MVPInject
  private IDataModule mDataModule;

  private String mVideoContentId;
  public final VideoContainerViewPresenter mContainerViewPresenter = VideoContainerViewPresenterFactory.create();

  @Override
  protected void onPresenterCreated() {
    super.onPresenterCreated();

    if (getContext() != null) {
      MVPInjector.inject(getContext(), this);
    }
    // The player always starts in fullscreen, since leaving fullscreen finishes the activity.
    this.mContainerViewPresenter.getProperties().setInFullScreen(true);

    mContainerViewPresenter.getProperties().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // Only position updates are checked for end of playback.
        if (propertyId == BR.currentPosition) {
          VideoPresenterProperties properties = ((VideoPresenterProperties) sender);
          // Requiring a duration above 0 keeps a not-yet-loaded video, where position and duration
          // are both 0, from closing at once.
          if (properties.getDuration() > 0 && properties.getCurrentPosition() == properties.getDuration() && !mContainerViewPresenter.getProperties().getVideoLoopEnabled() && !mContainerViewPresenter.getProperties().isUserSeeking()) {
            mContainerViewPresenter.getVideoPlayerModule().setIsInFullScreen(false);
            finish();
          }
        }
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstance) {
    super.onSaveInstanceState(savedInstance);
    // Copying the current position into the start position lets restored playback resume where it
    // stopped.
    mContainerViewPresenter.getProperties().setStartPosition(mContainerViewPresenter.getProperties().getCurrentPosition());
    savedInstance.putParcelable(STATE_PROPERTIES, this.mContainerViewPresenter.getProperties());
  }

  @Override
  public void onRestoreInstance(Bundle savedState) {
    super.onRestoreInstance(savedState);
    if (savedState != null && savedState.containsKey(STATE_PROPERTIES)) {
      this.mContainerViewPresenter.getProperties().apply((VideoPresenterProperties)savedState.getParcelable(STATE_PROPERTIES));
    }
  }

  /**
   * Each call starts a new load; it relies on `mDataModule` having been injected in
   * `onPresenterCreated`.
   */
  public void setVideoContentId(String videoContentId) {
    this.mVideoContentId = videoContentId;
    loadData();
  }

  private void loadData() {
    doInBackground(LOADER_ID, () -> this.mDataModule.getMediaLogic().getVideoModel(mVideoContentId))
      .addOnSuccess(video -> {
        if (video != null) {

          if (video.getMediaContent() != null && video.getMediaContent().getAspectRatio() != null) {
            // The ratio is the first part over the second, so "16:9" gives 16 / 9 ≈ 1.78; strings
            // without exactly one colon leave the ratio unchanged.
            String[] aspectRatioSplit = video.getMediaContent().getAspectRatio().split(":");
            if (aspectRatioSplit.length == 2) {
              float height = Float.valueOf(aspectRatioSplit[0]);
              float width = Float.valueOf(aspectRatioSplit[1]);
              float ratio = height / width;
              this.mContainerViewPresenter.getProperties().setAspectRatio(ratio);
            }
          }

          if (video.getHtmlUrl() != null) {
            this.mContainerViewPresenter.getProperties().setVideoShareUrl(video.getHtmlUrl());
          }

          // Applied even when the media content is null, unlike the aspect ratio step.
          this.mContainerViewPresenter.applyMediaContent(video.getMediaContent(), video.getType());
        }
      })
      .addOnError(this::onLoadingError)
      .execute();
  }

  private void finish() {
    Context context = getContext();
    if (context instanceof Activity) {
      ((Activity)context).finish();
    }
  }

  private void onLoadingError(Exception e) {
    // "Try again" reruns `loadData` with the same content id; "Cancel" closes the activity.
    DialogFactory.showSimpleDialog(this.getContext(),
        R.string.error_title,
        R.string.placeholder,
        R.string.error_try_again,
        R.string.error_cancel,
        (d, id) -> loadData(),
        (d, id) -> finish()
    );
  }

  @Override
  public void onChangeFullScreen(boolean isEnterFullscreen) {
    // Leaving fullscreen ends the player, because this screen exists only in fullscreen.
    if (!isEnterFullscreen) {
      finish();
    }
  }
}
