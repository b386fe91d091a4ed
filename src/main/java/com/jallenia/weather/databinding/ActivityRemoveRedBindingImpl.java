/*
 * Maps views into a 19-entry array, passes sixteen of them to the parent, and keeps the root and
 * two inner LinearLayouts in private fields of its own. After clearing those tags and tagging the
 * root, it schedules a first pass. A single dirty flag guarded by the instance lock is set by
 * invalidateAll, read by hasPendingBindings and reset by executeBindings.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRemoveRedBindingImpl extends ActivityRemoveRedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots here start at 3. Slot 0 is the root, and slots 1 and 2, which the constructor
        // reads, have no id entry, so mapBindings must fill them from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id rl_item1 goes to bindings[3] and reaches the parent as a plain
        // View for rlItem1.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_item1, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_item2, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_item3, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_item4, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_center, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_content, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_center, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rl_item5, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_box_des, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_box_des, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_turntable, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_idiom, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ll_huawei, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_gold, 17);
        // Slot 18 is the top value in this map, which is why the array length passed below is 19.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_huawei, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollRoot;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityRemoveRedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 counts slots 0 through 18; any new slot above 18 needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRemoveRedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's fields, not the slot numbers; for example, ivBack
        // takes bindings[7] and ivBoxDes takes bindings[13].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root NestedScrollView stays in this class rather than in the parent.
        this.nestedScrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScrollRoot.setTag(null);
        // mboundView1 and mboundView2 are private and not exposed. Only their tags are cleared, like
        // the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Runs after every tag has been cleared; invalidateAll then leaves the flag at 0x1 and
        // asks for a pass.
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

    /**
     * Ignores its arguments and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, since the local field count is 0.
     */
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
