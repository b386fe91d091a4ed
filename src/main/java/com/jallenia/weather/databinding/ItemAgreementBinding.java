/*
 * Gives typed, final access to the icon ImageView and text TextView of one agreement item,
 * assigned once through the protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One permission explanation of the agreement dialogs: icon and text.
 */
public abstract class ItemAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  protected ItemAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }
}
