/*
 * Exposes the views of the include_calendar_lunar layout as public final fields that are set once.
 * Among them are three RecyclerViews, two FlowTagLayouts, a LinearLayout used as an ad container,
 * the root LinearLayout, and a long run of TextViews. A concrete subclass finds the views and
 * passes them to the protected constructor, which forwards the binding component, root and local
 * field count to ViewDataBinding before assigning the fields.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout include_calendar_lunar, set once in the constructor. */
public abstract class IncludeCalendarLunarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView avoidRecycler;

  @NonNull
  public final android.widget.TextView compassEntry;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fierceRecycler;

  /**
   * Typed as FlowTagLayout, not RecyclerView, despite its name; it is a separate view with its own
   * id, distinct from fierceRecycler.
   */
  @NonNull
  public final com.jallenia.weather.view.flowtag.FlowTagLayout fierceRecycler2;

  @NonNull
  public final android.widget.LinearLayout llAdContent2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView luckyRecycler;

  /**
   * Also a FlowTagLayout, separate from the RecyclerView luckyRecycler; code that treats it as a
   * RecyclerView fails the cast.
   */
  @NonNull
  public final com.jallenia.weather.view.flowtag.FlowTagLayout luckyRecycler2;

  @NonNull
  public final android.widget.TextView lunarBack;

  @NonNull
  public final android.widget.TextView lunarMonthText;

  @NonNull
  public final android.widget.TextView lunarNext;

  /**
   * The layout's root view, taken from slot 0 of the binding array, so it is the same object as
   * the binding's root.
   */
  @NonNull
  public final android.widget.LinearLayout lunarRoot;

  @NonNull
  public final android.widget.TextView lunarTextA;

  @NonNull
  public final android.widget.TextView lunarTextB;

  @NonNull
  public final android.widget.TextView lunarTextC;

  @NonNull
  public final android.widget.TextView lunarTextD;

  @NonNull
  public final android.widget.TextView lunarTextE;

  @NonNull
  public final android.widget.TextView lunarTextF;

  @NonNull
  public final android.widget.TextView lunarTextG;

  @NonNull
  public final android.widget.TextView lunarTextI;

  @NonNull
  public final android.widget.TextView lunarTextJ;

  @NonNull
  public final android.widget.TextView lunarTextK;

  @NonNull
  public final android.widget.TextView lunarYearText;

  @NonNull
  public final android.widget.TextView pengZuGanA;

  @NonNull
  public final android.widget.TextView pengZuGanB;

  @NonNull
  public final android.widget.TextView pengZuZhiA;

  @NonNull
  public final android.widget.TextView pengZuZhiB;

  @NonNull
  public final android.widget.TextView timeAvoidEntry;

  @NonNull
  public final android.widget.TextView tvTaboo;

  /**
   * Parameters follow the fields in alphabetical order, not the order of views in the layout. Most
   * of them are TextViews, so a misordered argument in the subclass's super call would still
   * compile and put the wrong view in the field. The two FlowTagLayout and three RecyclerView
   * parameters likewise only catch a swap across types, not a swap within the same type.
   */
  protected IncludeCalendarLunarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView avoidRecycler, android.widget.TextView compassEntry, androidx.recyclerview.widget.RecyclerView fierceRecycler, com.jallenia.weather.view.flowtag.FlowTagLayout fierceRecycler2, android.widget.LinearLayout llAdContent2, androidx.recyclerview.widget.RecyclerView luckyRecycler, com.jallenia.weather.view.flowtag.FlowTagLayout luckyRecycler2, android.widget.TextView lunarBack, android.widget.TextView lunarMonthText, android.widget.TextView lunarNext, android.widget.LinearLayout lunarRoot, android.widget.TextView lunarTextA, android.widget.TextView lunarTextB, android.widget.TextView lunarTextC, android.widget.TextView lunarTextD, android.widget.TextView lunarTextE, android.widget.TextView lunarTextF, android.widget.TextView lunarTextG, android.widget.TextView lunarTextI, android.widget.TextView lunarTextJ, android.widget.TextView lunarTextK, android.widget.TextView lunarYearText, android.widget.TextView pengZuGanA, android.widget.TextView pengZuGanB, android.widget.TextView pengZuZhiA, android.widget.TextView pengZuZhiB, android.widget.TextView timeAvoidEntry, android.widget.TextView tvTaboo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avoidRecycler = avoidRecycler;
    this.compassEntry = compassEntry;
    this.fierceRecycler = fierceRecycler;
    this.fierceRecycler2 = fierceRecycler2;
    this.llAdContent2 = llAdContent2;
    this.luckyRecycler = luckyRecycler;
    this.luckyRecycler2 = luckyRecycler2;
    this.lunarBack = lunarBack;
    this.lunarMonthText = lunarMonthText;
    this.lunarNext = lunarNext;
    this.lunarRoot = lunarRoot;
    this.lunarTextA = lunarTextA;
    this.lunarTextB = lunarTextB;
    this.lunarTextC = lunarTextC;
    this.lunarTextD = lunarTextD;
    this.lunarTextE = lunarTextE;
    this.lunarTextF = lunarTextF;
    this.lunarTextG = lunarTextG;
    this.lunarTextI = lunarTextI;
    this.lunarTextJ = lunarTextJ;
    this.lunarTextK = lunarTextK;
    this.lunarYearText = lunarYearText;
    this.pengZuGanA = pengZuGanA;
    this.pengZuGanB = pengZuGanB;
    this.pengZuZhiA = pengZuZhiA;
    this.pengZuZhiB = pengZuZhiB;
    this.timeAvoidEntry = timeAvoidEntry;
    this.tvTaboo = tvTaboo;
  }
}
