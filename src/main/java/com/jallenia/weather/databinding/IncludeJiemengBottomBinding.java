/*
 * Gives typed, final access to the three views of the include_jiemeng_bottom layout: an entry
 * TextView, a RecyclerView and the root LinearLayout. A subclass finds them and passes them
 * through the protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of layout include_jiemeng_bottom, set once in the constructor. */
public abstract class IncludeJiemengBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView jiemengEntry;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView jiemengRecycler;

  @NonNull
  public final android.widget.LinearLayout jiemengRoot;

  /**
   * The argument order is alphabetical by field name; jiemengRoot comes last even though it is the
   * root view.
   */
  protected IncludeJiemengBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView jiemengEntry, androidx.recyclerview.widget.RecyclerView jiemengRecycler, android.widget.LinearLayout jiemengRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jiemengEntry = jiemengEntry;
    this.jiemengRecycler = jiemengRecycler;
    this.jiemengRoot = jiemengRoot;
  }
}
