/*
 * Exposes the twenty id-bearing views of the air-quality layout as final public fields: fourteen
 * TextViews, three ImageViews, two RecyclerViews and one FrameLayout. Screen code reads or fills
 * them directly. The only writer is the protected constructor, which a subclass calls once with
 * views it has already found, so the references never change afterwards.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The air-quality detail: AQI, pollutants, the hourly line and the 15-day chart.
 */
public abstract class ActivityAirQualityBinding extends ViewDataBinding {
  /**
   * In the subclass's table this view takes slot 20, the last one.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnFormMode;

  @NonNull
  public final TextView btnLineMode;

  @NonNull
  public final ImageView ivAqiLevel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView llLineLegend;

  @NonNull
  public final RecyclerView rvHourAirQuality;

  @NonNull
  public final RecyclerView rvRecentWeather;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvAqiLevel;

  @NonNull
  public final TextView tvAqiSuggest;

  @NonNull
  public final TextView tvCo;

  @NonNull
  public final TextView tvNo2;

  @NonNull
  public final TextView tvO3;

  @NonNull
  public final TextView tvPm10;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvSo2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Parameters follow the alphabetical field order from adContainer to tvUpdateTime, and each is
   * assigned unchanged. The base constructor receives the component, the root view and the count
   * of observable fields, which the subclass gives as 0.
   */
  protected ActivityAirQualityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, TextView btnFormMode, TextView btnLineMode, ImageView ivAqiLevel, ImageView ivBack, ImageView ivRight, TextView llLineLegend, RecyclerView rvHourAirQuality, RecyclerView rvRecentWeather, TextView tvAqi, TextView tvAqiLevel, TextView tvAqiSuggest, TextView tvCo, TextView tvNo2, TextView tvO3, TextView tvPm10, TextView tvPm25, TextView tvSo2, TextView tvTitle, TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnFormMode = btnFormMode;
    this.btnLineMode = btnLineMode;
    this.ivAqiLevel = ivAqiLevel;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llLineLegend = llLineLegend;
    this.rvHourAirQuality = rvHourAirQuality;
    this.rvRecentWeather = rvRecentWeather;
    this.tvAqi = tvAqi;
    this.tvAqiLevel = tvAqiLevel;
    this.tvAqiSuggest = tvAqiSuggest;
    this.tvCo = tvCo;
    this.tvNo2 = tvNo2;
    this.tvO3 = tvO3;
    this.tvPm10 = tvPm10;
    this.tvPm25 = tvPm25;
    this.tvSo2 = tvSo2;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }
}
