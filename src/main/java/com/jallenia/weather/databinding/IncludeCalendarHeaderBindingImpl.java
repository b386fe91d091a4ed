/*
 * Fills the calendar header binding from an inflated view tree. A static table maps each view id
 * to a slot in an eight-entry array. The public constructor has mapBindings fill that array from
 * the root, and the private constructor casts each slot into the matching field. The layout binds
 * no variables or observables, so a rebind only clears the dirty flag.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeCalendarHeaderBindingImpl extends IncludeCalendarHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is kept for the root view. The largest slot is 7, which
        // is why 8 is passed to mapBindings as the array size.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.calendar_header_row, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.calendar_date_text, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.calendar_ganzhi, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.smart_lot_entry, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.calendar_header_loading, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_refresh, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_tab_almanac_calendar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeCalendarHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the array that the private
        // constructor unpacks, with slot 0 holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeCalendarHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root LinearLayout, the one view with no id entry in the table; its plain
        // tag is cleared before setRootTag attaches this binding to the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, since there are no variables whose changes would need
                // bits of their own.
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
        // Nothing observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings amounts to clearing the flag;
            // after that hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
