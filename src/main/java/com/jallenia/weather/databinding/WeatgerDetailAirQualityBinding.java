/*
 * Exposes the six air-quality TextViews as final fields in alphabetical order, tvCo through tvSo2.
 * WeatgerDetailAirQualityBindingImpl finds them by id and passes them in that order, while keeping
 * the root LinearLayout private.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The six pollutant values of the realtime weather detail's air-quality block.
 */
public abstract class WeatgerDetailAirQualityBinding extends ViewDataBinding {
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

  /**
   * Each argument must match its parameter name: all six share the TextView type, so a swap would
   * still compile.
   */
  protected WeatgerDetailAirQualityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCo, TextView tvNo2, TextView tvO3, TextView tvPm10, TextView tvPm25, TextView tvSo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCo = tvCo;
    this.tvNo2 = tvNo2;
    this.tvO3 = tvO3;
    this.tvPm10 = tvPm10;
    this.tvPm25 = tvPm25;
    this.tvSo2 = tvSo2;
  }
}
