package com.pelvilin.module_im.leancloud.help.event;

import java.util.Map;

import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMTypedMessage;

/**
 * A typed message received in a conversation, with the metadata LCIMMessageHandler gathered for
 * it (e.g. the sender's remark name). Java, so that the handler may set nullable values and the
 * chat screen read them as it does.
 */
public class LCIMIMTypeMessageEvent {

    private AVIMTypedMessage message;
    private AVIMConversation conversation;
    private Map<String, Object> metaData;

    public AVIMTypedMessage getMessage() {
        return message;
    }

    public void setMessage(AVIMTypedMessage message) {
        this.message = message;
    }

    public AVIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(AVIMConversation conversation) {
        this.conversation = conversation;
    }

    public Map<String, Object> getMetaData() {
        return metaData;
    }

    public void setMetaData(Map<String, Object> metaData) {
        this.metaData = metaData;
    }
}
