/*
 * Holds two view references, an ImageView and a TextView, as public finals that the protected
 * constructor sets once from the views a subclass locates and passes in.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQualityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLifeStatus;

  @NonNull
  public final TextView tvLifeStatus;

  protected ActivityQualityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLifeStatus, TextView tvLifeStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLifeStatus = ivLifeStatus;
    this.tvLifeStatus = tvLifeStatus;
  }
}
