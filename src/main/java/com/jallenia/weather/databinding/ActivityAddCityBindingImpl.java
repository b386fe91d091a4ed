/*
 * Builds the add-city binding from an inflated root. mapBindings walks the view tree once, puts
 * each view whose id is in sViewsWithIds into the slot that table names, and puts the top view in
 * slot 0. The private constructor then hands those slots to the base class. The layout binds no
 * expressions, so the rest is a dirty-flag cycle: invalidateAll marks the binding dirty and asks
 * for a rebind, hasPendingBindings reports the flag, and executeBindings clears it.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddCityBindingImpl extends ActivityAddCityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 are the views with ids, in layout order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.placeholderView, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.contentView, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.etPlace, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.layoutLocation, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvLocation, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.hotPlaceTitle, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rvHotPlace, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.placeTitle, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rvPlace, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.searchTitle, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rvSearchPlace, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is the eleven mapped slots plus slot 0, so every slot number in
        // sViewsWithIds must stay below 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of the matching field, not the next slot: etPlace, the second
        // argument, comes from slot 3, and tvLocation, the last, from slot 5. A view of another
        // class at that id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns and sets all 64 bits. This call
        // then narrows the flag to 1, so the binding reports pending work until its first
        // executeBindings.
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
        // No expressions exist, so resetting the flag is the entire pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
