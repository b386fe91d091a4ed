/*
 * Builds the binding for the fifteen-view screen. mapBindings fills a sixteen-slot array from the
 * inflated tree, guided by the static id table. The private constructor casts slots 1 to 15 into
 * the parent's fields and keeps slot 0 as the root LinearLayout. invalidateAll, hasPendingBindings
 * and executeBindings share only mDirtyFlags, guarded by synchronized(this). Since nothing is
 * bound from data, the flag merely tracks whether a rebind is pending.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVipInfoBindingImpl extends ActivityVipInfoBinding  {

    /**
     * With no included layouts, mapBindings only collects views from this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot, from iv_back at 1 through rl_ad_unlock at 15, and the
        // constructor relies on these exact numbers.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_rule, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_avatar, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_vip_none, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_name, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_date, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_vip, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_wechat, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_select_wechat, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_video, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_select_video, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_pay, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_price, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_total_day, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_ad_unlock, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVipInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs one entry per slot, 0 through 15, so the count is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVipInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters: ivAvatar from slot 3 comes first and
        // ivBack from slot 1 second. If the layout changes a view's type, the matching cast throws
        // ClassCastException when the screen is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag makes hasPendingBindings return true until the requested rebind
                // runs executeBindings.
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
        // No variables are held, so the id and value are not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed up, so no field change ever marks the binding dirty.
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
