/*
 * Gives typed, final access to the search EditText and the search TextView of the
 * include_jiemeng_search_input layout, set once through the protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout include_jiemeng_search_input, set once in the constructor. */
public abstract class IncludeJiemengSearchInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.TextView tvSearch;

  protected IncludeJiemengSearchInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText etSearch, android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
  }
}
