/*
 * Holds final references to three views of the warning screen, set once by a subclass: the
 * ImageView ivBack, the TextView ivShare and the RecyclerView recycleWarn.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The weather warning list with back and share.
 */
public abstract class ActivityWeatherWarningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final RecyclerView recycleWarn;

  /**
   * Views are stored as given, in back, share, list order; the subclass passes them already cast.
   */
  protected ActivityWeatherWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView ivShare, RecyclerView recycleWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.recycleWarn = recycleWarn;
  }
}
