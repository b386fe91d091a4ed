/*
 * Holds typed references to the withdraw page's views, each set once in the constructor and never
 * reassigned. The concrete subclass takes every view out of its slot array and passes it here in
 * this parameter order. includeGuide is itself a binding for the included guide layout rather than
 * a plain view.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The withdraw page: balance, the three tiers, the daily video entry or the withdraw button, the banner and the guide.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is a nested binding, so the guide's views are reached as includeGuide.guideButton and so
   * on, not through fields of this class.
   */
  @NonNull
  public final DialogGuideWithdrawalTimeBinding includeGuide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. The subclass passes 0 because this
   * layout observes no fields.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, DialogGuideWithdrawalTimeBinding includeGuide, ImageView ivBack, LinearLayout llContainer, LinearLayout rootLayout, TextView tvFifth, TextView tvFirst, TextView tvFourth, TextView tvSecond, TextView tvSixth, TextView tvThird, TextView tvTitle, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.includeGuide = includeGuide;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.rootLayout = rootLayout;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvSixth = tvSixth;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }
}
