/*
 * Abstract base for the lunar layout binding with no child view fields, so only the root and
 * ViewDataBinding's own methods are reachable. Its constructor passes its three arguments straight
 * to super.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout activity_lunar, set once in the constructor. */
public abstract class ActivityLunarBinding extends ViewDataBinding {
  protected ActivityLunarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
