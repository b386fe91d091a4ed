/*
 * Defers a fragment's first data load until it is really visible, tracked by one flag, and ties a
 * main-thread coroutine scope to the fragment's life.
 */
package com.jallenia.base.base

import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * As [BaseFragment], plus [lazyLoadData] once, the first time the fragment is resumed and not
 * hidden; its coroutines (this is a main-thread scope) end with it.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseFragment<VM, DB>(),
    CoroutineScope by MainScope() {

    private var lazyLoaded = false

    /** runs once, when the fragment is first shown */
    protected open fun lazyLoadData() {}

    override fun onResume() {
        super.onResume()
        tryLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers fragments switched with show and hide: they are already resumed, so onResume does
        // not run again when they appear.
        if (!hidden && isResumed) tryLazyLoad()
    }

    private fun tryLazyLoad() {
        if (!lazyLoaded && !isHidden) {
            lazyLoaded = true
            lazyLoadData()
        }
    }

    override fun onDestroy() {
        // Cancels every coroutine launched in this scope, so none of them touches the fragment
        // after it is gone.
        cancel()
        super.onDestroy()
    }
}
