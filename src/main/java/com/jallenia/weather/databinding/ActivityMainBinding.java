/*
 * Holds the two child views of the main layout, a LinearLayout and a ViewPager2, as final fields
 * set once in the constructor so screen code can reach them without findViewById.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The main screen: the page holder and the tab bar the tabs are added to.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTabHost;

  @NonNull
  public final ViewPager2 vpFragments;

  /**
   * llTabHost precedes vpFragments; their types differ, so passing them the other way round fails
   * to compile.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTabHost, ViewPager2 vpFragments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTabHost = llTabHost;
    this.vpFragments = vpFragments;
  }
}
