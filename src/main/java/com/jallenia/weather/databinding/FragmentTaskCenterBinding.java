/*
 * Exposes the thirty views of the task center layout as public final fields, each typed as
 * TextView, LinearLayout, ImageView or plain View. The subclass passes every view in already cast
 * to its type. The constructor stores each argument exactly once, after the base constructor has
 * recorded the binding component, the root and the local field count. Nothing here reads or writes
 * view content.
 */
package com.jallenia.weather.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView airLayout;

  @NonNull
  public final TextView cardIdiomLayout;

  @NonNull
  public final TextView cardLuckyLayout;

  @NonNull
  public final TextView cardPhoneLayout;

  @NonNull
  public final TextView cardRedLayout;

  @NonNull
  public final TextView contentLayout;

  @NonNull
  public final LinearLayout dayTaskView;

  @NonNull
  public final ImageView headAvatar;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout newTaskView;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView openVipView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView settingIcon;

  /**
   * The seven sign item fields are typed as plain View, so code that needs a specific widget type
   * must cast them.
   */
  @NonNull
  public final View signItem1;

  @NonNull
  public final View signItem2;

  @NonNull
  public final View signItem3;

  @NonNull
  public final View signItem4;

  @NonNull
  public final View signItem5;

  @NonNull
  public final View signItem6;

  @NonNull
  public final View signItem7;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView tempLayout;

  @NonNull
  public final TextView todayPointText;

  @NonNull
  public final TextView totalIncomeText;

  @NonNull
  public final TextView totalPointText;

  @NonNull
  public final TextView totalSignDayText;

  @NonNull
  public final TextView withdrawLayout;

  /**
   * Parameters follow alphabetical field order, which differs from the slot numbering in the
   * implementation. The subclass must pass each cast in exactly this order, or fields receive the
   * wrong view. rootLayout here is an inner LinearLayout, not the root view.
   */
  protected FragmentTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, TextView airLayout, TextView cardIdiomLayout, TextView cardLuckyLayout, TextView cardPhoneLayout, TextView cardRedLayout, TextView contentLayout, LinearLayout dayTaskView, ImageView headAvatar, LinearLayout loginLayout, TextView nameText, LinearLayout newTaskView, TextView noticeText, TextView openVipView, LinearLayout rootLayout, ImageView settingIcon, View signItem1, View signItem2, View signItem3, View signItem4, View signItem5, View signItem6, View signItem7, LinearLayout signLayout, TextView tempLayout, TextView todayPointText, TextView totalIncomeText, TextView totalPointText, TextView totalSignDayText, TextView withdrawLayout) {
    // The base constructor runs first, so none of the fields below are set while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.airLayout = airLayout;
    this.cardIdiomLayout = cardIdiomLayout;
    this.cardLuckyLayout = cardLuckyLayout;
    this.cardPhoneLayout = cardPhoneLayout;
    this.cardRedLayout = cardRedLayout;
    this.contentLayout = contentLayout;
    this.dayTaskView = dayTaskView;
    this.headAvatar = headAvatar;
    this.loginLayout = loginLayout;
    this.nameText = nameText;
    this.newTaskView = newTaskView;
    this.noticeText = noticeText;
    this.openVipView = openVipView;
    // Receives slot 7 of the implementation, a LinearLayout inside the scroll view root.
    this.rootLayout = rootLayout;
    this.settingIcon = settingIcon;
    this.signItem1 = signItem1;
    this.signItem2 = signItem2;
    this.signItem3 = signItem3;
    this.signItem4 = signItem4;
    this.signItem5 = signItem5;
    this.signItem6 = signItem6;
    this.signItem7 = signItem7;
    this.signLayout = signLayout;
    this.tempLayout = tempLayout;
    this.todayPointText = todayPointText;
    this.totalIncomeText = totalIncomeText;
    this.totalPointText = totalPointText;
    this.totalSignDayText = totalSignDayText;
    this.withdrawLayout = withdrawLayout;
  }
}
