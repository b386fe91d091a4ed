/*
 * Binds the lucky fragment layout to typed view references. The static table gives seven view ids
 * the slots 1–7, and mapBindings walks the root view once to fill an eight-slot array, with slot 0
 * holding the root ScrollView. The private constructor then hands the slots to
 * FragmentLuckyBinding. The layout has no variables and no observed fields, so the dirty-flag
 * methods only track whether a rebind pass is still pending.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLuckyBindingImpl extends FragmentLuckyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot in the bindings array, so changing a number means changing
        // the matching cast index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lucky_text, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.icon_image, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.view_lottery, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.loading_progress, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.result_text, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.message_text, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.content_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLuckyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 for the root plus the seven mapped ids; it must be at least the
        // highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLuckyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, which is why
        // slot 7 is passed first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once its slot has been filled.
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
