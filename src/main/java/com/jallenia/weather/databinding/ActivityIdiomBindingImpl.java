/*
 * Creates the idiom screen binding. It maps fourteen id-tagged views plus the ScrollView root into
 * a fifteen-slot array and hands them to the parent in parameter order. The constructor then
 * clears the root's tag and registers this binding on the root through setRootTag. Last, it calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings clears
 * that bit without touching any view, and hasPendingBindings just reports whether the bit is still
 * set, so the three methods cooperate only through mDirtyFlags under the object's lock.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIdiomBindingImpl extends ActivityIdiomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each R.id is given a slot in the bindings array from 1 to 14. Slot 0 is kept for the
        // root, which makes the count passed to mapBindings 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ezi, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.yNmtkCm, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.suzg, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sR, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.WYRJDvMB4n, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.AfpQAbYG0, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.wcB, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.IOU6Wt, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.VR, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.k57VNl19R, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.YqKr2PeyAU, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.EcG, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.FkM0cOx, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.HrvNc1iY, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityIdiomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and stores each view whose id is in sViewsWithIds at
        // that id's slot. An id that is absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityIdiomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // AfpQAbYG0 comes first and takes bindings[6] because its id was put at 6 above, while
        // ezi, ninth in the list, takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        // The root is a ScrollView here; if the layout's root type changes, this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must run last, after every field is assigned, so the first scheduled pass finds a
        // fully built object.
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
        // No binding variables exist, so the value is never stored, yet true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 ends the pending state that invalidateAll started; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
