/*
 * Holds a weather condition's icon and text as read from JSON by Gson, and carries it between
 * Android components through a Parcel. Its getters turn absent values into empty strings, while
 * the Parcel keeps them as they are.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICondition;

public class ApiCondition implements ICondition, Parcelable {

  @SerializedName("icon")
  private String icon;
  @SerializedName("text")
  private String text;

  public ApiCondition(String icon, String text) {
    this.icon = icon;
    this.text = text;
  }

  /**
   * Copies both values from any ICondition, so another implementation can be turned into this
   * parcelable form.
   */
  public ApiCondition(ICondition condition) {
    this.icon = condition.getIcon();
    this.text = condition.getText();
  }

  @Override
  public String getIcon() {
    return icon == null ? "" : icon;
  }

  @Override
  public String getText() {
    return text == null ? "" : text;
  }

  /**
   * Reads in the same order writeToParcel writes: icon, then text.
   */
  protected ApiCondition(Parcel in) {
    this.icon = in.readString();
    this.text = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.icon);
    dest.writeString(this.text);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiCondition> CREATOR = new Creator<ApiCondition>() {
    @Override
    public ApiCondition createFromParcel(Parcel in) {
      return new ApiCondition(in);
    }

    @Override
    public ApiCondition[] newArray(int size) {
      return new ApiCondition[size];
    }
  };
}
