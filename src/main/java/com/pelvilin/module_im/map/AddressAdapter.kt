/*
 * Binds AMap PoiItem search results into list rows, each with a title and a message built from the
 * province, city, district and snippet fields. type picks the mode. With 1, only the row at
 * selectPosition gets a different checkbox state; with 2, every row gets the same checkbox state
 * and the search key is coloured inside the title. Both setters store their value and rebind every
 * row, so the selection and the highlight stay in step across the list.
 */
package com.pelvilin.module_im.map

import android.text.Html
import android.text.TextUtils

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.module_im.R

class AddressAdapter(var type: Int) : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_address_info) {
    /**
     * Starts at 0, so the first row counts as selected until setSelectPosition is called.
     */
    private var selectPosition = 0
    private var searchKey = ""

    override fun convert(helper: BaseViewHolder, poiItem: PoiItem?) {
        helper.setText(
            R.id.tv_title,
            poiItem?.title
        )
        // A null PoiItem or null field is left out of this string template.
        helper.setText(
            R.id.tv_message,
            "${poiItem?.provinceName ?: ""}${poiItem?.cityName ?: ""}${poiItem?.adName ?: ""}${poiItem?.snippet ?: ""}"
        )
        // Any type other than 1 or 2 only sets the two texts.
        when (type) {
            1 -> {
                if (helper.adapterPosition == selectPosition) {
                    helper.setGone(R.id.checkBox, true)
                } else {
                    helper.setGone(R.id.checkBox, false)
                }
            }
            2 -> {
                helper.setGone(R.id.checkBox, false)
                if (TextUtils.isEmpty(searchKey)) {
                    helper.setText(
                        R.id.tv_title,
                        poiItem?.title
                    )
                } else {
                    try { //高亮
                        val temp = poiItem?.title
                        // The match is case-sensitive, and only the first occurrence is coloured;
                        // for the title Central Park and the key Park, start is 8 and end is 12,
                        // giving Central plus a space, then Park, then an empty tail.
                        if (temp?.contains(searchKey) == true) {
                            val start = temp.indexOf(searchKey)
                            val end = start + searchKey.length
                            val color1 = temp.substring(0, start)
                            val color2 = temp.substring(start, end)
                            val color3 = temp.substring(end, temp.length)
                            // Each piece is HTML-encoded on its own before the middle is wrapped
                            // in the font tag.
                            val color = "<font color=#247CFF>${TextUtils.htmlEncode(color2)}</font>"
                            val endcolor = TextUtils.htmlEncode(color1) + color + TextUtils.htmlEncode(color3)
                            // The whole title is parsed as HTML, with markup characters already
                            // in it encoded so they show as plain text.
                            val fromHtml = Html.fromHtml(endcolor)
                            helper.setText(
                                R.id.tv_title,
                                fromHtml
                            )
                        } else {
                            helper.setText(
                                R.id.tv_title,
                                poiItem?.title
                            )
                        }
                    } catch (e: Exception) {
                        // On any exception the row falls back to the plain title.
                        e.printStackTrace()
                        helper.setText(
                            R.id.tv_title,
                            poiItem?.title
                        )
                    }
                }
            }
        }
    }

    fun setSelectPosition(position: Int) {
        this.selectPosition = position
        // A full rebind is needed because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged()
    }


    fun setSearchkey(searchKey: String?) {
        // Kotlin turns a null key into the text null, which is not empty, so titles are then
        // searched for that word.
        this.searchKey = searchKey.toString()
        notifyDataSetChanged()
    }

    fun getSelectPositon(): Int {
        return selectPosition
    }
}
