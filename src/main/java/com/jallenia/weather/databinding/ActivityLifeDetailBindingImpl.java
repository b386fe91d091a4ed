/*
 * Creates the life-index detail binding. It registers eighteen view ids at slots 1 to 18, lets
 * mapBindings gather them with the LinearLayout root at slot 0 into a nineteen-slot array, and
 * passes them to the parent in its parameter order. The constructor finishes by clearing the
 * root's tag and attaching this binding to it, then calls invalidateAll, which sets the single
 * dirty bit and requests a rebind. executeBindings clears that bit without writing to any view,
 * and hasPendingBindings reads it. All three access mDirtyFlags under the object's lock.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLifeDetailBindingImpl extends ActivityLifeDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots follow the order of registration here, from backIcon at 1 to adContentLayout
        // at 18. With slot 0 reserved for the root, the count handed to mapBindings is 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.backIcon, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.toolbarTitleText, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.shareIcon, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.desIcon, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.titleText, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.desText, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.temText, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.desTitleText, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.detailText, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.yesterdayWeatherLayout, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivYDes, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.yesterdayWeatherDesText, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.yesterdayWeatherText, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivTDes, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tomorrowWeatherDesText, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tomorrowWeatherText, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recyclerView, 17);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.adContentLayout, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLifeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A view whose id is missing from the inflated layout leaves its slot null, and that null
        // then reaches a field marked @NonNull.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLifeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in the parent's alphabetical parameter order, not slot order. For example,
        // adContentLayout comes first but reads bindings[18], backIcon reads bindings[1], and
        // yesterdayWeatherText, the last parameter, reads bindings[13].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // This throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after every field is set, so the rebind it schedules sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This narrows the initial all-ones mask (-1L) to exactly 1, so a single bit
                // stands for pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This resets the flags only; no view content changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
