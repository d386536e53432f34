/*
 * Signals an in-group nickname change as a typed instant message of a custom type code from
 * Constant. It has no text field, and all declared data sits in the attribute map bound to the
 * "_lcattrs" content key.
 */
package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.annotation.AVIMMessageField;
import cn.leancloud.im.v2.annotation.AVIMMessageType;

import com.pelvilin.module_im.leancloud.common.Constant;

import java.util.Map;

/** Signal that a member changed their in-group nickname (attrs id, receiveId, groupNickName). */
@AVIMMessageType(type = Constant.LCIM_CUSTOM_AVIM_TYPE_UPDATE_GROUP_IN_NICKNAME)
public class AVIMUpdateGroupInNicknameMessage extends AVIMTypedMessage {
    @AVIMMessageField(name = "_lcattrs")
    private Map<String, Object> attrs;

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
