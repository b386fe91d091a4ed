/*
 * Builds the feedback binding. An id table routes nine child views into slots 1 to 9 of the array
 * mapBindings fills, and the private constructor casts each slot to the parent's field type while
 * the root LinearLayout stays in mboundView0. The layout binds no data, so the dirty flag only
 * tracks whether an empty rebind is pending.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewFeedbackBindingImpl extends ActivityNewFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0, so mapBindings gets 10 slots. The constructor reorders them:
        // et_desc in slot 5 goes first as etDesc, and et_phone in slot 8 goes second as etPhone.
        // An edited entry needs its matching cast changed too.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_question, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_quick, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ft_quick, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.et_desc, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_count, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_img, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.et_phone, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_submit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNewFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast of slot 4 to FlowTagLayout fails at run time if the view with id ft_quick is of
        // another type.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (com.jallenia.weather.view.flowtag.FlowTagLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock keeps it consistent with executeBindings, which clears
        // it under the same lock.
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

    /**
     * Nothing is evaluated; clearing the flags is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
