/*
 * Base class of the one-key login layout's binding; it only passes its component, root view and
 * field count to ViewDataBinding.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginOneKeyBinding extends ViewDataBinding {
  protected ActivityLoginOneKeyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
