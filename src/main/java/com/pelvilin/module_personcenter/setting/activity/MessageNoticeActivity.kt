/*
 * Shows four on/off switches for new-message notification settings and writes each change back
 * through SettingViewModel. initView attaches one shared listener to all four switches and asks
 * the view model for the base config. The observer copies each status in modifyPrivateBean onto
 * its switch, showing it on only for 1. A user toggle sets the switch, then changeState writes 1
 * or 0 into the matching field of the bean held by modifyPrivateBean and calls modifyNewMessage.
 * The bean is edited in place, without setValue, so that edit alone does not notify LiveData
 * observers.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import ch.ielse.view.SwitchView
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_personcenter.BR
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityMessageNoticeBinding
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel

class MessageNoticeActivity : BaseActivity<SettingViewModel, ActivityMessageNoticeBinding>() {

    companion object {

        /**
         * These are written into the bean fields on toggle, and they match the == 1 test the
         * observer uses to show a switch as on.
         */
        const val SWITCH_OFF = 0
        const val SWITCH_OPEN = 1

        fun start(c: Context?) {
            c?.run {
                startActivity(Intent(this, MessageNoticeActivity::class.java))
            }
        }
    }

    override fun getToolbarTitle(): String? {
        return "新消息通知"
    }


    override fun initVariableId(): Int = BR.settingViewModel


    override fun initViewModel(): SettingViewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_message_notice


    override fun initView() {
        super.initView()
        // One listener instance serves all four switches, and changeState tells them apart by view
        // id.
        val listener = OnStateChangedListener()
        findViewById<SwitchView>(R.id.sv_new_message)
            .setOnStateChangedListener(listener)
        findViewById<SwitchView>(R.id.sv_close)
            .setOnStateChangedListener(listener)
        findViewById<SwitchView>(R.id.sv_audio)
            .setOnStateChangedListener(listener)
        findViewById<SwitchView>(R.id.sv_shock)
            .setOnStateChangedListener(listener)


        viewModel.getBaseConfigInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.modifyPrivateBean.observe(this, Observer {
            findViewById<SwitchView>(R.id.sv_new_message).setOpened(it.newMessageStatus == 1)
            findViewById<SwitchView>(R.id.sv_close).setOpened(it.closeStatus == 1)
            findViewById<SwitchView>(R.id.sv_audio).setOpened(it.videoStatus == 1)
            findViewById<SwitchView>(R.id.sv_shock).setOpened(it.shockStatus == 1)
        })
    }

    inner class OnStateChangedListener : SwitchView.OnStateChangedListener {

        override fun toggleToOn(view: SwitchView?) {
            view?.setOpened(true)
            changeState(view, SWITCH_OPEN)
        }

        override fun toggleToOff(view: SwitchView?) {
            view?.setOpened(false)
            changeState(view, SWITCH_OFF)
        }
    }


    private fun changeState(view: SwitchView?, state: Int) {
        // A null view or an id matching none of the four changes no field, yet modifyNewMessage
        // below still runs. The same holds when modifyPrivateBean has no value yet: the ?. skips
        // the write, so toggling sv_audio before any bean arrives still calls modifyNewMessage
        // with nothing changed.
        when (view?.id) {
            R.id.sv_new_message -> {
                viewModel.modifyPrivateBean.value?.newMessageStatus = state
            }
            R.id.sv_close -> {
                viewModel.modifyPrivateBean.value?.closeStatus = state
            }
            R.id.sv_audio -> {
                viewModel.modifyPrivateBean.value?.videoStatus = state
            }
            R.id.sv_shock -> {
                viewModel.modifyPrivateBean.value?.shockStatus = state
            }
        }
        viewModel.modifyNewMessage()
    }
}
