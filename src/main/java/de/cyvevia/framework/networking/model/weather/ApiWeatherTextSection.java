/*
 * Headline, timestamp strings and a list of text entries, decoded by Gson from the weather JSON's
 * text object. It can be built from any IWeatherTextSection, copying each entry into an
 * ApiWeatherText, and its getters never return null.
 */
package de.cyvevia.framework.networking.model.weather;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.IWeatherText;
import de.cyvevia.framework.models.weather.IWeatherTextSection;

import java.util.ArrayList;
import java.util.List;

public class ApiWeatherTextSection implements IWeatherTextSection {

  @SerializedName("headline")
  private String headline;

  @SerializedName("texts")
  private ArrayList<ApiWeatherText> texts;

  @SerializedName("timestamp")
  private String timestamp;

  @SerializedName("timestampFormated")
  private String timestampFormatted;

  public ApiWeatherTextSection(IWeatherTextSection weather) {
    this.headline = weather.getHeadline();

    // A null or empty source list leaves texts null; getTexts then reports an empty list.
    if(weather.getTexts() != null && weather.getTexts().size() > 0) {
      this.texts = new ArrayList<>(weather.getTexts().size());
      for(IWeatherText text: weather.getTexts()) {
        this.texts.add(new ApiWeatherText(text));
      }
    }

    this.timestamp = weather.getTimestamp();
    this.timestampFormatted = weather.getTimestampFormatted();
  }

  @Override
  public String getHeadline() {
    return headline == null ? "" : headline;
  }

  @Override
  public List<IWeatherText> getTexts() {
    // A new list is built on every call, so callers may change it without touching the stored
    // list, though the entries themselves are shared.
    ArrayList<IWeatherText> list = new ArrayList<>();
    if(texts != null) {
      list.addAll(texts);
    }
    return list;
  }

  @Override
  public String getTimestamp() {
    return timestamp == null ? "" : timestamp;
  }

  @Override
  public String getTimestampFormatted() {
    return timestampFormatted == null ? "" : timestampFormatted;
  }
}
