package de.cyvevia.framework.modules;

import android.app.Activity;
import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.models.PlayingStates;
import de.cyvevia.framework.util.AudioPlayerState;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The audio player: a bottom sheet with the player fragment, backed by the player background service.
 */
public interface IAudioPlayerModule {

    /**
     * Opens the mini player if the settings ask for it on start.
     */
    void checkOpenPlayerOnStart();

    AudioPlayerState getAudioPlayerState();

    /**
     * Builds the player sheet into the activity's coordinator layout and starts the live stream if wanted.
     */
    void init(Activity activity, CoordinatorLayout coordinatorLayout);

    /**
     * Builds the player sheet into another activity, keeping the state of the running player.
     */
    void reuseInit(Activity activity, CoordinatorLayout coordinatorLayout);

    void reuseInit(Activity activity, CoordinatorLayout coordinatorLayout, boolean forceRecreateBottomSheet);

    String getCurrentLoadingId();

    void setCurrentLoadingId(String currentLoadingId);

    /**
     * Releases the service binding so that the player can be built into another activity.
     */
    void destroy(Context context);

    void play(MediaScheme mediaScheme, boolean openInFullscreen, Map<String, String> extraTrackingParams);

    void onPodcastListLoaded();

    void checkForPlayingAudio();

    void onAudioLoaded(IMediaModel audioModel);

    void onAudioPlaylistLoaded(List<? extends IMediaModel> audioModels);

    void onAudioModelChanged(IMediaModel currentAudioModel);

    void togglePlayerExpandState();

    void expandPlayer();

    boolean isExpanded();

    void onChangePlaybackSpeedClick(float speed);

    void onPlayPauseClick();

    void onNextAudioItem();

    void onPreviousAudioItem();

    /**
     * @param progress the new position in seconds
     */
    void onChangeProgress(int progress, boolean changeFromUser);

    void seekForward();

    void seekBackward();

    void onAudioSelected(String contentId);

    BottomSheetBehavior getBottomSheetBehavior();

    void onCloseClick();

    boolean isPlaying();

    boolean isLiveStreamAudio();

    void pause();

    void onGoToTrackListClicked();

    void onAdditionalPodCastContentClick();

    ObservableField<MediaScheme> getLiveStreamScheme();

    void setLiveStreamScheme(ObservableField<MediaScheme> scheme);

    boolean isWasAlreadyStarted();

    void setWasAlreadyStarted(boolean wasAlreadyStarted);

    Observable<IMediaModel> getMediaModel();

    Observable<PlayingStates> getPlaying();

    Observable<Boolean> isPlayerVisible();

    MediaScheme getCurrentMediaScheme();
}
