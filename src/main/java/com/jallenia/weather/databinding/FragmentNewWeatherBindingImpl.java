/*
 * Maps four view ids of the new weather layout to slots 1–4 and hands a five-slot array to
 * FragmentNewWeatherBinding. The root FrameLayout in slot 0 becomes rootLayout, so unlike the
 * other layouts here no separate private root field is kept. The dirty flag only records whether a
 * rebind is pending, because no variables are bound.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNewWeatherBindingImpl extends FragmentNewWeatherBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivBgTopImg, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recyclerView, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.topAnimation, 4);
    }
    // views

    public FragmentNewWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is root slot 0 plus the four mapped ids, and the slot numbers must agree with the cast
        // indexes below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        // rootLayout is slot 0, the root itself, so its tag is cleared through the inherited
        // field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and 0x1 is the single bit this
                // layout uses.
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
            // Only clears the flag; there is no view state to push, so a rebind pass leaves the
            // views untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
