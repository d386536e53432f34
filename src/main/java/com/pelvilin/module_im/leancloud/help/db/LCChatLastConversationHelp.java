package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.messages.AVIMAudioMessage;
import cn.leancloud.im.v2.messages.AVIMImageMessage;
import cn.leancloud.im.v2.messages.AVIMLocationMessage;
import cn.leancloud.im.v2.messages.AVIMTextMessage;
import cn.leancloud.im.v2.messages.AVIMVideoMessage;

import com.pelvilin.app.uiframework.util.StringUtil;
import com.pelvilin.module_im.leancloud.common.Constant;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig;
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel;
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel;
import com.pelvilin.module_im.leancloud.helper.db.IMUser;
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMGroupBannedStateMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMRecallMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveRedPacketMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMThirdShareMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMUserBannedStateMessage;

import io.realm.Realm;
import org.greenrobot.eventbus.EventBus;
import com.pelvilin.module_im.leancloud.help.event.NewMessageEvent;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 最近会话help类: the conversation list of the current user, one IMConversationModel row per
 * conversation (keyed by the current user and the conversation id). A row is made or refreshed
 * from each cached message (cacheConversation) and keeps the last message, the draft, the unread
 * count, the @-me mark, the chat's pin, mute and burn-after-reading state, and the names and
 * avatars shown for the chat and for the last message's sender.
 * <p>
 * Every method runs synchronously on the calling thread with its own default Realm, closed before
 * it returns. Query callbacks get the stored rows themselves: read them inside the callback (the
 * list handed over is a plain copy, the rows are not), and change them only through this class.
 * Without a current user nothing is written, and queries answer with nothing found.
 */
public class LCChatLastConversationHelp {

    /**
     * Kept like the sibling helpers; the store itself needs no context.
     */
    private Context mContext;

