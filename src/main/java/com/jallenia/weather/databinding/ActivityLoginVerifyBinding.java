/*
 * Holds the five views of a verify-login layout: the etPhone and etCode inputs plus the ivBack,
 * tvSendCode and tvLogin TextViews, each set once by a concrete subclass.
 */
package com.jallenia.weather.databinding;

import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginVerifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Both EditTexts, and the three TextViews, share a type within their group, so passing any two
   * of them out of this order compiles but binds the wrong view.
   */
  protected ActivityLoginVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, TextView ivBack, TextView tvLogin, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
    this.tvSendCode = tvSendCode;
  }
}
