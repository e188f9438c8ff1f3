/*
 * Forecast for one part of a day: a condition, rainfall and temperature, filled from JSON by Gson
 * and passed on through a Parcel. Getters never return null; a missing condition becomes an empty
 * ApiCondition and missing strings become empty.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICondition;
import de.cyvevia.framework.models.weather.IDaytimeForecast;

public class ApiDaytimeForecast implements IDaytimeForecast, Parcelable {

  @SerializedName("condition")
  private ApiCondition condition;
  @SerializedName("rainfall")
  private String rainfall;
  @SerializedName("temperature")
  private String temperature;

  @Override
  public ICondition getCondition() {
    // Returns a new empty condition on every call when none was decoded, so two calls may give
    // different objects.
    return condition == null ? new ApiCondition("", "") : condition;
  }

  @Override
  public String getRainfall() {
    return rainfall == null ? "" : rainfall;
  }

  @Override
  public String getTemperature() {
    return temperature == null ? "" : temperature;
  }

  protected ApiDaytimeForecast(Parcel in) {
    // Field order here is condition, rainfall, temperature, the same as writeToParcel; changing
    // one side alone would shift every value read.
    condition = in.readParcelable(ApiCondition.class.getClassLoader());
    rainfall = in.readString();
    temperature = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(condition, flags);
    dest.writeString(rainfall);
    dest.writeString(temperature);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiDaytimeForecast> CREATOR = new Creator<ApiDaytimeForecast>() {
    @Override
    public ApiDaytimeForecast createFromParcel(Parcel in) {
      return new ApiDaytimeForecast(in);
    }

    @Override
    public ApiDaytimeForecast[] newArray(int size) {
      return new ApiDaytimeForecast[size];
    }
  };
}
