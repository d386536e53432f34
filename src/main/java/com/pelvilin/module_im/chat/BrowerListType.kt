/*
 * Captures the generic type List<BrowerBean> so that Gson can deserialize a JSON array into it.
 */
package com.pelvilin.module_im.chat

import com.google.gson.reflect.TypeToken
import com.pelvilin.module_im.chat.entity.BrowerBean

class BrowerListType : TypeToken<List<BrowerBean>>()
