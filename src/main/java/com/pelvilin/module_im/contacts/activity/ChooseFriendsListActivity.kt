/*
 * Lets the user pick contacts or group members and then acts on that choice, with the behaviour
 * chosen by the ChooseUserPageType passed in the launch intent. The companion helpers pack the
 * extras and start the screen for a result. initView reads those extras back, adds a
 * FriendsListFragment under the tag "fragment" and styles the toolbar for the page type.
 * setChooseUser receives each new selection into mChooseData, and the toolbar and bottom buttons
 * then return ids, call a ChooseFriendsViewModel action, or start forwarding. Forwarding filters
 * the carried ForwardItem list and confirms it in a dialog. It then either sends each item through
 * LCIMPublicPublishHelper, counting the callbacks down to one outcome, or submits one merged
 * batch, and reports the result as an activity result or, when a ThirdIntentBean is present, back
 * to the sharing side.
 */
package com.pelvilin.module_im.contacts.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leo.messenger.MagicMessenger
import com.google.gson.Gson
import com.pelvilin.android.bean.ThirdIntentBean
import com.pelvilin.android.common.Constants
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.toolbar.StatusBarCompat
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.QueryChatHistoryByMemeberActivity
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.CardForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.chat.entity.forward.encodedCopy
import com.pelvilin.module_im.contacts.FriendsListFragment
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.contacts.vm.ChooseFriendsViewModel
import com.pelvilin.module_im.databinding.ActivityChooseFriendsListBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import org.json.JSONObject

/**
 * Implements OnBindClickListener so the layout binding can route toolbar and bottom-bar taps to
 * onViewClick; binding.listener is set in initView.
 */
