/*
 * Keeps the two id-bearing views of the manage-cities layout, a RecyclerView and a TextView, as
 * final fields. The protected constructor sets them once from views a subclass has already found.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The manage-cities page: the city list and the add footer.
 */
public abstract class ActivityEditCityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclePlace;

  @NonNull
  public final android.widget.TextView tvRightAdd;

  protected ActivityEditCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclePlace, android.widget.TextView tvRightAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclePlace = recyclePlace;
    this.tvRightAdd = tvRightAdd;
  }
}
