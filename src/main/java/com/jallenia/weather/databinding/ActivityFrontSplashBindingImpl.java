/*
 * Builds the splash binding by mapping the root, the ad container and one included layout into a
 * three-slot array, then passes slots 2 and 1 to the parent constructor. After the fields are
 * stored, the root's tag is cleared, the binding is attached to the root, and invalidateAll marks
 * the binding dirty and calls requestRebind. executeBindings only clears that mark. The dirty bit
 * is the only state shared by the methods, and it is always read or written under the object's
 * lock.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFrontSplashBindingImpl extends ActivityFrontSplashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the three binding slots, and only slot 0, the root, contains an
        // include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include tagged include_splash_layout_loading inside the root is bound into
        // bindings[2], so the array reads 0 root, 1 ad container, 2 loading binding, and
        // mapBindings is asked for 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_splash_layout_loading"},
            new int[] {2},
            new int[] {com.frkjwys.fulltimeweather.R.layout.include_splash_layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad container's id gets slot 1, the one plain view looked up by id.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.splashAdContainer, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityFrontSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFrontSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This passes 1 as the local field count, although onFieldChange below returns false for
        // every field id.
        super(bindingComponent, root, 1
            , (com.jallenia.weather.databinding.IncludeSplashLayoutLoadingBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is set to exactly 1 rather than OR-ed, which also replaces the all-ones
                // start value the field initializer gives.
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
        // This only clears the dirty bit and writes nothing to any view, so after the scheduled
        // pass hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
