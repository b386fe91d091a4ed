/*
 * Holds direct references to eleven views of a login layout, so screen code can read the two
 * EditTexts and attach listeners to the rest without calling findViewById. Eight of the fields are
 * TextViews, one is an ImageView, and each is set once by a concrete subclass through the
 * protected constructor.
 */
package com.jallenia.weather.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearPasswordIcon;

  @NonNull
  public final TextView clearUsernameIcon;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final ImageView passwordToggleIcon;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  protected ActivityLoginBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearPasswordIcon, TextView clearUsernameIcon, EditText etCode, EditText etPhone, TextView forgetPasswordText, TextView loginButton, ImageView passwordToggleIcon, TextView protocolText, TextView sendCodeText, TextView tipText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearPasswordIcon = clearPasswordIcon;
    this.clearUsernameIcon = clearUsernameIcon;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.forgetPasswordText = forgetPasswordText;
    this.loginButton = loginButton;
    this.passwordToggleIcon = passwordToggleIcon;
    this.protocolText = protocolText;
    this.sendCodeText = sendCodeText;
    this.tipText = tipText;
    this.titleText = titleText;
  }
}
