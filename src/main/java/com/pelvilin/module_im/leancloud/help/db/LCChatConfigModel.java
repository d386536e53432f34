package com.pelvilin.module_im.leancloud.help.db;

import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig;
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel;

/**
 * A chat's list settings in the shape the conversation list reads them
 * (LCChatConfigCallBack.onCallBack): pin and mute from the stored IMChatConfig, the draft from the
 * conversation's row in the conversation list.
 */
public class LCChatConfigModel {

    private String receiveId;
    private int topStatus;
    private int disturbStatus;
    private String draftContent;

    public LCChatConfigModel() {
    }

    /**
     * The settings of imChatConfig (null statuses count as 0) with the draft of the conversation
     * held with the same receiveId; null for a null config.
     */
    public static LCChatConfigModel from(IMChatConfig imChatConfig) {
        if (imChatConfig == null) {
            return null;
        }
        final LCChatConfigModel model = new LCChatConfigModel();
        model.setReceiveId(imChatConfig.getReceiveId());
        model.setTopStatus(imChatConfig.getTopStatus() == null ? 0 : imChatConfig.getTopStatus());
        model.setDisturbStatus(imChatConfig.getDisturbStatus() == null ? 0 : imChatConfig.getDisturbStatus());
        if (imChatConfig.getReceiveId() != null) {
            LCChatLastConversationHelp.getInstance(null).queryConversationByReceiveId(imChatConfig.getReceiveId(),
                    new LCChatLastConversationHelp.QueryMessageByReceiveIdCallBack() {
                        @Override
                        public void onCallBack(IMConversationModel conversation) {
                            if (conversation != null) {
                                model.setDraftContent(conversation.getDraftContent());
                            }
                        }
                    });
        }
        return model;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public int getDisturbStatus() {
        return disturbStatus;
    }

    public void setDisturbStatus(int disturbStatus) {
        this.disturbStatus = disturbStatus;
    }

    public String getDraftContent() {
        return draftContent;
    }

    public void setDraftContent(String draftContent) {
        this.draftContent = draftContent;
    }
}
