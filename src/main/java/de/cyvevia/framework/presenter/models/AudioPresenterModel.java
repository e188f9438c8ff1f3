/*
 * Holds the bindable state of the audio player screen: observable text, image, progress and
 * navigation fields, plus a playback speed kept as an index into a fixed speed list. Callers cycle
 * the speed through getPlaybackSpeed, which moves to the next entry and announces both speed
 * properties to data binding. The model is Parcelable. writeToParcel and the Parcel constructor
 * must handle fields in the same order, because the Parcel carries no field names. The
 * content-description table and the speed list share indices, so a speed index also selects its
 * accessibility string.
 */
package de.cyvevia.framework.presenter.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

import java.util.Arrays;
import java.util.List;

public class AudioPresenterModel extends BaseObservable implements Parcelable
{
	public static final String                PLAY_BACK_SPEED_SYMBOL    = "x";
	
	// @formatter:off
	private static final int[] PLAY_BACK_SPEED_CONTENT_DESCRIPTIONS = new int[] 
	{
		R.string.cd_player_playback_speed_normal,
		R.string.cd_player_playback_speed_fast,
		R.string.cd_player_playback_speed_veryfast,
		R.string.cd_player_playback_speed_slow
    };
    
    /**
     * Four speeds, in the same order as the four content-description resources above, so index i
     * names the same speed in both; getPlaybackSpeed cycles through them in this order.
     */
    private static final List<Float> PLAY_BACK_SPEED_STATES            = Arrays.asList(new Float[]{1.0f, 1.5f, 2.0f, 0.5f});
    // @formatter:on
	
	@MVPIncludeToState
	public final ObservableBoolean mIsPlaying;
	@MVPIncludeToState
	public final ObservableString  mTitle;
	@MVPIncludeToState
	public final ObservableString  mShortTitle;
	@MVPIncludeToState
	public final ObservableString  mSubtitle;
	@MVPIncludeToState
	public final ObservableString  mImageUrl;
	@MVPIncludeToState
	public final ObservableInt     mMaxProgress;
	@MVPIncludeToState
	public final ObservableInt     mProgress;
	@MVPIncludeToState
	public final ObservableBoolean mHasPreviousAudio;
	@MVPIncludeToState
	public final ObservableBoolean mHasNextAudio;
	@MVPIncludeToState
	public final ObservableInt     mContentMode;
	@MVPIncludeToState
	public final ObservableBoolean mIsTitleListLoading;
	@MVPIncludeToState
	public final ObservableString  mAudioTopLine;
	@MVPIncludeToState
	public final ObservableString  mAudioTitle;
	/**
	 * A plain int rather than an observable, so changes reach bindings only through the
	 * notifyPropertyChanged calls in setPlaybackSpeed.
	 */
	@MVPIncludeToState
	public       int               mCurrentPlaybackSpeedIndex;
	
	@MVPIncludeToState
	public final ObservableString mPlayListUrlExternal;
	/**
	 * A plain boolean with no change notification; it travels through the Parcel as a single byte.
	 */
	@MVPIncludeToState
	public boolean mIsMiniPlayer;
	
	
	/**
	 * Every observable starts empty or false, the content mode starts at 6 and the speed index at
	 * 0 (1.0); the Parcel constructor repeats these same starting values.
	 */
	public AudioPresenterModel()
	{
		mIsPlaying = new ObservableBoolean(false);
		mTitle = new ObservableString();
		mShortTitle = new ObservableString();
		mSubtitle = new ObservableString();
		mImageUrl = new ObservableString();
		mMaxProgress = new ObservableInt();
		mProgress = new ObservableInt();
		mHasPreviousAudio = new ObservableBoolean();
		mHasNextAudio = new ObservableBoolean();
		mContentMode = new ObservableInt(6);
		mIsTitleListLoading = new ObservableBoolean();
		mAudioTopLine = new ObservableString();
		mAudioTitle = new ObservableString();
        mCurrentPlaybackSpeedIndex = 0;
		mPlayListUrlExternal = new ObservableString();
	}


	public static int getPlayBackSpeedContentDescriptionsLength()
	{
		return PLAY_BACK_SPEED_CONTENT_DESCRIPTIONS.length;
	}
	
	
	/**
	 * Returns a string resource id for a speed index, or 0 when the index is outside the table,
	 * e.g. -1 or 4 both give 0.
	 */
	public static int getPlayBackSpeedContentDescriptionsValue(int index)
	{
		if (index >= 0 && index < getPlayBackSpeedContentDescriptionsLength())
		{
			return PLAY_BACK_SPEED_CONTENT_DESCRIPTIONS[index];
		} else
		{
			return 0;
		}
	}
	
	
	/**
	 * Derived from the index, so it has no field of its own; index 1 gives String.valueOf(1.5f),
	 * which is "1.5", and index 0 gives "1.0".
	 */
	@Bindable
	public String getPlaybackSpeedText()
	{
		return String.valueOf(PLAY_BACK_SPEED_STATES.get(mCurrentPlaybackSpeedIndex));
	}
	
	
	@Bindable
	public int getPlaybackSpeedIndex()
	{
		return mCurrentPlaybackSpeedIndex;
	}
	
	
	/**
	 * indexOf compares boxed Float values with equals, so only exact matches of the four listed
	 * speeds find an index. Both bindable ids are notified because the text is computed from the
	 * index.
	 */
	public void setPlaybackSpeed(float playbackSpeed)
	{
		mCurrentPlaybackSpeedIndex = PLAY_BACK_SPEED_STATES.indexOf(playbackSpeed);
		
		notifyPropertyChanged(BR.playbackSpeedIndex);
		notifyPropertyChanged(BR.playbackSpeedText);
	}
	
	
	/**
	 * Advances to the next speed, applies it through setPlaybackSpeed and returns it, rather than
	 * only reading it.
	 */
	public float getPlaybackSpeed()
	{
		final float playbackSpeed;
		// Wraps after the last entry: index 1 (1.5) moves to 2.0, and index 3 (0.5) goes back to
		// index 0 (1.0).
		if (mCurrentPlaybackSpeedIndex < PLAY_BACK_SPEED_STATES.size() - 1)
		{
			playbackSpeed = PLAY_BACK_SPEED_STATES.get(mCurrentPlaybackSpeedIndex + 1);
		} else
		{
			playbackSpeed = PLAY_BACK_SPEED_STATES.get(0);
		}
		
		setPlaybackSpeed(playbackSpeed);
		
		return playbackSpeed;
	}
	
