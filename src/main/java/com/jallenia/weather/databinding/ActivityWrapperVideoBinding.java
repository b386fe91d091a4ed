/*
 * Keeps the two views of the short-video screen as final public fields, set once by the
 * constructor from values the subclass takes out of its slot array. Nothing here binds data to
 * them.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The short-video screen: the container of the video widget and the back icon.
 */
public abstract class ActivityWrapperVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragAd;

  @NonNull
  public final ImageView ivBack;

  protected ActivityWrapperVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragAd, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragAd = fragAd;
    this.ivBack = ivBack;
  }
}
