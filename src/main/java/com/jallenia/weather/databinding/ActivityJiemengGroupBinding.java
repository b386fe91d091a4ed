/*
 * Exposes the included title binding and two RecyclerViews, one for classes and one for keywords,
 * from the jiemeng group layout.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_jiemeng_group, set once in the constructor. */
public abstract class ActivityJiemengGroupBinding extends ViewDataBinding {
  /**
   * This holds the binding of the included title layout, not a View; the views inside it are
   * reached through that binding's own fields.
   */
  @NonNull
  public final com.jallenia.weather.databinding.IncludeJiemengClassTitleBinding includeTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClass;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvKeyword;

  protected ActivityJiemengGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.jallenia.weather.databinding.IncludeJiemengClassTitleBinding includeTitle, androidx.recyclerview.widget.RecyclerView rvClass, androidx.recyclerview.widget.RecyclerView rvKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rvClass = rvClass;
    this.rvKeyword = rvKeyword;
  }
}
