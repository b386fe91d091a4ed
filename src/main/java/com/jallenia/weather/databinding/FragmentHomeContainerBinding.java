/*
 * Holds the views of a home container screen as final typed fields: the pager, the location row
 * with its icon and status text, the top bar, the share and accuracy icons, and the root itself.
 * The subclass sets them once from its mapped views. clRoot is the layout's root, the same view
 * getRoot returns.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accurateIcon;

  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvLocationStatus;

  /**
   * Arguments follow alphabetical field order, and the ten parameters include the root, passed as
   * clRoot.
   */
  protected FragmentHomeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accurateIcon, FrameLayout clRoot, ViewPager2 homeViewPager, ImageView ivPosition, LinearLayout locationLayout, LinearLayout pointLayout, TextView positionText, ImageView shareIcon, LinearLayout topLayout, TextView tvLocationStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accurateIcon = accurateIcon;
    this.clRoot = clRoot;
    this.homeViewPager = homeViewPager;
    this.ivPosition = ivPosition;
    this.locationLayout = locationLayout;
    this.pointLayout = pointLayout;
    this.positionText = positionText;
    this.shareIcon = shareIcon;
    this.topLayout = topLayout;
    this.tvLocationStatus = tvLocationStatus;
  }
}
