package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ILocation;
import de.cyvevia.framework.models.weather.IWeather;
import de.cyvevia.framework.models.weather.IWeatherTextSection;

public class ApiWeather implements IWeather, Parcelable {

  @SerializedName("location")
  private ApiLocation location;

  @SerializedName("text")
  private ApiWeatherTextSection text;

  @Override public ILocation getLocation() {
    return location;
  }

  @Override public IWeatherTextSection getText() {
    return text;
  }

  // Only the location is parcelled; the text section is not.
  protected ApiWeather(Parcel in) {
    location = in.readParcelable(ApiLocation.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(location, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiWeather> CREATOR = new Creator<ApiWeather>() {
    @Override
    public ApiWeather createFromParcel(Parcel in) {
      return new ApiWeather(in);
    }

    @Override
    public ApiWeather[] newArray(int size) {
      return new ApiWeather[size];
    }
  };
}
