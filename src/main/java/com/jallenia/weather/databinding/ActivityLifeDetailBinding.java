/*
 * Exposes eighteen views of the life-index detail layout as public final fields: toolbar icons and
 * title, the description block, the yesterday and tomorrow row with its icons and texts, a
 * RecyclerView, and a FrameLayout for an ad. The protected constructor receives each view already
 * cast by the subclass and stores it once. Callers then read and fill these views directly,
 * because no binding expression in this type writes to them.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The life-index detail: brief, detail, tips, the yesterday/tomorrow row and the index grid.
 */
public abstract class ActivityLifeDetailBinding extends ViewDataBinding {
  /**
   * This is a container FrameLayout; what goes into it is decided by the code that holds the
   * binding.
   */
  @NonNull
  public final FrameLayout adContentLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView desIcon;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView desTitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView ivTDes;

  @NonNull
  public final ImageView ivYDes;

  /**
   * This is the only list on the screen, and its adapter is set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * It is declared as a TextView, not an ImageView, despite the icon name, and it is cast to that
   * type in the subclass.
   */
  @NonNull
  public final TextView shareIcon;

  @NonNull
  public final TextView temText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tomorrowWeatherDesText;

  @NonNull
  public final TextView tomorrowWeatherText;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final TextView yesterdayWeatherDesText;

  /**
   * The yesterday row is a LinearLayout, held so that callers can work with the whole row,
   * separate from its icon and texts.
   */
  @NonNull
  public final LinearLayout yesterdayWeatherLayout;

  @NonNull
  public final TextView yesterdayWeatherText;

  /**
   * The eighteen parameters are in name order, and each is assigned to the field with the same
   * name with no null check. The subclass decides which slot of its bindings array goes into each
   * position.
   */
  protected ActivityLifeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContentLayout, ImageView backIcon, ImageView desIcon, TextView desText, TextView desTitleText, TextView detailText, ImageView ivTDes, ImageView ivYDes, RecyclerView recyclerView, TextView shareIcon, TextView temText, TextView titleText, TextView tomorrowWeatherDesText, TextView tomorrowWeatherText, TextView toolbarTitleText, TextView yesterdayWeatherDesText, LinearLayout yesterdayWeatherLayout, TextView yesterdayWeatherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentLayout = adContentLayout;
    this.backIcon = backIcon;
    this.desIcon = desIcon;
    this.desText = desText;
    this.desTitleText = desTitleText;
    this.detailText = detailText;
    this.ivTDes = ivTDes;
    this.ivYDes = ivYDes;
    this.recyclerView = recyclerView;
    this.shareIcon = shareIcon;
    this.temText = temText;
    this.titleText = titleText;
    this.tomorrowWeatherDesText = tomorrowWeatherDesText;
    this.tomorrowWeatherText = tomorrowWeatherText;
    this.toolbarTitleText = toolbarTitleText;
    this.yesterdayWeatherDesText = yesterdayWeatherDesText;
    this.yesterdayWeatherLayout = yesterdayWeatherLayout;
    this.yesterdayWeatherText = yesterdayWeatherText;
  }
}
