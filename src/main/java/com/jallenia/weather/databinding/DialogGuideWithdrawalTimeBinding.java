/*
 * Holds the guide overlay's four views as final fields assigned once in the constructor. The
 * withdraw page's binding carries an instance of this class as its includeGuide field, and the
 * guide's views are reached through that field.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The first-time guide over the withdraw page.
 */
public abstract class DialogGuideWithdrawalTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView guideButton;

  @NonNull
  public final ImageView guideClose;

  @NonNull
  public final TextView guideConfirm;

  /**
   * guideRoot is the inner LinearLayout, not the binding's root; the subclass keeps the outer
   * FrameLayout separately.
   */
  @NonNull
  public final LinearLayout guideRoot;

  protected DialogGuideWithdrawalTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView guideButton, ImageView guideClose, TextView guideConfirm, LinearLayout guideRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideButton = guideButton;
    this.guideClose = guideClose;
    this.guideConfirm = guideConfirm;
    this.guideRoot = guideRoot;
  }
}
