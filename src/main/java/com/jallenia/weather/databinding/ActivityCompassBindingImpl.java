/*
 * Creates the compass binding from an inflated root. mapBindings places the fifteen listed views
 * in slots 1 to 15 and the top LinearLayout in slot 0, and the private constructor casts each slot
 * to its field. With nothing to bind, the dirty flag is the only state. invalidateAll sets it and
 * requests a pass, hasPendingBindings reports it, and executeBindings resets it, all under this
 * object's lock.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCompassBindingImpl extends ActivityCompassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null value here means mapBindings resolves no included layouts. Assigning it in the
        // static block has the same effect as an inline initializer.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids use underscores while the fields use camel case, and slots are found only
        // through these R.id values, so a renamed layout id must be updated here. The full-size
        // texts take slots 3 to 7 and their Mini twins 9 to 13, so each twin sits 6 slots later;
        // for example, tv_cai is 3 and tv_cai_mini is 9.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_back, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_share, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_cai, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_xi, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_fu, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_yang, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_yin, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.iv_compass, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_cai_mini, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_xi_mini, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_fu_mini, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_yang_mini, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_yin_mini, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_position, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tv_desc, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen mapped slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the pairing: the second parameter, ivCompass, takes slot 8, and tvDesc,
        // sixth, takes slot 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
