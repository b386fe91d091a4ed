/*
 * Builds the detail screen's binding. mapBindings walks the inflated root into a 24-slot array,
 * placing id'd views by the static table. It also binds the included air-quality layout into slot
 * 17, under its parent at slot 3. The private constructor casts the parent's twenty-two fields
 * from those slots and keeps the root (slot 0) and the include's LinearLayout parent (slot 3)
 * privately. mDirtyFlags, guarded by synchronized(this), is the only shared state.
 */
package com.jallenia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWeatherDetailBindingImpl extends ActivityWeatherDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 24 to match the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // Slot 3 is the include's parent: the layout named in the string array is found under it,
        // and its binding is stored at slot 17. That is why 3 and 17 never appear in
        // sViewsWithIds.
        sIncludes.setIncludes(3, 
            new String[] {"weatger_detail_air_quality"},
            new int[] {17},
            new int[] {com.frkjwys.fulltimeweather.R.layout.weatger_detail_air_quality});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each remaining slot from 1 to 23, apart from 3 and 17, belongs to one id; ivWeatherIcon
        // takes 1.
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivWeatherIcon, 1);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvVisibility, 2);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvUpdateTime, 4);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivStatus, 5);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvWeather, 6);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvFeelsLike, 7);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvLifeIndex, 8);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvLunar, 9);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvUv, 10);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvMinTemp, 11);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvSunrise, 12);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvDate, 13);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvMaxTemp, 14);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.ivPressureIcon, 15);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvTip, 16);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.rlForecast, 18);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvSunset, 19);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.llDaily, 20);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.tvAqi, 21);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.lifeLineChart, 22);
        sViewsWithIds.put(com.frkjwys.fulltimeweather.R.id.llHourly, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityWeatherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers slots 0 through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order: the child binding from slot 17 comes
        // first, then ivPressureIcon from 15, ivStatus from 5 and ivWeatherIcon from 1. tvAqi,
        // from slot 21, is ninth.
        super(bindingComponent, root, 1
            , (com.jallenia.weather.databinding.WeatgerDetailAirQualityBinding) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.jallenia.weather.weight.LifeLineChartView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 has no id in the table, so it is reached only through this cast; its tag is
        // cleared like the root's.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // No variables are held, so the id and value are not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; no view values are computed or written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
