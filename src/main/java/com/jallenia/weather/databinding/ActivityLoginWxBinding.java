/*
 * Holds the three TextViews of the Wx login layout (ivBack, tvPhoneLogin and tvWechatLogin), each
 * assigned once in the constructor so code can reach them without findViewById.
 */
package com.jallenia.weather.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginWxBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvWechatLogin;

  /**
   * All three parameters are TextViews, so passing them in a different order compiles but swaps
   * the views.
   */
  protected ActivityLoginWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, TextView tvPhoneLogin, TextView tvWechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvWechatLogin = tvWechatLogin;
  }
}
