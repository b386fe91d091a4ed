/*
 * Exposes five views of the item_jiemeng_group row as final public fields: the icon, the name, the
 * more label, an ad container and the keyword RecyclerView. ItemJiemengGroupBindingImpl finds them
 * and hands them up through the protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout item_jiemeng_group, set once in the constructor. */
public abstract class ItemJiemengGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.LinearLayout llAdContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvJiemengKeyword;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The parameters run in alphabetical field order, not layout order, so the subclass must pass
   * each slot of its bindings array to the matching position.
   */
  protected ItemJiemengGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivIcon, android.widget.LinearLayout llAdContent, androidx.recyclerview.widget.RecyclerView rvJiemengKeyword, android.widget.TextView tvMore, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llAdContent = llAdContent;
    this.rvJiemengKeyword = rvJiemengKeyword;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }
}
