/*
 * Parses forwarded-message JSON into ForwardItem models using fastjson, with Gson only for the
 * embedded address. parseForwardJson reads a flat array of items, keeping just each item's type
 * and main content. parseRecordsJson reads a full chat-record object whose items also carry sender
 * fields and may themselves be chat records, which it parses by calling itself. Both methods
 * swallow every exception and return whatever they built so far, so callers get a list or record
 * that may be partial or defaulted.
 */
package com.pelvilin.module_im.utils

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.CardForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.GifForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.OtherForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.leancloud.entity.AddressModel

class RecordJsonUtil {
    companion object {

        /**
         * Expects a JSON array whose elements each have an integer type. Only text, image, GIF and
         * video types become items; image size and video duration are fixed at 0, the thumbnail is
         * empty, and any other type is skipped.
         */
        fun parseForwardJson(rawJsonStr: String?): MutableList<ForwardItem> {
            val forwardItems = mutableListOf<ForwardItem>()
            try {
                // A null input skips parsing and yields an empty list.
                rawJsonStr?.let { jsonStr ->
                    val array = JSONArray.parseArray(jsonStr)
                    val size = array.size
                    for (i in (0 until size)) {
                        val itemJson = array.getJSONObject(i)
                        val type = itemJson.getInteger("type")
                        var item: ForwardItem? = null
                        if (type == RecordTypeEnum.Text.value) {
                            item = TextForwardItem(itemJson.getString("text") ?: "")
                        } else if (type == RecordTypeEnum.Image.value) {
                            item = ImageForwardItem(itemJson.getString("url") ?: "", 0, 0)
                        } else if (type == RecordTypeEnum.GIF.value) {
                            item = GifForwardItem(itemJson.getString("url") ?: "")
                        } else if (type == RecordTypeEnum.Video.value) {
                            item = VideoForwardItem(itemJson.getString("url"), 0L, "")
                        }
                        item?.type = type
                        item?.let { forwardItems.add(it) }
                    }

                }
            } catch (e: JsonParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Returning from finally means a failure at one element still returns the items
                // parsed before it, and the exception is only printed.
                return forwardItems
            }
        }

        fun parseRecordsJson(rawJsonStr: String?): RecordForwardItem {
            // Starts from a default record with a fixed title, so a null or unparsable input still
            // returns an object.
            val recordForwardItem = RecordForwardItem("","聊天记录",null)
            try {
                rawJsonStr?.let { jsonStr ->
                    val json = JSONObject.parseObject(jsonStr)
                    val forwardItems = arrayListOf<ForwardItem>()
                    // A missing forwardItemList gives a null array here, and reading its size
                    // throws. That is caught below and leaves the default record untouched.
                    val array = json.getJSONArray("forwardItemList")
                    val size = array.size
                    for (i in (0 until size)) {
                        val itemJson = array.getJSONObject(i)
                        val type = itemJson.getInteger("type")
                        var item: ForwardItem? = null
                        if (type == RecordTypeEnum.Text.value) {
                            item = TextForwardItem(itemJson.getString("text"))
                        } else if (type == RecordTypeEnum.Image.value) {
                            val url = itemJson.getString("url")
                            val width = itemJson.getInteger("width")
                            val height = itemJson.getInteger("height")
                            item = ImageForwardItem(url, width, height)
                        } else if (type == RecordTypeEnum.GIF.value) {
                            val url = itemJson.getString("url")
                            item = GifForwardItem(url)
                        } else if (type == RecordTypeEnum.Video.value) {
                            val url = itemJson.getString("url")
                            val duration = itemJson.getLong("duration")
                            val videoThumbUrl = itemJson.getString("videoThumbUrl")
                            item = VideoForwardItem(url, duration, videoThumbUrl)
                        } else if (type == RecordTypeEnum.Record.value) {
                            // A nested chat record is serialized back to text and parsed by this
                            // same method, so it needs its own forwardItemList and header fields;
                            // nesting depth is bounded only by the input.
                            item = parseRecordsJson(itemJson.toJSONString())
                        } else if (type== RecordTypeEnum.Address.value){
                            val address = itemJson.getString("address")
                            // The address field holds a JSON string that Gson decodes into
                            // AddressModel.
                            val addressModel = Gson().fromJson(address, AddressModel::class.java)
                            item = AddressForwardItem(addressModel)
                        }else if (type == RecordTypeEnum.Card.value){
                            item = CardForwardItem()
                        }else if (type == RecordTypeEnum.Other.value) {
                            item = OtherForwardItem()
                        }
                        // Sender fields and type are copied onto every recognised item; an
                        // unrecognised type leaves item null and the element is dropped.
                        item?.sendId = itemJson.getString("sendId")
                        item?.sendName = itemJson.getString("sendName")
                        item?.sendAvatar = itemJson.getString("sendAvatar")
                        item?.sendTime = itemJson.getLong("sendTime")
                        item?.type = itemJson.getInteger("type")
                        item?.let { forwardItems.add(it) }
                    }

                    // Header fields are assigned only after every element has parsed, so an
                    // exception in the loop returns the default record with no header or items
                    // from the input.
                    recordForwardItem.id = json.getString("id")
                    recordForwardItem.forwardTitle = json.getString("forwardTitle")
                    recordForwardItem.forwardItemList = forwardItems
                    recordForwardItem.sendId = json.getString("sendId")
                    recordForwardItem.sendName = json.getString("sendName")
                    recordForwardItem.sendAvatar = json.getString("sendAvatar")
                    recordForwardItem.sendTime = json.getLong("sendTime")
                    recordForwardItem.type = json.getInteger("type")
                }
            } catch (e: JsonParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                return recordForwardItem
            }
        }
    }
}
