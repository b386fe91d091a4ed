/*
 * Declares sixteen view references as public final fields, set once by the protected constructor
 * from views a subclass locates, so callers can use them directly without lookups.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRemoveRedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBoxDes;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * llContent is a RelativeLayout while llCenter is a LinearLayout; code using these fields has to
   * go by the declared types.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llHuawei;

  @NonNull
  public final LinearLayout llIdiom;

  @NonNull
  public final LinearLayout llTurntable;

  /**
   * rlItem1 to rlItem4 are typed as plain View, so only View methods are available without a cast,
   * unlike rlItem5, which is a RelativeLayout.
   */
  @NonNull
  public final View rlItem1;

  @NonNull
  public final View rlItem2;

  @NonNull
  public final View rlItem3;

  @NonNull
  public final View rlItem4;

  @NonNull
  public final RelativeLayout rlItem5;

  @NonNull
  public final TextView tvBoxDes;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHuawei;

  /**
   * Parameters run in field order, and the subclass's casts must match them position by position;
   * swapping two arguments of the same type would still compile.
   */
  protected ActivityRemoveRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBoxDes, ImageView ivCenter, LinearLayout llCenter,
      RelativeLayout llContent, LinearLayout llHuawei, LinearLayout llIdiom,
      LinearLayout llTurntable, View rlItem1, View rlItem2, View rlItem3, View rlItem4,
      RelativeLayout rlItem5, TextView tvBoxDes, TextView tvGold, TextView tvHuawei) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBoxDes = ivBoxDes;
    this.ivCenter = ivCenter;
    this.llCenter = llCenter;
    this.llContent = llContent;
    this.llHuawei = llHuawei;
    this.llIdiom = llIdiom;
    this.llTurntable = llTurntable;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.rlItem3 = rlItem3;
    this.rlItem4 = rlItem4;
    this.rlItem5 = rlItem5;
    this.tvBoxDes = tvBoxDes;
    this.tvGold = tvGold;
    this.tvHuawei = tvHuawei;
  }
}
