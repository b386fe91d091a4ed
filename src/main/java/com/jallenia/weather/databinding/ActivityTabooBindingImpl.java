/*
 * Fills ActivityTabooBinding's eight view fields from an inflated layout whose root is a
 * LinearLayout. The static id table gives each id a slot in layout order, mapBindings builds a
 * nine-slot array, and the private constructor casts the slots into the parent's parameters, tags
 * the root and schedules a rebind. No variables or expressions exist, so mDirtyFlags, guarded by
 * this object's lock, is the only state and a pass just resets it.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTabooBindingImpl extends ActivityTabooBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_container is slot 1, so it precedes the views after it in layout order; slots run 1
        // to 8.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_container, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_first, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_second, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view_second, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_first, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view_first, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_second, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_first, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTabooBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTabooBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered into field-name order: ivFirst is slot 2, and rlContainer, fourth in the call,
        // is slot 1. A wrong index or class here throws ClassCastException or binds the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        // The root LinearLayout's layout tag is cleared, and setRootTag then records this binding
        // on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass runs with every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit in use, then schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist: the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass is only this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
