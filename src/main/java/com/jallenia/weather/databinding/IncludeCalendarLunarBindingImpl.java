/*
 * Fills the calendar lunar binding from an inflated view tree. A static table gives each of 27
 * view ids a slot from 1 to 27. The public constructor has mapBindings collect the views into a
 * 28-entry array, and the private constructor casts each slot into the abstract class's fields.
 * The layout binds no variables or observables, so its binding cycle only sets and clears a single
 * dirty bit.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeCalendarLunarBindingImpl extends IncludeCalendarLunarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in layout order from 1; slot 0 is left for the root LinearLayout, which has no
        // entry here.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_back, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_month_text, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_next, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_year_text, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lucky_recycler2, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.fierce_recycler2, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_a, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_b, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_c, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_d, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_e, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_f, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_g, 13);
        // Lettered views skip H: lunar_text_g takes slot 13 and lunar_text_i takes 14, so the
        // slots stay continuous even though the letters do not.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_i, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_j, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_text_k, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.peng_zu_gan_a, 17);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.peng_zu_gan_b, 18);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.peng_zu_zhi_a, 19);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.peng_zu_zhi_b, 20);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lucky_recycler, 21);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.fierce_recycler, 22);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.avoid_recycler, 23);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_taboo, 24);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.compass_entry, 25);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.time_avoid_entry, 26);
        // The largest slot is 27, so the array passed to mapBindings must hold 28 entries; adding
        // a view means adding both a slot here and a cast below.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_ad_content2, 27);
    }
    // views

    public IncludeCalendarLunarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 28 must stay one more than the highest slot above, or mapBindings cannot store
        // the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private IncludeCalendarLunarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's alphabetical parameter order, so their slot numbers
        // jump around. For example, the first argument, avoidRecycler, comes from slot 23 and the
        // second, compassEntry, from slot 25.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.jallenia.weather.view.flowtag.FlowTagLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.jallenia.weather.view.flowtag.FlowTagLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            );
        // The root is stored as lunarRoot from slot 0, so no separate private root field is
        // needed; its plain tag is cleared before setRootTag attaches this binding.
        this.lunarRoot.setTag(null);
        setRootTag(root);
        // Called only after all fields are assigned, to request the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; there are no variables with bits of their own.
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
        // No observable is ever registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated, so executing bindings only clears the flag and ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
