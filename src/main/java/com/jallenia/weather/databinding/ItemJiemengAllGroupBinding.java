/*
 * Exposes the layout's one RecyclerView as a final public field; ItemJiemengAllGroupBindingImpl
 * finds that view and passes it up through the protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout item_jiemeng_all_group, set once in the constructor. */
public abstract class ItemJiemengAllGroupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItem;

  protected ItemJiemengAllGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
  }
}
