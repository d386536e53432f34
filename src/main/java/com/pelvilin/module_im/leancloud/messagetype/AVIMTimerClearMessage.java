/*
 * Announces a change of the burn-after-reading setting as a typed instant message of a custom type
 * code from Constant. It declares no text, only the attribute map bound to the content key
 * "_lcattrs".
 */
package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.annotation.AVIMMessageField;
import cn.leancloud.im.v2.annotation.AVIMMessageType;

import com.pelvilin.module_im.leancloud.common.Constant;

import java.util.Map;

/** Timed-clear (burn after reading) setting change; the period is in attrs["messageClearTimePeriod"]. */
@AVIMMessageType(type = Constant.LCIM_CUSTOM_AVIM_TYPE_TIMER_CLEAR)
public class AVIMTimerClearMessage extends AVIMTypedMessage {
    @AVIMMessageField(name = "_lcattrs")
    private Map<String, Object> attrs;

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
