/*
 * Holds fifteen views of the compass layout: the ImageViews ivBack, ivCompass and ivShare, and
 * twelve TextViews. Ten of the TextViews form five pairs, each with a Mini twin such as tvCai and
 * tvCaiMini, and the other two are tvPosition and tvDesc. The protected constructor is the only
 * writer and the fields are final, so every reference is fixed once the subclass passes in the
 * views it has found.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_compass, set once in the constructor. */
public abstract class ActivityCompassBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCompass;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.TextView tvCai;

  @NonNull
  public final android.widget.TextView tvCaiMini;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvFu;

  @NonNull
  public final android.widget.TextView tvFuMini;

  @NonNull
  public final android.widget.TextView tvPosition;

  @NonNull
  public final android.widget.TextView tvXi;

  @NonNull
  public final android.widget.TextView tvXiMini;

  @NonNull
  public final android.widget.TextView tvYang;

  @NonNull
  public final android.widget.TextView tvYangMini;

  @NonNull
  public final android.widget.TextView tvYin;

  @NonNull
  public final android.widget.TextView tvYinMini;

  /**
   * Parameters are in alphabetical field order, so each Mini twin directly follows its base view
   * (tvCai, tvCaiMini). A subclass must keep that order. The base class receives the component,
   * the root and the observable-field count.
   */
  protected ActivityCompassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivCompass, android.widget.ImageView ivShare, android.widget.TextView tvCai, android.widget.TextView tvCaiMini, android.widget.TextView tvDesc, android.widget.TextView tvFu, android.widget.TextView tvFuMini, android.widget.TextView tvPosition, android.widget.TextView tvXi, android.widget.TextView tvXiMini, android.widget.TextView tvYang, android.widget.TextView tvYangMini, android.widget.TextView tvYin, android.widget.TextView tvYinMini) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCompass = ivCompass;
    this.ivShare = ivShare;
    this.tvCai = tvCai;
    this.tvCaiMini = tvCaiMini;
    this.tvDesc = tvDesc;
    this.tvFu = tvFu;
    this.tvFuMini = tvFuMini;
    this.tvPosition = tvPosition;
    this.tvXi = tvXi;
    this.tvXiMini = tvXiMini;
    this.tvYang = tvYang;
    this.tvYangMini = tvYangMini;
    this.tvYin = tvYin;
    this.tvYinMini = tvYinMini;
  }
}
