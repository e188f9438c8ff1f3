/*
 * Groups the forecast for today, tomorrow and the day after, each a nested parcelable decoded from
 * the JSON keys today, tomorrow and overmorrow. The getters pass the nested objects out as their
 * interface types without null replacement, so a key absent from the JSON gives null.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.IDayForecast;
import de.cyvevia.framework.models.weather.IForecast;
import de.cyvevia.framework.models.weather.IToday;

public class ApiForecast implements IForecast, Parcelable {

  @SerializedName("today")
  private ApiToday today;
  @SerializedName("tomorrow")
  private ApiDayForecast tomorrow;
  @SerializedName("overmorrow")
  private ApiDayForecast overmorrow;

  @Override
  public IDayForecast getOvermorrow() {
    return overmorrow;
  }

  @Override
  public IToday getToday() {
    return today;
  }

  @Override
  public IDayForecast getTomorrow() {
    return tomorrow;
  }

  protected ApiForecast(Parcel in) {
    // Each nested object is read with its own class's loader in the order today, tomorrow,
    // overmorrow, which writeToParcel mirrors; tomorrow and overmorrow share ApiDayForecast.
    today = in.readParcelable(ApiToday.class.getClassLoader());
    tomorrow = in.readParcelable(ApiDayForecast.class.getClassLoader());
    overmorrow = in.readParcelable(ApiDayForecast.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(today, flags);
    dest.writeParcelable(tomorrow, flags);
    dest.writeParcelable(overmorrow, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiForecast> CREATOR = new Creator<ApiForecast>() {
    @Override
    public ApiForecast createFromParcel(Parcel in) {
      return new ApiForecast(in);
    }

    @Override
    public ApiForecast[] newArray(int size) {
      return new ApiForecast[size];
    }
  };
}
