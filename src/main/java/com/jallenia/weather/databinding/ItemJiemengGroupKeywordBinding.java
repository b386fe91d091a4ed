/*
 * Exposes the one TextView of item_jiemeng_group_keyword, which is also the layout's root; the
 * Impl subclass passes it up through the protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout item_jiemeng_group_keyword, set once in the constructor. */
public abstract class ItemJiemengGroupKeywordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvKeyword;

  protected ItemJiemengGroupKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView tvKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKeyword = tvKeyword;
  }
}
