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

/**
 * Views of layout activity_new_lunar in the Impl's constructor order, named by their kind and their
 * place among the views of that kind (textCompass is the 19th TextView, tv_value_compass;
 * textThirtyThird is tv_value_tai_sui).
 */
public abstract class ActivityNewLunarBinding extends ViewDataBinding {
  @NonNull
  public final com.jallenia.weather.view.flowtag.FlowTagLayout flowTagPrimary;

  @NonNull
  public final com.jallenia.weather.view.flowtag.FlowTagLayout flowTagSecondary;

  @NonNull
  public final ImageView imageLeading;

  @NonNull
  public final ImageView imageTrailing;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final RecyclerView recyclerThird;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final RelativeLayout relativeThird;

  @NonNull
  public final RelativeLayout relativeFourth;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final LinearLayout linearFourth;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final TextView textEleventh;

  @NonNull
  public final TextView textTwelfth;

  @NonNull
  public final TextView textThirteenth;

  @NonNull
  public final TextView textFourteenth;

  @NonNull
  public final TextView textFifteenth;

  @NonNull
  public final TextView textSixteenth;

  @NonNull
  public final TextView textSeventeenth;

  @NonNull
  public final TextView textEighteenth;

  @NonNull
  public final TextView textCompass;

  @NonNull
  public final TextView textTwentieth;

  @NonNull
  public final TextView textTwentyFirst;

  @NonNull
  public final TextView textTwentySecond;

  @NonNull
  public final TextView textTwentyThird;

  @NonNull
  public final TextView textTwentyFourth;

  @NonNull
  public final TextView textTwentyFifth;

  @NonNull
  public final TextView textTwentySixth;

  @NonNull
  public final TextView textTwentySeventh;

  @NonNull
  public final TextView textTwentyEighth;

  @NonNull
  public final TextView textTwentyNinth;

  @NonNull
  public final TextView textThirtieth;

  @NonNull
  public final TextView textThirtyFirst;

  @NonNull
  public final TextView textThirtySecond;

  @NonNull
  public final TextView textThirtyThird;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  protected ActivityNewLunarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jallenia.weather.view.flowtag.FlowTagLayout flowTagPrimary,
      com.jallenia.weather.view.flowtag.FlowTagLayout flowTagSecondary,
      ImageView imageLeading,
      ImageView imageTrailing,
      ImageView imageThird,
      ImageView imageFourth,
      ImageView imageFifth,
      LinearLayout linearFirst,
      LinearLayout linearSecond,
      LinearLayout linearThird,
      RecyclerView recyclerFirst,
      RecyclerView recyclerSecond,
      RecyclerView recyclerThird,
      RelativeLayout relativeFirst,
      RelativeLayout relativeSecond,
      RelativeLayout relativeThird,
      RelativeLayout relativeFourth,
      NestedScrollView scrollView,
      TextView textFirst,
      TextView textSecond,
      TextView textThird,
      LinearLayout linearFourth,
      TextView textFourth,
      TextView textFifth,
      TextView textSixth,
      TextView textSeventh,
      TextView textEighth,
      TextView textNinth,
      TextView textTenth,
      TextView textEleventh,
      TextView textTwelfth,
      TextView textThirteenth,
      TextView textFourteenth,
      TextView textFifteenth,
      TextView textSixteenth,
      TextView textSeventeenth,
      TextView textEighteenth,
      TextView textCompass,
      TextView textTwentieth,
      TextView textTwentyFirst,
      TextView textTwentySecond,
      TextView textTwentyThird,
      TextView textTwentyFourth,
      TextView textTwentyFifth,
      TextView textTwentySixth,
      TextView textTwentySeventh,
      TextView textTwentyEighth,
      TextView textTwentyNinth,
      TextView textThirtieth,
      TextView textThirtyFirst,
      TextView textThirtySecond,
      TextView textThirtyThird,
      View viewFirst,
      View viewSecond,
      View viewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowTagPrimary = flowTagPrimary;
    this.flowTagSecondary = flowTagSecondary;
    this.imageLeading = imageLeading;
    this.imageTrailing = imageTrailing;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.recyclerThird = recyclerThird;
    this.relativeFirst = relativeFirst;
    this.relativeSecond = relativeSecond;
    this.relativeThird = relativeThird;
    this.relativeFourth = relativeFourth;
    this.scrollView = scrollView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.linearFourth = linearFourth;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.textThirteenth = textThirteenth;
    this.textFourteenth = textFourteenth;
    this.textFifteenth = textFifteenth;
    this.textSixteenth = textSixteenth;
    this.textSeventeenth = textSeventeenth;
    this.textEighteenth = textEighteenth;
    this.textCompass = textCompass;
    this.textTwentieth = textTwentieth;
    this.textTwentyFirst = textTwentyFirst;
    this.textTwentySecond = textTwentySecond;
    this.textTwentyThird = textTwentyThird;
    this.textTwentyFourth = textTwentyFourth;
    this.textTwentyFifth = textTwentyFifth;
    this.textTwentySixth = textTwentySixth;
    this.textTwentySeventh = textTwentySeventh;
    this.textTwentyEighth = textTwentyEighth;
    this.textTwentyNinth = textTwentyNinth;
    this.textThirtieth = textThirtieth;
    this.textThirtyFirst = textThirtyFirst;
    this.textThirtySecond = textThirtySecond;
    this.textThirtyThird = textThirtyThird;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }
}
