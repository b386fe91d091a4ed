/*
 * Holds four views of the forty-day weather item: the root LinearLayout fortyLayout and three
 * TextViews, dropTempText, moreText and rainText. ItemWeatherFortyWeatherBindingImpl finds them
 * and passes them up in alphabetical parameter order.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWeatherFortyWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView dropTempText;

  /**
   * Unlike the text fields, this one is the layout's root view.
   */
  @NonNull
  public final LinearLayout fortyLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView rainText;

  protected ItemWeatherFortyWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dropTempText, LinearLayout fortyLayout, TextView moreText, TextView rainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropTempText = dropTempText;
    this.fortyLayout = fortyLayout;
    this.moreText = moreText;
    this.rainText = rainText;
  }
}
