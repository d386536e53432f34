package com.pelvilin.module_im.leancloud.help.db;

import com.pelvilin.module_im.leancloud.helper.db.IMUser;

/**
 * A cached user profile in the shape the conversation list reads it
 * (LCChatProfilesCallBack.onCallBack), taken from the stored IMUser.
 */
public class LCChatProfileModel {

    private String userId;
    private String nickName;
    private String avatar;
    private String remark;
    private int beingBlackList;

    public LCChatProfileModel() {
    }

    /**
     * The profile of imUser (remark: the current user's remark for them); beingBlackList is 1 when the user has blocked the current user
     * (friendAndSelfRelation 2), else 0. Null for a null user.
     */
    public static LCChatProfileModel from(IMUser imUser) {
        if (imUser == null) {
            return null;
        }
        LCChatProfileModel model = new LCChatProfileModel();
        model.setUserId(imUser.getUserId());
        model.setNickName(imUser.getNickname());
        model.setAvatar(imUser.getAvatar());
        model.setRemark(imUser.getRemarkNickName());
        model.setBeingBlackList(imUser.getFriendAndSelfRelation() == 2 ? 1 : 0);
        return model;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The current user's remark for this user. */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** The name the current user gave this user (the remark), as chat notices show it. */
    public String getUserName() {
        return remark;
    }

    public int getBeingBlackList() {
        return beingBlackList;
    }

    public void setBeingBlackList(int beingBlackList) {
        this.beingBlackList = beingBlackList;
    }
}
