/*
 * Holds typed references to the 55 views of one page so screen code can fill and wire them without
 * findViewById. These are five ImageViews, two FlowTagLayouts, three RecyclerViews, a
 * NestedScrollView, four RelativeLayouts, four LinearLayouts, three plain Views and 33 TextViews.
 * Every field is public and final and is assigned once by the protected constructor, so the set of
 * views is fixed for the life of the binding. No method here reads or changes the views.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout activity_new_lunar, set once in the constructor in the Impl's argument order. */
public abstract class ActivityNewLunarBinding extends ViewDataBinding {
  /**
   * ftAvoidLayout and ftShouldLayout share a type, so only the constructor's argument order keeps
   * them apart.
   */
  @NonNull
  public final com.jallenia.weather.view.flowtag.FlowTagLayout ftAvoidLayout;

  @NonNull
  public final com.jallenia.weather.view.flowtag.FlowTagLayout ftShouldLayout;

  /**
   * ivBack, ivNext, ivPre, ivShare and ivSwitchToday are all ImageViews, so swapping any two in
   * the constructor's argument list compiles without complaint.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwitchToday;

  @NonNull
  public final LinearLayout llAdContent;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llLunarTimeAvoid;

  /**
   * Nothing in this class sets a layout manager or adapter on the three RecyclerViews; code using
   * the binding has to supply both.
   */
  @NonNull
  public final RecyclerView recycleFierce;

  @NonNull
  public final RecyclerView recycleJiShen;

  @NonNull
  public final RecyclerView recycleTimeAvoid;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlCompass;

  @NonNull
  public final RelativeLayout rlSeeMore;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as NestedScrollView, so calls such as smoothScrollTo are available without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvLunarDes;

  /**
   * Despite its prefix, tvLunarLuck is typed LinearLayout, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final LinearLayout tvLunarLuck;

  /**
   * Title and value fields pair only by name. tvTitleFerocious and tvTitleGoodLuck have no tvValue
   * partner, tvTitlePengZuBaiji has four, and tvValueTaiSui has no title.
   */
  @NonNull
  public final TextView tvTitleBuildTwelveGods;

  @NonNull
  public final TextView tvTitleCompass;

  @NonNull
  public final TextView tvTitleFerocious;

  @NonNull
  public final TextView tvTitleFetalToday;

  @NonNull
  public final TextView tvTitleFiveElements;

  @NonNull
  public final TextView tvTitleGodWealth;

  @NonNull
  public final TextView tvTitleGoodLuck;

  @NonNull
  public final TextView tvTitleHappyGod;

  @NonNull
  public final TextView tvTitleMascot;

  @NonNull
  public final TextView tvTitlePengZuBaiji;

  @NonNull
  public final TextView tvTitleRush;

  @NonNull
  public final TextView tvTitleStars;

  @NonNull
  public final TextView tvTitleValueGod;

  @NonNull
  public final TextView tvTitleYangGui;

  @NonNull
  public final TextView tvValueBuildTwelveGods;

  @NonNull
  public final TextView tvValueCompass;

  @NonNull
  public final TextView tvValueFetalToday;

  @NonNull
  public final TextView tvValueFiveElements;

  @NonNull
  public final TextView tvValueGodWealth;

  @NonNull
  public final TextView tvValueHappyGod;

  @NonNull
  public final TextView tvValueMascot;

  /**
   * The four PengZuBaiji values are separate TextViews, so text for them is set one field at a
   * time.
   */
  @NonNull
  public final TextView tvValuePengZuBaiji1;

  @NonNull
  public final TextView tvValuePengZuBaiji2;

  @NonNull
  public final TextView tvValuePengZuBaiji3;

  @NonNull
  public final TextView tvValuePengZuBaiji4;

  @NonNull
  public final TextView tvValueRush;

  @NonNull
  public final TextView tvValueStars;

  @NonNull
  public final TextView tvValueValueGod;

  @NonNull
  public final TextView tvValueYangGui;

  @NonNull
  public final TextView tvValueTaiSui;

  /**
   * viewBuildTwelveGods, viewFiveElements and viewRush are plain Views, so only View methods such
   * as setVisibility apply without a cast.
   */
  @NonNull
  public final View viewBuildTwelveGods;

  @NonNull
  public final View viewFiveElements;

  @NonNull
  public final View viewRush;

