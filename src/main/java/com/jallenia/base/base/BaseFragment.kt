/*
 * Builds the view in onCreateView, binding first and then a fragment-scoped view model, and
 * finishes setup in onViewCreated. mDataBinding and mViewModel are lateinit, so reading either
 * before onCreateView throws.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenia.base.ext.getClazz
import org.greenrobot.eventbus.EventBus

/**
 * A fragment with a data-bound layout and a view model made from its type arguments. Once its view
 * exists it registers with the EventBus (when [regEvent]) and runs initVar, initView,
 * initDataObserver and loadData in that order.
 */
abstract class BaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {

    protected lateinit var mViewModel: VM
    protected lateinit var mDataBinding: DB

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected open fun initVar() {}

    protected open fun loadData() {}

    /** true: receives EventBus events while it lives */
    protected open fun regEvent(): Boolean = false

    /**
     * Lets outside code check mViewModel before use, since reading it earlier would throw.
     */
    fun isViewModelInitialized(): Boolean = ::mViewModel.isInitialized

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner, not the fragment, so bound LiveData stops with the view while the
        // fragment itself may live on.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        // The isRegistered check avoids a second register when the view is created again for the
        // same fragment; EventBus rejects a double registration.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initVar()
        initView()
        initDataObserver()
        loadData()
    }

    override fun onDestroy() {
        // Unregistering in onDestroy, not onDestroyView, keeps the fragment subscribed across view
        // re-creation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
