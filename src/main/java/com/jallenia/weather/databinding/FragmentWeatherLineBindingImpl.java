/*
 * Builds the weather line binding from a 26-slot array. Slot 0 is the root LinearLayout, slots
 * 1–24 come from the id table, and slot 25 holds the child binding that mapBindings creates for
 * the included item_weather_forty_weather layout. The private constructor casts each slot into
 * FragmentWeatherLineBinding's alphabetical parameters and passes a local field count of 1.
 * Dirty-flag handling matches the other bindings: invalidateAll sets the one flag bit,
 * executeBindings clears it, and no variables or field changes are handled.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWeatherLineBindingImpl extends FragmentWeatherLineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the full 26 slots so that index 25 is valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The first argument, 0, means the include sits directly in the root view at slot 0. The
        // three arrays line up by position, so the name, slot 25 and the layout resource all
        // describe the same include.
        sIncludes.setIncludes(0, 
            new String[] {"item_weather_forty_weather"},
            new int[] {25},
            new int[] {com.frkjwys.fulltimeweather.R.layout.item_weather_forty_weather});
        // Slots 1–24 follow the order of the ids here, while slot 25 is left to the include table
        // above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.airText, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.calendarLayout, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.dateLayout, 3);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.dateText, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.futureLayout, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivWeather, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.jiText, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lightText, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lineWeatherList, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.llAdContent, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.llAdContent2, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lunarDateText, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.positionText, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.pressureText, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.recent15List, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.scrollView, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.statusText, 17);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.sunText, 18);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.temperatureText, 19);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.visibilityText, 20);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.wetText, 21);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.windLevelText, 22);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.windText, 23);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.yiText, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWeatherLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is root slot 0 plus 24 ids plus one include slot, and mapBindings needs both tables
        // to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed-field slot in the base class, though
        // onFieldChange here always returns false.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.jallenia.weather.databinding.ItemWeatherFortyWeatherBinding) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // The root is slot 0; the scrollView field is a separate child view at slot 16.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings evaluates no expressions that
                // would need their own flags.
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
        // Returns false for every field, so no observed change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only this binding's flag is cleared, and no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
