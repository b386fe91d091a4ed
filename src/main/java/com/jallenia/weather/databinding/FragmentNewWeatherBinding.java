/*
 * Holds final, non-null references to the five views of the new weather fragment layout. The
 * subclass casts each one out of its bindings array and passes it to the constructor, which sets
 * it once. Callers read the public fields directly, and nothing here binds data.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgTopImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View topAnimation;

  /**
   * Arguments arrive in alphabetical field order, not slot order, and rootLayout is the root view
   * itself.
   */
  protected FragmentNewWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgTopImg, RecyclerView recyclerView, FrameLayout rootLayout, SwipeRefreshLayout swipeRefreshLayout, View topAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgTopImg = ivBgTopImg;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAnimation = topAnimation;
  }
}
