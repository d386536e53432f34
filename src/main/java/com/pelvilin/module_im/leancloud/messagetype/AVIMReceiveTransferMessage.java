/*
 * Reports an accepted transfer as a typed instant message of a custom type code from Constant. It
 * declares no text, only the attribute map bound to the content key "_lcattrs", exposed through
 * plain uncopied accessors.
 */
package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.annotation.AVIMMessageField;
import cn.leancloud.im.v2.annotation.AVIMMessageType;

import com.pelvilin.module_im.leancloud.common.Constant;

import java.util.Map;

/** Notice that a transfer was accepted; the transfer JSON is in attrs["transferDetail"]. */
@AVIMMessageType(type = Constant.LCIM_CUSTOM_AVIM_TYPE_RECEIVE_TRANSFER)
public class AVIMReceiveTransferMessage extends AVIMTypedMessage {
    @AVIMMessageField(name = "_lcattrs")
    private Map<String, Object> attrs;

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
