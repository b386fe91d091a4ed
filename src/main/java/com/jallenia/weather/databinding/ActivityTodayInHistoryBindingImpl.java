/*
 * Builds the binding for the same screen from an inflated root. mapBindings fills an eight-slot
 * array, placing each id'd view at the slot given by the static table. The private constructor
 * casts seven slots into the parent's fields and keeps slot 0, the root LinearLayout, for itself.
 * No data is bound, so the flag work below only tracks whether a rebind is pending.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTodayInHistoryBindingImpl extends ActivityTodayInHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from rl_title at 1 to rv_history at 7; slot 0 is reserved for the root and
        // never appears here.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_title, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_today, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_before, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_current, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_after, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rv_history, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTodayInHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTodayInHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are taken in the parent's parameter order, not slot order. For example, rlTitle
        // comes from slot 1 but is the third argument, and tvAfter from slot 6 is the fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after the line above has cleared the root's plain
        // tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
