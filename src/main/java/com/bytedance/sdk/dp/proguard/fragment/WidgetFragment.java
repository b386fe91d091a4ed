/*
 * Hosts a widget inside a framework android.app.Fragment, following the same forwarding scheme as
 * the androidx host: each callback runs the Fragment version first, then the bound
 * WidgetLifecycle's. Hidden, pause, resume and user-visible-hint changes notify ClickAspect first.
 * With no widget bound, the callbacks act as a plain Fragment.
 */
package com.bytedance.sdk.dp.proguard.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ClickAspect;

public class WidgetFragment extends Fragment {
    /**
     * Filled only by bindWidget, which getFragment2 calls; a host rebuilt through the no-argument
     * constructor leaves this null and forwards nothing.
     */
    private WidgetLifecycle widget;

    void bindWidget(WidgetLifecycle widget) {
        this.widget = widget;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (widget != null) {
            widget.onAttach(context);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The widget builds the view tree; onViewCreated below then hands that view back to the
        // widget to start its setup.
        return widget != null ? widget.onCreateView(inflater, container, savedInstanceState)
                : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (widget != null) {
            widget.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (widget != null) {
            widget.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (widget != null) {
            widget.onDetach();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ClickAspect.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        if (widget != null) {
            widget.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        // ClickAspect is told before the Fragment and the widget react.
        ClickAspect.onPause(this);
        super.onPause();
        if (widget != null) {
            widget.onPause();
        }
    }

    @Override
    public void onResume() {
        ClickAspect.onResume(this);
        super.onResume();
        if (widget != null) {
            widget.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (widget != null) {
            widget.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (widget != null) {
            widget.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fragment handling comes first so the widget's setup hooks see a host that has already
        // processed the view.
        super.onViewCreated(view, savedInstanceState);
        if (widget != null) {
            widget.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ClickAspect.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (widget != null) {
            widget.setUserVisibleHint(isVisibleToUser);
        }
    }
}
