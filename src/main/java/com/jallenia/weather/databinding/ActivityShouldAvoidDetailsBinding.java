/*
 * Holds nine views of one layout as public final fields: a back ImageView, a RecyclerView, a
 * Switch and six TextViews. The protected constructor only stores what the subclass passes in, so
 * the views are found and cast before this class sees them and never change afterwards.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_should_avoid_details, set once in the constructor. */
public abstract class ActivityShouldAvoidDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleShouldAvoidDetails;

  /**
   * The platform android.widget.Switch, so the subclass must cast its slot 8 to exactly this
   * class.
   */
  @NonNull
  public final android.widget.Switch swSwitch;

  @NonNull
  public final android.widget.TextView tvBeginData;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvEndData;

  @NonNull
  public final android.widget.TextView tvFitNum;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments follow field-name order, which differs from layout order: the subclass feeds
   * tvBeginData from slot 6 and tvDesc from slot 5.
   */
  protected ActivityShouldAvoidDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recycleShouldAvoidDetails, android.widget.Switch swSwitch, android.widget.TextView tvBeginData, android.widget.TextView tvDesc, android.widget.TextView tvEndData, android.widget.TextView tvFitNum, android.widget.TextView tvNum, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recycleShouldAvoidDetails = recycleShouldAvoidDetails;
    this.swSwitch = swSwitch;
    this.tvBeginData = tvBeginData;
    this.tvDesc = tvDesc;
    this.tvEndData = tvEndData;
    this.tvFitNum = tvFitNum;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }
}
