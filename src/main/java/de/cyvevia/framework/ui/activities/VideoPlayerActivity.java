/*
 * Plays a video with a full-screen toggle and closes on a fast upward fling. The two createIntent
 * variants put presenter properties and tracking params into the extras, plus either a media
 * scheme's content id and mode or an optional card number. On a fresh start, onCreate copies these
 * extras into the presenter's container view presenter before binding the layout. Back presses,
 * and a pause while finishing, are forwarded to the video container view.
 */
package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import de.renvivex.mvplib.view.MVPActivity;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.presenter.VideoPlayerPresenter;
import de.cyvevia.framework.ui.views.AVideoContainerView;
import de.cyvevia.framework.ui.views.listener.IOnFullScreenToggleListener;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.videoplayer.R;
import de.cyvevia.framework.videoplayer.databinding.ActivityVideoPlayerBinding;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerActivity extends MVPActivity<VideoPlayerPresenter> implements IOnFullScreenToggleListener {

	private static final String TAG = VideoPlayerActivity.class.getSimpleName();

	/**
	 * Keys are prefixed with the class's simple name, so they are distinct from other extras.
	 */
	private static final String BUNDLE_EXTRA_CONTENT_ID = TAG + ".content.id";
	private static final String BUNDLE_EXTRA_CONTENT_MODE = TAG + ".content.mode";
	private static final String BUNDLE_EXTRA_VIDEO_PROPERTIES = TAG + ".video.properties";
	private static final String BUNDLE_EXTRA_VIDEO_CARD = TAG + ".video.card";
	private static final String BUNDLE_EXTRA_TRACKING_PARAMS = TAG + ".tracking.params";

	private GestureDetector mGestureDetector;
	/**
	 * Fling speed limit in pixels per second; an upward fling faster than 5000 closes the player.
	 */
	private static final int MIN_VELOCITY = 5000;

	public static Intent createIntent(Context context, MediaScheme mediaScheme, VideoPresenterProperties videoPresenterProperties, Map<String, String> trackingParams) {
		Intent intent = new Intent(context, VideoPlayerActivity.class);

		Bundle arguments = new Bundle();
		arguments.putString(BUNDLE_EXTRA_CONTENT_ID, mediaScheme.getContentId());
		arguments.putInt(BUNDLE_EXTRA_CONTENT_MODE, mediaScheme.getContentMode());
		arguments.putParcelable(BUNDLE_EXTRA_VIDEO_PROPERTIES, videoPresenterProperties);
		// Copied into a HashMap so it can be stored as a Serializable; null becomes an empty map.
		arguments.putSerializable(BUNDLE_EXTRA_TRACKING_PARAMS, (trackingParams != null) ? new HashMap<>(trackingParams) : new HashMap<>());

		intent.putExtras(arguments);
		return intent;
	}

	public static Intent createIntent(Context context, VideoPresenterProperties videoPresenterProperties, Integer card, Map<String, String> trackingParams) {
		Intent intent = new Intent(context, VideoPlayerActivity.class);

		Bundle arguments = new Bundle();
		arguments.putParcelable(BUNDLE_EXTRA_VIDEO_PROPERTIES, videoPresenterProperties);
		arguments.putSerializable(BUNDLE_EXTRA_TRACKING_PARAMS, (trackingParams != null) ? new HashMap<>(trackingParams) : new HashMap<>());
		// Stored only when given. onCreate reads a missing key as 0 and treats 0 as no card, so
		// card 0 also ends up as null.
		if (card != null) {
			arguments.putInt(BUNDLE_EXTRA_VIDEO_CARD, card);
		}

		intent.putExtras(arguments);
		return intent;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		final Intent intent = getIntent();
		// A non-null bundle means the activity is being recreated, and the extras are not applied
		// again.
		if (bundle == null && intent != null) {
			final Bundle extras = intent.getExtras();
			if (extras != null) {

				// Set tracking parameters for the container
				final Map<String, String> trackingParams = (Map<String, String>) extras
						.getSerializable(BUNDLE_EXTRA_TRACKING_PARAMS);

				// The map is cast without a check and applied only if present.
				if (trackingParams != null) {
					mPresenter.mContainerViewPresenter.setExtraTrackingParams(trackingParams);
				}

				// Apply extra properties to the container properties
				final VideoPresenterProperties properties = extras
						.getParcelable(BUNDLE_EXTRA_VIDEO_PROPERTIES);

				// Live is set before the properties are applied. Intents from the card variant
				// carry no mode, so getInt returns 0 and live is false.
				if (properties != null) {
					final int contentMode = extras
							.getInt(BUNDLE_EXTRA_CONTENT_MODE);

					// content mode 3 is a live stream
					mPresenter.mContainerViewPresenter.getProperties().setLive(
							contentMode == 3
					);

					mPresenter.mContainerViewPresenter.getProperties()
							.apply(properties);
				}

				final String contentId = extras
						.getString(BUNDLE_EXTRA_CONTENT_ID);

				// Only the media-scheme variant stores a content id, so card-started players skip
				// this.
				if (contentId != null) {
					mPresenter.setVideoContentId(contentId);
				}

				// Show the video card when starting the player
				mPresenter.mContainerViewPresenter.setCard(
						extras.getInt(BUNDLE_EXTRA_VIDEO_CARD) != 0
								? Integer.valueOf(extras.getInt(BUNDLE_EXTRA_VIDEO_CARD))
								: null
				);
			}
		}

		// Binding happens after the presenter state above has been set.
		ActivityVideoPlayerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
		binding.setPresenter(mPresenter);

		mGestureDetector = new GestureDetector(this);
	}

	/**
	 * The container view sees the back press before the default handling finishes the activity.
	 */
	@Override
    public void onBackPressed() {
		((AVideoContainerView)findViewById(R.id.video_container)).onBackPressed();

	    super.onBackPressed();
    }

	@Override
	protected void onPause() {
		super.onPause();

		// The container's player is released on pause only when the activity is finishing, not on
		// a pause that is followed by a resume.
		if (isFinishing()) {
			((AVideoContainerView)findViewById(R.id.video_container)).onDestroy();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public VideoPlayerPresenter createPresenter() {
		return new VideoPlayerPresenter();
	}

	@Override
	public void enableFullScreen(boolean enabled) {
		// Enabled hides the status bar in immersive mode. Both cases keep LAYOUT_STABLE and
		// LAYOUT_FULLSCREEN, so the content is laid out the same way either way.
		int visibility = enabled
				? View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE |
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				: View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

		getWindow().getDecorView().setSystemUiVisibility(visibility);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes through the detector first; its result is ignored, so views still
		// receive the touch.
		mGestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	public VideoPlayerPresenter getPresenter() {
		return mPresenter;
	}

	private class GestureDetector extends android.view.GestureDetector {

		GestureDetector(Context context) {
			super(context, new SimpleOnGestureListener() {

				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
					// Negative velocityY means an upward fling, e.g. -6000 finishes and -4000 does
					// not. Returning false leaves the event unconsumed.
					if (velocityY < -MIN_VELOCITY) {
						finish();
					}
					return false;
				}
			});
		}
	}
}
