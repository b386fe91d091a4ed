/*
 * Exposes no view fields; it only forwards its component, root and observed-field count to
 * ViewDataBinding.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A screen layout no code opens: the root only.
 */
public abstract class ActivityWrapperBinding extends ViewDataBinding {
  protected ActivityWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
