/*
 * Wraps a join-group request as a typed instant message bound to a custom type code from Constant.
 * The request text and the attribute map travel under the content keys named on the two fields.
 */
package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.annotation.AVIMMessageField;
import cn.leancloud.im.v2.annotation.AVIMMessageType;

import com.pelvilin.module_im.leancloud.common.Constant;

import java.util.Map;

/** Request to join a group, sent to its managers (attrs["managerList"]); the request is the text. */
@AVIMMessageType(type = Constant.LCIM_CUSTOM_AVIM_TYPE_APPLY_TO_GROUP)
public class AVIMApplyToGroupMessage extends AVIMTypedMessage {
    @AVIMMessageField(name = "_lctext")
    private String text;

    @AVIMMessageField(name = "_lcattrs")
    private Map<String, Object> attrs;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the held map itself; it is null until a map is stored.
     */
    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
