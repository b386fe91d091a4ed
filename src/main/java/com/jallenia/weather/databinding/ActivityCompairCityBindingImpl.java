/*
 * Builds the city-compare binding in two steps. mapBindings fills a 20-slot array from the id
 * table, and the private constructor casts every slot into the matching field of the base class.
 * No expressions or variables are bound, so the binding's later life is only the dirty flag.
 * invalidateAll sets it and requests a pass, hasPendingBindings reads it, and executeBindings
 * clears it. All three touch the flag under this object's lock.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCompairCityBindingImpl extends ActivityCompairCityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 19 are the views with ids, in layout order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // The Local side takes slots 3 to 10 and the Other side slots 11 to 18, so each view and
        // its twin are always 8 slots apart. For example, tvNameLocal is 5 and tvNameOther is 13.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivBack, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivRight, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.llLocal, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvTitleLocal, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvNameLocal, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivStatusLocal, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvTemplineLocal, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvStateLocal, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvShiduLocal, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvUlLocal, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.llOther, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvTitleOther, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvNameOther, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivStatusOther, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvTemplineOther, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvStateOther, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvShiduOther, 17);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvUlOther, 18);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.flAd, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompairCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the nineteen mapped slots plus slot 0, which holds the top LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCompairCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pairing follows fields, not slots. The first parameter, flAd, takes slot 19, and
        // ivStatusLocal and ivStatusOther take 6 and 14. Pairing the wrong slot compiles when the
        // types agree and throws ClassCastException when they differ.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so the binding can be found from that
        // view, after the top view's plain tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 before requestRebind means hasPendingBindings answers true
                // from here until executeBindings runs.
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
            // Nothing is kept: the result is true for every id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this reports no change and never
        // triggers a rebind.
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
