/*
 * Gives screen code typed access to the nineteen id-bearing views of the city-compare layout.
 * These are two ImageViews (ivBack, ivRight), an ad FrameLayout, and two parallel groups, Local
 * and Other. Each group has a LinearLayout, an ImageView and six TextViews. The groups mirror each
 * other field for field, so code that fills one side can repeat the same steps on the other. All
 * references are final and are set once in the protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The city-compare page: the two city panels, share and the ad container.
 */
public abstract class ActivityCompairCityBinding extends ViewDataBinding {
  /**
   * In the subclass's table this view takes slot 19, the last one.
   */
  @NonNull
  public final android.widget.FrameLayout flAd;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivRight;

  @NonNull
  public final android.widget.ImageView ivStatusLocal;

  @NonNull
  public final android.widget.ImageView ivStatusOther;

  @NonNull
  public final android.widget.LinearLayout llLocal;

  @NonNull
  public final android.widget.LinearLayout llOther;

  @NonNull
  public final android.widget.TextView tvNameLocal;

  @NonNull
  public final android.widget.TextView tvNameOther;

  @NonNull
  public final android.widget.TextView tvShiduLocal;

  @NonNull
  public final android.widget.TextView tvShiduOther;

  @NonNull
  public final android.widget.TextView tvStateLocal;

  @NonNull
  public final android.widget.TextView tvStateOther;

  @NonNull
  public final android.widget.TextView tvTemplineLocal;

  @NonNull
  public final android.widget.TextView tvTemplineOther;

  @NonNull
  public final android.widget.TextView tvTitleLocal;

  @NonNull
  public final android.widget.TextView tvTitleOther;

  @NonNull
  public final android.widget.TextView tvUlLocal;

  @NonNull
  public final android.widget.TextView tvUlOther;

  /**
   * Arguments come in field order, which alternates the two groups (tvNameLocal, then tvNameOther,
   * and so on). Swapping two adjacent arguments of the same type would still compile but would put
   * one side's view into the other side's field. The local field count goes to the base class
   * unchanged.
   */
  protected ActivityCompairCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout flAd, android.widget.ImageView ivBack, android.widget.ImageView ivRight, android.widget.ImageView ivStatusLocal, android.widget.ImageView ivStatusOther, android.widget.LinearLayout llLocal, android.widget.LinearLayout llOther, android.widget.TextView tvNameLocal, android.widget.TextView tvNameOther, android.widget.TextView tvShiduLocal, android.widget.TextView tvShiduOther, android.widget.TextView tvStateLocal, android.widget.TextView tvStateOther, android.widget.TextView tvTemplineLocal, android.widget.TextView tvTemplineOther, android.widget.TextView tvTitleLocal, android.widget.TextView tvTitleOther, android.widget.TextView tvUlLocal, android.widget.TextView tvUlOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivStatusLocal = ivStatusLocal;
    this.ivStatusOther = ivStatusOther;
    this.llLocal = llLocal;
    this.llOther = llOther;
    this.tvNameLocal = tvNameLocal;
    this.tvNameOther = tvNameOther;
    this.tvShiduLocal = tvShiduLocal;
    this.tvShiduOther = tvShiduOther;
    this.tvStateLocal = tvStateLocal;
    this.tvStateOther = tvStateOther;
    this.tvTemplineLocal = tvTemplineLocal;
    this.tvTemplineOther = tvTemplineOther;
    this.tvTitleLocal = tvTitleLocal;
    this.tvTitleOther = tvTitleOther;
    this.tvUlLocal = tvUlLocal;
    this.tvUlOther = tvUlOther;
  }
}
