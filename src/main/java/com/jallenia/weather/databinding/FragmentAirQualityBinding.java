/*
 * Exposes the views of an air-quality screen as final fields: an ad container, two images, a
 * recycler list, a suggestion text and ten numbered value texts. Each field is set once in the
 * constructor from views the subclass maps, so each reference stays fixed for the life of the
 * binding.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The air-quality tab: the place's AQI, level, time, advice, the six pollutants, the hourly list, share and the ad.
 */
public abstract class FragmentAirQualityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ImageView icon3Image;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView suggestText;

  @NonNull
  public final TextView value10Text;

  @NonNull
  public final TextView value1Text;

  @NonNull
  public final TextView value2Text;

  @NonNull
  public final TextView value3Text;

  @NonNull
  public final TextView value4Text;

  @NonNull
  public final TextView value5Text;

  @NonNull
  public final TextView value6Text;

  @NonNull
  public final TextView value7Text;

  @NonNull
  public final TextView value8Text;

  @NonNull
  public final TextView value9Text;

  /**
   * Parameter order is alphabetical by field name, which puts value10Text before value1Text. The
   * subclass must pass views in exactly that order, and because the types match, a mismatch still
   * compiles but binds the wrong text.
   */
  protected FragmentAirQualityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adFrameLayout, ImageView icon3Image, ImageView ivRight, RecyclerView recyclerView, TextView suggestText, TextView value10Text, TextView value1Text, TextView value2Text, TextView value3Text, TextView value4Text, TextView value5Text, TextView value6Text, TextView value7Text, TextView value8Text, TextView value9Text) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned before any binding pass can run, since the subclass calls invalidateAll
    // only after this constructor returns.
    this.adFrameLayout = adFrameLayout;
    this.icon3Image = icon3Image;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.suggestText = suggestText;
    this.value10Text = value10Text;
    this.value1Text = value1Text;
    this.value2Text = value2Text;
    this.value3Text = value3Text;
    this.value4Text = value4Text;
    this.value5Text = value5Text;
    this.value6Text = value6Text;
    this.value7Text = value7Text;
    this.value8Text = value8Text;
    this.value9Text = value9Text;
  }
}
