package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.annotation.AVIMMessageType;

import com.pelvilin.module_im.leancloud.common.Constant;

/** Signal that a member left the group; receivers only refresh the member list. */
@AVIMMessageType(type = Constant.LCIM_CUSTOM_AVIM_TYPE_QUIT_GROUP)
public class AVIMQuitGroupMessage extends AVIMTypedMessage {
}
