/*
 * Keeps the retry dialog's three views as final fields set once by the constructor. The concrete
 * subclass supplies them from its slot array, and no data is bound to them.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The guest-login retry dialog: close icon and its two buttons.
 */
public abstract class DialogSplashLoginFailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * In the subclass, tvNotNowLogin is slot 3 and tvVisitLogin is slot 2, the reverse of their
   * order here.
   */
  @NonNull
  public final TextView tvNotNowLogin;

  @NonNull
  public final TextView tvVisitLogin;

  protected DialogSplashLoginFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvNotNowLogin, TextView tvVisitLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvNotNowLogin = tvNotNowLogin;
    this.tvVisitLogin = tvVisitLogin;
  }
}
