/*
 * Creates the binding for the jiemeng search layout. It maps one included input layout, three
 * id-tagged views and the LinearLayout root into a five-slot array. These are passed to the parent
 * in its parameter order, and then the root is tagged with this binding. invalidateAll sets
 * mDirtyFlags to 1 and requests a rebind. executeBindings resets the flags to 0 without touching
 * views, and hasPendingBindings reports whether they are non-zero.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityJiemengSearchBindingImpl extends ActivityJiemengSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the five slots requested from mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include tagged include_jiemeng_search_input in the root goes to slot 1, so the plain
        // views begin at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_jiemeng_search_input"},
            new int[] {1},
            new int[] {com.frkjwys.fulltimeweather.R.layout.include_jiemeng_search_input});
        sViewsWithIds = new android.util.SparseIntArray();
        // The array reads 0 root, 1 search include, 2 iv_back, 3 tv_empty, 4 rv_result.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_empty, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rv_result, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityJiemengSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityJiemengSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from slot order: rvResult takes bindings[4] and tvEmpty
        // takes bindings[3].
        super(bindingComponent, root, 0
            , (com.jallenia.weather.databinding.IncludeJiemengSearchInputBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // This throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No variable is kept, yet true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only ends the pending state; no view receives data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
