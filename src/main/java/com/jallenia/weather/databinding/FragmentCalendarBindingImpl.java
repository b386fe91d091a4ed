/*
 * Binds a calendar layout made of a NestedScrollView root, a LinearLayout at slot 1 and four
 * included layouts inside it. sIncludes tells mapBindings which tags under slot 1 are includes,
 * and mapBindings stores a child binding for each in slots 2 to 5. The private constructor passes
 * those to the superclass. No variables or observed fields are declared here, so mDirtyFlags alone
 * tracks pending work.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table size 6 matches the bindings array: the root, the LinearLayout and four
        // includes. setIncludes(1, ...) lists the includes found under slot 1 and pairs each
        // include tag with a slot; for example, include_calendar_date goes to slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_calendar_header", "include_calendar_date", "include_calendar_lunar", "include_jiemeng_bottom"},
            new int[] {2, 3, 4, 5},
            new int[] {com.frkjwys.fulltimeweather.R.layout.include_calendar_header, com.frkjwys.fulltimeweather.R.layout.include_calendar_date, com.frkjwys.fulltimeweather.R.layout.include_calendar_lunar, com.frkjwys.fulltimeweather.R.layout.include_jiemeng_bottom});
        // No view is looked up by id; the two inner views are reached only by position, and the
        // others through the include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the date parameter and slot 2 to the header, which matches the superclass
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (com.jallenia.weather.databinding.IncludeCalendarDateBinding) bindings[3]
            , (com.jallenia.weather.databinding.IncludeCalendarHeaderBinding) bindings[2]
            , (com.jallenia.weather.databinding.IncludeCalendarLunarBinding) bindings[4]
            , (com.jallenia.weather.databinding.IncludeJiemengBottomBinding) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
