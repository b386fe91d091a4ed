/*
 * Builds the calendar date binding. The static table assigns seventeen view ids to slots 1–17, and
 * mapBindings fills an 18-slot array from the root in one walk. The private constructor casts the
 * slots into IncludeCalendarDateBinding's alphabetical parameters and keeps the root LinearLayout
 * from slot 0 privately. There are no includes, variables or observed fields, so the other methods
 * only maintain one dirty flag.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeCalendarDateBindingImpl extends IncludeCalendarDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigned in the static block rather than at declaration; null here still means there are
        // no included layouts.
        sIncludes = null;
        // Slot numbers follow the order of these puts: for example, date_row is 1 and
        // ll_ad_content is 17, the highest, which sets the array size below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.date_row, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view_pager, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_day_detail, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunar_date_text, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.festival_text, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_more, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.yi_text, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ji_text, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_taboo, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_history, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.history_more, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.history_row, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.history_date, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.history_title, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.history_date2, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.history_title2, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_ad_content, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeCalendarDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is root slot 0 plus slots 1–17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IncludeCalendarDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order: dateRow is slot 1, festivalText is slot 5,
        // and viewPager is slot 2, cast to MyViewPager2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.jallenia.weather.view.MyViewPager2) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until the first pass.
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
            // Any nonzero value counts, so both the initial all-ones value and 0x1 return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for every id.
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
            // Resets the flag to 0; no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