class ChooseFriendsListActivity :
    BaseActivity<ChooseFriendsViewModel, ActivityChooseFriendsListBinding>(),
    OnBindClickListener {

    /**
     * The current selection. setChooseUser replaces the whole list with the caller's list rather
     * than copying it, and the id, name, avatar and chat-id helpers all read from it.
     */
    private var mChooseData: ArrayList<Contacts> = ArrayList()
    /**
     * Target group for every group action. It is "" when the "groupId" extra is absent, so the
     * mGroupId?.let guards still run with an empty id.
     */
    private var mGroupId: String? = ""
    /**
     * Preset user id from startUserId, exposed through getPresetUserId; it is "" for every other
     * launcher.
     */
    private var mUserId: String = ""
    /**
     * Conversation id used only by PAGE_QUERY_CHAT_BY_MEMBER when it opens the history search for
     * the picked member.
     */
    private var mChatId: String? = ""
    /**
     * Inactivity window from the "days" extra. Only the values 3 and 7 get their own title in
     * initPageType; any other value falls to the one-month wording.
     */
    private var mNoActiveDays: Int = 0
    /**
     * Forwarding mode. 0 means one message at a time and 1 means merged, matching the labels
     * getCardContent builds. getIntExtra returns 0 when the extra is missing, so this is never
     * null in practice.
     */
    private var mForwardType: Int? = 0
    /**
     * Title used in the merged-forward card label; initView falls back to "聊天记录" when no title
     * extra is given.
     */
    internal var mForwardTitle: String = ""
    /**
     * Role flag from the launch intent; getIsLeaderOrManager maps null to 0.
     */
    private var mIsLeaderOrManager: Int? = 0

    /**
     * Selected mode of the screen. It is null when the intent carries no "type", in which case no
     * fragment is added and the mode-specific branches are skipped.
     */
    var pageType: ChooseUserPageType? = null

    /**
     * Messages handed in to be forwarded. forwardMessage filters them, and confirmDialog may
     * append a note item to this very list when it is passed in unfiltered.
     */
    private var mForwardItems: List<ForwardItem>? = null
    /**
     * Items actually sent by publishMessage. confirmDialog sets this just before sending, so
     * publishMessage must not run before a confirmation.
     */
    internal var currentForwardItems: List<ForwardItem>? = null
    /**
     * The current... fields describe the single receiver or the new group for the pending forward.
     * Their internal visibility lets other classes in this module read and set them.
     */
    internal var currentChatId = ""
    /**
     * 0 sends to one contact through publishMessage, and 1 first creates a group through
     * groupCreate; confirmDialog's onSend branches on this value.
     */
    internal var currentChatType = 0
    /**
     * Receiver id for a single-contact forward, copied from the only selected contact.
     */
    internal var currentReceiveId = ""
    /**
     * For a group forward this holds up to five nicknames joined by ",", with the user's own name
     * first.
     */
    internal var currentReceiveName: String? = ""
    /**
     * For a group forward this holds up to five avatars joined by a full-width comma, with the
     * user's own avatar first.
     */
    internal var currentReceiveAvatar: String? = ""
    /**
     * Non-null only when the launch went through the startGroupForward overload with a
     * ThirdIntentBean. It decides whether cancel, failure and success are reported to the sharing
     * side or handled locally.
     */
    private var share: ThirdIntentBean? = null//第三方分享还是应用内分享标识


    override fun onClick(view: View) {
        super.onClick(view)
    }

    /**
     * Launch helpers. Each packs its extras under fixed keys that initView reads back. The Context
     * overloads return without starting anything when c is null, and they require c to be an
     * Activity because the cast to Activity? throws for other contexts.
     */
    companion object {
        /**
         * Shortcut that delegates to the groupId overload with "", which in turn passes days = 0.
         */
        fun start(c: Context?, type: ChooseUserPageType) {
            start(c,type,"")
        }
        /**
         * Only this helper sets "userId". Its result comes back with request code 6.
         */
        fun startUserId(c: Context?, type: ChooseUserPageType,userId:String) {
            val intent = Intent(c ?: return, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("userId", userId)
            (c as Activity?)?.startActivityForResult(intent, 6)
        }
        /**
         * Delegates with days = 0, so PAGE_INACTION_LIST opened this way shows the one-month
         * title.
         */
        fun start(c: Context?, type: ChooseUserPageType, groupId: String) {
            start(c, type, groupId, 0)
        }

        /**
         * Base launcher used by the shorter overloads. days only affects the title of
         * PAGE_INACTION_LIST.
         */
        fun start(
            c: Context?,
            type: ChooseUserPageType,
            groupId: String,
            days: Int
        ) {
            val intent = Intent(c ?: return, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("days", days)
            (c as Activity?)?.startActivityForResult(intent, 6)
        }

        /**
         * Same extras as startGroupAT, but the result returns with request code 6 instead of
         * REQUEST_CODE_CHOOSE_FRIEND_AT.
         */
        fun startJORE(
            c: Context?,
            type: ChooseUserPageType,
            groupId: String,
            isLeaderOrManager: Int
        ) {
            val intent = Intent(c ?: return, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("isLeaderOrManager", isLeaderOrManager)
            (c as Activity?)?.startActivityForResult(intent, 6)
        }

        /**
         * Fragment variant. It starts the screen from the fragment so the result is delivered to
         * that fragment's onActivityResult, and it returns silently when the fragment is null or
         * not attached to an activity.
         */
        fun start(c: Fragment?, type: ChooseUserPageType, groupId: String) {
            val intent = Intent(c?.activity ?: return, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("days", 0)
            c?.apply {
                startActivityForResult(intent, 6)
            }
        }

        /**
         * Supplies the chatId that PAGE_QUERY_CHAT_BY_MEMBER later passes to
         * QueryChatHistoryByMemeberActivity.
         */
        fun startGroupMember(
            c: Context?,
            type: ChooseUserPageType,
            groupId: String,
            chatId: String
        ) {
            val intent = Intent(c ?: return, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("chatId", chatId)
            (c as Activity?)?.startActivityForResult(intent, 6)
        }

        /**
         * The only launcher that uses Constants.REQUEST_CODE_CHOOSE_FRIEND_AT, so callers can tell
         * an @-mention pick apart from other results that use code 6.
         */
        fun startGroupAT(
            c: Context?,
            type: ChooseUserPageType,
            groupId: String,
            isLeaderOrManager: Int
        ) {
            val intent = Intent(c ?: return, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra("isLeaderOrManager", isLeaderOrManager)
            (c as Activity?)?.startActivityForResult(intent, Constants.REQUEST_CODE_CHOOSE_FRIEND_AT)
        }

        /**
         * Forwarding launcher. models must be Serializable as a list, because initView reads it
         * back with getSerializableExtra and casts it to ArrayList<ForwardItem>.
         */
        fun startGroupForward(
            c: Context?, type: ChooseUserPageType, models: ArrayList<ForwardItem>?, forwardType: Int?, title: String?
        ) {
            val intent = Intent(c ?: return, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("forwardType", forwardType)
            intent.putExtra("models", models)
            intent.putExtra("title", title)
            (c as Activity?)?.startActivityForResult(intent, 6)
        }

        /**
         * Same as the overload above, plus a ThirdIntentBean that switches the screen into
         * third-party share reporting through the share field.
         */
        fun startGroupForward(
            c: Context?,
            type: ChooseUserPageType,
            models: ArrayList<ForwardItem>?,
            forwardType: Int?,
            title: String?,
            thirdBean: ThirdIntentBean
        ) {
            val intent = Intent(c ?: return, ChooseFriendsListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("forwardType", forwardType)
            intent.putExtra("models", models)
            intent.putExtra("title", title)
            intent.putExtra("thirdBean", thirdBean)
            (c as Activity?)?.startActivityForResult(intent, 6)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choose_friends_list
    }

    /**
     * Returning 0 here means no view-model variable is bound into the layout; only the listener is
     * set, in initView.
     */
    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): ChooseFriendsViewModel {
        return ViewModelProviders.of(this).get(ChooseFriendsViewModel::class.java)
    }

    /**
     * The enter animation set here pairs with the exit animation in the overridden finish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.dialog_from_bottom_to_in, R.anim.dialog_anim_no)
    }

    override fun initView() {
        super.initView()
        binding.listener = this
        // Read before any click can happen, so back and cancel handling already know whether this
        // is a third-party share.
        share = intent.getParcelableExtra("thirdBean")
        mUserId = intent?.getStringExtra("userId") ?: ""
        mGroupId = intent?.getStringExtra("groupId") ?: ""
        mChatId = intent?.getStringExtra("chatId") ?: ""
        mNoActiveDays = intent?.getIntExtra("days", 0) ?: 0
        // The cast yields null when the "type" extra is missing, which leaves the screen without a
        // fragment and without styling.
        pageType = intent?.getSerializableExtra("type") as ChooseUserPageType?
        mIsLeaderOrManager = intent?.getIntExtra("isLeaderOrManager", 0)
        mForwardType = intent.getIntExtra("forwardType", 0)
        // Unchecked cast. The launchers put an ArrayList<ForwardItem>, and anything else stored
        // under "models" would fail here.
        mForwardItems = intent.getSerializableExtra("models") as ArrayList<ForwardItem>?
        mForwardTitle = intent.getStringExtra("title") ?: "聊天记录"
        // The tag "fragment" is the key later used by findFragmentByTag in onViewClick, so it must
        // stay in sync with those lookups.
        pageType?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout, FriendsListFragment.newInstance(it), "fragment").commit()
        }
        // Runs after the fragment is queued, but it only touches the toolbar, so the order does
        // not matter to the fragment itself.
        initPageType()
    }

    /**
     * Sets the title and right-button look for each page type. Multi-select pages start with a
     * disabled "finish" button that setChooseUser enables once something is selected.
     */
    fun initPageType() {
        pageType?.apply {
            when (this) {
                ChooseUserPageType.PAGE_FRIEND_CHOOSE -> {
                    binding.title.text = getString(R.string.txt_choose_contact)
                }
                ChooseUserPageType.PAGE_CREATE_GROUP_CHAT -> {
                    binding.title.text = getString(R.string.txt_create_group_chat)
                    setRightButtonFinishStyle()
                }
                ChooseUserPageType.PAGE_INVATE_FRIEND -> {
                    binding.title.text = getString(R.string.txt_choose_invite_friends)
                    setRightButtonFinishStyle()
                }
                ChooseUserPageType.PAGE_DELETE_FRIEND -> {
                    binding.title.text = getString(R.string.txt_choose_delete_friends)
                    setRightButtonFinishStyle()
                }
                ChooseUserPageType.PAGE_ADD_MANAGER -> {
                    binding.title.text = getString(R.string.txt_choose_add_manager)
                    setRightButtonFinishStyle()
                }
                ChooseUserPageType.PAGE_DELETE_MANAGER -> {
                    binding.title.text = getString(R.string.txt_choose_delete_manager)
                    setRightButtonFinishStyle()
                }
                // Chooses the title wording from mNoActiveDays: 3 gives "三天", 7 gives "一周", and
                // any other value, including the default 0, gives "一个月".
                ChooseUserPageType.PAGE_INACTION_LIST -> {
                    if (mNoActiveDays == 3) {
                        binding.title.text = String.format(
                            getString(R.string.str_no_active_days_memeber),
                            "三天"
                        )
                    } else if (mNoActiveDays == 7) {
                        binding.title.text = String.format(
                            getString(R.string.str_no_active_days_memeber),
                            "一周"
                        )
                    } else {
                        binding.title.text = String.format(
                            getString(R.string.str_no_active_days_memeber),
                            "一个月"
                        )
                    }
                    // Starts in edit mode: the cancel text and the visible bottom bar mean the
                    // first right-button tap goes to the leave-edit branch in onViewClick.
                    setRightButtonCancelStyle()
                }
                ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD -> {
                    binding.title.text = getString(R.string.txt_create_group_chat)
                    setRightButtonFinishStyle()
                }
                ChooseUserPageType.PAGE_NEW_LEADER -> {
                    binding.title.text = getString(R.string.txt_choose_new_leader)
                }
                ChooseUserPageType.PAGE_ADD_FORBID_RECEIVE_RED_P -> {
                    binding.title.text = getString(R.string.txt_choose_add_member_forbid_receive_p)
                    setRightButtonFinishStyle()
                }
                ChooseUserPageType.PAGE_DELETE_FORBID_RECEIVE_RED_P -> {
                    binding.title.text =
                        getString(R.string.txt_choose_delete_member_forbid_receive_p)
                    setRightButtonFinishStyle()
                }
                // The edit text set here is exactly what onViewClick compares against to tell the
                // viewing state from the editing state.
                ChooseUserPageType.PAGE_BLACK_LIST -> {
                    binding.title.text = getString(R.string.txt_choose_black_list)
                    binding.toolbarRightButton.text = getString(R.string.str_edit)
                    binding.toolbarRightButton.setTextColor(ResUtils.getColor(R.color.color_333333))
                    binding.toolbarRightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                ChooseUserPageType.PAGE_QUERY_CHAT_BY_MEMBER -> {
                    binding.title.text = getString(R.string.str_query_by_member)
                }
                ChooseUserPageType.PAGE_CHOOSE_AT_USER -> {
                    binding.title.text = getString(R.string.str_choose_at_person)
                }
                // Red-packet member choice uses its own red toolbar and status bar.
                // StatusBarCompat gets a false flag here, and fitsSystemWindows is applied to the
                // toolbar layout.
                ChooseUserPageType.PAGE_SELECT_RED_POCKET -> {
                    binding.title.text = getString(R.string.str_select_member_for_red_pocket)
                    binding.title.setTextColor(color(this@ChooseFriendsListActivity, R.color.color_white))
                    binding.toolbarLeftLayout.setBackgroundColor(
                        color(
                            this@ChooseFriendsListActivity,
                            R.color.color_FF5745
                        )
                    )
                    binding.toolbarRightButton.text = getString(R.string.finish)
                    binding.toolbarRightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
                    binding.toolbarLeftButton.setImageResource(R.mipmap.nav_back_white)
                    //设置状态栏颜色和文字
                    StatusBarCompat.setStatusBarColor(
                        window,
                        color(this@ChooseFriendsListActivity, R.color.color_FF5745)
                    )
                    StatusBarCompat.fitsSystemWindows(binding.toolbarLeftLayout)
                    StatusBarCompat.setStatusBarTextColor(window,false)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Disabled on purpose: the tap handlers for these pages assume a selection exists, and
     * setChooseUser turns the button back on when the selection is non-empty.
     */
    private fun setRightButtonFinishStyle() {
        binding.toolbarRightButton.text = getString(R.string.finish)
        binding.toolbarRightButton.setPadding(
            ResUtils.getDimensionPixelOffset(R.dimen.dp_12),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_6),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_12),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_6)
        )
        binding.toolbarRightButton.setBackgroundResource(R.drawable.rectangle_round_theme_15_tran_50)
        binding.toolbarRightButton.isEnabled = false
    }

    /**
     * Unlike the finish style, this leaves the button enabled and shows the bottom action bar at
     * once.
     */
    private fun setRightButtonCancelStyle() {
        binding.toolbarRightButton.text = getString(R.string.cancel)
        binding.toolbarRightButton.setTextColor(ResUtils.getColor(R.color.color_333333))
        binding.toolbarRightButton.setTextSize(15f)
        binding.llBottom.visibility = View.VISIBLE
    }

    /**
     * Stores the latest selection and reacts to it. Single-pick pages act at once on datas[0] and
     * return, which requires a non-empty list. Pages that keep their own right-button text return
     * before the counter update below.
     */
    fun setChooseUser(datas: List<Contacts>) {
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // here.
        mChooseData = datas as ArrayList<Contacts>
        pageType?.apply {
            when (this@ChooseFriendsListActivity.pageType) {
                // Plain and @-mention picks finish right away with the first contact as the
                // "chooseFriends" extra.
                ChooseUserPageType.PAGE_FRIEND_CHOOSE, ChooseUserPageType.PAGE_CHOOSE_AT_USER -> {
                    val intent = Intent()
                    intent.putExtra("chooseFriends", datas[0])
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    return
                }
                // Opens the history search for this member. The picker itself stays open.
                ChooseUserPageType.PAGE_QUERY_CHAT_BY_MEMBER -> {
                    QueryChatHistoryByMemeberActivity.start(
                        this@ChooseFriendsListActivity,
                        mChatId ?: "",
                        datas[0].id
                    )
                    return
                }
                // Transferring the leader role acts on the first pick; setNewLeader finishes only
                // after the server call succeeds.
                ChooseUserPageType.PAGE_NEW_LEADER -> {
                    setNewLeader(datas[0])
                    return
                }
                // These pages manage the right button themselves (edit/cancel or a fixed finish),
                // so the count label must not overwrite it.
                ChooseUserPageType.PAGE_BLACK_LIST,ChooseUserPageType.PAGE_SELECT_RED_POCKET,ChooseUserPageType.PAGE_INACTION_LIST-> {
                    return
                }
                else -> {
                }
            }
        }
        // For example, 3 selected contacts give txt_finish_s formatted with 3 and a solid
        // background. An empty selection goes back to the disabled half-transparent look.
        if (mChooseData.size > 0) {
            binding.toolbarRightButton.isEnabled = true
            binding.toolbarRightButton.text = String.format(
                getString(R.string.txt_finish_s),
                mChooseData.size
            )
            binding.toolbarRightButton.setBackgroundResource(R.drawable.rectangle_color_theme_round_15)
        } else {
            binding.toolbarRightButton.isEnabled = false
            binding.toolbarRightButton.text = getString(R.string.finish)
            binding.toolbarRightButton.setBackgroundResource(R.drawable.rectangle_round_theme_15_tran_50)
        }
    }

    /**
     * 第三方分享取消
     */
    private fun shareCancel(errorMsg: String?) {
        // Finishes only in share mode; errorMsg is not used.
        share?.let {
            finish()
        }
    }


    /**
     * Both branches finish the screen, so back acts the same as the left toolbar button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (share !== null) {
                shareCancel("取消分享")
            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Dispatches taps from the bound layout: the left button cancels, the right button commits the
     * selection for the current page type, and the two bottom-bar buttons serve select-all and
     * removal.
     */
    override fun onViewClick(v: View?) {
        when (v?.id) {
            // In share mode it goes through shareCancel; otherwise the elvis operator just
            // finishes without setting a result.
            R.id.toolbar_left_button -> {
                share?.let {
                    shareCancel("取消分享")
                } ?: finish()
            }
            // Handled in three stages. Server-backed multi-select actions return early, then group
            // creation, forwarding and red-packet picks return, and every remaining page,
            // including a null pageType, returns the selected ids.
            R.id.toolbar_right_button -> {
                pageType?.apply {
                    when (this@ChooseFriendsListActivity.pageType) {
                        // Toggles edit mode by comparing the button text with the edit string.
                        // Entering edit mode shows checkboxes and the bottom bar. Leaving it
                        // restores the fragment data, hides the checkboxes and empties
                        // mChooseData.
                        ChooseUserPageType.PAGE_INACTION_LIST, ChooseUserPageType.PAGE_BLACK_LIST -> {
                            // The lookup uses the tag from initView. If the fragment is missing,
                            // only the button text and the bottom bar change.
                            val fragment = supportFragmentManager.findFragmentByTag("fragment")
                            if (binding.toolbarRightButton.text == getString(R.string.str_edit)) {
                                if (fragment is FriendsListFragment) {
                                    fragment.setShowCheckBox(true)
                                }
                                binding.toolbarRightButton.text = getString(R.string.cancel)
                                binding.llBottom.visibility = View.VISIBLE
                                return
                            } else {
                                if (fragment is FriendsListFragment) {
                                    fragment.restoreData()
                                    fragment.setShowCheckBox(false)
                                }
                                // Clears the selection so a later removal does not act on contacts
                                // that were ticked before cancelling.
                                mChooseData.clear()
                                binding.toolbarRightButton.text = getString(R.string.str_edit)
                                binding.llBottom.visibility = View.GONE
                                return
                            }
                        }
                        // Each of these pages sends mGroupId and the selected ids to a view-model
                        // call. The screen stays open until onSuccess finishes it.
                        ChooseUserPageType.PAGE_INVATE_FRIEND -> {
                            inviteAccounts()
                            return
                        }
                        ChooseUserPageType.PAGE_DELETE_FRIEND -> {
                            deleteAccounts()
                            return
                        }
                        ChooseUserPageType.PAGE_ADD_MANAGER -> {
                            addGroupManagers()
                            return
                        }
                        ChooseUserPageType.PAGE_DELETE_MANAGER -> {
                            deleteGroupManagers()
                            return
                        }
                        ChooseUserPageType.PAGE_ADD_FORBID_RECEIVE_RED_P -> {
                            addProhibitMember()
                            return
                        }
                        ChooseUserPageType.PAGE_DELETE_FORBID_RECEIVE_RED_P -> {
                            deleteProhibitMember()
                            return
                        }

                        else -> {
                        }
                    }
                }
                // Reached only when the first when did not return.
                pageType?.apply {
                    when (this) {
                        ChooseUserPageType.PAGE_CREATE_GROUP_CHAT -> {
                            groupCreate()
                            return
                        }
                        // With one contact the forward goes straight to that contact's chat as
                        // type 0. With two or more, type 1 builds a group label. An empty
                        // selection matches neither case and nothing happens.
                        ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD -> {
                            when (true) {
                                (mChooseData.size == 1) -> {
                                    currentChatId = mChooseData[0].chatId
                                    currentReceiveId = mChooseData[0].id
                                    currentReceiveName = mChooseData[0].nickName
                                    currentReceiveAvatar = mChooseData[0].avatar
                                    currentChatType = 0
                                    forwardMessage()
                                }
                                (mChooseData.size > 1) -> {
                                    //群聊
                                    val avatarList = getFriendAvatar()
                                    // The own avatar goes first after the friend avatars are
                                    // capped at four. For example, 6 selected friends give 4 + 1 =
                                    // 5 avatars.
                                    avatarList.add(0, UserInfoUtils.getUserAvatar())
                                    currentReceiveAvatar = avatarList.joinToString("，")
                                    val nickNameList = getFriendNickName()
                                    nickNameList.add(0, UserInfoUtils.getUserNickName())
                                    currentReceiveName = nickNameList.joinToString(",")
                                    // currentChatId is not set on this path; the group does not
                                    // exist yet and is created in confirmDialog's onSend through
                                    // groupCreate.
                                    currentChatType = 1
                                    forwardMessage()
                                }
                            }
                            return
                        }
                        // Returns the ids and a ","-joined name string for the red-packet screen.
                        ChooseUserPageType.PAGE_SELECT_RED_POCKET ->{
                            val intent = Intent()
                            intent.putStringArrayListExtra("chooseFriends", getFriendIds())
                            intent.putExtra("nameText", getFriendNames().joinToString(","))
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                            return
                        }
                        else -> {}
                    }
                }

                // Default result for every other page: the selected ids under "chooseFriends" with
                // RESULT_OK.
                val intent = Intent()
                intent.putStringArrayListExtra("chooseFriends", getFriendIds())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Select-all is handled by the fragment, which presumably reports back through
            // setChooseUser.
            R.id.tv_choose_all -> {
                val fragment = supportFragmentManager.findFragmentByTag("fragment")
                if (fragment is FriendsListFragment) {
                    fragment.onChooseAllClick()
                }
            }
            // Bottom delete button. The black list removes contacts from it; every other page
            // falls through to deleteAccounts, which removes group members.
            R.id.tv_choose_delete -> {
                pageType?.apply {
                    when (this) {
                        ChooseUserPageType.PAGE_BLACK_LIST -> {
                            val list = getFriendIds()
                            if (list.size == 0) {
                                ToastHelper.show("请先选择群成员")
                                return
                            }
                            // On success each removed id gets a relation update with the value 1
                            // in the profile cache, and a sync-contacts message is published to
                            // that contact's chat when mChooseData holds a chat id for it.
                            viewModel.moveOutBack(GroupAccountsBody(list),object :RequestCallback<Any>{
                                override fun onSuccess(data: Any?) {
                                    ToastHelper.showIconToast("移除成功")
                                    // map is used only for its side effects; its result is
                                    // discarded.
                                    list.map {
                                        LCChatProfileCacheHelp.getInstance()
                                            .updateSelfAndFriendRelation(
                                                this@ChooseFriendsListActivity,
                                                it,
                                                1
                                            )
                                        // The inner it is the user id from list, not the chat id;
                                        // chatId is named separately for this reason.
                                        getChatId(it)?.let {chatId ->
                                            LCIMPublicPublishHelper.publishSyncContactsMsg(
                                                chatId,
                                                it,
                                                null
                                            )
                                        }
                                    }
                                    // Notifies listeners once, after all ids were handled, and
                                    // then closes.
                                    EventUtils.postMessage(R.id.notifyFriendBlack)
                                    finish()
                                }
                            })
                            return
                        }
                        else -> {
                        }
                    }
                }

                // Also reached from the bottom delete button on pages other than the black list.
                deleteAccounts()
            }
        }
    }

    /**
     *  添加群成员禁止领红包
     */
    private fun addProhibitMember() {
        // Runs even when mGroupId is "", because only null skips the let block. The error path is
        // left to RequestCallback's defaults, so the screen stays open on failure.
        mGroupId?.let {
            viewModel.addProhibitMember(it, getFriendIds(),object :RequestCallback<Any>{
                override fun onSuccess(data: Any?) {
                    EventUtils.postMessage(R.id.notifyForbidMemberReceivePocket)
                    finish()
                }
            })
        }
    }

    /**
     *  删除群成员禁止领红包
     */
    private fun deleteProhibitMember() {
        // Mirror of addProhibitMember. Both post the same notifyForbidMemberReceivePocket event so
        // one listener can refresh either way.
        mGroupId?.let {
            viewModel.deleteProhibitMember(it,getFriendIds(),object :RequestCallback<Any>{
                override fun onSuccess(data: Any?) {
                    EventUtils.postMessage(R.id.notifyForbidMemberReceivePocket)
                    finish()
                }
            })
        }
    }

    /**
     * 转让群主
     */
    private fun setNewLeader(contact: Contacts) {
        // Acts on the single contact passed from setChooseUser, not on mChooseData.
        mGroupId?.let {
            viewModel.chooseNewLord(it, contact.id,object :RequestCallback<Any>{
                override fun onSuccess(data: Any?) {
                    ToastHelper.show("转让成功")
                    EventUtils.postMessage(R.id.notifyNewGroupLeader)
                    this@ChooseFriendsListActivity.finish()
                }
            })
        }
    }

    /**
     * 删除管理员
     */
    private fun deleteGroupManagers() {
        // Posts notifyGroupManager just like addGroupManagers, so one listener covers both add and
        // delete.
        mGroupId?.let {
            viewModel.deleteManager(it, getFriendIds(),object :RequestCallback<Any>{
                override fun onSuccess(data: Any?) {
                    ToastHelper.show("删除成功")
                    EventUtils.postMessage(R.id.notifyGroupManager)
                    this@ChooseFriendsListActivity.finish()
                }
            })
        }
    }

    /**
     * 添加管理员
     */
    private fun addGroupManagers() {
        mGroupId?.let {
            viewModel.addManager(it, getFriendIds(),object :RequestCallback<Any>{
                override fun onSuccess(data: Any?) {
                    ToastHelper.show("添加成功")
                    EventUtils.postMessage(R.id.notifyGroupManager)
                    this@ChooseFriendsListActivity.finish()
                }
            })
        }
    }

    /**
     * 删除人
     */
    private fun deleteAccounts() {
        // Checks for an empty selection before calling, so an empty removal never reaches the
        // server; the other group actions have no such check.
        val list = getFriendIds()
        if (list.size == 0) {
            ToastHelper.show("请先选择群成员")
            return
        }
        mGroupId?.let {
            viewModel.deleteMember(it, list,object :RequestCallback<Any>{
                override fun onSuccess(data: Any?) {
                    ToastHelper.show("删除成功")
                    // getFriendIds and getFriendNames are read again at success time, so the event
                    // reflects mChooseData as it is when the response arrives.
                    EventUtils.postMessage(R.id.notifyGroupOfDelete,GroupMemberModel(getFriendIds(),getFriendNames()))
                    finish()
                }
            })
        }
    }

    /**
     * 邀请人
     */
    private fun inviteAccounts() {
        // Sends the invitation and, on success, posts the invited ids and names with
        // notifyGroupOfAdd.
        mGroupId?.let {
            viewModel.inviteAccounts(it, getFriendIds(),object :RequestCallback<Any>{
                override fun onSuccess(data: Any?) {
                    ToastHelper.show("邀请成功")
                    EventUtils.postMessage(R.id.notifyGroupOfAdd,GroupMemberModel(getFriendIds(),getFriendNames()))
                    finish()
                }
            })
        }
    }

    /**
     * Needs at least two selected friends; with one or none it shows a toast instead of calling
     * the view model. Also called from confirmDialog when a forward goes to a new group.
     */
    internal fun groupCreate() {
        val idList = getFriendIds()
        if (idList.size > 1) {
            viewModel.groupCreate(idList, GroupCreateCallback(this))
        } else {
            ToastHelper.show("至少选两人")
        }
    }

    /**
     * Builds a new list of ids in selection order; an empty selection gives an empty list.
     */
    internal fun getFriendIds(): ArrayList<String> {
        val list = ArrayList<String>()
        mChooseData.map {
            list.add(it.id)
        }
        return list
    }

    internal fun getFriendNames(): ArrayList<String> {
        val list = ArrayList<String>()
        mChooseData.map {
            list.add(it.nickName)
        }
        return list
    }

    /**
     * Keeps at most the first four avatars in selection order. The caller then adds the user's own
     * avatar at the front.
     */
    private fun getFriendAvatar(): ArrayList<String> {
        val list = ArrayList<String>()
        mChooseData.map {
            if (list.size < 4) {
                list.add(it.avatar)
            }
        }
        return list
    }

    /**
     * Same four-item cap as getFriendAvatar, so the name and avatar lists line up.
     */
    private fun getFriendNickName(): ArrayList<String> {
        val list = ArrayList<String>()
        mChooseData.map {
            if (list.size < 4) {
                list.add(it.nickName)
            }
        }
        return list
    }

    /**
     * Returns the chat id of the first selected contact with this id, or null when the id is not
     * in the current selection.
     */
    private fun getChatId(userId: String): String? {
        val chatId = mChooseData.filter {
            it.id == userId
        }
        if (chatId.isNotEmpty()) {
            return chatId[0].chatId
        }
        return null
    }

    /**
     * This and the following getters expose launch parameters to other classes, turning nulls into
     * "" or 0.
     */
    fun getGroupId(): String {
        return mGroupId ?: ""
    }

    fun getNoActiveDays(): Int {
        return mNoActiveDays
    }

    fun getPresetUserId(): String {
        return mUserId
    }

    fun getIsLeaderOrManager(): Int {
        return mIsLeaderOrManager ?: 0
    }

    /**
     * Every exit path goes through here, so each close plays the slide-out animation that matches
     * onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.dialog_anim_no, R.anim.dialog_from_bottom_to_out)
    }

    /**
     * 判断转发类型
     * 哪些要剔除   哪些要提示
     */
    private fun forwardMessage() {
        // Decides how the pending forward proceeds. It filters out unsupported types, then either
        // reports that nothing is supported, warns that items were dropped, or continues straight
        // to the confirmation (one at a time) or the batch upload (merged).
        mForwardItems?.run {
            // filterNot drops items whose lambda returns true, meaning the type matches none of
            // the allowed values.
            val forwardItemList = this.filterNot {
                // Forwarding one at a time keeps text, image, video, record, address and
                // third-party share items.
                if (mForwardType != null && mForwardType == 0) {
                    it.type != RecordTypeEnum.Text.value
                            && it.type != RecordTypeEnum.Image.value
                            && it.type != RecordTypeEnum.Video.value
                            && it.type != RecordTypeEnum.Record.value
                            && it.type != RecordTypeEnum.Address.value
                            && it.type != RecordTypeEnum.ThirdShare.value
                } else {//为合并转发时 只要剔除不满足的
                    // Merged forwarding keeps only text, image, video and record items, which are
                    // the types addForwards knows how to serialize.
                    it.type != RecordTypeEnum.Text.value
                            && it.type != RecordTypeEnum.Image.value
                            && it.type != RecordTypeEnum.Video.value
                            && it.type != RecordTypeEnum.Record.value
                }
            }

            //判断一键转发限制
            if (forwardItemList.isNullOrEmpty()) {
                // Reached when every item was filtered out. The dialog just informs the user and
                // forwards nothing.
                ConfirmDialog(this@ChooseFriendsListActivity)
                    .setTitle("您所选择的转发类型不支持")
                    .setConfirmText(ResUtils.getString(R.string.know), true)
                    .show()
            } else {
                // Example for one-at-a-time forwarding: Text, Card and Image leave two items.
                // Since 2 < 3, the filtered-items dialog appears and SingleForwardConfirmListener
                // receives the two kept items.
                if (mForwardType != null && mForwardType == 0) {
                    // A single supported item goes to confirmDialog as the original mForwardItems
                    // list, so a note typed in the dialog is appended to that list.
                    if (mForwardItems != null
                        && mForwardItems!!.size == forwardItemList.size
                        && forwardItemList.size == 1
                    ) {
                        //无限制提示
                        confirmDialog(mForwardItems as ArrayList<ForwardItem>)
                    } else if (forwardItemList.size < (mForwardItems?.size ?: 0)) {
                        ConfirmDialog(this@ChooseFriendsListActivity)
                            .setTitle("过滤不支持消息")
                            .setMessage("你所选择的内容中包含不支持消息类型，系统已自动过滤此类消息")
                            .setConfirmText(ResUtils.getString(R.string.send))
                            .setListener(SingleForwardConfirmListener(forwardItemList, this@ChooseFriendsListActivity))
                            .show()
                    } else {
                        // Nothing was dropped and there are several items, so the confirmation
                        // gets the filtered copy.
                        confirmDialog(forwardItemList as ArrayList<ForwardItem>)
                    }
                } else {
                    // Merged forwarding asks for confirmation only when items were dropped.
                    // Otherwise it uploads the batch at once without the card dialog.
                    if (forwardItemList.size < (mForwardItems?.size ?: 0)) {
                        ConfirmDialog(this@ChooseFriendsListActivity)
                            .setTitle("过滤不支持消息")
                            .setMessage("你所选择的内容中包含不支持消息类型，系统已自动过滤此类消息")
                            .setConfirmText(ResUtils.getString(R.string.send))
                            .setListener(MergeForwardConfirmListener(forwardItemList, this@ChooseFriendsListActivity))
                            .show()
                    } else {
                        // The cast works because filterNot returns an ArrayList, although its
                        // declared type is List.
                        addForwards(forwardItemList as ArrayList<ForwardItem>)
                    }
                }
            }
        } ?: ConfirmDialog(this@ChooseFriendsListActivity)
            .setTitle("您所选择的转发类型不支持")
            .setConfirmText(ResUtils.getString(R.string.know), true)
            .show()
    }

    /**
     * 合并转发
     */
    internal fun addForwards(list: ArrayList<ForwardItem>?) {
        val forwards = ArrayList<BatchForwardModel>()
        // Texts travel URL-encoded in the batch and in the record. They are encoded on copies, so
        // the caller's items keep their text and another try does not encode it twice.
        val records = list?.mapTo(ArrayList<ForwardItem>()) { if (it is TextForwardItem) it.encodedCopy() else it }
        // Builds one BatchForwardModel per item. The type code and the Gson JSON of the item
        // describe its content, and the sender fields come straight from the item.
        records?.map {
            val type: Int
            val message: String
            when (it) {
                is TextForwardItem -> {//文本消息
                    type = RecordTypeEnum.Text.value
                    message = Gson().toJson(it)
                }
                is ImageForwardItem -> {//图片
                    type = RecordTypeEnum.Image.value
                    message = Gson().toJson(it)
                }
                is VideoForwardItem -> {//视频
                    type = RecordTypeEnum.Video.value
                    message = Gson().toJson(it)
                }
                is RecordForwardItem -> {//聊天记录
                    type = RecordTypeEnum.Record.value
                    message = Gson().toJson(it)
                }
                else -> {
                    // Other subtypes still add an entry, with type 0 and an empty message;
                    // forwardMessage normally filters them out first.
                    type = 0
                    message = ""
                }
            }
            // sendTime is formatted with DateUtil.format before it enters the batch.
            forwards.add(
                BatchForwardModel(
                    it.sendId,
                    it.sendAvatar,
                    it.sendName,
                    DateUtil.format(it.sendTime),
                    type,
                    message
                )
            )
        }
        // The callback gets the encoded copies, not the caller's list, so the record it builds
        // matches what was uploaded.
        viewModel.batchForward(BatchForwardBody(forwards), AddForwardsCallback(this, records ?: arrayListOf()))
    }

    /**
     * 单挑转发  确定dialog
     */
    internal fun confirmDialog(list: ArrayList<ForwardItem>?) {
        // Shows the receiver's name and avatar and a one-line summary from getCardContent. On
        // send, any typed note is appended as one more text item before dispatch.
        CardSendDialog(this)
            .setNickName(currentReceiveName ?: "")
            .setAvatar(currentReceiveAvatar ?: "")
            .setCardName(getCardContent(list))
            .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                override fun onSend(value: String?) {
                    // A null value adds no note, while an empty string still adds an empty text
                    // item.
                    value?.let {
                        list?.add(TextForwardItem(value))
                    }
                    // This must be set before publishMessage or groupCreate runs, because the
                    // sending code reads currentForwardItems.
                    currentForwardItems = list
                    // Type 0 sends into currentChatId at once. Type 1 first creates the group, and
                    // any other value does nothing.
                    if (currentChatType == 0) {
                        publishMessage()
                    } else if (currentChatType == 1) {
                        groupCreate()
                    }
                }
            })
            .show()
    }

    /**
     * 分享失败
     */
    private fun shareFail(errorMsg: String?) {
        // The message list is refreshed even on failure, since some items may already have been
        // sent.
        EventUtils.postMessage(R.id.notifyMessageList)
        // The toast appears only for in-app forwarding; share mode reports through the channels
        // below instead.
        if (share == null) ToastHelper.show(errorMsg ?: "转发失败")
        share?.let {
            // Share types other than 5, including a null type, are answered with a Bundle posted
            // under "share" through MagicMessenger. Type 5 gets a JSON string through the
            // jsShareCallback event.
            if (it.type == null || it.type != 5) {
                val bundle = Bundle()
                bundle.putInt("code", 900016)
                bundle.putString("message", errorMsg)
                MagicMessenger.post("share", bundle)
            } else {
                // Same code and message as the Bundle branch, as JSON.
                val jsonData = JSONObject()
                jsonData.put("code", 900016)
                jsonData.put("message", errorMsg)
                EventUtils.postMessage(R.id.jsShareCallback, jsonData.toString())
            }
        }
    }

    /**
     * 分享成功
     */
    fun shareSusscess() {
        // Reports a completed send. Without share it toasts, sets RESULT_OK and finishes. In share
        // mode it answers with code 200 on the channel chosen by share.type.
        share?.let {
            // For non-5 shares the user picks where to go next: cancel opens home and returns to
            // the sharing app, and confirm closes every activity and opens home.
            if (it.type == null || it.type != 5) {
                val bundle = Bundle()
                bundle.putInt("code", 200)
                MagicMessenger.post("share", bundle)

                ConfirmDialog(this@ChooseFriendsListActivity)
                    .setMessage("分享成功")
                    .hideTitle()
                    .setConfirmText("留在甬聊")
                    .setCancelText("返回")
                    .setListener(object : ConfirmDialog.DialogListener {
                        // Opens the home screen and then starts a BackActivity class in the
                        // sharing app's package, taken from share.packageName, as a new task.
                        override fun onCancel(dialog: ConfirmDialog?) {
                            dialog?.apply { dismiss() }
                            ARouterUtils.start(this@ChooseFriendsListActivity,
                                "/home/HomeActivity")
                            val intent = Intent()
                            // 获取来自哪个启动的（找第三方启动页面的包名）
                            intent.component = ComponentName(
                                share?.packageName ?: "",
                                "com.pelvilin.yongliaolibrary.BackActivity"
                            )
                            // NEW_TASK is needed because the component belongs to a different
                            // package.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }

                        override fun onConfirm(dialog: ConfirmDialog?) {
                            dialog?.apply { dismiss() }
                            // All activities are closed before home is started, so the user is
                            // left only on the home screen.
                            ActivityManager.getInstance().finishAllActivity()
                            ARouterUtils.start(this@ChooseFriendsListActivity,
                                "/home/HomeActivity")
                        }
                    }).show()
            } else {
                // Type 5 does not show a dialog; it posts JSON to jsShareCallback and closes.
                val jsonData = JSONObject()
                jsonData.put("code", 200)
                jsonData.put("message", "分享成功")
                EventUtils.postMessage(R.id.jsShareCallback, jsonData.toString())
                finish()
            }
        } ?: run {
            // In-app forward: RESULT_OK without data tells the caller the forward finished.
            ToastHelper.show("转发成功")
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    /**
     * Sends each item in currentForwardItems to the current receiver with the publish call that
     * matches its type. completeNum starts at the item count and every callback lowers it, so only
     * the callback that reaches zero ends the screen.
     */
    internal fun publishMessage() {
        // For example, with 3 items the first two callbacks only count down. The third decides the
        // outcome: failure if it is an error, success if it is a completion.
        var completeNum = currentForwardItems?.size ?: 0
        // Item types not listed below are counted in completeNum but get no publish call, so they
        // never count down.
        currentForwardItems?.map {
            when (it) {
                is TextForwardItem -> {
                    // Before counting down, each successful send is cached as a conversation and
                    // saved as a system message.
                    LCIMPublicPublishHelper.publishTxtMsg(
                        it.text, currentChatId, currentReceiveId,
                        currentReceiveName, currentReceiveAvatar, currentChatType,
                        object : OnPublicSendMessageListener {
                            // A failure callback still counts down, so the screen can close once
                            // every item has answered.
                            override fun onErrorListener(errorMsg: String?, msgId: String?) {
                                completeNum--
                                if (completeNum == 0) {
                                    shareFail(errorMsg)
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                // The same caching steps repeat in each type branch. Only the
                                // final step differs: text, image, video and third-party share end
                                // in shareSusscess, while record and address end with their own
                                // toast and finish.
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity)
                                    .cacheConversation(
                                        conversation,
                                        imMsg,
                                        false
                                    )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                // Counting down after the caching ensures the last message is
                                // stored before the screen can close.
                                completeNum--
                                if (completeNum == 0) {
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    shareSusscess()
                                }
                            }
                        })
                }
                is ImageForwardItem -> {
                    // 发送结果统一计数，全部完成后再结束页面
                    val imageListener = object : OnPublicSendMessageListener {
                        // A single listener serves both image paths, so the counting is the same
                        // whichever upload route is used.
                        override fun onErrorListener(errorMsg: String?, msgId: String?) {
                            completeNum--
                            if (completeNum == 0) {
                                shareFail(errorMsg)
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }

                        override fun onCompleteListener(
                            conversation: AVIMConversation,
                            imMsg: AVIMTypedMessage
                        ) {
                            LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity)
                                .cacheConversation(
                                    conversation,
                                    imMsg,
                                    false
                                )
                            LCIMPublicPublishHelper.saveSystemMsg(
                                conversation.conversationId,
                                imMsg
                            )
                            completeNum--
                            if (completeNum == 0) {
                                EventUtils.postMessage(R.id.notifyMessageList)
                                shareSusscess()
                            }
                        }
                    }
                    // Network URLs are sent through publishImgFileMsg, and any other url value
                    // goes through publishImgLocalMsg.
                    if (UrlUtils.isNetworkUrl(it.url)) {
                        LCIMPublicPublishHelper.publishImgFileMsg(
                            it.url, currentChatId, currentReceiveId,
                            currentReceiveName, currentReceiveAvatar, currentChatType,
                            imageListener
                        )
                    } else {
                        LCIMPublicPublishHelper.publishImgLocalMsg(
                            it.url,
                            currentChatId,
                            currentReceiveId,
                            currentReceiveName,
                            currentReceiveAvatar, currentChatType,
                            imageListener
                        )
                    }
                }
                is VideoForwardItem -> {
                    // A missing thumbnail is passed as "", while url and duration are passed as
                    // they are.
                    LCIMPublicPublishHelper.publishVideoMsg(
                        it.videoThumbUrl ?: "",
                        it.url,
                        it.duration,
                        currentChatId,
                        currentReceiveId,
                        currentReceiveName,
                        currentReceiveAvatar,
                        currentChatType,
                        object : OnPublicSendMessageListener {
                            override fun onErrorListener(errorMsg: String?, msgId: String?) {
                                completeNum--
                                if (completeNum == 0) {
                                    shareFail(errorMsg)
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity)
                                    .cacheConversation(
                                        conversation,
                                        imMsg,
                                        false
                                    )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                completeNum--
                                if (completeNum == 0) {
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    shareSusscess()
                                }
                            }
                        }
                    )
                }
                is RecordForwardItem -> {
                    // The whole RecordForwardItem is handed over, and the helper builds the
                    // chat-record message from it.
                    LCIMPublicPublishHelper.publishRecordsMsg(
                        it,
                        currentChatId,
                        currentReceiveId,
                        currentReceiveName,
                        currentReceiveAvatar,
                        currentChatType,
                        object : OnPublicSendMessageListener {
                            // Unlike the text, image and video branches, a failure here calls no
                            // shareFail, so share mode gets no failure callback from this branch.
                            override fun onErrorListener(errorMsg: String?, msgId: String?) {
                                completeNum--
                                if (completeNum == 0) {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity)
                                    .cacheConversation(
                                        conversation,
                                        imMsg,
                                        false
                                    )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                // Success finishes with RESULT_OK directly and does not go through
                                // shareSusscess.
                                completeNum--
                                if (completeNum == 0) {
                                    ToastHelper.show("转发成功")
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        })
                }
                is AddressForwardItem -> {
                    // Sends the location object stored in the item; the counting works as in the
                    // record branch.
                    LCIMPublicPublishHelper.publishAddressMsg(
                        it.address,
                        currentChatId,
                        currentReceiveId,
                        currentReceiveName,
                        currentReceiveAvatar,
                        currentChatType,
                        object : OnPublicSendMessageListener {
                            // Like the record branch, a failure only sets RESULT_OK and finishes.
                            override fun onErrorListener(errorMsg: String?, msgId: String?) {
                                completeNum--
                                if (completeNum == 0) {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity)
                                    .cacheConversation(
                                        conversation,
                                        imMsg,
                                        false
                                    )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                completeNum--
                                if (completeNum == 0) {
                                    ToastHelper.show("转发成功")
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }

                            }
                        })

                }
                is ThirdShareForwardItem -> {
                    // The full ThirdShareForwardItem is passed so the helper can build the share
                    // card.
                    LCIMPublicPublishHelper.publishThirdShareMsg(
                        it,
                        currentChatId,
                        currentReceiveId,
                        currentReceiveName,
                        currentReceiveAvatar,
                        currentChatType,
                        object : OnPublicSendMessageListener {
                            // Reports through shareFail and finishes, without calling setResult.
                            override fun onErrorListener(errorMsg: String?, msgId: String?) {
                                completeNum--
                                if (completeNum == 0) {
                                    shareFail(errorMsg)
                                    finish()
                                }
                            }

                            override fun onCompleteListener(
                                conversation: AVIMConversation,
                                imMsg: AVIMTypedMessage
                            ) {
                                LCChatConversationHelp.getInstance(this@ChooseFriendsListActivity)
                                    .cacheConversation(
                                        conversation,
                                        imMsg,
                                        false
                                    )
                                LCIMPublicPublishHelper.saveSystemMsg(
                                    conversation.conversationId,
                                    imMsg
                                )
                                completeNum--
                                if (completeNum == 0) {
                                    EventUtils.postMessage(R.id.notifyMessageList)
                                    shareSusscess()
                                }
                            }
                        })

                }
                else -> {
                }
            }
        }
    }

    /**
     * Builds the one-line summary for CardSendDialog. Zero or several items give a count or merged
     * label by mForwardType, and exactly one item gives a shorthand for its type.
     */
    internal fun getCardContent(models: List<ForwardItem>?): String {
        // For example, 3 items with mForwardType 0 give "[逐条转发]共3条消息". With mForwardType 1 the
        // label is "[合并转发]" followed by mForwardTitle, and any other type gives "".
        if (models == null || models.size != 1) {
            return if (mForwardType == 0) {
                String.format(
                    "[逐条转发]共%d条消息",
                    models?.size
                )
            } else if (mForwardType == 1) {
                String.format("[合并转发]%s", mForwardTitle)
            } else {
                ""
            }
        } else {
            // A single item is summarized: text shows itself, and media and record types use
            // shorthand string resources.
            val item = models[0]
            when (item) {
                is TextForwardItem -> {
                    return item.text ?: ""
                }
                is ImageForwardItem -> {
                    return getString(R.string.lcim_message_shorthand_image)
                }
                is VideoForwardItem -> {
                    return getString(R.string.lcim_message_shorthand_video)
                }
                is RecordForwardItem -> {
                    return getString(R.string.lcim_message_shorthand_chat_records)
                }
                is AddressForwardItem -> {
                    return String.format(
                        getString(R.string.str_address_name),
                        item.address?.locationDesc
                    )
                }
                is CardForwardItem -> {
                    // Card items are formatted with an empty name.
                    return String.format(
                        getString(R.string.str_card_name),
                        ""
                    )
                }
                is ThirdShareForwardItem -> {
                    // A third-party share shows "[分享]" followed by the item's title.
                    return String.format("[分享]%s", item.title)
                }
                else -> {
                    return ""
                }
            }
        }
    }

}
