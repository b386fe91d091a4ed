/*
 * Offers eight views of a city-center layout as final typed fields, set once by the subclass
 * constructor from its mapped views so callers skip view lookups. Most are plain framework
 * widgets, but editCityButton is a shape text view from an outside library, so the layout must use
 * that class for the cast to succeed.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The my-cities tab: search, edit, the city list, expand/collapse, add and the banner container.
 */
public abstract class FragmentCityCenterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView addCityButton;

  @NonNull
  public final com.allen.library.shape.ShapeTextView editCityButton;

  @NonNull
  public final android.widget.ImageView expandIcon;

  @NonNull
  public final android.widget.TextView expandText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleList;

  @NonNull
  public final android.widget.TextView searchContainer;

  @NonNull
  public final android.widget.LinearLayout switchContainer;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass maps
   * adContainer, for example, from its last slot.
   */
  protected FragmentCityCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.TextView addCityButton, com.allen.library.shape.ShapeTextView editCityButton, android.widget.ImageView expandIcon, android.widget.TextView expandText, androidx.recyclerview.widget.RecyclerView recycleList, android.widget.TextView searchContainer, android.widget.LinearLayout switchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.addCityButton = addCityButton;
    this.editCityButton = editCityButton;
    this.expandIcon = expandIcon;
    this.expandText = expandText;
    this.recycleList = recycleList;
    this.searchContainer = searchContainer;
    this.switchContainer = switchContainer;
  }
}
