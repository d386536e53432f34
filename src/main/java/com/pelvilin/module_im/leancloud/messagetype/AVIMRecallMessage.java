package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.annotation.AVIMMessageField;
import cn.leancloud.im.v2.annotation.AVIMMessageType;

import java.util.Map;

/** Notice that a message was recalled; the recalled message's id is in attrs["messageId"]. */
// No LCIM_CUSTOM_AVIM_TYPE_* code exists for recall; 23 is the first code after the 1-22 in
// Constant, and LeanCloud reserves only negative codes for its own types.
@AVIMMessageType(type = 23)
public class AVIMRecallMessage extends AVIMTypedMessage {
    @AVIMMessageField(name = "_lcattrs")
    private Map<String, Object> attrs;

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
