/*
 * Turns an inflated login-bind view tree into a binding. A static id table tells mapBindings which
 * array slot each view fills, and the private constructor casts those slots into the parent's
 * fields, keeping the root LinearLayout apart in mboundView0. There are no variables or
 * expressions, so the rebind cycle only sets one dirty bit in invalidateAll and clears it in
 * executeBindings.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindBindingImpl extends ActivityLoginBindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the eleven ids take slots 1 to 11 and mapBindings is
        // asked for 12. For example, clear_password_icon is put in slot 4, which the constructor
        // hands over as its first view, clearPasswordIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.clear_username_icon, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.protocol_text, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.et_phone, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.clear_password_icon, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.et_code, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.title_text, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.password_toggle_icon, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.forget_password_text, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tip_text, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.send_code_text, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.login_button, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to be built inside the this(...) call, because Java allows no
        // statement before it. A view id missing from the inflated tree leaves its slot null, and
        // that null reaches the field unchecked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding(root) can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with the single bit 0x1 and
        // schedules the first pass. hasPendingBindings reports true until executeBindings runs.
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
