/*
 * Maps an inflated layout with a RelativeLayout root onto the 22 view fields of
 * ActivitySmartLotBinding. The static block numbers each id by layout order, mapBindings walks the
 * tree into a 23-slot array, and the private constructor casts every slot into its parent
 * parameter before tagging the root and requesting a rebind. No variables or expressions exist, so
 * mDirtyFlags is the only state and a rebind pass only clears it.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySmartLotBindingImpl extends ActivitySmartLotBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 1 to 22 follow layout order, so iv_back comes first and lv_smart_lot last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_share, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_lunar_date, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_sign_hover, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_sign_first, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_sign, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_smart, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_smart_title, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_sign_poems, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_smart_sign_off, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_smart_lot_one_more, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.nv_smart_lot_details, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_smart_sign, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_jie_shuo_title, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_ji_xiong, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_xian_ji, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_sign_poems_jie, 17);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_jie_qian_shi, 18);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_jie_shuo, 19);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_fortune, 20);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_ani, 21);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lv_smart_lot, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySmartLotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus 22 mapped ids. This must grow if an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySmartLotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's field-name order: the third argument, ivSignFirst, is slot 5,
        // and the seventh, lvSmartLot, is slot 22. Every cast must match the layout's view class
        // at that slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        // The root is a RelativeLayout here, so this cast fails if the layout's root element
        // changes class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled pass never sees a missing view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit used; requestRebind then schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means pending, which includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared: the value is dropped and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so zeroing the flag is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
