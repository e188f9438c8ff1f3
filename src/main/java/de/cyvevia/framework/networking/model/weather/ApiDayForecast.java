/*
 * One forecast day, with condition, high and low temperature, rainfall and weekday as strings from
 * the JSON. Gson fills the fields by their serialized names; a Parcel copies them with the
 * condition first and the four strings after it, and the constructor must read in exactly that
 * order.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICondition;
import de.cyvevia.framework.models.weather.IDayForecast;

public class ApiDayForecast implements IDayForecast, Parcelable {

  @SerializedName("condition")
  private ApiCondition condition;
  @SerializedName("maxTemperature")
  private String maxTemperature;
  @SerializedName("minTemperature")
  private String minTemperature;
  @SerializedName("rainfall")
  private String rainfall;
  @SerializedName("weekday")
  private String weekday;

  @Override
  public ICondition getCondition() {
    // Unlike the string getters, the condition is handed back as stored, so it is null when the
    // JSON had no condition entry.
    return condition;
  }

  @Override
  public String getMaxTemperature() {
    return maxTemperature == null ? "" : maxTemperature;
  }

  @Override
  public String getMinTemperature() {
    return minTemperature == null ? "" : minTemperature;
  }

  @Override
  public String getRainfall() {
    return rainfall == null ? "" : rainfall;
  }

  @Override
  public String getWeekday() {
    return weekday == null ? "" : weekday;
  }

  protected ApiDayForecast(Parcel in) {
    // The condition is read with ApiCondition's class loader, matching the writeParcelable call in
    // writeToParcel, which also records a null condition so that it comes back as null.
    condition = in.readParcelable(ApiCondition.class.getClassLoader());
    maxTemperature = in.readString();
    minTemperature = in.readString();
    rainfall = in.readString();
    weekday = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(condition, flags);
    dest.writeString(maxTemperature);
    dest.writeString(minTemperature);
    dest.writeString(rainfall);
    dest.writeString(weekday);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiDayForecast> CREATOR = new Creator<ApiDayForecast>() {
    @Override
    public ApiDayForecast createFromParcel(Parcel in) {
      return new ApiDayForecast(in);
    }

    @Override
    public ApiDayForecast[] newArray(int size) {
      return new ApiDayForecast[size];
    }
  };
}
