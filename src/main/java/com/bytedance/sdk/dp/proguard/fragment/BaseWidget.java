/*
 * Adapts a widget to run inside either an androidx Fragment or a framework android.app.Fragment.
 * getFragment or getFragment2 lazily creates a host bound to this object, and the host forwards
 * its lifecycle callbacks back here. onCreateView builds the content view with an overlay
 * container on top, and onViewCreated then runs initArguments, initView and loadData. Arguments,
 * activity, context and child managers come from whichever host exists, the support host winning
 * when both do. A visibleToUser flag decides whether resume calls onVisible.
 */
package com.bytedance.sdk.dp.proguard.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.IDPWidget;

import unnamed.ActivityRefCleaner;
import com.jallenia.base.util.Utils;

public abstract class BaseWidget extends WidgetLifecycle implements IDPWidget {
    protected View contentView;
    protected FrameLayout containerLayout;
    protected Fragment supportFragment;
    protected android.app.Fragment frameworkFragment;
    private Activity activity;
    private boolean resumed = false;
    private boolean visibleToUser = true;

    /**
     * Must return either a View, used as is, or an Integer layout resource id to inflate; anything
     * else fails the cast in onCreateView.
     */
    protected abstract Object getContentLayout();

    protected abstract void initArguments(@Nullable Bundle arguments);

    protected abstract void initView(View view);

    protected abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A non-Activity context fails the cast and is swallowed, leaving the cached activity
            // unchanged; getActivity can still fill it from the host later.
            activity = (Activity) context;
        } catch (Throwable ignored) {
        }
    }

    public boolean isAdded() {
        if (supportFragment != null) {
            return supportFragment.isAdded();
        } else if (frameworkFragment != null) {
            return frameworkFragment.isAdded();
        }
        return false;
    }

    public Activity getActivity() {
        // Lazily caches the host's activity, preferring the support host; the cached value is kept
        // until onDetach clears it.
        if (activity == null) {
            if (supportFragment != null) {
                activity = supportFragment.getActivity();
            } else if (frameworkFragment != null) {
                activity = frameworkFragment.getActivity();
            }
        }
        return activity;
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    @Nullable
    public Bundle getArguments() {
        if (supportFragment != null) {
            return supportFragment.getArguments();
        } else if (frameworkFragment != null) {
            return frameworkFragment.getArguments();
        }
        return super.getArguments();
    }

    /**
     * 显示时调用
     */
    protected void onVisible() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // 传入的布局，可以是 View 也可以是布局资源 Id
        Object content = getContentLayout();
        if (content instanceof View) {
            contentView = (View) content;
        } else {
            // The inflated view is not attached here; the root adds it below with full-size params
            // that replace any params the layout declared.
            contentView = inflater.inflate((Integer) content, container, false);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the content so it draws above it; addToContainer puts overlay views here and
        // drops them if called before this runs.
        containerLayout = new FrameLayout(inflater.getContext());
        root.addView(containerLayout);
        return root;
    }

    /**
     * 添加 View 到覆盖在内容之上的容器中
     */
    protected void addToContainer(View view) {
        if (view != null && containerLayout != null) {
            containerLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public <T extends View> T findViewById(@IdRes int id) {
        // Searches only the content view, not the overlay; before onCreateView contentView is null
        // and this throws.
        return contentView.findViewById(id);
    }

    /**
     * Only the framework host's child manager; with just a support host this is null.
     */
    protected FragmentManager getChildFragmentManager() {
        if (frameworkFragment != null) {
            return frameworkFragment.getChildFragmentManager();
        }
        return null;
    }

    public boolean hasSupportFragment() {
        return supportFragment != null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are parsed before views are set up, and data loads last; initView gets the
        // content view, not the wrapping root passed in.
        initArguments(getArguments());
        initView(contentView);
        loadData();
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // The base setArguments stores nothing, so arguments set before a host is created are not
        // kept.
        if (supportFragment != null) {
            supportFragment.setArguments(args);
        } else if (frameworkFragment != null) {
            frameworkFragment.setArguments(args);
        }
    }

    protected androidx.fragment.app.FragmentManager getSupportChildFragmentManager() {
        if (supportFragment != null) {
            return supportFragment.getChildFragmentManager();
        }
        return null;
    }

    @Override
    @NonNull
    public Fragment getFragment() {
        if (supportFragment != null) {
            // An existing host is rebound on each call; a host that is not a SupportWidgetFragment
            // is returned unbound and forwards no lifecycle calls here.
            if (supportFragment instanceof SupportWidgetFragment) {
                ((SupportWidgetFragment) supportFragment).bindWidget(this);
            }
            return supportFragment;
        }
        SupportWidgetFragment widgetFragment = new SupportWidgetFragment();
        widgetFragment.bindWidget(this);
        supportFragment = widgetFragment;
        return supportFragment;
    }

    @Override
    @NonNull
    public android.app.Fragment getFragment2() {
        // Same scheme for the framework Fragment type; both hosts may exist at once, and the
        // getters then prefer the support one.
        if (frameworkFragment != null) {
            if (frameworkFragment instanceof WidgetFragment) {
                ((WidgetFragment) frameworkFragment).bindWidget(this);
            }
            return frameworkFragment;
        }
        WidgetFragment widgetFragment = new WidgetFragment();
        widgetFragment.bindWidget(this);
        frameworkFragment = widgetFragment;
        return frameworkFragment;
    }

    @Override
    @Nullable
    public Fragment getReportFragment() {
        return null;
    }

    @Override
    @Nullable
    public android.app.Fragment getReportFragment2() {
        return null;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: after onHiddenChanged(true), visibleToUser is false, so the next resume skips
        // onVisible until the widget is shown again.
        if (visibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and setUserVisibleHint write the same flag, so whichever ran last decides what
        // resume does.
        visibleToUser = !hidden;
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // getActivity runs before the cache is cleared, so an activity known only through the host
        // is still passed to release.
        ActivityRefCleaner.release(getActivity());
        activity = null;
    }

    /**
     * 不显示时调用
     */
    protected void onInvisible() {
    }

    public Context getContext() {
        Context context = null;
        // Falls back in order: host context, cached activity, then the application.
        if (supportFragment != null) {
            context = supportFragment.getContext();
        } else if (frameworkFragment != null) {
            context = frameworkFragment.getContext();
        }
        if (context == null) {
            context = activity;
        }
        if (context == null) {
            context = Utils.getApp();
        }
        return context;
    }

    public Resources getResources2() {
        return getContext().getResources();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}
