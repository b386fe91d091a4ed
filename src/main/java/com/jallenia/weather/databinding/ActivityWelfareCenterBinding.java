/*
 * Holds final references to five views of the welfare centre screen, which a subclass supplies
 * once through the constructor: the back image, the TabLayout tab, the text views tvNameList and
 * tvTopRight, and the ViewPager viewPager.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The welfare lottery centre: winners marquee, the ongoing/ended tabs and their pages.
 */
public abstract class ActivityWelfareCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvNameList;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow alphabetical field order. The two TextView arguments share a type, so
   * swapping them compiles but wires the wrong view.
   */
  protected ActivityWelfareCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TabLayout tab, TextView tvNameList, TextView tvTopRight, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tab = tab;
    this.tvNameList = tvNameList;
    this.tvTopRight = tvTopRight;
    this.viewPager = viewPager;
  }
}
