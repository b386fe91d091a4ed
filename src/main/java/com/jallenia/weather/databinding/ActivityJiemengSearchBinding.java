/*
 * Exposes the included search-input binding, the back icon, the result list and the empty-state
 * text from the jiemeng search layout, all as final fields.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_jiemeng_search, set once in the constructor. */
public abstract class ActivityJiemengSearchBinding extends ViewDataBinding {
  /**
   * This holds the binding of the included input layout, not a View, so the input's views are
   * reached through its fields.
   */
  @NonNull
  public final com.jallenia.weather.databinding.IncludeJiemengSearchInputBinding includeSearch;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvResult;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * The arguments are stored unchanged, and the subclass chooses which bindings[] slot supplies
   * each one.
   */
  protected ActivityJiemengSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.jallenia.weather.databinding.IncludeJiemengSearchInputBinding includeSearch, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvResult, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSearch = includeSearch;
    this.ivBack = ivBack;
    this.rvResult = rvResult;
    this.tvEmpty = tvEmpty;
  }
}
