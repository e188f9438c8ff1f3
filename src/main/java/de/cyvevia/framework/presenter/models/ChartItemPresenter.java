/*
 * Holds one chart entry for a recycler list: rank text, interpreter, title, a highlight flag and a
 * trend number, each in an observable for data binding. Rows are Parcelable. Unlike the other
 * presenters, it writes the plain values instead of the observables and wraps them in new
 * observables on the way back in.
 */
package de.cyvevia.framework.presenter.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

import java.util.Arrays;

public class ChartItemPresenter extends MVPRecyclerItem implements Parcelable
{
	public ObservableString mIndex;
	public ObservableString mInterpreter;
	public ObservableString mTitle;
	public ObservableBoolean mHighlight;
	public ObservableInt mTrend;
	

	/**
	 * Each value goes into a fresh observable, so later set calls on a field update any bound
	 * view.
	 */
	public ChartItemPresenter(String index, String interpreter, String title, boolean highlight, int trend)
	{
		mIndex = new ObservableString();
		mIndex.set(index);

		mInterpreter = new ObservableString();
		mInterpreter.set(interpreter);

		mTitle = new ObservableString();
		mTitle.set(title);

		mHighlight = new ObservableBoolean();
		mHighlight.set(highlight);

		mTrend = new ObservableInt();
		mTrend.set(trend);
	}


	@Override
	public int getLayoutId()
	{
		return R.layout.item_chart;
	}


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


	/**
	 * The order here (index, interpreter, title, highlight, trend) must match the reads in the
	 * Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(mIndex.get());
		dest.writeString(mInterpreter.get());
		dest.writeString(mTitle.get());
		// The highlight flag is stored as one byte, 1 or 0, and read back as != 0.
		dest.writeByte((byte)(mHighlight.get() ? 1 : 0));
		dest.writeInt(mTrend.get());
	}


	/**
	 * Parcel calls this to rebuild rows through the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<ChartItemPresenter> CREATOR = new Parcelable.Creator<ChartItemPresenter>()
	{
		@Override
		public ChartItemPresenter createFromParcel(Parcel source)
		{
			return new ChartItemPresenter(source);
		}


		@Override
		public ChartItemPresenter[] newArray(int size)
		{
			ChartItemPresenter[] chartItemPresenters = new ChartItemPresenter[size];
			Arrays.fill(chartItemPresenters, null);
			return chartItemPresenters;
		}
	};


	/**
	 * Reads the five values in the order writeToParcel wrote them; a null string written for a
	 * field comes back as null in its observable.
	 */
	protected ChartItemPresenter(Parcel in)
	{
		mIndex = new ObservableString();
		mIndex.set(in.readString());

		mInterpreter = new ObservableString();
		mInterpreter.set(in.readString());

		mTitle = new ObservableString();
		mTitle.set(in.readString());

		mHighlight = new ObservableBoolean();
		mHighlight.set(in.readByte() != 0);

		mTrend = new ObservableInt();
		mTrend.set(in.readInt());

	}

}
