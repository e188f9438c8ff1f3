/*
 * Builds one podcast episode row from a media model. The constructor computes every display string
 * once (episode line, date, title, text, image URL, duration) and picks a background color from
 * the row position. A listener on the inherited playing flag clears the inherited state when the
 * row stops playing. Taps on play are forwarded to the event listener; taps on the detail toggle
 * only flip a local flag that the layout can bind to.
 */
package de.cyvevia.framework.presenter.models;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.media.IMediaBroadcast;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.DateTimeHelper;

import java.util.Locale;

public class PodCastItemPresenter extends APlayerContentItemPresenter
{

	final public ObservableBoolean mDetailContentVisible = new ObservableBoolean();

	private final String mSophoraId;
	private final String mEpisodeOrder;
	private final String mBroadcastDate;
	private final String mTitle;
	private final String mDetailContent;
	private final String mImageUrl;
	private final String mDuration;

	private int mBackgroundColorRes;


	public PodCastItemPresenter(IMediaModel item, int position)
	{
		super();

		// Registered before any other setup, so every later change of the playing flag is seen.
		mIsCurrentlyPlaying.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
		{
			@Override
			public void onPropertyChanged(Observable sender, int propertyId)
			{
				if(sender instanceof ObservableBoolean)
				{
					final ObservableBoolean isPlaying = (ObservableBoolean) sender;
					if(!isPlaying.get())
					{
						// When this row stops playing, the state is set to null instead of PAUSED,
						// so a stopped row no longer shows the base class's starting value.
						mCurrentState.set(null);
					}

				}
			}

		});

		mSophoraId = item.getSophoraId();
		mDetailContentVisible.set(false);
		mEpisodeOrder = item.getMediaContent().getTopLine();
		final IMediaBroadcast broadcast = item.getMediaContent().getMediaBroadcast();
		if (broadcast != null)
		{
			// Prefers the start date and falls back to the broadcasting time; the chosen source
			// also picks the output format below.
			final String timeStamp = broadcast.getStartDate() != null ? broadcast.getStartDate() : broadcast.getAVBroadcastingTime();

			// Input is parsed as yyyy-MM-dd'T'HH:mm:ss; a start date shows the date only, and the
			// fallback time shows date and clock time.
			mBroadcastDate = DateTimeHelper.buildDisplayDateString(
					timeStamp,
					"yyyy-MM-dd'T'HH:mm:ss",
					broadcast.getStartDate() != null
					? "dd.MM.yyyy"
					: "dd.MM.yyyy | HH:mm"
					);
		} else
		{
			// Without broadcast data the date is an empty string rather than null.
			mBroadcastDate = "";
		}
		mTitle = item.getMediaContent().getTitle();
		mDetailContent = item.getMediaContent().getText();
		mImageUrl = item.getMediaContent() == null || item.getMediaContent().getMediaImage() == null
			? null
			: item.getMediaContent().getMediaImage().get16x9SmallImageUrl(Constants.DEFAULT_IMAGE_WIDTH);

		setBackgroundColorRes(position);
		// Duration seconds become minutes and zero-padded seconds with no hour part, e.g. 125
		// gives "2:05" and 3725 gives "62:05"; Locale.ROOT keeps the digits ASCII.
		mDuration = String.format(Locale.ROOT, "%d:%02d", item.getMediaContent().getDuration() / 60, item.getMediaContent().getDuration() % 60);
	}


	/**
	 * Position 0 is even, so rows built this way always get the grey background.
	 */
	public PodCastItemPresenter(IMediaModel item)
	{
		this(item, 0);
	}


	public String getSophoraId()
	{
		return mSophoraId;
	}


	public String getEpisodeOrder()
	{
		return mEpisodeOrder;
	}


	public String getBroadcastDate()
	{
		return mBroadcastDate;
	}


	public String getTitle()
	{
		return mTitle;
	}


	public String getDetailContent()
	{
		return mDetailContent;
	}


	public String getImageUrl()
	{
		return mImageUrl;
	}


	public String getDuration()
	{
		return mDuration;
	}


	@Bindable
	public int getBackgroundColorRes()
	{
		return mBackgroundColorRes;
	}


	/**
	 * Even positions get grey and odd get white; a negative odd position such as -1 gives -1 % 2
	 * == -1, so it also gets white.
	 */
	private void setBackgroundColorRes(int position)
	{
		// even
		if (position % 2 == 0)
		{
			mBackgroundColorRes = R.color.pod_cast_background_color_grey;
		} else
		{
			mBackgroundColorRes = R.color.pod_cast_background_color_white;
		}

		notifyPropertyChanged(BR.backgroundColorRes);
	}


	public void onPlayClick()
	{
		getEvents().onPodCastItemPlay(this);
	}


	/**
	 * Only flips the local visibility flag; no event is sent to the listener.
	 */
	public void onToggleDetailContentClick()
	{
		mDetailContentVisible.set(!mDetailContentVisible.get());
	}


	@Override
	public int getLayoutId()
	{
		return R.layout.item_pod_cast;
	}


	@Override
	public int getItemId()
	{
		return BR.itemPresenter;
	}

}
