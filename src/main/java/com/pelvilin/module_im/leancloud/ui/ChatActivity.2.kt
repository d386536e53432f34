package com.pelvilin.module_im.leancloud.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.databinding.HeaderChatPageBinding
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import kotlinx.android.synthetic.main.activity_chat.*

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(),
    View.OnLayoutChangeListener{

    internal var hideKeyBoardBeforeEmojiClick = false

    private var start: Boolean = false

    var mConversationId: String? = null
    var mReceiveId: String? = null
    var mChatType: Int = 0

    //零宽空格，标记@用户名的结尾
    private var mDefaultBlank = "\u200b"
    private var mAtUserMaps = HashMap<String, String>()

    internal var mConversation: AVIMConversation? = null
    internal var mAdapter: ChatMultiMsgAdapter? = null

    private fun initEditText() {
        var preEditLength = 0
        var preContent = ""
        var atStartIndex = 0
        var atEndIndex = 0
        edit_chat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (mChatType == 1) {
                    // The removal path only runs when the text did not grow. It also needs a
                    // marker deletion recorded by onTextChanged, because atEndIndex starts at 0
                    // and is reset to -1.
                    if (preEditLength >= edit_chat.text.length && preEditLength != 0) {
                        try {
                            if (atStartIndex >= 0 && atEndIndex > 0 && atStartIndex < edit_chat.text.length) {
                                if (atStartIndex < atEndIndex) {
                                    val userName = preContent.substring(atStartIndex + 1, atEndIndex)
                                    // The text is rebuilt from the content before the deletion.
                                    // setText runs this watcher again before the indices below are
                                    // reset.
                                    edit_chat.setText(preContent.removeRange(atStartIndex, atEndIndex))
                                    edit_chat.setSelection(edit_chat.text.length)
                                    //如果删除的这一段文字中包含用户名,则同步删除CacheName
                                    var iterator = mAtUserMaps.entries.iterator()
                                    while (iterator.hasNext()) {
                                        var entry = iterator.next()
                                        if (entry.value == userName) {
                                            iterator.remove()
                                        }
                                    }
                                    // Until another marker is deleted, the failed range checks
                                    // keep later deletions from reusing this range.
                                    atStartIndex = -1
                                    atEndIndex = -1
                                }

                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Typing a trailing '@' in a group chat opens the member picker.
                        if (s.toString().endsWith("@")) {
                            ChooseFriendsListActivity.startGroupAT(
                                this@ChatActivity,
                                ChooseUserPageType.PAGE_CHOOSE_AT_USER,
                                mReceiveId.orEmpty(),
                                viewModel.isLeaderOrManager().get()
                            )
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                preContent = s.toString()
                preEditLength = edit_chat.text.length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // One deleted character whose old text starts with the zero-width marker means the
                // end of an @mention was erased. Its range runs from the last '@' before it up to
                // the marker.
                if (before == 1) {
                    if (preContent.substring(start).startsWith(mDefaultBlank)) {
                        //先截取编辑框内之前的文本，然后从开始截取字符串中最后一个@字符的下标
                        val str = preContent.substring(0, start)
                        // lastIndexOf gives -1 when no '@' precedes the marker, and
                        // afterTextChanged skips a negative start.
                        atStartIndex = str.lastIndexOf("@")
                        atEndIndex = start
                    }

                }
            }
        })
    }

    private fun initHeaderView() {
        val headerBinding = DataBindingUtil.inflate<HeaderChatPageBinding>(
            LayoutInflater.from(this), R.layout.header_chat_page, null, false
        )
        headerBinding.viewModel = viewModel
        // Adds no header when mAdapter has not been created yet.
        mAdapter?.addHeaderView(headerBinding.root)
    }

    private fun initConversation() {
        val conversation: AVIMConversation? = LCChatKit.getInstance().client?.getConversation(
            mConversationId
        )
        // The client or its conversation may be null, and then mConversation is left as it was.
        if (null != conversation) {
            updateConversation(conversation)
        }
    }

    private fun verifyConversation(): Boolean {
        // Returns false and requests the conversation again, so the caller has to stop and the
        // user retries.
        return if (null == mConversation) {
            initConversation()
            ToastHelper.show("正在重新创建会话，请稍后重试")
            false
        }else{
            true
        }
    }


    private fun loadChatConfig() {
        viewModel.screenshotStatus.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A status of 1 turns screenshot listening on. Any other value turns it off.
                if (viewModel.screenshotStatus.get() == 1) {
                    startScreenShotListen()
                } else {
                    stopScreenShotListen()
                }
            }
        })
        viewModel.userInGroupStatus.addOnPropertyChangedCallback(UserInGroupStatusCallback(this))
        if (SharedpreferenceManager.getInstance().accountStatus == 1) {
            val dialog = ConfirmDialog(this).setTitle("您的账号已被管理员冻结，请联系管理员").setConfirmText(ResUtils.getString(R.string.know), true)
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                        finish()
                    }
                })
            // Only the confirm button closes the chat. Back and outside touches cannot dismiss
            // this dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

        }
        viewModel.groupStatus.addOnPropertyChangedCallback(GroupStatusCallback(this))

        // Chat type 0 loads the private-chat config, and 1 loads the group detail. Other values
        // load nothing.
        if (viewModel.chatType.get() == 0) {
            viewModel.getPrivateConfig(mReceiveId.orEmpty())
        } else if (viewModel.chatType.get() == 1) {
            viewModel.getGroupDetail(mReceiveId.orEmpty())
        }

    }

    private fun initKeyBoard() {
        //添加表情面板
        KeyboardUtil.attach(
            this,
            binding.kpsPanel,
            object : KeyboardUtil.OnKeyboardShowingListener {
                override fun onKeyboardShowing(isShowing: Boolean) {
                    if (isShowing) {
                        viewModel.isShowPanel().set(true)
                        smoothToBottomPosition()
                    } else {
                        // Switching to the panel hides the keyboard. This flag keeps the panel
                        // marked as shown through that one hide event, and is then cleared.
                        if (!hideKeyBoardBeforeEmojiClick) {
                            viewModel.isShowPanel().set(false)
                        }
                    }
                    if (hideKeyBoardBeforeEmojiClick) {
                        hideKeyBoardBeforeEmojiClick = false
                    }
                }
            }
        )

        //添加面板切换动作
        KPSwitchConflictUtil.attach(binding.kpsPanel, binding.editChat,
            object : KPSwitchConflictUtil.SwitchClickListener {
                override fun onClickSwitch(v: View?, switchToPanel: Boolean) {
                    //切换面板
                    if (switchToPanel) {
                        // Set before the keyboard-hidden callback fires, so that callback does not
                        // clear isShowPanel.
                        hideKeyBoardBeforeEmojiClick = true
                        viewModel.isShowPanel().set(true)
                    } else {
                        viewModel.isShowPanel().set(false)
                    }
                    smoothToBottomPosition()
                }

            },
            KPSwitchConflictUtil.SubPanelAndTrigger(binding.layoutEmojis.root, binding.imgEmoji),
            KPSwitchConflictUtil.SubPanelAndTrigger(binding.layoutMessageOther.root, binding.imgMore)
        )

        //给列表添加触摸事件动作
        binding.recyclerChat.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
            }
            // Returning false leaves the touch to the list, so scrolling still works.
            false
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Acting on non-UP events handles back once per press. An open panel is closed before
        // multi-select is left.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            when {
                viewModel.isShowPanel().get() -> { //点击返回按钮,收起面板
                    KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                    viewModel.isShowPanel().set(false)
                    return true
                }

                viewModel.isMultiChoose().get() -> { //点击返回按钮,收起多消息选择界面
                    viewModel.isMultiChoose().set(false)
                    mAdapter?.restoreDatas()
                    return true
                }

                else -> {
                    onBackPressed()
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

}
