/*
 * Holds typed references to one screen's two id'd views, so callers use them directly;
 * ActivityTimeAvoidDetailsBindingImpl finds and casts the views, then passes them to the
 * constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_time_avoid_details, set once in the constructor. */
public abstract class ActivityTimeAvoidDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleAvoidDetails;

  /**
   * Views are stored exactly as passed, so the subclass must give them in this order.
   */
  protected ActivityTimeAvoidDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recycleAvoidDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recycleAvoidDetails = recycleAvoidDetails;
  }
}
