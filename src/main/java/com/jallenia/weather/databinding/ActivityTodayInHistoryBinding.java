/*
 * Exposes seven views of one screen as final fields that a subclass fills once: the title
 * RelativeLayout rlTitle with images ivBack and ivToday, the text views tvBefore, tvCurrent and
 * tvAfter, and the RecyclerView rvHistory.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_today_in_history, set once in the constructor. */
public abstract class ActivityTodayInHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivToday;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  @NonNull
  public final android.widget.TextView tvAfter;

  @NonNull
  public final android.widget.TextView tvBefore;

  @NonNull
  public final android.widget.TextView tvCurrent;

  /**
   * Parameters follow alphabetical field order, not slot order. The three TextView parameters
   * share a type, so swapping two of them still compiles but wires the wrong view.
   */
  protected ActivityTodayInHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivToday, android.widget.RelativeLayout rlTitle, androidx.recyclerview.widget.RecyclerView rvHistory, android.widget.TextView tvAfter, android.widget.TextView tvBefore, android.widget.TextView tvCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivToday = ivToday;
    this.rlTitle = rlTitle;
    this.rvHistory = rvHistory;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvCurrent = tvCurrent;
  }
}
