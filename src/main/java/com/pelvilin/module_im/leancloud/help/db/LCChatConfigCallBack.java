package com.pelvilin.module_im.leancloud.help.db;

import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig;

/**
 * Both arguments null means no config is stored for that receiver.
 */
public interface LCChatConfigCallBack {
    //查询单聊配置信息回调接口
    default void done(IMChatConfig imChatConfig, Exception exception) {
        onCallBack(LCChatConfigModel.from(imChatConfig));
    }

    /** The conversation list's form of the result: null when no config is stored. */
    default void onCallBack(LCChatConfigModel userConfig) {
    }
}
