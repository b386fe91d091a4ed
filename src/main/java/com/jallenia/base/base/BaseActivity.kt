/*
 * Gives every screen the same start-up: the layout is inflated through data binding, the view
 * model class comes from getClazz on the subclass, and then the subclass hooks run.
 */
package com.jallenia.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jallenia.base.ext.getClazz

/** A screen with a data-bound layout and a view model made from its type arguments. */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var mViewModel: VM
    protected lateinit var mDataBinding: DB

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected open fun loadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // With the activity as lifecycle owner, LiveData bound in the layout updates the views
        // while the activity lives.
        mDataBinding.lifecycleOwner = this
        // This must come before initView and initDataObserver, which read mViewModel.
        // ViewModelProvider(this) keeps the view model across rotation.
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        initView()
        initDataObserver()
        loadData()
    }
}
