/*
 * Connects the views of a dialog layout to the typed fields of DialogYinsiNewBinding. The public
 * constructor has mapBindings walk the root view into a nine-slot array, using sViewsWithIds to
 * place each view that has an id, and the private constructor casts those slots into the
 * superclass fields. The layout binds no variables or observables, so the only state is
 * mDirtyFlags. invalidateAll marks it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogYinsiNewBindingImpl extends DialogYinsiNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so the eight ids take slots 1 to 8 and the array size passed to
        // mapBindings is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.dear_text, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.desc1_text, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.desc2_text, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_view, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.agreement_text, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.allow_layout, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.check_box, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.not_allow_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogYinsiNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogYinsiNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the agreement text is
        // slot 5, the check box slot 7 and the recycler slot 4. If the layout holds a view of
        // another type at any of these slots, its cast fails during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jallenia.weather.view.SmoothCheckBox) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
