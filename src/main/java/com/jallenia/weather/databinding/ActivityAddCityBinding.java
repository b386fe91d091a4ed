/*
 * Holds direct references to the eleven id-bearing views of the add-city layout, so screen code
 * can reach them without looking them up. Every field is final and is set exactly once by the
 * protected constructor. A subclass calls that constructor after it has located the views, and the
 * base ViewDataBinding keeps the root view and the binding component.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The add-city page: search field, locate row, hot, province and search grids.
 */
public abstract class ActivityAddCityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView contentView;

  @NonNull
  public final android.widget.EditText etPlace;

  @NonNull
  public final android.widget.TextView hotPlaceTitle;

  @NonNull
  public final android.widget.LinearLayout layoutLocation;

  @NonNull
  public final android.widget.TextView placeTitle;

  @NonNull
  public final android.view.View placeholderView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHotPlace;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPlace;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchPlace;

  @NonNull
  public final android.widget.TextView searchTitle;

  @NonNull
  public final android.widget.TextView tvLocation;

  /**
   * Arguments arrive in field-declaration order, not layout order, so the subclass must match each
   * cast to the right parameter. _localFieldCount goes to the base class, which sizes its tracking
   * of observed fields from it; the subclass passes 0.
   */
  protected ActivityAddCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.core.widget.NestedScrollView contentView, android.widget.EditText etPlace, android.widget.TextView hotPlaceTitle, android.widget.LinearLayout layoutLocation, android.widget.TextView placeTitle, android.view.View placeholderView, androidx.recyclerview.widget.RecyclerView rvHotPlace, androidx.recyclerview.widget.RecyclerView rvPlace, androidx.recyclerview.widget.RecyclerView rvSearchPlace, android.widget.TextView searchTitle, android.widget.TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.etPlace = etPlace;
    this.hotPlaceTitle = hotPlaceTitle;
    this.layoutLocation = layoutLocation;
    this.placeTitle = placeTitle;
    this.placeholderView = placeholderView;
    this.rvHotPlace = rvHotPlace;
    this.rvPlace = rvPlace;
    this.rvSearchPlace = rvSearchPlace;
    this.searchTitle = searchTitle;
    this.tvLocation = tvLocation;
  }
}
