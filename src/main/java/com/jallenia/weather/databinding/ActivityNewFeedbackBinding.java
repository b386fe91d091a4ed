/*
 * Holds nine views of a feedback layout, each assigned once by the constructor: the etDesc and
 * etPhone EditTexts, a FlowTagLayout, a LinearLayout, a RelativeLayout, an ImageView, and the
 * ivBack, tvCount and tvSubmit TextViews.
 */
package com.jallenia.weather.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jallenia.weather.view.flowtag.FlowTagLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FlowTagLayout ftQuick;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llQuick;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * etDesc and etPhone share a type, as do ivBack, tvCount and tvSubmit. Swapping any two of those
   * in a call compiles yet wires the wrong view, and no argument is checked for null.
   */
  protected ActivityNewFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDesc, EditText etPhone, FlowTagLayout ftQuick, TextView ivBack, ImageView ivImg, LinearLayout llQuick, RelativeLayout rlQuestion, TextView tvCount, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.etPhone = etPhone;
    this.ftQuick = ftQuick;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.llQuick = llQuick;
    this.rlQuestion = rlQuestion;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
  }
}
