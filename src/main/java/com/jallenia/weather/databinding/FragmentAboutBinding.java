/*
 * Holds typed references to ten TextViews of an about screen, assigned once in the constructor and
 * final afterward, so callers reach the views without lookups. The subclass supplies each view
 * from the layout and passes the root and observed-field count on to ViewDataBinding.
 */
package com.jallenia.weather.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView backImage;

  @NonNull
  public final TextView callBackLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView channelCodeText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView policyLayout;

  @NonNull
  public final TextView qqLayout;

  @NonNull
  public final TextView serviceLayout;

  @NonNull
  public final TextView versionAgainText;

  @NonNull
  public final TextView versionText;

  /**
   * Arguments arrive in the alphabetical field order below, so the subclass must line up each
   * mapped view with the matching parameter position. Since all ten are TextViews, two swapped
   * arguments would still compile and bind the wrong views.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backImage, TextView callBackLayout, TextView cancelText, TextView channelCodeText, TextView logoutText, TextView policyLayout, TextView qqLayout, TextView serviceLayout, TextView versionAgainText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.callBackLayout = callBackLayout;
    this.cancelText = cancelText;
    this.channelCodeText = channelCodeText;
    this.logoutText = logoutText;
    this.policyLayout = policyLayout;
    this.qqLayout = qqLayout;
    this.serviceLayout = serviceLayout;
    this.versionAgainText = versionAgainText;
    this.versionText = versionText;
  }
}
