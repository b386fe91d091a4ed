/*
 * Creates the binding for the jiemeng group layout. It places one included title layout and two
 * RecyclerViews, plus the LinearLayout root, into a four-slot array, and the parent stores them.
 * The constructor then attaches this binding to the root and calls invalidateAll. That sets the
 * single dirty bit that hasPendingBindings reports and executeBindings clears, and this bit is the
 * only state the methods share.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityJiemengGroupBindingImpl extends ActivityJiemengGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the four slots that mapBindings fills below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include tagged include_jiemeng_class_title inside the root (slot 0) is bound into
        // slot 1, so ids listed in the id table start at 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_jiemeng_class_title"},
            new int[] {1},
            new int[] {com.frkjwys.fulltimeweather.R.layout.include_jiemeng_class_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The array reads 0 root, 1 title include, 2 rv_class, 3 rv_keyword.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rv_class, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rv_keyword, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityJiemengGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityJiemengGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This throws ClassCastException if slot 1 does not hold an
        // IncludeJiemengClassTitleBinding, which happens if the include's layout changes type.
        super(bindingComponent, root, 0
            , (com.jallenia.weather.databinding.IncludeJiemengClassTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty until executeBindings resets it.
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
        // This clears the flag only; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
