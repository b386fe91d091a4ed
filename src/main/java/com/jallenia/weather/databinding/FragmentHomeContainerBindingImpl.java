/*
 * Builds the home container binding from a layout whose FrameLayout root is itself a public field.
 * mapBindings walks the tree into a ten-slot array, and sViewsWithIds places the nine views with
 * ids in slots 1 to 9. Slot 0 goes straight to the superclass as clRoot instead of into a private
 * field. There are no variables or observed fields, so mDirtyFlags alone records pending work
 * between invalidateAll and executeBindings.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeContainerBindingImpl extends FragmentHomeContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Here slot order matches field order, so each parameter maps to the slot of the same
        // number, apart from clRoot at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.accurateIcon, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.homeViewPager, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivPosition, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.locationLayout, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.pointLayout, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.positionText, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.shareIcon, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.topLayout, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvLocationStatus, 9);
    }
    // views

    public FragmentHomeContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout cast on slot 0 means the layout's root must be a FrameLayout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root is reached through clRoot, since there is no private root field. Its tag is
        // cleared after mapping, and setRootTag then attaches this binding.
        this.clRoot.setTag(null);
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
        // Returns true for any id while storing nothing, as there is no variable to set.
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
