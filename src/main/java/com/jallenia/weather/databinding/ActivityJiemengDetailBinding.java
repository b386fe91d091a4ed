/*
 * Exposes the back icon, the title text and the content text of the jiemeng detail layout, each
 * fixed at construction.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_jiemeng_detail, set once in the constructor. */
public abstract class ActivityJiemengDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Each argument is assigned straight to the matching field, with no null check.
   */
  protected ActivityJiemengDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
