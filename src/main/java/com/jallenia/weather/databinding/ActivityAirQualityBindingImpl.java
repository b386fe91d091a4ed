/*
 * Creates the air-quality binding from an inflated root in two steps. mapBindings fills a 21-slot
 * array using the id-to-slot table, then the private constructor casts each slot into the field it
 * belongs to. No expressions or variables are bound, so after construction only the dirty flag
 * moves. invalidateAll sets it and asks for a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. Every access to the flag in these methods happens
 * under this object's lock.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAirQualityBindingImpl extends ActivityAirQualityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order, from 1 for ivBack to 20 for adContainer. Slot 0 is
        // kept for the top view, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivBack, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvTitle, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivRight, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvAqi, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivAqiLevel, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvAqiLevel, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvUpdateTime, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvAqiSuggest, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvPm25, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvPm10, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvSo2, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvNo2, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvCo, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvO3, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rvHourAirQuality, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.llLineLegend, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.btnLineMode, 17);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.btnFormMode, 18);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rvRecentWeather, 19);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.adContainer, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAirQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is twenty mapped slots plus slot 0. mapBindings returns an array of exactly that
        // size, and views whose ids are not listed get no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAirQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are matched to parameters by field, not by slot. The first argument, adContainer,
        // comes from slot 20, and the last, tvUpdateTime, comes from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the top view's plain tag once mapBindings has used it. setRootTag then
        // records this binding on the root, so the binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks one pending pass. requestRebind leaves the pass to the base
                // class, which later calls executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers take, so a reset made in
            // executeBindings on another thread is seen. A non-zero value means a pass is still
            // due.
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
