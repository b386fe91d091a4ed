/*
 * Gives typed access to four sub-bindings of a calendar screen, each itself a binding for an
 * included layout: header, date, lunar and a bottom section. They are final and set once by the
 * subclass constructor from its bindings array.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout fragment_calendar, set once in the constructor. */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final com.jallenia.weather.databinding.IncludeCalendarDateBinding clDate;

  @NonNull
  public final com.jallenia.weather.databinding.IncludeCalendarHeaderBinding clHeader;

  @NonNull
  public final com.jallenia.weather.databinding.IncludeCalendarLunarBinding clLunar;

  @NonNull
  public final com.jallenia.weather.databinding.IncludeJiemengBottomBinding jiemengBottom;

  /**
   * Parameter order is clDate, clHeader, clLunar, jiemengBottom. This differs from the order in
   * which the layout includes them, so the subclass must pick the slots to match.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.jallenia.weather.databinding.IncludeCalendarDateBinding clDate, com.jallenia.weather.databinding.IncludeCalendarHeaderBinding clHeader, com.jallenia.weather.databinding.IncludeCalendarLunarBinding clLunar, com.jallenia.weather.databinding.IncludeJiemengBottomBinding jiemengBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDate = clDate;
    this.clHeader = clHeader;
    this.clLunar = clLunar;
    this.jiemengBottom = jiemengBottom;
  }
}
