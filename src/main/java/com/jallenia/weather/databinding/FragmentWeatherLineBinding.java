/*
 * Holds the weather line layout's views as public final fields. Besides plain widgets these
 * include two RecyclerViews, two FrameLayout containers, a NestedScrollView, and one field that
 * holds the binding of an included layout rather than a view. All fields are assigned once in the
 * constructor, after the base class records the component, the root and the local field count.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWeatherLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView airText;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Child binding for the included item_weather_forty_weather layout. Its own views are reached
   * through this object, which comes from slot 25 of the implementation's array.
   */
  @NonNull
  public final ItemWeatherFortyWeatherBinding fortyWeatherItem;

  @NonNull
  public final LinearLayout futureLayout;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView jiText;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final RecyclerView lineWeatherList;

  @NonNull
  public final FrameLayout llAdContent;

  @NonNull
  public final FrameLayout llAdContent2;

  @NonNull
  public final TextView lunarDateText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final RecyclerView recent15List;

  /**
   * This NestedScrollView is a child view at slot 16, not the layout root, which is a
   * LinearLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView sunText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView visibilityText;

  @NonNull
  public final TextView wetText;

  @NonNull
  public final TextView windLevelText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView yiText;

  /**
   * Arguments follow alphabetical field order, so fortyWeatherItem comes fifth even though it is
   * the last slot; the subclass's casts must keep this order.
   */
  protected FragmentWeatherLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView airText, LinearLayout calendarLayout, LinearLayout dateLayout, TextView dateText, ItemWeatherFortyWeatherBinding fortyWeatherItem, LinearLayout futureLayout, ImageView ivWeather, TextView jiText, TextView lightText, RecyclerView lineWeatherList, FrameLayout llAdContent, FrameLayout llAdContent2, TextView lunarDateText, TextView positionText, TextView pressureText, RecyclerView recent15List, NestedScrollView scrollView, TextView statusText, TextView sunText, TextView temperatureText, TextView visibilityText, TextView wetText, TextView windLevelText, TextView windText, TextView yiText) {
    // The base constructor gets the local field count, which is 1 for this layout, before any
    // field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.airText = airText;
    this.calendarLayout = calendarLayout;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.fortyWeatherItem = fortyWeatherItem;
    this.futureLayout = futureLayout;
    this.ivWeather = ivWeather;
    this.jiText = jiText;
    this.lightText = lightText;
    this.lineWeatherList = lineWeatherList;
    // llAdContent and llAdContent2 are FrameLayouts here, whereas IncludeCalendarDateBinding types
    // its llAdContent as a LinearLayout.
    this.llAdContent = llAdContent;
    this.llAdContent2 = llAdContent2;
    this.lunarDateText = lunarDateText;
    this.positionText = positionText;
    this.pressureText = pressureText;
    this.recent15List = recent15List;
    this.scrollView = scrollView;
    this.statusText = statusText;
    this.sunText = sunText;
    this.temperatureText = temperatureText;
    this.visibilityText = visibilityText;
    this.wetText = wetText;
    this.windLevelText = windLevelText;
    this.windText = windText;
    this.yiText = yiText;
  }
}
