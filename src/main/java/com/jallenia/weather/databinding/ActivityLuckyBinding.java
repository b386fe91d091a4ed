/*
 * Exposes two views of the lucky layout, a FrameLayout and an ImageView, as final fields assigned
 * once by the constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The lucky wheel page: back button and the container of LuckyFragment.
 */
public abstract class ActivityLuckyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * flContent comes before ivBack; their types differ, so a swapped call would not compile.
   */
  protected ActivityLuckyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivBack = ivBack;
  }
}
