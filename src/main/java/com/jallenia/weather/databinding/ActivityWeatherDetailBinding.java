/*
 * Collects the views of the realtime detail screen into final fields that a subclass sets once.
 * There are twenty-one views from the layout itself, plus airQualityBinding, the binding of an
 * included layout. Callers read and write these fields directly, since this class holds no data of
 * its own.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jallenia.weather.weight.LifeLineChartView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The realtime weather detail: current values, the air-quality block and the two-hour rain chart.
 */
public abstract class ActivityWeatherDetailBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view: the included layout's views are reached through its own
   * fields, not through this class.
   */
  @NonNull
  public final WeatgerDetailAirQualityBinding airQualityBinding;

  @NonNull
  public final ImageView ivPressureIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * A custom chart view type from the app's weight package; only its reference is kept here.
   */
  @NonNull
  public final LifeLineChartView lifeLineChart;

  @NonNull
  public final LinearLayout llDaily;

  @NonNull
  public final LinearLayout llHourly;

  @NonNull
  public final RelativeLayout rlForecast;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeelsLike;

  @NonNull
  public final TextView tvLifeIndex;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUv;

  @NonNull
  public final TextView tvVisibility;

  @NonNull
  public final TextView tvWeather;

  /**
   * Twenty-two arguments follow the count, in alphabetical field order. Fourteen TextView
   * parameters run together from tvAqi to tvWeather, so a shifted argument still compiles but
   * binds the wrong view.
   */
  protected ActivityWeatherDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WeatgerDetailAirQualityBinding airQualityBinding, ImageView ivPressureIcon, ImageView ivStatus, ImageView ivWeatherIcon, LifeLineChartView lifeLineChart, LinearLayout llDaily, LinearLayout llHourly, RelativeLayout rlForecast, TextView tvAqi, TextView tvDate, TextView tvFeelsLike, TextView tvLifeIndex, TextView tvLunar, TextView tvMaxTemp, TextView tvMinTemp, TextView tvSunrise, TextView tvSunset, TextView tvTip, TextView tvUpdateTime, TextView tvUv, TextView tvVisibility, TextView tvWeather) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.airQualityBinding = airQualityBinding;
    this.ivPressureIcon = ivPressureIcon;
    this.ivStatus = ivStatus;
    this.ivWeatherIcon = ivWeatherIcon;
    this.lifeLineChart = lifeLineChart;
    this.llDaily = llDaily;
    this.llHourly = llHourly;
    this.rlForecast = rlForecast;
    this.tvAqi = tvAqi;
    this.tvDate = tvDate;
    this.tvFeelsLike = tvFeelsLike;
    this.tvLifeIndex = tvLifeIndex;
    this.tvLunar = tvLunar;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvTip = tvTip;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUv = tvUv;
    this.tvVisibility = tvVisibility;
    this.tvWeather = tvWeather;
  }
}
