/*
 * Builds the task center binding by mapping thirty view ids to slots 1–30. One walk of the root
 * view fills a 31-slot array, and the slots are cast and passed to FragmentTaskCenterBinding in
 * its alphabetical parameter order. Slot 0, the root NestedScrollView, is kept privately. No
 * variables are bound and no fields are observed, so the remaining methods only keep a single
 * dirty flag that says whether a rebind pass is still due.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTaskCenterBindingImpl extends FragmentTaskCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot. The constructor reads slot 30 first because arguments go
        // in field-name order: for example, actionButton is slot 30 and airLayout is slot 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.login_layout, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.head_avatar, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.name_text, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.notice_text, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.open_vip_view, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.setting_icon, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.root_layout, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.total_point_text, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.total_income_text, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.today_point_text, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.withdraw_layout, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sign_layout, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.total_sign_day_text, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sign_item1, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sign_item2, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sign_item3, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sign_item4, 17);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sign_item5, 18);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sign_item6, 19);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sign_item7, 20);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.day_task_view, 21);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.new_task_view, 22);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.card_phone_layout, 23);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.card_idiom_layout, 24);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.card_red_layout, 25);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.card_lucky_layout, 26);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.temp_layout, 27);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.air_layout, 28);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.content_layout, 29);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.action_button, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentTaskCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one root slot plus thirty mapped ids, so adding an id means raising this count and
        // inserting a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentTaskCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // The root is a NestedScrollView in slot 0, separate from the rootLayout field, which is
        // slot 7.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same instance lock guards every read and write of mDirtyFlags in this class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Just after construction the flag is 0x1, so this returns true; after executeBindings
            // it is 0 and the method falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is reported for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
