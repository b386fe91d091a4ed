/*
 * Gives typed access to the privacy dialog's views and offers a static inflate for building it.
 * DataBindingUtil.inflate creates the concrete binding for the layout, and that binding fills
 * these final fields once in the constructor. Callers obtain an instance through inflate and then
 * use the fields.
 */
package com.jallenia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.frkjwys.fulltimeweather.R;
import com.jallenia.weather.view.SmoothCheckBox;

/**
 * The privacy dialog: welcome and explanation texts, the permission list, the agreement links, accept (area or box) and decline.
 */
public abstract class DialogYinsiNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final LinearLayout allowLayout;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final TextView dearText;

  @NonNull
  public final TextView desc1Text;

  @NonNull
  public final TextView desc2Text;

  @NonNull
  public final TextView notAllowText;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Parameters run in alphabetical field order, and the subclass must pass its views in exactly
   * this order.
   */
  protected DialogYinsiNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, LinearLayout allowLayout, SmoothCheckBox checkBox, TextView dearText, TextView desc1Text, TextView desc2Text, TextView notAllowText, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.allowLayout = allowLayout;
    this.checkBox = checkBox;
    this.dearText = dearText;
    this.desc1Text = desc1Text;
    this.desc2Text = desc2Text;
    this.notAllowText = notAllowText;
    this.recycleView = recycleView;
  }

  /**
   * Passes a null parent with attachToParent false, so the returned binding's root is detached.
   * The caller must place it, for example with a dialog's setContentView.
   */
  @NonNull
  public static DialogYinsiNewBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_yinsi_new, null, false);
  }
}
