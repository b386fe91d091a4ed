/*
 * Gives the loading layout's ProgressBar to callers as one final field, assigned once by the
 * protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The splash loading bar.
 */
public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected IncludeSplashLayoutLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
