/*
 * Gives callers typed, final references to the views of the include_calendar_header layout, so
 * they need no lookups by id. A concrete subclass finds the views in the inflated root and passes
 * them to the protected constructor. That constructor hands the binding component, root and local
 * field count on to ViewDataBinding, then stores each view once.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout include_calendar_header, set once in the constructor. */
public abstract class IncludeCalendarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView calendarDateText;

  @NonNull
  public final android.widget.TextView calendarGanzhi;

  @NonNull
  public final android.widget.LinearLayout calendarHeaderLoading;

  @NonNull
  public final android.widget.LinearLayout calendarHeaderRow;

  @NonNull
  public final android.widget.TextView smartLotEntry;

  @NonNull
  public final android.widget.TextView tvRefresh;

  @NonNull
  public final android.widget.TextView tvTabAlmanacCalendar;

  /**
   * Parameters follow the fields in alphabetical order, not the order of views in the layout. Five
   * of them are TextViews, so swapping two in the subclass's super call would still compile and
   * bind the wrong view.
   */
  protected IncludeCalendarHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView calendarDateText, android.widget.TextView calendarGanzhi, android.widget.LinearLayout calendarHeaderLoading, android.widget.LinearLayout calendarHeaderRow, android.widget.TextView smartLotEntry, android.widget.TextView tvRefresh, android.widget.TextView tvTabAlmanacCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDateText = calendarDateText;
    this.calendarGanzhi = calendarGanzhi;
    this.calendarHeaderLoading = calendarHeaderLoading;
    this.calendarHeaderRow = calendarHeaderRow;
    this.smartLotEntry = smartLotEntry;
    this.tvRefresh = tvRefresh;
    this.tvTabAlmanacCalendar = tvTabAlmanacCalendar;
  }
}
