/*
 * Top level of the weather response: a location and a text section, decoded by Gson from the keys
 * location and text and handed out through the interface getters as stored, so either may be null.
 * ApiWeatherTextSection does not implement Parcelable, which is why the Parcel methods go through
 * Gson for it.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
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

  // The location is parcelled directly; the text section is parcelled as JSON.
  protected ApiWeather(Parcel in) {
    location = in.readParcelable(ApiLocation.class.getClassLoader());
    // Reading the JSON string right after the location matches the write order in writeToParcel; a
    // new Gson instance is made on each call.
    text = new Gson().fromJson(in.readString(), ApiWeatherTextSection.class);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(location, flags);
    dest.writeString(new Gson().toJson(text));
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
