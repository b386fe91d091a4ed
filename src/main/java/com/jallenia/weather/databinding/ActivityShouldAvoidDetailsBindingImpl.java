/*
 * Turns an inflated layout with a LinearLayout root into the nine typed view fields of
 * ActivityShouldAvoidDetailsBinding. The public constructor asks mapBindings for a ten-slot array
 * using the id table built once in the static block, and the private constructor casts the slots,
 * tags the root and requests a rebind. mDirtyFlags, read and written under this object's lock, is
 * the only state; with no variables or expressions, a rebind pass just zeroes it.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShouldAvoidDetailsBindingImpl extends ActivityShouldAvoidDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only uses the id table.
        sIncludes = null;
        // Nine ids fill slots 1 to 9 in layout order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_fit_num, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_num, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_desc, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_begin_data, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_end_data, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sw_switch, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_should_avoid_details, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShouldAvoidDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityShouldAvoidDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects recycleShouldAvoidDetails second, so slot 9 is cast to RecyclerView
        // before slot 8 becomes the Switch; each cast must match the view class in the layout or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's tag from the root so that setRootTag can record this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass only after all views are stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending pass, then requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the value is discarded and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass: nothing is bound, so clearing the flag ends it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
