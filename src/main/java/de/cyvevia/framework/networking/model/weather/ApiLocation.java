/*
 * A named location with its current conditions and forecast, as Gson builds it from the location
 * object of the JSON. Current and forecast are nested parcelables returned as stored, possibly
 * null, while the name is given as an empty string when absent.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICurrent;
import de.cyvevia.framework.models.weather.IForecast;
import de.cyvevia.framework.models.weather.ILocation;

public class ApiLocation implements ILocation, Parcelable {

  @SerializedName("current")
  private ApiCurrent current;
  @SerializedName("forecast")
  private ApiForecast forecast;
  @SerializedName("name")
  private String name;

  @Override
  public ICurrent getCurrent() {
    return current;
  }

  @Override
  public IForecast getForecast() {
    return forecast;
  }

  @Override
  public String getName() {
    return name == null ? "" : name;
  }

  protected ApiLocation(Parcel in) {
    // Reads current, forecast and then name, the order writeToParcel writes; the two nested
    // objects need their own class loaders to be recreated.
    current = in.readParcelable(ApiCurrent.class.getClassLoader());
    forecast = in.readParcelable(ApiForecast.class.getClassLoader());
    name = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(current, flags);
    dest.writeParcelable(forecast, flags);
    dest.writeString(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiLocation> CREATOR = new Creator<ApiLocation>() {
    @Override
    public ApiLocation createFromParcel(Parcel in) {
      return new ApiLocation(in);
    }

    @Override
    public ApiLocation[] newArray(int size) {
      return new ApiLocation[size];
    }
  };
}
