/*
 * Current conditions of a location as decoded by Gson: a nested condition, a station and a
 * temperature, all kept as the JSON gives them. Getters replace a missing value with an empty one,
 * and the Parcel constructor and writeToParcel carry the same three fields in the same order.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICondition;
import de.cyvevia.framework.models.weather.ICurrent;

public class ApiCurrent implements ICurrent, Parcelable {

  @SerializedName("condition")
  private ApiCondition condition;
  @SerializedName("station")
  private String station;
  @SerializedName("temperature")
  private String temperature;

  @Override
  public ICondition getCondition() {
    // A missing condition yields a fresh ApiCondition with two empty strings on each call, so
    // callers can read it without a null check.
    return condition == null ? new ApiCondition("", "") : condition;
  }

  @Override
  public String getStation() {
    return station == null ? "" : station;
  }

  @Override
  public String getTemperature() {
    return temperature == null ? "" : temperature;
  }

  protected ApiCurrent(Parcel in) {
    condition = in.readParcelable(ApiCondition.class.getClassLoader());
    station = in.readString();
    temperature = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(condition, flags);
    dest.writeString(station);
    dest.writeString(temperature);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiCurrent> CREATOR = new Creator<ApiCurrent>() {
    @Override
    public ApiCurrent createFromParcel(Parcel in) {
      return new ApiCurrent(in);
    }

    @Override
    public ApiCurrent[] newArray(int size) {
      return new ApiCurrent[size];
    }
  };
}
