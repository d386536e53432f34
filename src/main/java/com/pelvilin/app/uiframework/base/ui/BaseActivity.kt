package com.pelvilin.app.uiframework.base.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.IBaseView
import com.pelvilin.app.uiframework.help.BaseLoadHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

/**
 * MVVM base of every screen: binds getLayoutId() with data binding, creates the view model (from
 * initViewModel() or else from the class's VM type argument) and sets it as variable
 * initVariableId(), then calls initView() and initViewObservable(). Route extras are injected
 * first (ARouter), and EventUtils messages arrive in onResponse().
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseToolbarActivity(), IBaseView {
    lateinit var binding: DB
    lateinit var viewModel: VM
    lateinit var loadHelper: BaseLoadHelper

    abstract fun getLayoutId(savedInstanceState: Bundle?): Int

    /** The BR id the view model is bound under; 0 binds none. */
    abstract fun initVariableId(): Int

    open fun initViewModel(): VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        ActivityManager.getInstance().addActivity(this)
        loadHelper = BaseLoadHelper(this)
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState))
        viewModel = initViewModel() ?: ViewModelProviders.of(this).get(viewModelClass())
        val variableId = initVariableId()
        if (variableId != 0) binding.setVariable(variableId, viewModel)
        binding.lifecycleOwner = this
        viewModel.loadingEvent.observe(this, Observer { show ->
            if (show == true) loadHelper.showProgress() else loadHelper.hideProgress()
        })
        viewModel.startActivityEvent.observe(this, Observer { startActivity(Intent(this, it)) })
        viewModel.finishEvent.observe(this, Observer { finish() })
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
        initViewObservable()
    }

    /** The first type argument, up the class chain, that is a BaseViewModel. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.firstOrNull { it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<VM> }
            }
            type = type.superclass
        }
        return BaseViewModel::class.java as Class<VM>
    }

    fun <T : ViewModel> getActivityViewModel(clazz: Class<T>): T? = ViewModelProviders.of(this).get(clazz)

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

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        ActivityManager.getInstance().removeActivity(this)
        loadHelper.hideProgress()
        super.onDestroy()
    }
}
