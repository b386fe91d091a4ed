/*
 * Fills FragmentCityCenterBinding from an inflated layout with a LinearLayout root. The public
 * constructor has mapBindings walk the view tree into a nine-slot array guided by sViewsWithIds.
 * The private constructor casts slots 1 to 8 into the superclass fields, then tags the root and
 * schedules the first pass. With no variables or observed fields, mDirtyFlags is the only state,
 * shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCityCenterBindingImpl extends FragmentCityCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are the views with ids, in layout order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.searchContainer, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.editCityButton, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycleList, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.switchContainer, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.expandText, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.expandIcon, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.addCityButton, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.adContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCityCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCityCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in superclass parameter order: adContainer is slot 8, addCityButton slot 7 and
        // editCityButton slot 2. If the layout order changes, the slot numbers in sViewsWithIds
        // change and these indices must follow them.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag after mapping, then calling setRootTag, leaves the binding
        // findable from the root view.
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
        // Every variable id is reported as accepted, although the layout declares none and nothing
        // is stored.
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
