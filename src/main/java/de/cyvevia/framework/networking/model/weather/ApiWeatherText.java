/*
 * One subheadline and text pair of the weather text section, decoded by Gson and able to pass
 * through a Parcel. Getters give empty strings for missing values; the Parcel keeps nulls as they
 * are.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.IWeatherText;

public class ApiWeatherText implements IWeatherText, Parcelable {

  @SerializedName("subheadline")
  private String subheadline;
  @SerializedName("text")
  private String text;

  /**
   * Copies from any IWeatherText; ApiWeatherTextSection uses this to turn every entry of another
   * section into this type.
   */
  public ApiWeatherText(IWeatherText weather) {
    this.subheadline = weather.getSubHeadline();
    this.text = weather.getText();
  }

  @Override
  public String getSubHeadline() {
    return subheadline == null ? "" : subheadline;
  }

  @Override
  public String getText() {
    return text == null ? "" : text;
  }

  protected ApiWeatherText(Parcel in) {
    // Read order, subheadline then text, matches writeToParcel.
    subheadline = in.readString();
    text = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(subheadline);
    dest.writeString(text);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiWeatherText> CREATOR = new Creator<ApiWeatherText>() {
    @Override
    public ApiWeatherText createFromParcel(Parcel in) {
      return new ApiWeatherText(in);
    }

    @Override
    public ApiWeatherText[] newArray(int size) {
      return new ApiWeatherText[size];
    }
  };
}
