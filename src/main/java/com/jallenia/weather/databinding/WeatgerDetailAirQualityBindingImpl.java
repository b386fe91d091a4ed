/*
 * Binds the air-quality block. mapBindings fills seven slots: slot 0 is the root LinearLayout, and
 * slots 1 to 6 are the pollutant TextViews from the id table below. The private constructor
 * reorders them into the parent's alphabetical parameters. The layout holds no variables, so
 * rebinding only clears the dirty flag.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WeatgerDetailAirQualityBindingImpl extends WeatgerDetailAirQualityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots follow this table, from tvPm25 as 1 through tvO3 as 6, not the field order.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvPm25, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvPm10, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvSo2, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvNo2, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvCo, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvO3, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WeatgerDetailAirQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root plus six ids, so it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WeatgerDetailAirQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read against the table, tvCo is slot 5, tvNo2 4, tvO3 6, tvPm10 2, tvPm25 1 and tvSo2 3.
        // Every slot is a TextView, so a wrong index would put a value in the wrong label without
        // any cast error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag; setRootTag then attaches this binding to root.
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
