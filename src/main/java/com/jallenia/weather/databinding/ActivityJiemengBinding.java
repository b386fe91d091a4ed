/*
 * Exposes the back icon, the search-entry text and the group list of the jiemeng layout as public
 * final fields.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_jiemeng, set once in the constructor. */
public abstract class ActivityJiemengBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGroup;

  @NonNull
  public final android.widget.TextView tvSearchEntry;

  /**
   * The subclass supplies views already cast to these exact types, taken from its bindings array.
   */
  protected ActivityJiemengBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvGroup, android.widget.TextView tvSearchEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvGroup = rvGroup;
    this.tvSearchEntry = tvSearchEntry;
  }
}