    private LCChatLastConversationHelp(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new helper on every call; instances share no state.
     */
    public static LCChatLastConversationHelp getInstance(Context context) {
        return new LCChatLastConversationHelp(context);
    }

    /**
     * Makes or refreshes the conversation's row from one of its messages (called by
     * LCChatConversationHelp.cacheConversation after it stored the message).
     * <ul>
     * <li>Who the chat is with comes from the message attrs (receiveId, receiveNickName,
     * receiveAvatar, conversationType): a private message received from someone else is filed
     * under its sender. Blank names and avatars never replace stored ones.</li>
     * <li>The message becomes the last message unless the row already holds a newer one; its
     * type and text/payload are taken as IMMessageModel takes them. A message of a type the list
     * does not know only keeps the row up to date.</li>
     * <li>unread true (the user is not looking at the chat) counts a message of someone else as
     * unread, once per message, and marks the row @-me when the text mentions everyone or the
     * current user.</li>
     * <li>reNickName's "reNickName" is the remark of the friend of a private chat, or of the sender
     * of a group message.</li>
     * <li>A new row takes pin, mute and burn-after-reading from the stored IMChatConfig of the same
     * receiveId, and the relation to the friend from the cached IMUser.</li>
     * </ul>
     */
    public void cacheConversation(final AVIMConversation conversation, final AVIMTypedMessage message,
                                  final boolean unread, final Map<String, Object> reNickName) {
        final String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (conversation == null || message == null || StringUtil.isNullOrWhiteSpace(currentUserId)
                || StringUtil.isNullOrWhiteSpace(conversation.getConversationId())) {
            return;
        }
        final String conversationId = conversation.getConversationId();
        Map<String, Object> attachment = LCChatConversationHelp.getAttachMent(message);
        final Map<String, Object> attrs = attachment == null ? new HashMap<String, Object>() : attachment;
        final boolean isSelf = currentUserId.equals(message.getFrom());

        Realm realm = Realm.getDefaultInstance();
        try {
            final IMConversationModel existing = findRow(realm, currentUserId, conversationId);

            Integer conversationType = intOf(attrs.get("conversationType"));
            final int chatType = conversationType != null ? conversationType
                    : existing != null ? existing.getChatType() : 0;

            // Who the chat is with.
            String receiveId = stringOf(attrs.get("receiveId"));
            String name = stringOf(attrs.get("receiveNickName"));
            String icon = stringOf(attrs.get("receiveAvatar"));
            if (chatType != 1 && !isSelf
                    && (StringUtil.isNullOrWhiteSpace(receiveId) || currentUserId.equals(receiveId))) {
                receiveId = message.getFrom();
                name = stringOf(attrs.get("nickname"));
                icon = stringOf(attrs.get("avatar"));
            }
            if (StringUtil.isNullOrWhiteSpace(receiveId) && chatType != 1 && conversation.getMembers() != null) {
                for (String member : conversation.getMembers()) {
                    if (!currentUserId.equals(member)) {
                        receiveId = member;
                        break;
                    }
                }
            }
            if (existing == null && StringUtil.isNullOrWhiteSpace(name)) {
                name = conversation.getName();
            }
            final String finalReceiveId = StringUtil.isNullOrWhiteSpace(receiveId) ? null : receiveId;
            final String finalName = name;
            final String finalIcon = icon;

            // What a new row starts from.
            IMChatConfig config = null;
            IMUser friend = null;
            if (existing == null && finalReceiveId != null) {
                config = realm.where(IMChatConfig.class)
                        .equalTo("currentUserId", currentUserId)
                        .equalTo("receiveId", finalReceiveId)
                        .findFirst();
                if (chatType != 1) {
                    friend = realm.where(IMUser.class)
                            .equalTo("currentUserId", currentUserId)
                            .equalTo("userId", finalReceiveId)
                            .findFirst();
                }
            }
            final IMChatConfig finalConfig = config;
            final IMUser finalFriend = friend;
            final String remark = reNickName == null ? null : stringOf(reNickName.get("reNickName"));

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    IMConversationModel row = existing;
                    long now = System.currentTimeMillis();
                    if (row == null) {
                        row = new IMConversationModel();
                        row.setId(keyOf(currentUserId, conversationId));
                        row.setConversationId(conversationId);
                        row.setCurrentUserId(currentUserId);
                        row.setCreatedAt(conversation.getCreatedAt() != null
                                ? conversation.getCreatedAt().getTime() : now);
                        if (finalConfig != null) {
                            row.setTopStatus(finalConfig.getTopStatus() == null ? 0 : finalConfig.getTopStatus());
                            row.setDisturbStatus(finalConfig.getDisturbStatus() == null ? 0
                                    : finalConfig.getDisturbStatus());
                            applyTimeClear(row, finalConfig.getTimerClearStatus());
                        }
                        if (finalFriend != null) {
                            row.setSelfAndFriendRelation(finalFriend.getSelfAndFriendRelation());
                            if (!StringUtil.isNullOrWhiteSpace(finalFriend.getRemarkNickName())) {
                                row.setRemarkNickName(finalFriend.getRemarkNickName());
                            }
                        }
                    }
                    row.setChatType(chatType);
                    if (finalReceiveId != null) {
                        row.setReceiveId(finalReceiveId);
                    }
                    if (!StringUtil.isNullOrWhiteSpace(finalName)) {
                        row.setConversationName(finalName);
                    }
                    if (!StringUtil.isNullOrWhiteSpace(finalIcon)) {
                        row.setConversationIcon(finalIcon);
                    }
                    if (chatType != 1 && remark != null) {
                        row.setRemarkNickName(remark);
                    }

                    // Burn-after-reading as the message was sent.
                    Integer clearEnable = intOf(attrs.get("isMessageClearEnable"));
                    if (clearEnable != null) {
                        row.setTimeClearStatus(clearEnable);
                    }
                    Integer clearPeriod = intOf(attrs.get("messageClearTimePeriod"));
                    if (clearPeriod != null) {
                        row.setTimeClearType(clearPeriod);
                    }

                    // The last message.
                    String uuid = stringOf(attrs.get("UUID"));
                    boolean sameMessage = (message.getMessageId() != null
                            && message.getMessageId().equals(row.getLastMessageId()))
                            || (!StringUtil.isNullOrWhiteSpace(uuid) && uuid.equals(row.getLastMessageUUID()));
                    long time = message.getTimestamp() > 0 ? message.getTimestamp() : now;
                    int type = messageTypeOf(message);
                    if (type != 0 && (sameMessage || time >= row.getLastMessageTime())) {
                        row.setLastMessageId(message.getMessageId());
                        if (!StringUtil.isNullOrWhiteSpace(uuid)) {
                            row.setLastMessageUUID(uuid);
                        } else if (!sameMessage) {
                            row.setLastMessageUUID(null);
                        }
                        row.setLastMessageType(type);
                        row.setLastMessageText(textOf(message));
                        row.setLastMessageJson(payloadOf(type, attrs));
                        row.setLastMessageStatus(message.getMessageStatus() == null ? 0
                                : message.getMessageStatus().getStatusCode());
                        row.setLastMessageIoType(isSelf ? 1 : 2);
                        row.setLastMessageTime(time);
                        row.setSendUserId(message.getFrom());
                        row.setSendNickName(stringOf(attrs.get("nickname")));
                        row.setSendAvatar(stringOf(attrs.get("avatar")));
                        row.setSendGroupInNickName(stringOf(attrs.get("groupNickName")));
                        row.setSendRemarkNickName(isSelf ? null : remark);
                    }

                    // Unread and @-me.
                    if (unread && !isSelf && !sameMessage) {
                        row.setUnreadCount(row.getUnreadCount() + 1);
                        if (message instanceof AVIMTextMessage) {
                            Integer at = intOf(attrs.get("isAtMessageEnable"));
                            String atMembers = stringOf(attrs.get("atMemberData"));
                            boolean atMe = at != null && (at == 2
                                    || (at == 1 && atMembers != null && atMembers.contains("\"" + currentUserId + "\":")));
                            if (atMe) {
                                row.setAtMemberStatus(at);
                                row.setAtMemberJson(atMembers);
                            }
                        }
                    }
                    row.setUpdatedAt(now);
                    if (existing == null) {
                        realm.insertOrUpdate(row);
                    }
                }
            });
            // The conversation list reloads on this.
            EventBus.getDefault().post(new NewMessageEvent(conversationId, message.getMessageId()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    // ---- queries ----

    /**
     * Every conversation of the current user, the newest last message first; an empty list when
     * there is none or no user is logged in.
     */
    public void queryMessageConversation(QueryAllMessageByCreateIdCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (StringUtil.isNullOrWhiteSpace(currentUserId)) {
            callBack.onCallBack(new ArrayList<IMConversationModel>());
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<IMConversationModel> rows = realm.where(IMConversationModel.class)
                    .equalTo("currentUserId", currentUserId)
                    .sort("lastMessageTime", Sort.DESCENDING)
                    .findAll();
            callBack.onCallBack(new ArrayList<>(rows));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * The conversation's row, or null (also for a null id or no logged-in user); onError when
     * the query fails.
     */
    public void queryConversation(String conversationId, QueryMessageByConversationIdCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (conversationId == null || StringUtil.isNullOrWhiteSpace(currentUserId)) {
            callBack.onCallBack(null);
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            IMConversationModel row;
            try {
                row = findRow(realm, currentUserId, conversationId);
            } catch (Exception e) {
                e.printStackTrace();
                callBack.onError();
                return;
            }
            callBack.onCallBack(row);
        } finally {
            realm.close();
        }
    }

    /**
     * The row of the chat with this friend or group (the most recent one should there be more),
     * or null.
     */
    public void queryConversationByReceiveId(String receiveId, QueryMessageByReceiveIdCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (StringUtil.isNullOrWhiteSpace(receiveId) || StringUtil.isNullOrWhiteSpace(currentUserId)) {
            callBack.onCallBack(null);
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            IMConversationModel row = realm.where(IMConversationModel.class)
                    .equalTo("currentUserId", currentUserId)
                    .equalTo("receiveId", receiveId)
                    .sort("lastMessageTime", Sort.DESCENDING)
                    .findFirst();
            callBack.onCallBack(row);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Conversations whose name or remark contains keyword (ignoring case), the newest first;
     * chatType 0 private chats only, 1 group chats only, any other value both. A blank keyword
     * finds nothing.
     */
    public void queryConversationByName(String keyword, int chatType, QueryAllMessageByCreateIdCallBack callBack) {
        if (callBack == null) {
            return;
        }
        List<IMConversationModel> found = new ArrayList<>();
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (StringUtil.isNullOrWhiteSpace(keyword) || StringUtil.isNullOrWhiteSpace(currentUserId)) {
            callBack.onCallBack(found);
            return;
        }
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<IMConversationModel> rows = realm.where(IMConversationModel.class)
                    .equalTo("currentUserId", currentUserId)
                    .sort("lastMessageTime", Sort.DESCENDING)
                    .findAll();
            for (IMConversationModel row : rows) {
                if ((chatType == 0 || chatType == 1) && row.getChatType() != chatType) {
                    continue;
                }
                if (contains(row.getConversationName(), key) || contains(row.getRemarkNickName(), key)) {
                    found.add(row);
                }
            }
            callBack.onCallBack(found);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Group chats whose name contains keyword (ignoring case).
     */
    public void queryGroupByName(String keyword, QueryAllMessageByCreateIdCallBack callBack) {
        queryConversationByName(keyword, 1, callBack);
    }

    // ---- the last message and the draft ----

    /**
     * Makes bean (the conversation's newest stored message, e.g. after messages were deleted) the
     * last message of the conversation's row; a null bean leaves the row without one.
     */
    public void updateLastMessage(String conversationId, final IMMessageModel bean) {
        if (bean == null) {
            clearLastMessage(conversationId);
            return;
        }
        updateByConversationId(conversationId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                copyLastMessage(row, bean);
            }
        });
    }

    /**
     * Makes model the last message of the row of model's conversation; nothing for null.
     */
    public void updateLastMessage(IMMessageModel model) {
        if (model == null) {
            return;
        }
        updateLastMessage(model.getConversationId(), model);
    }

    /**
     * Leaves the row without a last message (its chat history was cleared): no preview, no
     * unread count and no @-me mark; the row keeps its place in the list.
     */
    public void clearLastMessage(String conversationId) {
        updateByConversationId(conversationId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                row.setLastMessageId(null);
                row.setLastMessageUUID(null);
                row.setLastMessageType(0);
                row.setLastMessageText(null);
                row.setLastMessageJson(null);
                row.setLastMessageStatus(0);
                row.setLastMessageIoType(0);
                row.setSendUserId(null);
                row.setSendNickName(null);
                row.setSendAvatar(null);
                row.setSendRemarkNickName(null);
                row.setSendGroupInNickName(null);
                row.setUnreadCount(0);
                row.setAtMemberStatus(0);
                row.setAtMemberJson(null);
            }
        });
    }

    /**
     * Keeps the text left in the chat's input box; a blank draft removes it.
     */
    public void updateLastDraftMessage(String conversationId, final String draft) {
        updateByConversationId(conversationId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                boolean none = StringUtil.isNullOrWhiteSpace(draft);
                row.setDraftContent(none ? "" : draft);
                row.setDraftTime(none ? 0 : System.currentTimeMillis());
            }
        });
    }

    public void updateUnreadCount(String conversationId, final int unreadCount) {
        updateByConversationId(conversationId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                row.setUnreadCount(Math.max(0, unreadCount));
            }
        });
    }

    /**
     * 0 clears the @-me mark, 1 the current user is mentioned, 2 everyone is.
     */
    public void updateAtMeStatus(String conversationId, final int status) {
        updateByConversationId(conversationId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                row.setAtMemberStatus(status);
            }
        });
    }

    // ---- the chat's settings ----

    /**
     * Applies chat settings (LCChatConfigCacheHelp's keys) to the rows of the chat with
     * receiveId: "0" pin, "1" mute, "3" burn-after-reading period (-1 off). Other keys and null
     * values are left out.
     */
    public void updateChatStatus(String receiveId, final HashMap<String, Integer> statusHashMap) {
        if (statusHashMap == null || statusHashMap.isEmpty()) {
            return;
        }
        updateByReceiveId(receiveId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                for (Map.Entry<String, Integer> entry : statusHashMap.entrySet()) {
                    if (entry.getValue() != null) {
                        applyStatus(row, entry.getKey(), entry.getValue());
                    }
                }
            }
        });
    }

    /**
     * One chat setting, as in updateChatStatus(receiveId, map).
     */
    public void updateChatStatus(String receiveId, final String statusType, final int status) {
        updateByReceiveId(receiveId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                applyStatus(row, statusType, status);
            }
        });
    }

    /**
     * The current user's relation to the friend userId (1 friend, 2 blocked).
     */
    public void updateSelfAndFriendRelation(String userId, final int relation) {
        updateByReceiveId(userId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                if (row.getChatType() != 1) {
                    row.setSelfAndFriendRelation(relation);
                }
            }
        });
    }

    // ---- names and avatars ----

    /**
     * The current user's remark for userId: on the private chat with them, and on every row whose
     * last message they sent.
     */
    public void updateFriendRemarkNickName(final String userId, final String remarkNickName) {
        if (StringUtil.isNullOrWhiteSpace(userId)) {
            return;
        }
        updateRows(new RowFilter() {
            @Override
            public RealmQuery<IMConversationModel> where(RealmQuery<IMConversationModel> query) {
                return query.equalTo("receiveId", userId).or().equalTo("sendUserId", userId);
            }
        }, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                if (userId.equals(row.getReceiveId()) && row.getChatType() != 1) {
                    row.setRemarkNickName(remarkNickName);
                }
                if (userId.equals(row.getSendUserId())) {
                    row.setSendRemarkNickName(remarkNickName);
                }
            }
        });
    }

    /**
     * The name shown for userId as the sender of the last message of the chat with receiveId
     * (a group).
     */
    public void updateFriendRemarkNickName(String receiveId, final String userId, final String name) {
        if (StringUtil.isNullOrWhiteSpace(userId)) {
            return;
        }
        updateByReceiveId(receiveId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                if (userId.equals(row.getSendUserId())) {
                    row.setSendRemarkNickName(name);
                }
            }
        });
    }

    /**
     * userId's profile changed: nickname, remark and avatar on the private chat with them, and
     * on every row whose last message they sent (values as given, nulls included).
     */
    public void updateFriendRemarkNickName(final String userId, final String nickName, final String remarkNickName,
                                           final String avatar) {
        if (StringUtil.isNullOrWhiteSpace(userId)) {
            return;
        }
        updateRows(new RowFilter() {
            @Override
            public RealmQuery<IMConversationModel> where(RealmQuery<IMConversationModel> query) {
                return query.equalTo("receiveId", userId).or().equalTo("sendUserId", userId);
            }
        }, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                if (userId.equals(row.getReceiveId()) && row.getChatType() != 1) {
                    row.setConversationName(nickName);
                    row.setRemarkNickName(remarkNickName);
                    row.setConversationIcon(avatar);
                }
                if (userId.equals(row.getSendUserId())) {
                    row.setSendNickName(nickName);
                    row.setSendRemarkNickName(remarkNickName);
                    row.setSendAvatar(avatar);
                }
            }
        });
    }

    /**
     * The name of the friend or group receiveId.
     */
    public void updateFriendNickName(String receiveId, final String name) {
        updateByReceiveId(receiveId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                row.setConversationName(name);
            }
        });
    }

    /**
     * userId's nickname inside the group groupId, shown with the last message they sent there.
     */
    public void updateFriendGroupInNickName(String groupId, final String userId, final String groupNickName) {
        if (StringUtil.isNullOrWhiteSpace(userId)) {
            return;
        }
        updateByReceiveId(groupId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                if (userId.equals(row.getSendUserId())) {
                    row.setSendGroupInNickName(groupNickName);
                }
            }
        });
    }

    /**
     * The avatar of the friend or group receiveId.
     */
    public void updateFriendAvatarByReceiveId(String receiveId, final String avatar) {
        updateByReceiveId(receiveId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                row.setConversationIcon(avatar);
            }
        });
    }

    /**
     * The avatar of the group chat conversationId (one url, or several joined by "，").
     */
    public void updateGroupAvatar(String conversationId, final String avatar) {
        updateByConversationId(conversationId, new RowUpdate() {
            @Override
            public void apply(IMConversationModel row) {
                row.setConversationIcon(avatar);
            }
        });
    }

    // ---- deleting ----

    public void deleteByConversationId(final String conversationId) {
        if (conversationId == null) {
            return;
        }
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (StringUtil.isNullOrWhiteSpace(currentUserId)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            final IMConversationModel row = findRow(realm, currentUserId, conversationId);
            if (row != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        row.deleteFromRealm();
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
     * Removes every conversation of the current user.
     */
    public void deleteAllConversation() {
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (StringUtil.isNullOrWhiteSpace(currentUserId)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            final RealmResults<IMConversationModel> rows = realm.where(IMConversationModel.class)
                    .equalTo("currentUserId", currentUserId)
                    .findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    rows.deleteAllFromRealm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    // ---- callbacks ----

    /**
     * Receives the rows found (never null); read them inside the call.
     */
    public interface QueryAllMessageByCreateIdCallBack {
        void onCallBack(List<IMConversationModel> list);
    }

    /**
     * onCallBack(null) when the conversation has no row; onError when the query failed.
     */
    public interface QueryMessageByConversationIdCallBack {
        void onCallBack(IMConversationModel model);

        void onError();
    }

    /**
     * onCallBack(null) when no row is held with that receiveId.
     */
    public interface QueryMessageByReceiveIdCallBack {
        void onCallBack(IMConversationModel model);
    }

    // ---- inside ----

    private interface RowUpdate {
        void apply(IMConversationModel row);
    }

    private interface RowFilter {
        RealmQuery<IMConversationModel> where(RealmQuery<IMConversationModel> query);
    }

    private static String keyOf(String currentUserId, String conversationId) {
        return currentUserId + ":" + conversationId;
    }

    private static IMConversationModel findRow(Realm realm, String currentUserId, String conversationId) {
        return realm.where(IMConversationModel.class)
                .equalTo("id", keyOf(currentUserId, conversationId))
                .findFirst();
    }

    private void updateByConversationId(final String conversationId, RowUpdate update) {
        if (conversationId == null) {
            return;
        }
        final String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        updateRows(new RowFilter() {
            @Override
            public RealmQuery<IMConversationModel> where(RealmQuery<IMConversationModel> query) {
                return query.equalTo("id", keyOf(currentUserId, conversationId));
            }
        }, update);
    }

    private void updateByReceiveId(final String receiveId, RowUpdate update) {
        if (StringUtil.isNullOrWhiteSpace(receiveId)) {
            return;
        }
        updateRows(new RowFilter() {
            @Override
            public RealmQuery<IMConversationModel> where(RealmQuery<IMConversationModel> query) {
                return query.equalTo("receiveId", receiveId);
            }
        }, update);
    }

    /**
     * Applies update, in one write transaction, to the current user's rows that filter selects.
     */
    private void updateRows(RowFilter filter, final RowUpdate update) {
        final String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (StringUtil.isNullOrWhiteSpace(currentUserId)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<IMConversationModel> selected = filter.where(realm.where(IMConversationModel.class)).findAll();
            final List<IMConversationModel> rows = new ArrayList<>();
            for (IMConversationModel row : selected) {
                if (currentUserId.equals(row.getCurrentUserId())) {
                    rows.add(row);
                }
            }
            if (!rows.isEmpty()) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        long now = System.currentTimeMillis();
                        for (IMConversationModel row : rows) {
                            update.apply(row);
                            row.setUpdatedAt(now);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    private static void applyStatus(IMConversationModel row, String statusType, int status) {
        if ("0".equals(statusType)) {
            row.setTopStatus(status);
        } else if ("1".equals(statusType)) {
            row.setDisturbStatus(status);
        } else if ("3".equals(statusType)) {
            applyTimeClear(row, status);
        }
    }

    /**
     * A burn-after-reading period: -1 (or null) off, any other value on with that period.
     */
    private static void applyTimeClear(IMConversationModel row, Integer period) {
        int type = period == null ? -1 : period;
        row.setTimeClearType(type);
        row.setTimeClearStatus(type < 0 ? 0 : 1);
    }

    private static void copyLastMessage(IMConversationModel row, IMMessageModel bean) {
        row.setLastMessageId(bean.getMessageId());
        row.setLastMessageUUID(bean.getMessageUUID());
        row.setLastMessageType(bean.getMessageType());
        row.setLastMessageText(bean.getMessageText());
        row.setLastMessageJson(payloadOf(bean));
        row.setLastMessageStatus(bean.getStatus());
        row.setLastMessageIoType(bean.getIoType());
        Long time = bean.getCreateTime() != null ? bean.getCreateTime() : bean.getTimestamp();
        if (time != null) {
            row.setLastMessageTime(time);
        }
        row.setSendUserId(bean.getCreateId());
        row.setSendNickName(bean.getNickName());
        row.setSendAvatar(bean.getAvatar());
        row.setSendRemarkNickName(bean.getRemarkNickName());
        row.setSendGroupInNickName(bean.getGroupInNickName());
    }

    /**
     * IMMessageModel's messageType code of a message (see LCChatConversationHelp.refreshData); 0
     * for a type the conversation list does not show.
     */
    private static int messageTypeOf(AVIMTypedMessage message) {
        if (message instanceof AVIMTextMessage) return Constant.LCIM_MESSAGE_TYPE_TEXT;
        if (message instanceof AVIMImageMessage) return Constant.LCIM_MESSAGE_TYPE_IMAGE;
        if (message instanceof AVIMAudioMessage) return Constant.LCIM_MESSAGE_TYPE_AUDIO;
        if (message instanceof AVIMVideoMessage) return Constant.LCIM_MESSAGE_TYPE_VIDEO;
        if (message instanceof AVIMRedPacketMessage) return Constant.LCIM_MESSAGE_TYPE_RED_POCKET;
        if (message instanceof AVIMReceiveRedPacketMessage) return Constant.LCIM_MESSAGE_TYPE_RECEIVE_RED_POCKET;
        if (message instanceof AVIMLocationMessage) return Constant.LCIM_MESSAGE_TYPE_ADDRESS;
        if (message instanceof AVIMCardMessage) return Constant.LCIM_MESSAGE_TYPE_CARD;
        if (message instanceof AVIMTouchMessage) return Constant.LCIM_MESSAGE_TYPE_TOUCH;
        if (message instanceof AVIMGifMessage) return Constant.LCIM_MESSAGE_TYPE_GIF;
        if (message instanceof AVIMRecallMessage) return Constant.LCIM_MESSAGE_TYPE_RECALL;
        if (message instanceof AVIMTransferMessage) return Constant.LCIM_MESSAGE_TYPE_TRANSFER;
        if (message instanceof AVIMReceiveTransferMessage) return Constant.LCIM_MESSAGE_TYPE_RECEIVE_TRANSFER;
        if (message instanceof AVIMSystemMessage) return Constant.LCIM_MESSAGE_TYPE_SYSTEM;
        if (message instanceof AVIMScreenShortMessage) return Constant.LCIM_MESSAGE_TYPE_SCREEN_SHORT;
        if (message instanceof AVIMTimerClearMessage) return Constant.LCIM_MESSAGE_TYPE_TIMER_CLEAR;
        if (message instanceof AVIMInviteToGroupMessage) return Constant.LCIM_MESSAGE_TYPE_INVITE_TO_GROUP;
        if (message instanceof AVIMRemoveFromGroupMessage) return Constant.LCIM_MESSAGE_TYPE_REMORE_FROM_GROUP;
        if (message instanceof AVIMChatRecordsMessage) return Constant.LCIM_MESSAGE_TYPE_CHAT_RECORD;
        if (message instanceof AVIMApplyToGroupMessage) return Constant.LCIM_MESSAGE_TYPE_APPLY_TO_GROUP;
        if (message instanceof AVIMApplyToGroupStateMessage) return Constant.LCIM_MESSAGE_TYPE_APPLY_TO_GROUP_STATE;
        if (message instanceof AVIMUserBannedStateMessage) return Constant.LCIM_MESSAGE_TYPE_USER_BANNED_STATE;
        if (message instanceof AVIMThirdShareMessage) return Constant.LCIM_MESSAGE_TYPE_THIRD_SHARE;
        if (message instanceof AVIMGroupBannedStateMessage) return Constant.LCIM_MESSAGE_TYPE_GROUP_BANNED_STATE;
        if (message instanceof AVIMApplyAddFriendMessage) return Constant.LCIM_MESSAGE_TYPE_APPLY_ADD_FRIEND;
        return 0;
    }

    /**
     * The text of the message types that carry one.
     */
    private static String textOf(AVIMTypedMessage message) {
        if (message instanceof AVIMTextMessage) return ((AVIMTextMessage) message).getText();
        if (message instanceof AVIMLocationMessage) return ((AVIMLocationMessage) message).getText();
        if (message instanceof AVIMSystemMessage) return ((AVIMSystemMessage) message).getText();
        if (message instanceof AVIMInviteToGroupMessage) return ((AVIMInviteToGroupMessage) message).getText();
        if (message instanceof AVIMRemoveFromGroupMessage) return ((AVIMRemoveFromGroupMessage) message).getText();
        if (message instanceof AVIMApplyToGroupMessage) return ((AVIMApplyToGroupMessage) message).getText();
        if (message instanceof AVIMApplyToGroupStateMessage) return ((AVIMApplyToGroupStateMessage) message).getText();
        if (message instanceof AVIMUserBannedStateMessage) return ((AVIMUserBannedStateMessage) message).getText();
        if (message instanceof AVIMGroupBannedStateMessage) return ((AVIMGroupBannedStateMessage) message).getText();
        if (message instanceof AVIMApplyAddFriendMessage) return ((AVIMApplyAddFriendMessage) message).getText();
        return null;
    }

    /**
     * The attr IMMessageModel keeps as the payload of each message type.
     */
    private static String payloadOf(int type, Map<String, Object> attrs) {
        switch (type) {
            case 5:
            case 6:
                return stringOf(attrs.get("redPocketDetail"));
            case 7:
                return stringOf(attrs.get("locationDetail"));
            case 8:
                return stringOf(attrs.get("userDetailModel"));
            case 10:
                return stringOf(attrs.get("stickerUrl"));
            case 12:
            case 13:
                return stringOf(attrs.get("transferDetail"));
            case 17:
            case 18:
                return stringOf(attrs.get("editMemberData"));
            case 19:
                return stringOf(attrs.get("chatRecordsData"));
            case 23:
                return stringOf(attrs.get("thirdShareData"));
            case 25:
                return stringOf(attrs.get("applyAddFriendData"));
            default:
                return null;
        }
    }

    private static String payloadOf(IMMessageModel bean) {
        switch (bean.getMessageType()) {
            case 5:
            case 6:
                return bean.getPocketJson();
            case 7:
                return bean.getAddressJson();
            case 8:
                return bean.getCardJson();
            case 10:
                return bean.getGifUrl();
            case 12:
            case 13:
                return bean.getTransferJson();
            case 17:
            case 18:
                return bean.getGroupMemberJson();
            case 19:
                return bean.getChatRecordsJson();
            case 23:
                return bean.getThirdShareJson();
            case 25:
                return bean.getApplyAddFriendJson();
            default:
                return null;
        }
    }

    /**
     * An attr as text; null for null and for "null" (the message handler copies missing attrs as
     * that text).
     */
    private static String stringOf(Object value) {
        String text = value == null ? null : value.toString();
        return "null".equals(text) ? null : text;
    }

    /**
     * An Integer, Long, Double or numeric String attr as an int; null otherwise.
     */
    private static Integer intOf(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static boolean contains(String text, String lowerKey) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerKey);
    }
}
