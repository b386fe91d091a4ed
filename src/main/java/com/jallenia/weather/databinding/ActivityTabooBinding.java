/*
 * Holds eight views of one layout as public final fields: an ImageView, two RecyclerViews, a
 * RelativeLayout, two TextViews and two plain Views. The protected constructor only stores the
 * views the subclass passes in, so they never change after construction.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_taboo, set once in the constructor. */
public abstract class ActivityTabooBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFirst;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleFirst;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleSecond;

  @NonNull
  public final android.widget.RelativeLayout rlContainer;

  @NonNull
  public final android.widget.TextView tvFirst;

  @NonNull
  public final android.widget.TextView tvSecond;

  /**
   * Typed as plain View, so any view class at slot 6 (and at slot 4 for viewSecond) passes the
   * cast.
   */
  @NonNull
  public final android.view.View viewFirst;

  @NonNull
  public final android.view.View viewSecond;

  /**
   * Arguments follow field-name order; the subclass supplies recycleFirst from slot 8 and
   * recycleSecond from slot 7.
   */
  protected ActivityTabooBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivFirst, androidx.recyclerview.widget.RecyclerView recycleFirst, androidx.recyclerview.widget.RecyclerView recycleSecond, android.widget.RelativeLayout rlContainer, android.widget.TextView tvFirst, android.widget.TextView tvSecond, android.view.View viewFirst, android.view.View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.recycleFirst = recycleFirst;
    this.recycleSecond = recycleSecond;
    this.rlContainer = rlContainer;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }
}
