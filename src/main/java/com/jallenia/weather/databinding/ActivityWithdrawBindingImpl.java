/*
 * Builds the withdraw page binding from an inflated view tree. mapBindings fills a sixteen-slot
 * array: slot 0 is the FrameLayout root, slots 1 to 14 come from the view-id table, and slot 15
 * holds the binding of the included guide layout. The private constructor casts each slot to the
 * type its parent field expects and passes the slots in the parent's parameter order, which
 * differs from slot order. The dirty-flag methods only track whether a rebind is pending, since
 * nothing in the layout is bound to data.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per slot. Entry 0 says the root view contains a single
        // include, of the guide layout, and that its binding goes into slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_guide_withdrawal_time"},
            new int[] {15},
            new int[] {com.frkjwys.fulltimeweather.R.layout.dialog_guide_withdrawal_time});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 1);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_title, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_fourth, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_fifth, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_third, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view1, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view2, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view3, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_second, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.root_layout, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_first, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.content_layout, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_sixth, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_container, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover the root, the fourteen tagged views and the include at slot 15. The count
        // must exceed 15, the highest slot read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example, tvFifth
        // reads slot 4 and tvFirst reads slot 11, matching the id table above, so changing either
        // list needs the other changed to match.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (com.jallenia.weather.databinding.DialogGuideWithdrawalTimeBinding) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last, after every field and the root tag are set, so the requested
        // rebind sees a complete binding. hasPendingBindings then reports true until
        // executeBindings runs.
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
