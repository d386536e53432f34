/*
 * Sends a money transfer as a typed instant message of a custom type code from Constant. The lone
 * declared field is an attribute map stored under the content key "_lcattrs", with plain get and
 * set accessors.
 */
package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.annotation.AVIMMessageField;
import cn.leancloud.im.v2.annotation.AVIMMessageType;

import com.pelvilin.module_im.leancloud.common.Constant;

import java.util.Map;

/** Money transfer message; the transfer is sent as JSON in attrs["transferDetail"]. */
@AVIMMessageType(type = Constant.LCIM_CUSTOM_AVIM_TYPE_TRANSFER)
public class AVIMTransferMessage extends AVIMTypedMessage {
    @AVIMMessageField(name = "_lcattrs")
    private Map<String, Object> attrs;

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
