/*
 * Gives one screen fifteen typed view references, all assigned once in the constructor, so callers
 * never need a view lookup. They mix image views, text views, linear and relative layouts, and a
 * RecyclerView.
 */
package com.jallenia.weather.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: only a subclass that has already located and cast each view can construct it, and it
 * does so by calling the constructor below.
 */
public abstract class ActivityVipInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivSelectVideo;

  @NonNull
  public final ImageView ivSelectWechat;

  @NonNull
  public final LinearLayout llVipNone;

  @NonNull
  public final RecyclerView recycleVip;

  @NonNull
  public final TextView rlAdUnlock;

  @NonNull
  public final LinearLayout rlPay;

  @NonNull
  public final TextView rlRule;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalDay;

  /**
   * Parameters follow the alphabetical order of the fields, from ivAvatar to tvTotalDay. Six
   * TextView parameters run together near the end, so a misplaced argument compiles but wires the
   * wrong view.
   */
  protected ActivityVipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView ivBack, ImageView ivSelectVideo, ImageView ivSelectWechat, LinearLayout llVipNone, RecyclerView recycleVip, TextView rlAdUnlock, LinearLayout rlPay, TextView rlRule, RelativeLayout rlVideo, RelativeLayout rlWechat, TextView tvDate, TextView tvName, TextView tvPrice, TextView tvTotalDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivSelectVideo = ivSelectVideo;
    this.ivSelectWechat = ivSelectWechat;
    this.llVipNone = llVipNone;
    this.recycleVip = recycleVip;
    this.rlAdUnlock = rlAdUnlock;
    this.rlPay = rlPay;
    this.rlRule = rlRule;
    this.rlVideo = rlVideo;
    this.rlWechat = rlWechat;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTotalDay = tvTotalDay;
  }
}
