/*
 * Holds 22 views of one layout as public final fields: ImageViews, LinearLayouts, a
 * LottieAnimationView, a NestedScrollView, three RecyclerViews, a RelativeLayout and TextViews.
 * Each field is set once by the protected constructor from views the subclass has already found
 * and cast. Nothing here looks a view up or replaces it, so the set of views is fixed for the
 * lifetime of the binding.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_smart_lot, set once in the constructor. */
public abstract class ActivitySmartLotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.ImageView ivSignFirst;

  /**
   * Typed as TextView despite its iv prefix; the subclass casts slot 10 to TextView, so the layout
   * must declare a TextView there.
   */
  @NonNull
  public final android.widget.TextView ivSmartSignOff;

  /**
   * llSign comes from slot 6 and llSignHover, below, from slot 4; both must be LinearLayouts.
   */
  @NonNull
  public final android.widget.LinearLayout llSign;

  @NonNull
  public final android.widget.LinearLayout llSignHover;

  /**
   * Uses Lottie's LottieAnimationView, so that library must be on the classpath; it is filled from
   * slot 22, the last view in layout order.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lvSmartLot;

  /**
   * A NestedScrollView from slot 12, so any content it wraps comes later in layout order.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView nvSmartLotDetails;

  /**
   * One of three RecyclerViews: recycleFortune is slot 20, recycleSignPoems slot 9 and
   * recycleSignPoemsJie slot 17.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleFortune;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleSignPoems;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleSignPoemsJie;

  /**
   * rlAni is a RelativeLayout from slot 21, just before lvSmartLot.
   */
  @NonNull
  public final android.widget.RelativeLayout rlAni;

  @NonNull
  public final android.widget.TextView tvJiXiong;

  @NonNull
  public final android.widget.TextView tvJieQianShi;

  @NonNull
  public final android.widget.TextView tvJieShuo;

  @NonNull
  public final android.widget.TextView tvJieShuoTitle;

  @NonNull
  public final android.widget.TextView tvLunarDate;

  @NonNull
  public final android.widget.TextView tvSmart;

  @NonNull
  public final android.widget.TextView tvSmartLotOneMore;

  @NonNull
  public final android.widget.TextView tvSmartSign;

  @NonNull
  public final android.widget.TextView tvSmartTitle;

  @NonNull
  public final android.widget.TextView tvXianJi;

  /**
   * The 22 view arguments follow field-name order, not layout order; for example ivSignFirst is
   * third but comes from slot 5. Adding or renaming a view changes this order and the subclass
   * call together.
   */
  protected ActivitySmartLotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivShare, android.widget.ImageView ivSignFirst, android.widget.TextView ivSmartSignOff, android.widget.LinearLayout llSign, android.widget.LinearLayout llSignHover, com.airbnb.lottie.LottieAnimationView lvSmartLot, androidx.core.widget.NestedScrollView nvSmartLotDetails, androidx.recyclerview.widget.RecyclerView recycleFortune, androidx.recyclerview.widget.RecyclerView recycleSignPoems, androidx.recyclerview.widget.RecyclerView recycleSignPoemsJie, android.widget.RelativeLayout rlAni, android.widget.TextView tvJiXiong, android.widget.TextView tvJieQianShi, android.widget.TextView tvJieShuo, android.widget.TextView tvJieShuoTitle, android.widget.TextView tvLunarDate, android.widget.TextView tvSmart, android.widget.TextView tvSmartLotOneMore, android.widget.TextView tvSmartSign, android.widget.TextView tvSmartTitle, android.widget.TextView tvXianJi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivSignFirst = ivSignFirst;
    this.ivSmartSignOff = ivSmartSignOff;
    this.llSign = llSign;
    this.llSignHover = llSignHover;
    this.lvSmartLot = lvSmartLot;
    this.nvSmartLotDetails = nvSmartLotDetails;
    this.recycleFortune = recycleFortune;
    this.recycleSignPoems = recycleSignPoems;
    this.recycleSignPoemsJie = recycleSignPoemsJie;
    this.rlAni = rlAni;
    this.tvJiXiong = tvJiXiong;
    this.tvJieQianShi = tvJieQianShi;
    this.tvJieShuo = tvJieShuo;
    this.tvJieShuoTitle = tvJieShuoTitle;
    this.tvLunarDate = tvLunarDate;
    this.tvSmart = tvSmart;
    this.tvSmartLotOneMore = tvSmartLotOneMore;
    this.tvSmartSign = tvSmartSign;
    this.tvSmartTitle = tvSmartTitle;
    this.tvXianJi = tvXianJi;
  }
}
