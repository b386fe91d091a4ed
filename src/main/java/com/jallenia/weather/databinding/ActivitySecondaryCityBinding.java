/*
 * Holds a RecyclerView and a TextView as public final fields, set once by the protected
 * constructor from the views a subclass passes in, in that order.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySecondaryCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerCity;

  @NonNull
  public final TextView tvCity;

  protected ActivitySecondaryCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerCity, TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCity = recyclerCity;
    this.tvCity = tvCity;
  }
}
