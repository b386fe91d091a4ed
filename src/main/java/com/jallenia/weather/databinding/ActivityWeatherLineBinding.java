/*
 * Holds one typed view reference, the FrameLayout container. ActivityWeatherLineBindingImpl sets
 * it once through the constructor, and callers then read it directly without a view lookup.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The 15-day page opened on its own (simple mode): a container for WeatherLineFragment.
 */
public abstract class ActivityWeatherLineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ActivityWeatherLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
