/*
 * Turns stream models into selectable channel rows for a recycler list. create filters and wraps
 * the streams; each row starts inactive and shows the stream title. A tap is forwarded to the
 * IChannelItemEvents listener. Rows are Parcelable: the active flag, the name and the id are
 * written and read in the same order.
 */
package de.cyvevia.framework.presenter.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import de.renvivex.mvplib.presenter.MVPEventRecyclerItem;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.presenter.events.IChannelItemEvents;

import java.util.ArrayList;
import java.util.List;

public class ChannelPresenter extends MVPEventRecyclerItem<IChannelItemEvents> implements Parcelable
{
	final public ObservableBoolean mIsActive;
	final private String           mId;
	final public  ObservableString mDisplayName;
	
	
	/**
	 * Private, so rows come only from create or from a Parcel; the id must not be null, which
	 * create checks first.
	 */
	private ChannelPresenter(@NonNull String id, String title)
	{
		mIsActive = new ObservableBoolean(false);
		mDisplayName = new ObservableString(title);
		
		mId = id;
	}


	/**
	 * Unlike the other constructor, it keeps the observable instances read from the Parcel, in the
	 * order writeToParcel wrote them.
	 */
	protected ChannelPresenter(Parcel in)
	{
		mIsActive = in.readParcelable(ObservableBoolean.class.getClassLoader());
		mDisplayName = in.readParcelable(ObservableString.class.getClassLoader());
		mId = in.readString();
	}


	/**
	 * Keeps the input order and leaves out streams that lack an id or a title; an empty input
	 * gives an empty list.
	 */
	public static List<ChannelPresenter> create(List<? extends IStream> streams)
	{
		final List<ChannelPresenter> channels = new ArrayList<>();
		for (final IStream stream : streams)
		{
			if (stream.getId() != null && stream.getTitle() != null)
			{
				channels.add(new ChannelPresenter(stream.getId(), stream.getTitle()));
			}
		}
		return channels;
	}
	
	
	@NonNull
	public String getId()
	{
		return mId;
	}

	
	/**
	 * Passes this row to the event listener, so the receiver can call getId to tell which channel
	 * was picked.
	 */
	public void onChannelClicked()
	{
		getEvents().onChannelClicked(this);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.item_channel;
	}

	/**
	 * Returns the data-binding variable id that the layout binds this presenter to, not a row
	 * identity.
	 */
	@Override
	public int getItemId()
	{
		return BR.itemPresenter;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(mIsActive, flags);
		dest.writeParcelable(mDisplayName, flags);
		dest.writeString(mId);
	}

	public static final Creator<ChannelPresenter> CREATOR = new Creator<ChannelPresenter>()
	{
		@Override
		public ChannelPresenter createFromParcel(Parcel in)
		{
			return new ChannelPresenter(in);
		}

		@Override
		public ChannelPresenter[] newArray(int size)
		{
			return new ChannelPresenter[size];
		}
	};
}
