/*
 * Gives typed, final access to the back ImageView and title TextView of the
 * include_jiemeng_class_title layout, assigned once through the protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout include_jiemeng_class_title, set once in the constructor. */
public abstract class IncludeJiemengClassTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The image view comes first here because ivBack sorts before tvTitle.
   */
  protected IncludeJiemengClassTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }
}
