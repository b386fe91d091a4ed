/*
 * Declares no view fields of its own; WidgetLifeQualityBindingImpl passes only the root and the
 * component up to ViewDataBinding.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A layout no code inflates: the root only.
 */
public abstract class WidgetLifeQualityBinding extends ViewDataBinding {
  protected WidgetLifeQualityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
