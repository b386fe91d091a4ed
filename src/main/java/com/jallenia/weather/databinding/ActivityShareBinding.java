/*
 * Holds the share layout's five views with ids as public final fields. They are assigned once by
 * the protected constructor, which receives views the subclass has already found and cast, so
 * nothing here looks views up or changes them later.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The share screen: the screenshot, the bottom bar captured under it and the share targets.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShareImg;

  @NonNull
  public final LinearLayout llShareFriendsCircle;

  @NonNull
  public final LinearLayout llShareWeixin;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameters come in field-name order, not layout order. The subclass reorders its slots to
   * match, so adding a view means changing this signature and the subclass call together.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShareImg, LinearLayout llShareFriendsCircle, LinearLayout llShareWeixin, RelativeLayout rlBottom, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShareImg = ivShareImg;
    this.llShareFriendsCircle = llShareFriendsCircle;
    this.llShareWeixin = llShareWeixin;
    this.rlBottom = rlBottom;
    this.tvCancel = tvCancel;
  }
}
