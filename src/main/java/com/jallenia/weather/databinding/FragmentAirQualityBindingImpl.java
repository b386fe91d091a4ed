/*
 * Builds the air-quality binding from an inflated layout whose root is a ScrollView. mapBindings
 * walks the tree into a sixteen-slot array, and sViewsWithIds places the fifteen views with ids in
 * slots 1 to 15. The private constructor then casts each slot into its superclass field. The
 * layout declares no variables or observed fields, so mDirtyFlags is the only state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAirQualityBindingImpl extends FragmentAirQualityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order: value10_text comes first at slot 1 and value1_text at slot 4,
        // so a slot number says nothing about the digit in a view's name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value10_text, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_right, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value2_text, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value1_text, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value3_text, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.suggest_text, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value4_text, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value5_text, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value6_text, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value7_text, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value8_text, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.value9_text, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycler_view, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.icon3_image, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ad_frame_layout, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAirQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is the fifteen views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAirQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The ad container is slot 15, icon3 slot
        // 14 and ivRight slot 2, then come the texts, for example value10Text at slot 1 and
        // value1Text at slot 4. Each cast fails during construction if the layout's view has
        // another type.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding dirty, so a pass is scheduled even though no
        // caller has set anything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending. 0x1 is the single bit used, since
                // there are no variables to track.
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