  protected ActivityNewLunarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jallenia.weather.view.flowtag.FlowTagLayout ftAvoidLayout,
      com.jallenia.weather.view.flowtag.FlowTagLayout ftShouldLayout,
      ImageView ivBack,
      ImageView ivNext,
      ImageView ivPre,
      ImageView ivShare,
      ImageView ivSwitchToday,
      LinearLayout llAdContent,
      LinearLayout llDetails,
      LinearLayout llLunarTimeAvoid,
      RecyclerView recycleFierce,
      RecyclerView recycleJiShen,
      RecyclerView recycleTimeAvoid,
      RelativeLayout rl,
      RelativeLayout rlCompass,
      RelativeLayout rlSeeMore,
      RelativeLayout rlTop,
      NestedScrollView scrollView,
      TextView tvDate,
      TextView tvLunar,
      TextView tvLunarDes,
      LinearLayout tvLunarLuck,
      TextView tvTitleBuildTwelveGods,
      TextView tvTitleCompass,
      TextView tvTitleFerocious,
      TextView tvTitleFetalToday,
      TextView tvTitleFiveElements,
      TextView tvTitleGodWealth,
      TextView tvTitleGoodLuck,
      TextView tvTitleHappyGod,
      TextView tvTitleMascot,
      TextView tvTitlePengZuBaiji,
      TextView tvTitleRush,
      TextView tvTitleStars,
      TextView tvTitleValueGod,
      TextView tvTitleYangGui,
      TextView tvValueBuildTwelveGods,
      TextView tvValueCompass,
      TextView tvValueFetalToday,
      TextView tvValueFiveElements,
      TextView tvValueGodWealth,
      TextView tvValueHappyGod,
      TextView tvValueMascot,
      TextView tvValuePengZuBaiji1,
      TextView tvValuePengZuBaiji2,
      TextView tvValuePengZuBaiji3,
      TextView tvValuePengZuBaiji4,
      TextView tvValueRush,
      TextView tvValueStars,
      TextView tvValueValueGod,
      TextView tvValueYangGui,
      TextView tvValueTaiSui,
      View viewBuildTwelveGods,
      View viewFiveElements,
      View viewRush) {
    // super runs first, as Java requires, so the view fields are still unassigned while
    // ViewDataBinding's own constructor executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ftAvoidLayout = ftAvoidLayout;
    this.ftShouldLayout = ftShouldLayout;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivShare = ivShare;
    this.ivSwitchToday = ivSwitchToday;
    this.llAdContent = llAdContent;
    this.llDetails = llDetails;
    this.llLunarTimeAvoid = llLunarTimeAvoid;
    this.recycleFierce = recycleFierce;
    this.recycleJiShen = recycleJiShen;
    this.recycleTimeAvoid = recycleTimeAvoid;
    this.rl = rl;
    this.rlCompass = rlCompass;
    this.rlSeeMore = rlSeeMore;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tvDate = tvDate;
    this.tvLunar = tvLunar;
    this.tvLunarDes = tvLunarDes;
    this.tvLunarLuck = tvLunarLuck;
    this.tvTitleBuildTwelveGods = tvTitleBuildTwelveGods;
    this.tvTitleCompass = tvTitleCompass;
    this.tvTitleFerocious = tvTitleFerocious;
    this.tvTitleFetalToday = tvTitleFetalToday;
    this.tvTitleFiveElements = tvTitleFiveElements;
    this.tvTitleGodWealth = tvTitleGodWealth;
    this.tvTitleGoodLuck = tvTitleGoodLuck;
    this.tvTitleHappyGod = tvTitleHappyGod;
    this.tvTitleMascot = tvTitleMascot;
    this.tvTitlePengZuBaiji = tvTitlePengZuBaiji;
    this.tvTitleRush = tvTitleRush;
    this.tvTitleStars = tvTitleStars;
    this.tvTitleValueGod = tvTitleValueGod;
    this.tvTitleYangGui = tvTitleYangGui;
    this.tvValueBuildTwelveGods = tvValueBuildTwelveGods;
    this.tvValueCompass = tvValueCompass;
    this.tvValueFetalToday = tvValueFetalToday;
    this.tvValueFiveElements = tvValueFiveElements;
    this.tvValueGodWealth = tvValueGodWealth;
    this.tvValueHappyGod = tvValueHappyGod;
    this.tvValueMascot = tvValueMascot;
    this.tvValuePengZuBaiji1 = tvValuePengZuBaiji1;
    this.tvValuePengZuBaiji2 = tvValuePengZuBaiji2;
    this.tvValuePengZuBaiji3 = tvValuePengZuBaiji3;
    this.tvValuePengZuBaiji4 = tvValuePengZuBaiji4;
    this.tvValueRush = tvValueRush;
    this.tvValueStars = tvValueStars;
    this.tvValueValueGod = tvValueValueGod;
    this.tvValueYangGui = tvValueYangGui;
    this.tvValueTaiSui = tvValueTaiSui;
    this.viewBuildTwelveGods = viewBuildTwelveGods;
    this.viewFiveElements = viewFiveElements;
    this.viewRush = viewRush;
  }
}
