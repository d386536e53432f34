/*
 * Keeps a local Realm record of messages that mention the current user, keyed by conversation id
 * and message id. cacheChatAtMe inserts one row per message. queryConversationByReceiveId hands
 * the caller the first row of a conversation that is still at status 0, and updateAtMessageStatus
 * moves a row to status 1 so that query stops returning it. Each method opens the default Realm,
 * catches and prints any exception, and closes the Realm in finally, so nothing is thrown to the
 * caller.
 */
package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.messages.AVIMTextMessage;

import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.module_im.leancloud.helper.db.IMAtMeModel;
import com.pelvilin.module_im.leancloud.helper.db.IMFilePathModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class LCChatAtMeCacheHelp {

    private Context mContext;


    /**
     * Private constructor, so instances only come from getInstance.
     */
    private LCChatAtMeCacheHelp(Context context) {
        this.mContext = context;
    }

    /**
     * Returns a new object on every call rather than a shared one, so callers share no state
     * through it.
     */
    public static LCChatAtMeCacheHelp getInstance(Context context) {
        return new LCChatAtMeCacheHelp(context);
    }

    /**
     * 缓存@我的消息
     *
     * @param avimConversation
     * @param message
     */
    public void cacheChatAtMe(final AVIMConversation avimConversation, final AVIMTypedMessage message) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The duplicate check matches conversation id and message id only, not currentUserId.
            // If a row already exists nothing is written, so a second call for the same message
            // leaves the first row as it was.
            final IMAtMeModel imAtMeModel = realm.where(IMAtMeModel.class)
                    .equalTo("conversationId", avimConversation.getConversationId())
                    .equalTo("messageId", message.getMessageId())
                    .findFirst();
            if (imAtMeModel == null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        IMAtMeModel model = new IMAtMeModel();
                        model.setConversationId(avimConversation.getConversationId());
                        model.setMessageId(message.getMessageId());
                        // createTime takes the message's own timestamp, not the local clock.
                        model.setCreateTime(message.getTimestamp());
                        model.setCurrentUserId(UserInfoUtils.Companion.getUserId());

                        // Sender nickname, group nickname and the at-member JSON are copied from
                        // attrs only when the message is an AVIMTextMessage and the key holds a
                        // non-null value. Other message types get a row with these fields left at
                        // their defaults.
                        if (message instanceof AVIMTextMessage) {
                            if (((AVIMTextMessage) message).getAttrs().get("nickname") != null) {
                                model.setSendNickName((String) ((AVIMTextMessage) message).getAttrs().get("nickname"));
                            }
                            if (((AVIMTextMessage) message).getAttrs().get("groupNickName") != null) {
                                model.setGroupNickName((String) ((AVIMTextMessage) message).getAttrs().get("groupNickName"));
                            }
                            if (((AVIMTextMessage) message).getAttrs().get("atMemberData") != null) {
                                model.setAtMemberJson((String) ((AVIMTextMessage) message).getAttrs().get("atMemberData"));
                            }
                        }
                        realm.insertOrUpdate(model);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * 根据会话id，查询@我的消息
     *
     * @param conversationId
     * @param callBack
     */
    public void queryConversationByReceiveId(final String conversationId, QueryMessageCallBack callBack) {
        if (conversationId == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // The callback gets only the first matching row, or null when none matches. It runs
            // before realm.close, so a managed result can be read only inside the callback.
            IMAtMeModel imAtMeModel = realm.where(IMAtMeModel.class)
                    .equalTo("conversationId", conversationId)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("status", 0)
                    .findFirst();
            if (callBack != null) {
                callBack.onCallBack(imAtMeModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * 更新消息状态
     *
     * @param conversationId
     * @param messageId
     */
    public void updateAtMessageStatus(final String conversationId, final String messageId) {
        if (conversationId == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // The match also includes messageId, so only that one record changes; if none is
            // found, no transaction is opened.
            final IMAtMeModel imAtMeModel = realm.where(IMAtMeModel.class)
                    .equalTo("conversationId", conversationId)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("messageId", messageId)
                    .findFirst();
            if (imAtMeModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imAtMeModel.setStatus(1);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }


    /**
     * 删除会话的本地文件缓存记录
     *
     * @param conversationId
     */
    public void deleteByConversationId(String conversationId) {
        if (conversationId == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            final RealmResults<IMFilePathModel> imChatFilePaths = realm.where(IMFilePathModel.class)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("conversationId", conversationId)
                    .findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    imChatFilePaths.deleteAllFromRealm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Receives the first status-0 mention row of a conversation for the current user, or null.
     */
    public interface QueryMessageCallBack {
        void onCallBack(IMAtMeModel imAtMeModel);
    }
}
