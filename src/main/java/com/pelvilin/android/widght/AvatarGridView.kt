package com.pelvilin.android.widght

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvilin.app.common.R
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil

/**
 * The members of a group as a grid of avatars with their names (five to a row), followed by an
 * "add" cell and, unless hidden or there is nobody to remove, a "remove" cell. A click on a member
 * calls the listener's onItemClick, the add and remove cells onAddClick and onSubClick.
 */
class AvatarGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /** A member as the grid shows it. */
    class User(
        var id: String?,
        var nickName: String?,
        var avatar: String?,
        var sex: String?,
        var position: Int
    )

    /** One cell of the grid: a member (model), or the add cell (model null). */
    class PictureViewModel(val model: User?) {
        val isAddCell: Boolean
            get() = model == null
    }

    interface OnIconItemListener {
        fun onAddClick()
        fun onSubClick()
        fun onItemClick(model: PictureViewModel?)
    }

    /** The cells before the remove cell: the members shown, then the add cell. */
    val data: MutableList<PictureViewModel> = mutableListOf(PictureViewModel(null))

    private var listener: OnIconItemListener? = null
    private var hideSub = false
    private val gridAdapter = GridAdapter()

    init {
        layoutManager = GridLayoutManager(context, COLUMNS)
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        adapter = gridAdapter
    }

    fun setListener(listener: OnIconItemListener?) {
        this.listener = listener
    }

    /**
     * Shows the first MAX_SHOWN of models (a group's details page shows one page of members).
     */
    fun setModels(models: List<PictureViewModel>?) {
        show(models?.take(MAX_SHOWN))
    }

    /**
     * Shows every one of models.
     */
    fun setAllMemberModels(models: List<PictureViewModel>?) {
        show(models)
    }

    /** true hides the remove cell (the user may not remove members). */
    fun setHideSub(hide: Boolean) {
        hideSub = hide
        gridAdapter.notifyDataSetChanged()
    }

    /** Shows nickName under the member userId. */
    fun updateNickName(userId: String?, nickName: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        data.forEachIndexed { index, cell ->
            val user = cell.model
            if (user != null && user.id == userId) {
                user.nickName = nickName
                gridAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun show(models: List<PictureViewModel>?) {
        data.clear()
        models?.filter { it.model != null }?.let { data.addAll(it) }
        data.add(PictureViewModel(null))
        gridAdapter.notifyDataSetChanged()
    }

    private fun showsSub(): Boolean = !hideSub && data.size > 1

    private inner class GridAdapter : RecyclerView.Adapter<CellHolder>() {

        override fun getItemCount(): Int = data.size + if (showsSub()) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder = CellHolder(parent.context)

        override fun onBindViewHolder(holder: CellHolder, position: Int) {
            val cell = data.getOrNull(position)
            val user = cell?.model
            when {
                user != null -> {
                    holder.showMember(user)
                    holder.itemView.setOnClickListener { listener?.onItemClick(cell) }
                }
                cell != null -> {
                    holder.showAction("+")
                    holder.itemView.setOnClickListener { listener?.onAddClick() }
                }
                else -> {
                    holder.showAction("−")
                    holder.itemView.setOnClickListener { listener?.onSubClick() }
                }
            }
        }
    }

    private class CellHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val avatar = ImageView(context)
        private val action = TextView(context)
        private val name = TextView(context)

        init {
            val cell = itemView as LinearLayout
            cell.orientation = LinearLayout.VERTICAL
            cell.gravity = Gravity.CENTER_HORIZONTAL
            val padding = dp(context, 6f)
            cell.setPadding(0, padding, 0, padding)
            cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            val size = dp(context, 48f)
            avatar.scaleType = ImageView.ScaleType.CENTER_CROP
            cell.addView(avatar, LinearLayout.LayoutParams(size, size))
            action.gravity = Gravity.CENTER
            action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            action.setTextColor(Color.parseColor("#999999"))
            action.background = GradientDrawable().apply {
                setStroke(dp(context, 1f), Color.parseColor("#CCCCCC"), dp(context, 4f).toFloat(),
                    dp(context, 3f).toFloat())
                cornerRadius = dp(context, 4f).toFloat()
            }
            cell.addView(action, LinearLayout.LayoutParams(size, size))
            name.gravity = Gravity.CENTER
            name.setSingleLine()
            name.ellipsize = TextUtils.TruncateAt.END
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            name.setTextColor(Color.parseColor("#666666"))
            val nameParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            nameParams.topMargin = dp(context, 4f)
            cell.addView(name, nameParams)
        }

        fun showMember(user: User) {
            avatar.visibility = View.VISIBLE
            action.visibility = View.GONE
            name.visibility = View.VISIBLE
            name.text = user.nickName ?: ""
            ImageLoadUtil.loadNormalImg(itemView.context, user.avatar, avatar, R.drawable.head_def)
        }

        fun showAction(sign: String) {
            avatar.visibility = View.GONE
            action.visibility = View.VISIBLE
            action.text = sign
            // Keeps the cell as tall as a member's.
            name.visibility = View.INVISIBLE
            name.text = " "
        }

        private fun dp(context: Context, value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }

    companion object {
        private const val COLUMNS = 5

        /** Members shown by setModels. */
        const val MAX_SHOWN = 20
    }
}
