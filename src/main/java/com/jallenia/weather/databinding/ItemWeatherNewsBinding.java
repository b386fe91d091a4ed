/*
 * Gives callers the news FrameLayout and the titleBar View as final fields;
 * ItemWeatherNewsBindingImpl supplies them and keeps the root LinearLayout to itself.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The news page: the status-bar spacer and the container of the news widget.
 */
public abstract class ItemWeatherNewsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout news;

  /**
   * It is typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View titleBar;

  protected ItemWeatherNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout news, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.news = news;
    this.titleBar = titleBar;
  }
}
