/*
 * Gives typed access to the strict-mode agreement dialog's views and offers a static inflate that
 * builds the layout without a parent. The concrete subclass fills the final fields once when
 * DataBindingUtil inflates the layout. Callers therefore obtain an instance through inflate and
 * then read the fields, instead of calling the protected constructor.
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
 * The strict agreement dialog: as the privacy dialog, the box must be ticked before accepting; an ad below.
 */
public abstract class DialogAgreementStrictModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvDear;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvNotAllow;

  protected DialogAgreementStrictModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContent, SmoothCheckBox checkBox, RecyclerView recycleView, TextView tvAgreement, TextView tvAllow, TextView tvDear, TextView tvDesc1, TextView tvDesc2, TextView tvNotAllow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.checkBox = checkBox;
    this.recycleView = recycleView;
    this.tvAgreement = tvAgreement;
    this.tvAllow = tvAllow;
    this.tvDear = tvDear;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvNotAllow = tvNotAllow;
  }

  /**
   * Inflates with a null parent and attachToParent false. The root therefore receives no layout
   * params from a parent, and the caller must place the returned root view itself, for example as
   * a dialog's content view.
   */
  @NonNull
  public static DialogAgreementStrictModeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_agreement_strict_mode, null, false);
  }
}
