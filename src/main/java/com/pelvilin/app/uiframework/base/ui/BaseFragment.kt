/*
 * Turns a layout id and a view model supplied by a subclass into a bound fragment view.
 * onCreateView inflates the binding. onViewCreated then creates the view model, binds it, connects
 * its loading, navigation and finish events to the screen, and registers on the default EventBus
 * before calling initView and initViewObservable. EventBus messages reach subclasses through
 * onResponse. onDestroyView unregisters and hides any progress shown.
 */
package com.pelvilin.app.uiframework.base.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.IBaseView
import com.pelvilin.app.uiframework.help.BaseLoadHelper
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MVVM base of the home tabs, with the same contract as BaseActivity.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseToolbarFragment(), IBaseView {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: DB
    /**
     * Null until onViewCreated creates it, which is why onResume calls it with ?.
     */
    var viewModel: VM? = null
    var loadHelper: BaseLoadHelper? = null

    abstract fun getLayoutId(): Int

    /** The BR id the view model is bound under; 0 binds none. */
    abstract fun initVariableId(): Int

    abstract fun initViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadHelper = BaseLoadHelper(requireActivity())
        val model = initViewModel()
        viewModel = model
        val variableId = initVariableId()
        if (variableId != 0) binding.setVariable(variableId, model)
        // Layout expressions that observe LiveData update with the view's lifecycle and stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Only true shows progress; false and null both hide it.
        model.loadingEvent.observe(viewLifecycleOwner, Observer { show ->
            if (show == true) loadHelper?.showProgress() else loadHelper?.hideProgress()
        })
        model.startActivityEvent.observe(viewLifecycleOwner, Observer { startActivity(Intent(requireContext(), it)) })
        model.finishEvent.observe(viewLifecycleOwner, Observer { requireActivity().finish() })
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Runs last so subclasses find binding, viewModel and loadHelper already set.
        initView()
        initViewObservable()
    }

    override fun initView() {
    }

    override fun initViewObservable() {
    }

    /** An EventUtils message: what is the event's R.id, obj its payload. */
    open fun onResponse(msg: Message?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Message) {
        onResponse(msg)
    }

    /** false, with a notice, while the account is frozen (account status 1). */
    fun verifyAccount(): Boolean {
        if (SharedpreferenceManager.getInstance().accountStatus == 1) {
            ToastHelper.show("您的账号已被管理员冻结，请联系管理员")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        loadHelper?.hideProgress()
        super.onDestroyView()
    }
}
