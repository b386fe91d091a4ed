/*
 * Mirrors the Fragment lifecycle callbacks as no-op methods, so both host fragments can forward to
 * any widget through one type; getArguments returns null and setArguments stores nothing.
 */
package com.bytedance.sdk.dp.proguard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 提供 Fragment 生命周期相关函数
 */

class WidgetLifecycle {
    public void onAttach(Context context) {
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Subclasses must override this: the base throws a NullPointerException, and BaseWidget
        // supplies the real view.
        throw null;
    }

    public void onDestroy() {
    }

    public void onDestroyView() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Nullable
    public Bundle getArguments() {
        return null;
    }

    public void setArguments(@Nullable Bundle args) {
    }
}
