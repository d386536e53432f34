package com.pelvilin.module_im.leancloud.help.db;

import com.pelvilin.module_im.leancloud.helper.db.IMUser;

/**
 * 根据UserId获取缓存数据回调
 */

public interface LCChatProfilesCallBack {
  /**
   * imUser is null when nothing is cached (e null) or when no user is logged in (e set).
   */
  default void done(IMUser imUser, Exception e) {
    if (imUser != null) {
      onCallBack(java.util.Collections.singletonList(LCChatProfileModel.from(imUser)));
    }
  }

  /** The conversation list's form of the result: called only when a user is cached. */
  default void onCallBack(java.util.List<LCChatProfileModel> loginUserModel) {
  }
}
