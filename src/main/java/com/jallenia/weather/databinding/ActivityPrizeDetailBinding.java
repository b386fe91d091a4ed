/*
 * Declares the views of one layout as public final fields, each assigned exactly once by the
 * protected constructor. A subclass locates the views and passes them in the constructor's
 * parameter order, and callers then reach each view directly through its field.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract, so instances come only from a subclass that supplies every view.
 */
public abstract class ActivityPrizeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivCouponTitle;

  @NonNull
  public final ImageView ivPrize;

  /**
   * llCoupon and rlLotteryTicket are both RelativeLayout, and rlBack is an ImageView; the declared
   * type, not the name prefix, decides what can be called on each.
   */
  @NonNull
  public final RelativeLayout llCoupon;

  @NonNull
  public final RecyclerView recycleCoupon;

  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final RelativeLayout rlLotteryTicket;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvCouponVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriods;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrizeCount;

  @NonNull
  public final TextView tvPrizePersonCount;

  @NonNull
  public final TextView tvTime;

  /**
   * The view parameters follow field order exactly. A subclass passes its casts in this order, so
   * adding or moving a field means changing both constructors together.
   */
  protected ActivityPrizeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ImageView ivCouponTitle,
      ImageView ivPrize, RelativeLayout llCoupon, RecyclerView recycleCoupon, ImageView rlBack,
      RelativeLayout rlLotteryTicket, TextView tvBtn, TextView tvCouponCount,
      TextView tvCouponVideo, TextView tvName, TextView tvPeriods, TextView tvPrice,
      TextView tvPrizeCount, TextView tvPrizePersonCount, TextView tvTime) {
    // Java requires the super call first; each final field below must then be assigned exactly
    // once, or the class will not compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivCouponTitle = ivCouponTitle;
    this.ivPrize = ivPrize;
    this.llCoupon = llCoupon;
    this.recycleCoupon = recycleCoupon;
    this.rlBack = rlBack;
    this.rlLotteryTicket = rlLotteryTicket;
    this.tvBtn = tvBtn;
    this.tvCouponCount = tvCouponCount;
    this.tvCouponVideo = tvCouponVideo;
    this.tvName = tvName;
    this.tvPeriods = tvPeriods;
    this.tvPrice = tvPrice;
    this.tvPrizeCount = tvPrizeCount;
    this.tvPrizePersonCount = tvPrizePersonCount;
    this.tvTime = tvTime;
  }
}