	/**
	 * Builds its own observable instances first and then copies values out of the ones read from
	 * the Parcel, so each final field keeps an instance created here.
	 */
	protected AudioPresenterModel(Parcel in)
	{
		mIsPlaying = new ObservableBoolean(false);
		mTitle = new ObservableString();
		mShortTitle = new ObservableString();
		mSubtitle = new ObservableString();
		mImageUrl = new ObservableString();
		mMaxProgress = new ObservableInt();
		mProgress = new ObservableInt();
		mHasPreviousAudio = new ObservableBoolean();
		mHasNextAudio = new ObservableBoolean();
		mContentMode = new ObservableInt(6);
		mIsTitleListLoading = new ObservableBoolean();
		mAudioTopLine = new ObservableString();
		mAudioTitle = new ObservableString();
        mCurrentPlaybackSpeedIndex = 0;
		mPlayListUrlExternal = new ObservableString();

		// Reads must follow writeToParcel exactly: audio top line and audio title come right after
		// the image URL, and the mini-player flag is a raw byte before the external playlist URL.
		final ObservableBoolean isPlaying = in.readParcelable(ObservableBoolean.class.getClassLoader());
		final ObservableString title = in.readParcelable(ObservableString.class.getClassLoader());
		final ObservableString shortTitle = in.readParcelable(ObservableString.class.getClassLoader());
		final ObservableString subtitle = in.readParcelable(ObservableString.class.getClassLoader());
		final ObservableString imageUrl = in.readParcelable(ObservableString.class.getClassLoader());
		final ObservableString audioTopLine = in.readParcelable(ObservableString.class.getClassLoader());
		final ObservableString audioTitle = in.readParcelable(ObservableString.class.getClassLoader());
		final ObservableInt maxProgress = in.readParcelable(ObservableInt.class.getClassLoader());
		final ObservableInt progress = in.readParcelable(ObservableInt.class.getClassLoader());
		final ObservableBoolean hasPreviousAudio = in.readParcelable(ObservableBoolean.class.getClassLoader());
		final ObservableBoolean hasNextAudio = in.readParcelable(ObservableBoolean.class.getClassLoader());
		final ObservableBoolean isTitleListLoading = in.readParcelable(ObservableBoolean.class.getClassLoader());
		final ObservableInt contentMode = in.readParcelable(ObservableInt.class.getClassLoader());
		final boolean isMiniPlayer = in.readByte() != 0;
		final ObservableString playListUrlExternal = in.readParcelable(ObservableString.class.getClassLoader());

		mIsPlaying.set(isPlaying.get());
		mTitle.set(title.get());
		mShortTitle.set(shortTitle.get());
		mSubtitle.set(subtitle.get());
		mImageUrl.set(imageUrl.get());
		mMaxProgress.set(maxProgress.get());
		mProgress.set(progress.get());
		mHasPreviousAudio.set(hasPreviousAudio.get());
		mHasNextAudio.set(hasNextAudio.get());
		mContentMode.set(contentMode.get());
		mIsTitleListLoading.set(isTitleListLoading.get());
		mAudioTitle.set(audioTitle.get());
		mAudioTopLine.set(audioTopLine.get());
		mIsMiniPlayer = isMiniPlayer;
		mPlayListUrlExternal.set(playListUrlExternal.get());
	}

	/**
	 * Any field added here must be read back at the same position in the Parcel constructor, or
	 * every later read gets the wrong value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(mIsPlaying, flags);
		dest.writeParcelable(mTitle, flags);
		dest.writeParcelable(mShortTitle, flags);
		dest.writeParcelable(mSubtitle, flags);
		dest.writeParcelable(mImageUrl, flags);
		dest.writeParcelable(mAudioTopLine, flags);
		dest.writeParcelable(mAudioTitle, flags);
		dest.writeParcelable(mMaxProgress, flags);
		dest.writeParcelable(mProgress, flags);
		dest.writeParcelable(mHasPreviousAudio, flags);
		dest.writeParcelable(mHasNextAudio, flags);
		dest.writeParcelable(mIsTitleListLoading, flags);
		dest.writeParcelable(mContentMode, flags);
		// The boolean goes out as 1 or 0 and is read back as != 0.
		dest.writeByte((byte) (mIsMiniPlayer ? 1 : 0));
		dest.writeParcelable(mPlayListUrlExternal, flags);
	}

	@Override
	public int describeContents()
	{
		// 0 means the contents hold no file descriptors.
		return 0;
	}

	/**
	 * Parcel uses this to rebuild instances through the protected Parcel constructor.
	 */
	public static final Creator<AudioPresenterModel> CREATOR = new Creator<AudioPresenterModel>()
	{
		@Override
		public AudioPresenterModel createFromParcel(Parcel in)
		{
			return new AudioPresenterModel(in);
		}

		@Override
		public AudioPresenterModel[] newArray(int size)
		{
			return new AudioPresenterModel[size];
		}
	};
}
