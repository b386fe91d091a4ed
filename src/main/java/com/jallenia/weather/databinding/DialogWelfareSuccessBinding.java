/*
 * Exposes the lottery success dialog's five views as final fields. The constructor assigns them
 * once from values the concrete subclass takes out of its slot array, and nothing is bound to them
 * here.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The lottery success dialog: its texts, close icon and the double-reward button.
 */
public abstract class DialogWelfareSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlDouble;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvLotteryNum;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0.
   */
  protected DialogWelfareSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RelativeLayout rlDouble, TextView tvGoldNum, TextView tvKnow, TextView tvLotteryNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlDouble = rlDouble;
    this.tvGoldNum = tvGoldNum;
    this.tvKnow = tvKnow;
    this.tvLotteryNum = tvLotteryNum;
  }
}
