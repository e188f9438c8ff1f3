/*
 * Today's forecast split into four parts of the day, each an ApiDaytimeForecast. Gson maps the
 * JSON keys 06:00, 12:00, 18:00 and night to the morning, noon, evening and night fields, and the
 * getters return them unchanged, null if the key was missing.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.IDaytimeForecast;
import de.cyvevia.framework.models.weather.IToday;

public class ApiToday implements IToday, Parcelable {

  /**
   * Field order in the class is not the day's order; the Parcel uses evening, morning, night,
   * noon, as declared here.
   */
  @SerializedName("18:00")
  private ApiDaytimeForecast evening;
  @SerializedName("06:00")
  private ApiDaytimeForecast morning;
  @SerializedName("night")
  private ApiDaytimeForecast night;
  @SerializedName("12:00")
  private ApiDaytimeForecast noon;

  @Override
  public IDaytimeForecast getEvening() {
    return evening;
  }

  @Override
  public IDaytimeForecast getMorning() {
    return morning;
  }

  @Override
  public IDaytimeForecast getNight() {
    return night;
  }

  @Override
  public IDaytimeForecast getNoon() {
    return noon;
  }

  protected ApiToday(Parcel in) {
    // Must follow writeToParcel exactly: evening, morning, night, noon. Swapping two lines here
    // would silently give, for example, the morning values to evening.
    evening = in.readParcelable(ApiDaytimeForecast.class.getClassLoader());
    morning = in.readParcelable(ApiDaytimeForecast.class.getClassLoader());
    night = in.readParcelable(ApiDaytimeForecast.class.getClassLoader());
    noon = in.readParcelable(ApiDaytimeForecast.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(evening, flags);
    dest.writeParcelable(morning, flags);
    dest.writeParcelable(night, flags);
    dest.writeParcelable(noon, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiToday> CREATOR = new Creator<ApiToday>() {
    @Override
    public ApiToday createFromParcel(Parcel in) {
      return new ApiToday(in);
    }

    @Override
    public ApiToday[] newArray(int size) {
      return new ApiToday[size];
    }
  };
}
