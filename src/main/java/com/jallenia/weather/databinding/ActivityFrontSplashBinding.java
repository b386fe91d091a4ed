/*
 * Holds the two handles the splash layout exposes: the binding of its included loading layout and
 * the FrameLayout for the ad.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The hot-start splash: the ad container and the included loading bar.
 */
public abstract class ActivityFrontSplashBinding extends ViewDataBinding {
  /**
   * This is a binding object, not a View; the views inside the include are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeSplashLayoutLoadingBinding loadingBinding;

  @NonNull
  public final FrameLayout splashAdContainer;

  protected ActivityFrontSplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSplashLayoutLoadingBinding loadingBinding, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBinding = loadingBinding;
    this.splashAdContainer = splashAdContainer;
  }
}
