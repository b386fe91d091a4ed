/*
 * Holds the binding of an included layout and a FrameLayout ad container. The included part is
 * typed as IncludeSplashLayoutLoadingBinding, a binding object rather than a View, so its views
 * are reached through that object.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The cold-start splash: the ad container and the included loading bar.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSplashLayoutLoadingBinding includeSplashLayoutLoading;

  @NonNull
  public final FrameLayout splashAdContainer;

  /**
   * The include's binding comes first, then the container, in field-name order.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSplashLayoutLoadingBinding includeSplashLayoutLoading, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSplashLayoutLoading = includeSplashLayoutLoading;
    this.splashAdContainer = splashAdContainer;
  }
}
