/*
 * Wraps one inflated layout as an object with typed view references. The public constructor has
 * mapBindings collect the views into an array indexed by the slots in the static id map. The
 * private constructor then casts each slot and hands it to the parent in the parent's parameter
 * order, tags the root and schedules a first pass. One long dirty flag, guarded by the instance
 * lock, is shared by three methods: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings resets it.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds direct references to 54 views of this layout plus the root scroll view. The layout
 * declares no variables, so a binding pass does nothing but clear the dirty flag.
 */
public class ActivityNewLunarBindingImpl extends ActivityNewLunarBinding {

    /**
     * Null tells mapBindings there are no included-layout bindings to create, so every slot is
     * filled from this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static, so the id-to-slot table is built once when the class loads and is shared by every
     * instance; keys are view ids and values are array slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at slot 1. Every slot must stay below the 55 passed to mapBindings and must match
        // the cast used for it in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id rl_top lands in bindings[1], which the private constructor
        // casts to RelativeLayout; if that id were given to a different view type, the cast would
        // throw ClassCastException.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_top, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_switch_today, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_share, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_date, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_pre, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_next, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_lunar, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_lunar_des, 10);
        // ft_should_layout takes slot 11 and ft_avoid_layout takes slot 12, yet the constructor
        // passes bindings[12] before bindings[11], because argument order follows the parent's
        // parameters, not the slot numbers.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ft_should_layout, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ft_avoid_layout, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_lunar_luck, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_ad_content, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_see_more, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_details, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_god_wealth, 17);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_god_wealth, 18);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_happy_god, 19);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_happy_god, 20);
        // recycle_ji_shen, recycle_fierce and recycle_time_avoid own the three slots (44, 51, 53)
        // that are cast to RecyclerView.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_mascot, 21);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_mascot, 22);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_yang_gui, 23);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_yang_gui, 24);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_compass, 25);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_compass, 26);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_compass, 27);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_five_elements, 28);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_five_elements, 29);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view_five_elements, 30);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_value_god, 31);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_value_god, 32);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_peng_zu_baiji, 33);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_peng_zu_baiji1, 34);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_peng_zu_baiji2, 35);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_peng_zu_baiji3, 36);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_peng_zu_baiji4, 37);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_rush, 38);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_rush, 39);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view_rush, 40);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_stars, 41);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_stars, 42);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_good_luck, 43);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_ji_shen, 44);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_fetal_today, 45);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_fetal_today, 46);
        // view_build_twelve_gods (47), view_five_elements (30) and view_rush (40) are cast only to
        // plain View, so their fields offer nothing beyond View methods without a further cast.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view_build_twelve_gods, 47);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_build_twelve_gods, 48);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_build_twelve_gods, 49);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_title_ferocious, 50);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_fierce, 51);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_lunar_time_avoid, 52);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recycle_time_avoid, 53);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_value_tai_sui, 54);
    }

    public ActivityNewLunarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the array length: the root in slot 0 plus slots 1 to 54 from the id map. A new
        // view needs a new slot here as well, or mapBindings has nowhere to put it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 holds the root. Casting a null slot does not throw, so a view missing from the layout
     * shows up only when its field is used.
     */
    private ActivityNewLunarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange handling none.
        // Each cast must line up with the parent constructor's parameter at the same position;
        // swapping two TextView slots still compiles but points two fields at each other's views.
        super(bindingComponent, root, 0
            , (com.jallenia.weather.view.flowtag.FlowTagLayout) bindings[12]
            , (com.jallenia.weather.view.flowtag.FlowTagLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[40]
            );
        // scrollView is the parent's field for bindings[0]; its plain tag, used by the library
        // while mapping, is cleared once mapping is done.
        this.scrollView.setTag(null);
        // setRootTag stores this binding on the root, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // Called last, after every field is assigned, so the pending pass starts from a fully
        // built object and hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit (0x1), replacing whatever was there, including the all-ones value
     * the field starts with, and then asks the library to schedule a pass.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a flag set on one
        // thread is seen by a pass running on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling the pass never holds the instance monitor.
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll; any nonzero flag value counts, not only 0x1.
     */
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
     * Nothing is stored: the value is ignored and the method returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed fields there is nothing to watch, so no field change ever marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * After this returns, hasPendingBindings answers false until the next invalidateAll; no view
     * is touched.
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
