/*
 * Gives typed access to the seventeen views of the calendar date layout, among them a
 * MyViewPager2, several LinearLayouts and a set of TextViews. The subclass supplies each view
 * after casting it from its bindings array. Nothing here binds data or listens for changes.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout include_calendar_date, set once in the constructor. */
public abstract class IncludeCalendarDateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout dateRow;

  @NonNull
  public final android.widget.TextView festivalText;

  @NonNull
  public final android.widget.TextView historyDate;

  @NonNull
  public final android.widget.TextView historyDate2;

  @NonNull
  public final android.widget.TextView historyMore;

  @NonNull
  public final android.widget.LinearLayout historyRow;

  @NonNull
  public final android.widget.TextView historyTitle;

  @NonNull
  public final android.widget.TextView historyTitle2;

  @NonNull
  public final android.widget.TextView jiText;

  /**
   * llAdContent is a LinearLayout in this layout, unlike the FrameLayout of the same name in
   * FragmentWeatherLineBinding.
   */
  @NonNull
  public final android.widget.LinearLayout llAdContent;

  @NonNull
  public final android.widget.LinearLayout llDayDetail;

  @NonNull
  public final android.widget.TextView lunarDateText;

  @NonNull
  public final android.widget.TextView tvHistory;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvTaboo;

  /**
   * Typed as the project's own MyViewPager2, so the layout must declare that class at this id or
   * the subclass cast fails.
   */
  @NonNull
  public final com.jallenia.weather.view.MyViewPager2 viewPager;

  @NonNull
  public final android.widget.TextView yiText;

  /**
   * Parameters arrive in alphabetical field order, so historyDate and historyDate2 come before
   * historyMore even though their slots are 13, 15 and 11; the subclass must keep this order.
   */
  protected IncludeCalendarDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout dateRow, android.widget.TextView festivalText, android.widget.TextView historyDate, android.widget.TextView historyDate2, android.widget.TextView historyMore, android.widget.LinearLayout historyRow, android.widget.TextView historyTitle, android.widget.TextView historyTitle2, android.widget.TextView jiText, android.widget.LinearLayout llAdContent, android.widget.LinearLayout llDayDetail, android.widget.TextView lunarDateText, android.widget.TextView tvHistory, android.widget.TextView tvMore, android.widget.TextView tvTaboo, com.jallenia.weather.view.MyViewPager2 viewPager, android.widget.TextView yiText) {
    // The base constructor runs before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRow = dateRow;
    this.festivalText = festivalText;
    this.historyDate = historyDate;
    this.historyDate2 = historyDate2;
    this.historyMore = historyMore;
    this.historyRow = historyRow;
    this.historyTitle = historyTitle;
    this.historyTitle2 = historyTitle2;
    this.jiText = jiText;
    this.llAdContent = llAdContent;
    this.llDayDetail = llDayDetail;
    this.lunarDateText = lunarDateText;
    this.tvHistory = tvHistory;
    this.tvMore = tvMore;
    this.tvTaboo = tvTaboo;
    this.viewPager = viewPager;
    this.yiText = yiText;
  }
}
