/*
 * Lets the user browse and search saved collection entries, then hands one back to the launching
 * activity as forward items. start opens this screen for a result. initView reads the conversation
 * name and icon, builds the list adapter and a paged loader whose onPage asks the view model for a
 * page with the current search key, and initViewObservable routes each returned page into
 * onPageSuccess. Tapping an entry converts it through addItemForward, confirms it in
 * CardSendDialog, then sets the result and finishes. Tapping an image previews it. The search key
 * and currentForwardItems are the state shared across these steps.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.android.common.Constants
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.KeyboardUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ColloctionListAdapter
import com.pelvilin.module_im.chat.entity.CollocationBean
import com.pelvilin.module_im.chat.entity.ColloctionType
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.chat.vm.CollectionViewModel
import com.pelvilin.module_im.databinding.ActivityColloctionChatBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import java.util.ArrayList

class CollocationChatActivity : BaseRecyclerActivity<CollocationBean, CollectionViewModel, ActivityColloctionChatBinding>() {

    companion object {
        fun start(
            c: Context?,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?
        ) {
            // A null context ends the call before any intent is built, so nothing is launched.
            val intent = Intent(c ?: return, CollocationChatActivity::class.java)
            // These extra keys must match the ones read back in initView; only the name and icon
            // are read in the code shown.
            intent.putExtra("conversation_receive_id", receiveId)
            intent.putExtra("conversation_id", conversationId)
            intent.putExtra("conversation_name", conversationName)
            intent.putExtra("conversation_icon", conversationIcon)
            (c as Activity?)?.startActivityForResult(intent, Constants.REQUEST_CODE_CHOOSE_COLLECTION)
        }
    }

    private var adapter: ColloctionListAdapter? = null
    private var createPage: PageWrapper<CollocationBean>? = null
    private var isSelectStatus: Boolean = false
    private var currentReceiveName: String? = ""
    private var currentReceiveAvatar: String? = ""
    /**
     * Rebuilt on every tap in sendContent and passed as the result extra, so it only ever holds
     * the most recent selection.
     */
    private var currentForwardItems: MutableList<ForwardItem> = ArrayList()

    /**
     * Changed only when the search action fires, so typing alone never alters which entries the
     * pager loads.
     */
    private var key = ""

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_colloction_chat

    override fun initViewModel(): CollectionViewModel = ViewModelProviders.of(this).get(CollectionViewModel::class.java)


    override fun initVariableId() = 0

    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
                .backGroundColor(color(this, R.color.color_white))
                .title("收藏")
                .titleColor(color(this, R.color.color_333333))
                .leftIconRes(R.mipmap.nav_back)
                .build()
    }

    override fun initView() {
        super.initView()
        // Read here so that sendContent can show the receiver in the confirmation dialog.
        currentReceiveName = intent.getStringExtra("conversation_name")
        currentReceiveAvatar = intent.getStringExtra("conversation_icon")

        initSearch()
        adapter = ColloctionListAdapter(ArrayList())
        binding.rv.layoutManager = LinearLayoutManager(this)

        // The empty view is attached before paging starts, so a first page with no entries shows
        // it instead of a blank list.
        val emptyView = loadHelper?.emptyView(null)
        emptyView?.let { adapter?.setEmptyView(it) }
        // The pager drives both the first load and later loads through binding.sm. Each load ends
        // in onPage with the page number and size it wants.
        createPage = createPage(
            adapter!!,
            binding.sm,
            object : PageListener {
                override fun onPage(page: Int, size: Int) {
                    // Leave selection mode before a page is reloaded
                    if (isSelectStatus) {
                        customToolbar?.contentView?.findViewById<LinearLayout>(R.id.toolbar_rightLayout)?.performClick()
                    }
                    // The current key goes with every page request, so later pages keep the same
                    // filter as the first.
                    viewModel?.collectList(page, size, key)
                }
            }, true
        )

        RecyclerViewDivider.with(this)
                .inset(0, 0)
                .color(ResUtils.getColor(R.color.color_base_bg))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp_8))
                .build()
                .addTo(binding.rv)

        binding.rv.adapter = adapter
        // A row click sends the entry, and an image click only previews it. A null model is
        // ignored on the send path.
        adapter?.setOnCollectionItemClickListener(object : ColloctionListAdapter.OnCollectionItemClickListener {
            override fun onItemClick(model: CollocationBean?) {
                sendContent(model ?: return)
            }

            override fun onImageClick(model: CollocationBean?) {
                getPicturePreview(model)
            }

        })
    }

    /**
     * Clearing first keeps only this tap's entry. For example, an image entry plus typed text "hi"
     * gives the list [ImageForwardItem, TextForwardItem("hi")].
     */
    private fun sendContent(model: CollocationBean) {
        currentForwardItems.clear()
        val item = addItemForward(model)
        item?.let {
            currentForwardItems.add(it)
            CardSendDialog(this)
                    .setNickName(currentReceiveName ?: "")
                    .setAvatar(currentReceiveAvatar ?: "")
                    .setCardName(getCardContent(model))
                    .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                        override fun onSend(value: String?) {
                            // A null value adds nothing, so the result holds just the collected
                            // item.
                            value?.let { currentForwardItems.add(TextForwardItem(value)) }
                            val intent = Intent()
                            intent.putExtra(
                                "transfer_content",
                                currentForwardItems as ArrayList<ForwardItem>
                            )
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    })
                    .show()
        } ?: let {
            ConfirmDialog(this)
                    .setTitle("您所选择的转发类型不支持")
                    .setConfirmText(ResUtils.getString(R.string.know), true)
                    .show()

        }

    }

    /**
     * Only IMG, GIF and VIDEO entries yield media, and GIF is labelled image/jpeg. A text entry
     * leaves the list empty and no preview opens.
     */
    private fun getPicturePreview(item: CollocationBean?) {
        val selectList = ArrayList<LocalMedia>()
        item?.let {
            val media = LocalMedia()
            val type = it.type
            if (type != null && type == ColloctionType.IMG.status) {
                media.path = it.collectionContent
                media.mimeType = "image/jpeg"
                selectList.add(media)
            } else if (type != null && type == ColloctionType.GIF.status) {
                media.path = it.collectionContent
                media.mimeType = "image/jpeg"
                selectList.add(media)
            } else if (type != null && type == ColloctionType.VIDEO.status) {
                media.path = it.collectionContent
                media.mimeType = "video/mp4"
                selectList.add(media)
            }
            Unit
        }
        // Preview starts at index 0 of a list with at most one item.
        if (selectList.size > 0) {
            PictureSelector.create(this)
                .setPictureStyle(PictureParameterStyle())
                    .isNotPreviewDownload(true)
                    .isPreviewVideo(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(0, selectList)
        }
    }

    private fun initSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The clear icon is visible only while the field holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.visibility = View.GONE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
            }
        })
        binding.ivClear.click {
            // Clearing the text does not reload the list; the old key stays until the next search
            // action.
            binding.etSearch.setText("")
        }
        binding.etSearch.setOnEditorActionListener { textview: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The key is trimmed, so searching "  shoes " uses "shoes". The pager then reloads
                // from the start with it.
                key = binding.etSearch.text.toString().trim()
                createPage?.loadPage(true)
                KeyboardUtil.hideSoftInput(this)
                // Returning true consumes the search action. Other actions return false and fall
                // through to default handling.
                true
            } else {
                false
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each page emitted by collectList is passed to onPageSuccess, which completes the load
        // that onPage requested.
        viewModel.collectList.observe(this, Observer {
            onPageSuccess(it)
        })
    }

    /**
     * Maps TEXT, IMG and VIDEO entries to forward items, and returns null for every other type,
     * including GIF. Image and video items get zero or empty values for their extra constructor
     * arguments.
     */
    private fun addItemForward(model: CollocationBean?): ForwardItem? {
        var item: ForwardItem? = null
        val type = model?.type
        if (type != null && type == ColloctionType.TEXT.status) {
            item = TextForwardItem(model?.collectionContent ?: "")
        } else if (type != null && type == ColloctionType.IMG.status) {
            item = ImageForwardItem(model?.collectionContent ?: "", 0, 0)
        } else if (type != null && type == ColloctionType.VIDEO.status) {
            item = VideoForwardItem(model?.collectionContent ?: "", 0, "")
        }
        return item
    }


    /**
     * Builds the label shown in the send dialog. Text content goes through UrlUtils.toURLDecoded,
     * and media types get a shorthand string. sendContent only calls this for types addItemForward
     * accepts, so the GIF and fallback branches are not reached from there.
     */
    private fun getCardContent(model: CollocationBean?): String {
        val type = model?.type
        return if (type != null && type == ColloctionType.TEXT.status) {
            UrlUtils.toURLDecoded(model?.collectionContent ?: "")
        } else if (type != null && type == ColloctionType.IMG.status) {
            getString(R.string.lcim_message_shorthand_image)
        } else if (type != null && type == ColloctionType.GIF.status) {
            getString(R.string.lcim_message_shorthand_image)
        } else if (type != null && type == ColloctionType.VIDEO.status) {
            getString(R.string.lcim_message_shorthand_video)
        } else {
            "未知类型"
        }
    }
}
