/*
 * Reports a screenshot, or a change to the screenshot alert, as a typed instant message of a
 * custom type code from Constant. It has no text field, only the attribute map bound to the
 * "_lcattrs" content key.
 */
package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.annotation.AVIMMessageField;
import cn.leancloud.im.v2.annotation.AVIMMessageType;

import com.pelvilin.module_im.leancloud.common.Constant;

import java.util.Map;

/** Screenshot notice or screenshot-alert switch change; the state is in attrs["screenShortStatus"]. */
@AVIMMessageType(type = Constant.LCIM_CUSTOM_AVIM_TYPE_SCREEN_SHORT)
public class AVIMScreenShortMessage extends AVIMTypedMessage {
    @AVIMMessageField(name = "_lcattrs")
    private Map<String, Object> attrs;

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
