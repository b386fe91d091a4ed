/*
 * Fills the abstract binding from an inflated view tree. mapBindings walks the root and drops each
 * view into an 18-entry array at the slot the static map gives its id. The private constructor
 * hands seventeen casts to the parent, keeps slot 0 as its own rootLayout, tags the root and
 * schedules a first pass. A single dirty flag under the instance lock links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPrizeDetailBindingImpl extends ActivityPrizeDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once per class; it maps each id to a slot from 1 to 17, leaving slot 0 for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id appBar is stored at bindings[1] and cast to AppBarLayout as
        // the parent's first view argument.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.appBar, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.collapsingToolbar, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_prize, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_back, 4);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_name, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_periods, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_price, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_prize_count, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_lottery_ticket, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_coupon_count, 10);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_time, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_prize_person_count, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_coupon_title, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_coupon, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_coupon_video, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_coupon, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_btn, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityPrizeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slot 0 plus slots 1 to 17; a new id mapped to slot 18 would need this raised
        // to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPrizeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots: ivCouponTitle receives
        // bindings[13] and ivPrize receives bindings[3]. The 0 local field count matches
        // onFieldChange watching nothing.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // The root, a CoordinatorLayout, is not among the parent's views, so this class keeps it
        // in its own field in order to clear its tag.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the requested pass follows full construction; it leaves the flag at 0x1
        // until executeBindings runs.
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

    /**
     * Returns true for any variableId and keeps nothing.
     */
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
