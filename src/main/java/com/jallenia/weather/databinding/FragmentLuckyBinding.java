/*
 * Exposes seven views of a lucky screen as final fields, set once in the constructor from views a
 * subclass maps out of the layout. The fields are typed exactly as two LinearLayouts, an
 * ImageView, a ProgressBar and three TextViews, so each mapped view must be of that class.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The lucky wheel: winners marquee, rule button, the 3x3 wheel, the phone-fragment progress and the banner container.
 */
public abstract class FragmentLuckyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView luckyText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LinearLayout viewLottery;

  /**
   * Parameters follow alphabetical field order, with contentLayout first and viewLottery last.
   */
  protected FragmentLuckyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, ImageView iconImage, ProgressBar loadingProgress, TextView luckyText, TextView messageText, TextView resultText, LinearLayout viewLottery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.loadingProgress = loadingProgress;
    this.luckyText = luckyText;
    this.messageText = messageText;
    this.resultText = resultText;
    this.viewLottery = viewLottery;
  }
}
