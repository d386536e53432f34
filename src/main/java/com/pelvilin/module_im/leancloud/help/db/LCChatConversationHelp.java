/*
 * Stores chat messages from LeanCloud typed messages as IMMessageModel rows in the default Realm,
 * and reads, updates and deletes those rows. Every row is keyed by the current user id from
 * LCChatKit and usually also by conversation id, so one device database can hold several accounts.
 * cacheConversation finds or creates a row, fills it through refreshData from the message's attrs
 * map, and then passes the same message to LCChatLastConversationHelp. The query methods hand live
 * RealmResults to a callback while the Realm is still open, and each write method runs its change
 * inside executeTransaction before closing the Realm in finally.
 */
package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMTypedMessage;
import cn.leancloud.im.v2.messages.AVIMAudioMessage;
import cn.leancloud.im.v2.messages.AVIMImageMessage;
import cn.leancloud.im.v2.messages.AVIMLocationMessage;
import cn.leancloud.im.v2.messages.AVIMTextMessage;
import cn.leancloud.im.v2.messages.AVIMVideoMessage;

import com.google.gson.Gson;
import com.pelvilin.app.uiframework.util.EventUtils;
import com.pelvilin.app.uiframework.util.StringUtil;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.friend.bean.NewFriendBean;
import com.pelvilin.module_im.leancloud.common.Constant;
import com.pelvilin.module_im.leancloud.entity.RedPocketModel;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils;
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
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each public method opens its own Realm and closes it in finally. Callers never manage Realm
 * lifetimes, but any results handed to a callback belong to that short-lived Realm.
 */
public class LCChatConversationHelp {

    /**
     * Only used to obtain LCChatLastConversationHelp, which mirrors message changes into the
     * last-conversation cache.
     */
    private Context mContext;

    private LCChatConversationHelp(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns a new helper on every call. No state is shared between instances except what lives
     * in the Realm database.
     */
    public static LCChatConversationHelp getInstance(Context mContext) {
        return new LCChatConversationHelp(mContext);
    }

    /**
     * Saves one message. When the attrs carry a UUID, it first tries to find an existing row by
     * UUID and then by messageId, and updates that row in place. Otherwise it inserts a new row.
     * updateWithoutUpdatingServer is not used here; it is only forwarded to the last-conversation
     * cache.
     */
    public void cacheConversation(final AVIMConversation mConversation, final AVIMTypedMessage message, final
    boolean updateWithoutUpdatingServer) {
        // A null conversation or a missing login ends the call before anything is written. In that
        // case the last-conversation cache is not touched either, because these returns come
        // before the try block.
        if (mConversation == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }
        // Equals is called on the current user id, so a null sender simply gives false and the
        // message counts as received. A null message, however, would throw here.
        final Boolean isSelf = LCChatKit.getInstance().getCurrentUserId().equals(message.getFrom());
        // This map is shared with refreshData, which may store the key reNickName in it. The
        // finally block later hands it to the last-conversation cache so that cache can use the
        // same remark name.
        final Map<String, Object> reNickName = new HashMap<>();

        // The attrs are read once up front. They drive both the UUID lookup and the resend check
        // in finally. Types that getAttachMent does not match give an empty map, so they take the
        // plain insert path.
        final Map<String, Object> attr = getAttachMent(message);

        Realm realm = Realm.getDefaultInstance();
        try {
            if (!StringUtil.isNullOrWhiteSpace(getMessageUUID(attr))) {
                // The UUID is the first match key because a message being sent can be stored
                // before the server assigns its messageId. The row is then found again by UUID
                // when the send result arrives.
                IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                        .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                        .equalTo("conversationId", mConversation.getConversationId())
                        .equalTo("messageUUID", getMessageUUID(attr)).findFirst();

                // Fallback match by server messageId, used when no row holds this UUID but the
                // message already has an id. For example, a message received again with the same
                // id updates the existing row instead of adding a second one.
                if (imMessageModel == null && message.getMessageId() != null) {
                    imMessageModel = realm.where(IMMessageModel.class)
                            .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                            .equalTo("conversationId", mConversation.getConversationId())
                            .equalTo("messageId", message.getMessageId()).findFirst();
                }

                // A matched row is a managed Realm object, so refreshData rewrites its fields
                // directly inside the transaction, and no insert call is needed.
                if (imMessageModel != null) {
                    final IMMessageModel finalImMessageModel = imMessageModel;
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            refreshData(finalImMessageModel, mConversation, message, reNickName);
                        }
                    });
                } else {
                    // No match: a fresh unmanaged model is filled and then written with
                    // insertOrUpdate.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            IMMessageModel imMessageModel = new IMMessageModel();
                            refreshData(imMessageModel, mConversation, message, reNickName);

                            realm.insertOrUpdate(imMessageModel);
                        }
                    });
                }
            } else {
                // Without a UUID in the attrs there is nothing to match on, so the message is
                // always stored as a new row. refreshData then gives that row a random UUID.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        IMMessageModel imMessageModel = new IMMessageModel();
                        refreshData(imMessageModel, mConversation, message, reNickName);

                        realm.insertOrUpdate(imMessageModel);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The Realm is closed before the last-conversation cache is updated, so that helper
            // works with its own Realm instance.
            realm.close();
            // The last-conversation cache is skipped only for a message the current user re-sends.
            // For example, isReSend true from someone else still updates it, while isReSend true
            // from the current user does not.
            if (!getIsResendMessage(attr, isSelf)) {
                LCChatLastConversationHelp.getInstance(mContext).cacheConversation(mConversation, message,
                        updateWithoutUpdatingServer, reNickName);
            }
        }
    }

    /**
     * Copies the message into the model, field by field. It first sets the common fields, then the
     * fields for the message's type, and finally the attrs-driven fields such as UUID, sender
     * profile and self-destruct settings. It must run inside a Realm transaction when the model is
     * managed.
     */
    private void refreshData(IMMessageModel imMessageModel, AVIMConversation mConversation, AVIMTypedMessage message,
    Map<String, Object> reNickName) {
        // isSelf decides both the direction flag below and whether the sender's profile is looked
        // up for a remark name.
        Boolean isSelf = LCChatKit.getInstance().getCurrentUserId().equals(message.getFrom());
        imMessageModel.setCurrentUserId(LCChatKit.getInstance().getCurrentUserId());
        imMessageModel.setConversationId(mConversation.getConversationId());
        imMessageModel.setConversationName(mConversation.getName());
        imMessageModel.setMessageId(message.getMessageId());
        imMessageModel.setCreateId(message.getFrom());
        // getMessageStatus is dereferenced without a null check, so a message with no status
        // throws here, and the enclosing transaction is cancelled.
        imMessageModel.setStatus(message.getMessageStatus().getStatusCode());
        // Direction code: 1 for messages sent by the current user, 2 for everything received.
        imMessageModel.setIoType(isSelf ? 1 : 2);
        imMessageModel.setCreateTime(message.getTimestamp());
        // This is the local time at which this copy was written. Unlike createTime, which is the
        // message's own timestamp, it changes each time the row is refreshed.
        imMessageModel.setReceiveTimestamp(System.currentTimeMillis());

        //attrs
        Map<String, Object> attrs = new HashMap<>();
        //text
        if (message instanceof AVIMTextMessage) {
            // The instanceof chain picks the first matching type. Each branch replaces attrs with
            // that message's own attrs map, which the shared steps after the chain read.
            AVIMTextMessage currentMessage = (AVIMTextMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_TEXT);
            imMessageModel.setMessageText(currentMessage.getText());

            //@消息
            if (LCIMNotificationUtils.isShowNotification(mConversation.getConversationId())) {
                // The @-mention fields are copied only when notifications are shown for this
                // conversation, so in a conversation where isShowNotification is false they keep
                // their previous values. The cast requires an Integer value; a Long or String here
                // would throw.
                if (attrs.get("isAtMessageEnable") != null) {
                    imMessageModel.setAtMessageEnable((Integer) attrs.get("isAtMessageEnable"));
                }
                if (attrs.get("atMemberData") != null) {
                    imMessageModel.setAtMemberJson((String) attrs.get("atMemberData"));
                }
            }
        }
        //image
        else if (message instanceof AVIMImageMessage) {
            AVIMImageMessage currentMessage = (AVIMImageMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_IMAGE);
            // The thumbnail URL is kept only when it is not blank. A whitespace-only value leaves
            // any earlier thumbnail in place.
            if (currentMessage.getAttrs().get("thumbnail_url") != null) {
                String thumbnailUrl = (String) currentMessage.getAttrs().get("thumbnail_url");
                if (!StringUtil.isNullOrWhiteSpace(thumbnailUrl)) {
                    imMessageModel.setImageThumbnailUrl(thumbnailUrl);
                }
            }
            if (currentMessage.getAttrs().get("useAsOrigin") != null) {
                // The int cast unboxes through Integer. A Long or a String under useAsOrigin would
                // throw a ClassCastException and abort the transaction.
                int useOriginFlag = (int) currentMessage.getAttrs().get("useAsOrigin");
                imMessageModel.setUseAsOrigin(useOriginFlag);
            }
            if (currentMessage.getAttrs().get("remote_file_size") != null) {
                // Going through String.valueOf accepts Integer, Long or numeric String values
                // alike. For example, 20480 stored as an Integer becomes 20480L. A non-numeric
                // value throws NumberFormatException.
                long remoteSize = Long.parseLong(String.valueOf(currentMessage.getAttrs().get("remote_file_size")));
                imMessageModel.setImageRemoteSize(remoteSize);
            }
            // The remote URL and local path come from the file message itself. Width and height
            // are then copied as reported by the message.
            imMessageModel.setImageUrl(currentMessage.getFileUrl());
            imMessageModel.setImagePath(currentMessage.getLocalFilePath());
            imMessageModel.setImageWidth(currentMessage.getWidth());
            imMessageModel.setImageHeight(currentMessage.getHeight());
            //取原图路径
            if (attrs.get("failurePic") != null) {
                // A failurePic path, when present, replaces the remote URL set just above, so the
                // image is shown from that local path.
                String imagePath = (String) attrs.get("failurePic");
                imMessageModel.setImageUrl(imagePath);
            }
        }
        //gif
        else if (message instanceof AVIMGifMessage) {
            AVIMGifMessage currentMessage = (AVIMGifMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_GIF);
            // A GIF row stores only the sticker URL from attrs. There is no file URL or local path
            // for this type.
            if (attrs.get("stickerUrl") != null) {
                String gifUrl = (String) attrs.get("stickerUrl");
                imMessageModel.setGifUrl(gifUrl);
            }
        }
        //audio
        else if (message instanceof AVIMAudioMessage) {
            AVIMAudioMessage currentMessage = (AVIMAudioMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_AUDIO);
            // URL and local path are taken from the file first; the failureVoice and voiceDuration
            // attrs below may overwrite the path and the duration.
            imMessageModel.setAudioUrl(currentMessage.getFileUrl());
            imMessageModel.setAudioPath(currentMessage.getLocalFilePath());
            imMessageModel.setDuration((long) currentMessage.getDuration());

            //取原语音路径
            if (attrs.get("failureVoice") != null) {
                // A failureVoice entry replaces the local audio path set above.
                String voicePath = (String) attrs.get("failureVoice");
                imMessageModel.setAudioPath(voicePath);
            }
            // Overrides the duration from getDuration. The value may arrive as an Integer or a
            // Long; it is read through Number.
            if (attrs.get("voiceDuration") != null) {
                Long voiceDuration = ((Number) attrs.get("voiceDuration")).longValue();
                imMessageModel.setDuration(voiceDuration);
            }
        }
        //video
        else if (message instanceof AVIMVideoMessage) {
            AVIMVideoMessage currentMessage = (AVIMVideoMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_VIDEO);
            imMessageModel.setVideoUrl(currentMessage.getFileUrl());
            imMessageModel.setVideoPath(currentMessage.getLocalFilePath());
            // The thumbnail and duration are read from attrs rather than from file metadata. Both
            // are optional and leave the existing values alone when absent.
            Object thumbnailUrl = currentMessage.getAttrs().get("thumbnail_url");
            Object duration = currentMessage.getAttrs().get("duration");
            if (thumbnailUrl != null) {
                imMessageModel.setVideoThumableUrl((String) thumbnailUrl);
            }
            if (duration != null) {
                // Parsed through its string form, so 15 as an Integer and "15" as a String both
                // store 15L. A fractional value such as 15.5 would throw NumberFormatException.
                long remoteSize = Long.parseLong(String.valueOf(duration));
                imMessageModel.setVideoDuration(remoteSize);
            }

            //取原视频路径
            if (attrs.get("failureVideo") != null) {
                // A failureVideo entry replaces the local video path set above.
                String originVideoPath = (String) attrs.get("failureVideo");
                imMessageModel.setVideoPath(originVideoPath);
            }
        }
        //red pocket
        else if (message instanceof AVIMRedPacketMessage) {
            AVIMRedPacketMessage currentMessage = (AVIMRedPacketMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_RED_POCKET);

            // The raw JSON is stored as-is, and it is also parsed once so the pocket id can be
            // saved in its own column for status updates by id.
            Object redPocketDetail = currentMessage.getAttrs().get("redPocketDetail");
            if (redPocketDetail != null) {
                String pocketJson = (String) redPocketDetail;
                imMessageModel.setPocketJson(pocketJson);

                // Gson returns null for a null or empty JSON string, so getPocketId would then
                // throw. Malformed JSON throws JsonSyntaxException. Either way the transaction is
                // cancelled.
                RedPocketModel redPocketModel = new Gson().fromJson(pocketJson, RedPocketModel.class);
                imMessageModel.setPocketId(redPocketModel.getPocketId());
            }
        }
        //receive red pocket
        else if (message instanceof AVIMReceiveRedPacketMessage) {
            AVIMReceiveRedPacketMessage currentMessage = (AVIMReceiveRedPacketMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_RECEIVE_RED_POCKET);

            // Same handling as a sent red pocket: the JSON and its parsed pocket id are both
            // stored, only with a different message type code.
            Object redPocketDetail = currentMessage.getAttrs().get("redPocketDetail");
            if (redPocketDetail != null) {
                String pocketJson = (String) redPocketDetail;
                imMessageModel.setPocketJson(pocketJson);

                RedPocketModel redPocketModel = new Gson().fromJson(pocketJson, RedPocketModel.class);
                imMessageModel.setPocketId(redPocketModel.getPocketId());
            }
        }
        //location
        else if (message instanceof AVIMLocationMessage) {
            AVIMLocationMessage currentMessage = (AVIMLocationMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_ADDRESS);
            // The location is stored only as the JSON string from locationDetail. The inner null
            // check repeats the outer one.
            if (attrs.get("locationDetail") != null) {
                attrs = currentMessage.getAttrs();
                Object locationDetail = currentMessage.getAttrs().get("locationDetail");
                if (locationDetail != null) {
                    imMessageModel.setAddressJson((String) locationDetail);
                }
            }
        }
        //card
        else if (message instanceof AVIMCardMessage) {
            AVIMCardMessage currentMessage = (AVIMCardMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_CARD);

            // The card stores the userDetailModel JSON as-is, with no parsing.
            if (attrs.get("userDetailModel") != null) {
                attrs = currentMessage.getAttrs();
                Object userCardDetail = currentMessage.getAttrs().get("userDetailModel");
                if (userCardDetail != null) {
                    imMessageModel.setCardJson((String) userCardDetail);
                }
            }
        }
        //touch
        else if (message instanceof AVIMTouchMessage) {
            AVIMTouchMessage currentMessage = (AVIMTouchMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_TOUCH);
        }
        //system
        else if (message instanceof AVIMSystemMessage) {
            AVIMSystemMessage currentMessage = (AVIMSystemMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_SYSTEM);
            imMessageModel.setMessageText(currentMessage.getText());
        }
        //recall
        else if (message instanceof AVIMRecallMessage) {
            AVIMRecallMessage currentMessage = (AVIMRecallMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_RECALL);
        }
        //transfer
        else if (message instanceof AVIMTransferMessage) {
            AVIMTransferMessage currentMessage = (AVIMTransferMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_TRANSFER);

            Object transferDetail = currentMessage.getAttrs().get("transferDetail");
            if (transferDetail != null) {
                String pocketJson = (String) transferDetail;
                imMessageModel.setTransferJson(pocketJson);

                // Transfer JSON is parsed with the same RedPocketModel class, and its pocket id
                // becomes the transfer id.
                RedPocketModel redPocketModel = new Gson().fromJson(pocketJson, RedPocketModel.class);
                imMessageModel.setTransferId(redPocketModel.getPocketId());
            }
        }
        //receive transfer
        else if (message instanceof AVIMReceiveTransferMessage) {
            AVIMReceiveTransferMessage currentMessage = (AVIMReceiveTransferMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_RECEIVE_TRANSFER);

            Object transferDetail = currentMessage.getAttrs().get("transferDetail");
            if (transferDetail != null) {
                String pocketJson = (String) transferDetail;
                imMessageModel.setTransferJson(pocketJson);

                RedPocketModel redPocketModel = new Gson().fromJson(pocketJson, RedPocketModel.class);
                imMessageModel.setTransferId(redPocketModel.getPocketId());
            }
        }
        //screenShort
        else if (message instanceof AVIMScreenShortMessage) {
            AVIMScreenShortMessage currentMessage = (AVIMScreenShortMessage) message;
            attrs = currentMessage.getAttrs();

            Object screenShortStatus = currentMessage.getAttrs().get("screenShortStatus");
            if (screenShortStatus != null) {
                // The status is parsed from its string form, so Integer 1 and "1" both give 1. A
                // non-numeric value throws.
                imMessageModel.setScreenShortStatus(Integer.parseInt(String.valueOf(screenShortStatus)));
            }

            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_SCREEN_SHORT);
        }
        //clearTime
        else if (message instanceof AVIMTimerClearMessage) {
            AVIMTimerClearMessage currentMessage = (AVIMTimerClearMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_TIMER_CLEAR);
        }
        //inviteToGroup
        else if (message instanceof AVIMInviteToGroupMessage) {
            AVIMInviteToGroupMessage currentMessage = (AVIMInviteToGroupMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_INVITE_TO_GROUP);
            // Invite and remove messages both keep the edited member list as the raw
            // editMemberData JSON string.
            Object editMemberData = currentMessage.getAttrs().get("editMemberData");
            if (editMemberData != null) {
                imMessageModel.setGroupMemberJson((String) editMemberData);
            }
        }
        //reMoveFromGroup
        else if (message instanceof AVIMRemoveFromGroupMessage) {
            AVIMRemoveFromGroupMessage currentMessage = (AVIMRemoveFromGroupMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_REMORE_FROM_GROUP);
            Object editMemberData = currentMessage.getAttrs().get("editMemberData");
            if (editMemberData != null) {
                imMessageModel.setGroupMemberJson((String) editMemberData);
            }
        }
        //chatRecords
        else if (message instanceof AVIMChatRecordsMessage) {
            AVIMChatRecordsMessage currentMessage = (AVIMChatRecordsMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_CHAT_RECORD);
            // The forwarded chat records are stored as one JSON string and are not split into
            // rows.
            Object chatRecordsData = currentMessage.getAttrs().get("chatRecordsData");
            if (chatRecordsData != null) {
                imMessageModel.setChatRecordsJson((String) chatRecordsData);
            }
        }
        //applyToGroup
        else if (message instanceof AVIMApplyToGroupMessage) {
            AVIMApplyToGroupMessage currentMessage = (AVIMApplyToGroupMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_APPLY_TO_GROUP);
            imMessageModel.setMessageText(currentMessage.getText());
        }
        //applyToGroupState
        else if (message instanceof AVIMApplyToGroupStateMessage) {
            AVIMApplyToGroupStateMessage currentMessage = (AVIMApplyToGroupStateMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_APPLY_TO_GROUP_STATE);
            imMessageModel.setMessageText(currentMessage.getText());
        }
        //userBannedState
        else if (message instanceof AVIMUserBannedStateMessage) {
            AVIMUserBannedStateMessage currentMessage = (AVIMUserBannedStateMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_USER_BANNED_STATE);
            imMessageModel.setMessageText(currentMessage.getText());
        }
        //thirdShare
        else if (message instanceof AVIMThirdShareMessage) {
            AVIMThirdShareMessage currentMessage = (AVIMThirdShareMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_THIRD_SHARE);

            Object thirdShareData = currentMessage.getAttrs().get("thirdShareData");
            if (thirdShareData != null) {
                imMessageModel.setThirdShareJson((String) thirdShareData);
            }
        }
        //groupBannedState
        else if (message instanceof AVIMGroupBannedStateMessage) {
            AVIMGroupBannedStateMessage currentMessage = (AVIMGroupBannedStateMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_GROUP_BANNED_STATE);
            imMessageModel.setMessageText(currentMessage.getText());
        }
        //applyAddFriend
        else if (message instanceof AVIMApplyAddFriendMessage) {
            AVIMApplyAddFriendMessage currentMessage = (AVIMApplyAddFriendMessage) message;
            attrs = currentMessage.getAttrs();
            imMessageModel.setMessageType(Constant.LCIM_MESSAGE_TYPE_APPLY_ADD_FRIEND);

            // The JSON kept here is later edited in place by updateApplyAddFriendStatus, which
            // parses it as NewFriendBean.
            Object applyAddFriendData = currentMessage.getAttrs().get("applyAddFriendData");
            if (applyAddFriendData != null) {
                imMessageModel.setApplyAddFriendJson((String) applyAddFriendData);
            }
        }

        //UUID
        if (StringUtil.isNullOrWhiteSpace(imMessageModel.getMessageUUID())) {
            // A UUID is only assigned when the row has none, so an existing row keeps its UUID
            // across refreshes. A new row takes the UUID from attrs, or gets a random one when
            // attrs has none, so every stored row ends up with a UUID.
            if (!StringUtil.isNullOrWhiteSpace(getMessageUUID(attrs))) {
                imMessageModel.setMessageUUID(getMessageUUID(attrs));
            } else if (StringUtil.isNullOrWhiteSpace(imMessageModel.getMessageUUID())) {
                imMessageModel.setMessageUUID(UUID.randomUUID().toString());
            }
        }

        //chatType
        if (attrs.get("conversationType") != null) {
            // These int casts expect Integer values in attrs. Any other numeric type throws and
            // cancels the surrounding transaction.
            imMessageModel.setChatType((int) attrs.get("conversationType"));
        }
        //nickName
        if (attrs.get("nickname") != null) {
            imMessageModel.setNickName((String) attrs.get("nickname"));
        }
        //avatar
        if (attrs.get("avatar") != null) {
            imMessageModel.setAvatar((String) attrs.get("avatar"));
        }
        //自毁模式
        if (attrs.get("messageClearTimePeriod") != null) {
            // The self-destruct settings are copied only when present, so a later refresh without
            // them keeps the earlier values.
            int timeClearType = (int) attrs.get("messageClearTimePeriod");
            imMessageModel.setTimeClearType(timeClearType);
        }
        if (attrs.get("isMessageClearEnable") != null) {
            int timeClearEnable = (int) attrs.get("isMessageClearEnable");
            imMessageModel.setTimeClearStatus(timeClearEnable);
        }

        // The id, nickname and avatar are read again as Strings and written only when they are
        // non-blank. For example, a nickname of "  " set just above stays, while a null one
        // changes nothing.
        String receiveId = (String) attrs.get("id");
        String nickName = (String) attrs.get("nickname");
        String avatar = (String) attrs.get("avatar");
        if (receiveId != null && !StringUtil.isNullOrWhiteSpace(receiveId)) {
            imMessageModel.setReceiveId(receiveId);
        }
        if (nickName != null && !StringUtil.isNullOrWhiteSpace(nickName)) {
            imMessageModel.setNickName(nickName);
        }
        if (avatar != null && !StringUtil.isNullOrWhiteSpace(avatar)) {
            imMessageModel.setAvatar(avatar);
        }

        //群内备注昵称
        if (attrs.get("groupNickName") != null) {
            // The nickname inside a group is stored separately from the nickname, and
            // updateGroupInNickName later rewrites it for one sender in one group.
            String groupNickName = (String) attrs.get("groupNickName");
            imMessageModel.setGroupInNickName(groupNickName);
        }
        // For received messages, the remark name comes from the local profile cache. The callback
        // writes it into both the model and reNickName, which the last-conversation cache reads
        // after the transaction.
        if (!isSelf) {
            LCChatProfileCacheHelp.getInstance().queryUser(message.getFrom(), new LCChatProfilesCallBack() {
                @Override
                public void done(IMUser user, Exception e) {
                    // A null user leaves the remark name and reNickName untouched.
                    if (user != null) {
                        imMessageModel.setRemarkNickName(user.getRemarkNickName());
                        reNickName.put("reNickName", user.getRemarkNickName());
                    }
                }
            });
        }
        //备注名称
        else if (imMessageModel.getChatType() == 0 && attrs.get("remarkNickName") != null) {
            // For the current user's own messages, the remark name is taken from attrs, and only
            // when chatType is 0. chatType is 0 if it was not set from conversationType above,
            // since an int field defaults to 0.
            reNickName.put("reNickName", attrs.get("remarkNickName"));
        }
    }

    /**
     * Returns an empty string instead of null when the map is null or has no UUID entry, so
     * callers only need one blank check.
     */
    private String getMessageUUID(Map<String, Object> attributeMap) {
        String UUID = "";

        if (attributeMap == null) {
            return UUID;
        }
        if (attributeMap.get("UUID") != null) {
            UUID = (String) attributeMap.get("UUID");
        }
        return UUID;
    }

    /**
     * Returns true only when the attrs mark the message as re-sent and it came from the current
     * user. Every other case, including a null map or a missing flag, gives false.
     */
    private Boolean getIsResendMessage(Map<String, Object> attributeMap, boolean isSelf) {
        Boolean isResendMsg = false;
        if (attributeMap == null) {
            return isResendMsg;
        } else {
            if (attributeMap.get("isReSend") != null) {
                // The boolean cast expects a Boolean value; a string such as "true" would throw
                // ClassCastException.
                return (boolean) attributeMap.get("isReSend") && isSelf;
            } else {
                return isResendMsg;
            }
        }
    }

    /**
     * Reads the custom attrs map from any of the supported message types. The chain has to list
     * each type because getAttrs is declared on each typed message class rather than on
     * AVIMTypedMessage.
     */
    public static Map<String, Object> getAttachMent(AVIMTypedMessage message) {
        // The default empty map means unmatched types, or a null message, return an empty map
        // rather than null.
        Map<String, Object> attr = new HashMap<>();
        if (message instanceof AVIMTextMessage) {
            AVIMTextMessage currentMessage = (AVIMTextMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMImageMessage) {
            AVIMImageMessage currentMessage = (AVIMImageMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMGifMessage) {
            AVIMGifMessage currentMessage = (AVIMGifMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMAudioMessage) {
            AVIMAudioMessage currentMessage = (AVIMAudioMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMVideoMessage) {
            AVIMVideoMessage currentMessage = (AVIMVideoMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMRedPacketMessage) {
            AVIMRedPacketMessage currentMessage = (AVIMRedPacketMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMReceiveRedPacketMessage) {
            AVIMReceiveRedPacketMessage currentMessage = (AVIMReceiveRedPacketMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMLocationMessage) {
            AVIMLocationMessage currentMessage = (AVIMLocationMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMCardMessage) {
            AVIMCardMessage currentMessage = (AVIMCardMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMTouchMessage) {
            AVIMTouchMessage currentMessage = (AVIMTouchMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMSystemMessage) {
            AVIMSystemMessage currentMessage = (AVIMSystemMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMRecallMessage) {
            AVIMRecallMessage currentMessage = (AVIMRecallMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMTransferMessage) {
            AVIMTransferMessage currentMessage = (AVIMTransferMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMReceiveTransferMessage) {
            AVIMReceiveTransferMessage currentMessage = (AVIMReceiveTransferMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMScreenShortMessage) {
            AVIMScreenShortMessage currentMessage = (AVIMScreenShortMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMTimerClearMessage) {
            AVIMTimerClearMessage currentMessage = (AVIMTimerClearMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMInviteToGroupMessage) {
            AVIMInviteToGroupMessage currentMessage = (AVIMInviteToGroupMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMRemoveFromGroupMessage) {
            AVIMRemoveFromGroupMessage currentMessage = (AVIMRemoveFromGroupMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMChatRecordsMessage) {
            AVIMChatRecordsMessage currentMessage = (AVIMChatRecordsMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMApplyToGroupMessage) {
            AVIMApplyToGroupMessage currentMessage = (AVIMApplyToGroupMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMUserBannedStateMessage) {
            AVIMUserBannedStateMessage currentMessage = (AVIMUserBannedStateMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMThirdShareMessage) {
            AVIMThirdShareMessage currentMessage = (AVIMThirdShareMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMGroupBannedStateMessage) {
            AVIMGroupBannedStateMessage currentMessage = (AVIMGroupBannedStateMessage) message;
            attr = currentMessage.getAttrs();
        } else if (message instanceof AVIMApplyAddFriendMessage) {
            AVIMApplyAddFriendMessage currentMessage = (AVIMApplyAddFriendMessage) message;
            attr = currentMessage.getAttrs();
        }
        // The map returned for a matched type is whatever that message's getAttrs returns, which
        // may itself be null; getMessageUUID and getIsResendMessage both accept null.
        return attr;
    }

    /**
     * Loads one page of at most 20 messages older than the given createTime. For example, with
     * timestamp 1000 and rows at 900 to 1100, it takes the 20 newest rows below 1000 and hands
     * them over oldest first.
     */
    public void queryMessagePage(String conversationId, Long timestamp, QueryMessageCallBack queryMessageCallBack) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // The descending sort together with the limit keeps the 20 newest rows under the
            // cutoff. A null timestamp throws on this call, and the catch logs it without invoking
            // the callback.
            RealmResults<IMMessageModel> results = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .sort("createTime", Sort.DESCENDING)
                    .lessThan("createTime", timestamp)
                    .limit(20).findAll();
            if (results != null) {
                // The page is sorted again ascending so it can be shown in chat order after being
                // picked newest first.
                results = results.sort("createTime");
            }
            if (queryMessageCallBack != null) {
                // The callback runs before finally closes the Realm, so the results are only
                // usable inside the callback. Copy them if they are needed later.
                queryMessageCallBack.onCallBack(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Loads up to 20 messages from the given time onward, oldest first. The 100 ms margin below
     * widens the window backwards: with timestamp 5000, rows with createTime above 4900 qualify,
     * including the message at exactly 5000.
     */
    public void queryGreaterMessagePage(String conversationId, Long timestamp, QueryMessageCallBack
            queryMessageCallBack) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        // The results are only valid during the callback, since the Realm is closed in finally.
        try {
            //查询大于createTime
            RealmResults<IMMessageModel> results = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .sort("createTime", Sort.ASCENDING)
                    .greaterThan("createTime", timestamp - 100)
                    .limit(20).findAll();
            // The query already sorts ascending, so this second sort does not change the order.
            if (results != null) {
                results = results.sort("createTime");
            }
            if (queryMessageCallBack != null) {
                queryMessageCallBack.onCallBack(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Loads one page of at most 20 messages from a single sender. It filters and sorts on the
     * timestamp field, but the page it hands over is ordered by createTime.
     */
    public void queryMessagePage(String conversationId, String createId, Long timestamp, QueryMessageCallBack
    queryMessageCallBack) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // A null createId matches rows whose createId is null.
            RealmResults<IMMessageModel> results = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("createId", createId)
                    .sort("timestamp", Sort.DESCENDING)
                    .lessThan("timestamp", timestamp)
                    .limit(20).findAll();
            if (results != null) {
                results = results.sort("createTime");
            }
            if (queryMessageCallBack != null) {
                queryMessageCallBack.onCallBack(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Returns the row with the largest timestamp in the conversation, or null when the
     * conversation has no rows.
     */
    public void queryLastMessage(String conversationId, QueryLastMessageCallBack queryMessageCallBack) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // findFirst on the descending sort gives the newest row; the model is managed and only
            // readable until the Realm closes after the callback.
            IMMessageModel model = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .sort("timestamp", Sort.DESCENDING)
                    .findFirst();
            if (queryMessageCallBack != null) {
                queryMessageCallBack.onCallBack(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Returns the row with the smallest timestamp, which is the oldest stored message, or null
     * when the conversation is empty.
     */
    public void queryFirstMessage(String conversationId, QueryLastMessageCallBack queryMessageCallBack) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            IMMessageModel model = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .sort("timestamp", Sort.ASCENDING)
                    .findFirst();
            if (queryMessageCallBack != null) {
                queryMessageCallBack.onCallBack(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Sorts descending and takes the first row, so it returns the same row as queryLastMessage.
     */
    public void queryFirstOldMessage(String conversationId, QueryLastMessageCallBack queryMessageCallBack) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            IMMessageModel model = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .sort("timestamp", Sort.DESCENDING)
                    .findFirst();
            if (queryMessageCallBack != null) {
                queryMessageCallBack.onCallBack(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Searches for messages whose messageType is 1 and whose text contains the given content.
     * Results come newest first, with no page limit.
     */
    public void queryMessageByContent(String conversationId, String receiveId, Long timestamp, String content,
    QueryMessageCallBack queryMessageCallBack) {
        if (conversationId == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // The raw RealmQuery type lets the filters below be added conditionally. Each call
            // adds to the same query object.
            RealmQuery query = realm.where(IMMessageModel.class).equalTo("messageType", Integer.valueOf(1));

            if (LCChatKit.getInstance().getCurrentUserId() != null) {
                query.equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId());
            }
            // An empty or whitespace conversation id passes the null guard above but skips this
            // filter, so the search then spans all of the current user's conversations.
            if (!StringUtil.isNullOrWhiteSpace(conversationId)) {
                query.equalTo("conversationId", conversationId);
            }
            if (!StringUtil.isNullOrWhiteSpace(receiveId)) {
                query.equalTo("receiveId", receiveId);
            }
            // A timestamp of 0 means no upper bound. A null timestamp throws on unboxing here, and
            // the catch logs it without any callback.
            if (timestamp != 0) {
                query.lessThan("timestamp", timestamp);
            }
            if (!StringUtil.isNullOrWhiteSpace(content)) {
                // Realm's contains is case-sensitive by default, so "Hi" does not match "hi".
                // Blank content drops the filter and returns every matching message.
                query.contains("messageText", content);
            }
            query.sort("timestamp", Sort.DESCENDING);

            // All matching rows are returned with no limit. The list is read lazily and must be
            // used before the callback returns.
            RealmResults<IMMessageModel> results = query.findAll();

            if (queryMessageCallBack != null) {
                queryMessageCallBack.onCallBack(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Returns messages in a time window, newest first. A start or end of 0 leaves that side open.
     * For example, start 5000 and end 9000 select timestamps from 4901 to 8999.
     */
    public void queryMessageByStartAndEndTime(String conversationId, Long startTimestamp, Long endTimestamp,
    QueryMessageCallBack queryMessageCallBack) {
        if (conversationId == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmQuery query = realm.where(IMMessageModel.class);

            if (LCChatKit.getInstance().getCurrentUserId() != null) {
                query.equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId());
            }
            if (!StringUtil.isNullOrWhiteSpace(conversationId)) {
                query.equalTo("conversationId", conversationId);
            }
            // The 100 ms margin makes the window start slightly earlier than requested, matching
            // queryGreaterMessagePage.
            if (startTimestamp != 0) {
                query.greaterThan("timestamp", startTimestamp - 100);
            }
            if (endTimestamp != 0) {
                query.lessThan("timestamp", endTimestamp);
            }

            // The results are not limited, so a wide window can return the whole conversation.
            query.sort("timestamp", Sort.DESCENDING);

            RealmResults<IMMessageModel> results = query.findAll();

            if (queryMessageCallBack != null) {
                queryMessageCallBack.onCallBack(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Looks up one message by its server id and reports it through the callback: the model when
     * found, null when not found, and onError when the query throws.
     */
    public void queryMessageByMessageId(String conversationId, String messageId,
    final QueryMessageByIdCallBack queryMessageByIdCallBack) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmQuery query = realm.where(IMMessageModel.class);

            if (LCChatKit.getInstance().getCurrentUserId() != null) {
                query.equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId());
            }
            // A blank conversation id or message id drops that filter. With a blank messageId, the
            // first row of the conversation is returned.
            if (!StringUtil.isNullOrWhiteSpace(conversationId)) {
                query.equalTo("conversationId", conversationId);
            }
            if (!StringUtil.isNullOrWhiteSpace(messageId)) {
                query.equalTo("messageId", messageId);
            }

            // The cast is needed because the query is built from a raw RealmQuery.
            IMMessageModel model = (IMMessageModel) query.findFirst();

            if (queryMessageByIdCallBack != null) {
                if (model != null) {
                    queryMessageByIdCallBack.onCallBack(model);
                } else {
                    // A missing row is reported through onCallBack with null rather than through
                    // onError.
                    queryMessageByIdCallBack.onCallBack(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (queryMessageByIdCallBack != null) {
                // onError is called only when an exception is thrown during the lookup.
                queryMessageByIdCallBack.onError();
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Sets the voice status on one message. There is no login guard, so without a current user the
     * filter is skipped and any user's rows can match.
     */
    public void updateVoiceStatusByMessageId(String conversationId, String messageId, final int status) {

        Realm realm = Realm.getDefaultInstance();
        try {
            RealmQuery query = realm.where(IMMessageModel.class);

            if (LCChatKit.getInstance().getCurrentUserId() != null) {
                query.equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId());
            }
            if (!StringUtil.isNullOrWhiteSpace(conversationId)) {
                query.equalTo("conversationId", conversationId);
            }
            if (!StringUtil.isNullOrWhiteSpace(messageId)) {
                query.equalTo("messageId", messageId);
            }

            // Blank ids drop their filters, so the first row left by the remaining filters is the
            // one updated.
            final IMMessageModel model = (IMMessageModel) query.findFirst();

            if (model != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        model.setVoiceStatus(status);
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
     * Sets the red pocket status on the one row matched by conversation and server messageId. An
     * unmatched id does nothing.
     */
    public void updateRedPocketStatus(String conversationId, String messageId, final int status) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // A null messageId matches rows whose messageId is still null, such as messages not
            // yet confirmed by the server.
            final IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageId", messageId)
                    .findFirst();

            if (imMessageModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imMessageModel.setPocketStatus(status);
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
     * Same lookup as updateRedPocketStatus, but it writes the transfer status.
     */
    public void updateTransferStatus(String conversationId, String messageId, final int status) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            final IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageId", messageId)
                    .findFirst();

            if (imMessageModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imMessageModel.setTransferStatus(status);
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
     * Records when the self-destruct countdown started for one message. The callback runs only
     * when the row exists.
     */
    public void updateTimeClearStartTime(String conversationId, String messageId, final long time, final
    UpdateStatuSuccessCallBack callBack) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            final IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageId", messageId)
                    .findFirst();

            if (imMessageModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The callback runs inside the transaction, before the commit, so work it
                        // starts on this thread cannot yet see the new start time in other Realm
                        // instances.
                        imMessageModel.setTimeClearStart(time);
                        // When no row matches, the callback is never called, so callers must not
                        // wait on it.
                        if (callBack != null) {
                            callBack.onCallBack();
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

    /**
     * Updates a message's send status by its local UUID, which is the key available before the
     * server assigns an id.
     */
    public void updateMessageStatus(String conversationId, String messageUUID, final int status) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // Matching by UUID here pairs with cacheConversation, which stores outgoing messages
            // with a UUID before they get a messageId.
            final IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageUUID", messageUUID)
                    .findFirst();

            if (imMessageModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imMessageModel.setStatus(status);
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
     * Finishes a send by storing the server messageId and the new status on the row created under
     * the UUID. Later lookups by messageId only work after this has run.
     */
    public void updateMessageStatusAndId(String conversationId, String messageUUID, final String messageId, final int
    status, final UpdateStatuSuccessCallBack callBack) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            final IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageUUID", messageUUID)
                    .findFirst();

            if (imMessageModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The id is written before the status so both change in the same
                        // transaction. The callback below also runs before the commit.
                        imMessageModel.setMessageId(messageId);
                        imMessageModel.setStatus(status);
                        if (callBack != null) {
                            callBack.onCallBack();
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

    /**
     * Sets the apply-to-group state on the one message matched by conversation and server
     * messageId.
     */
    public void updateApplyToGroupState(String conversationId, String messageId, final int status) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            final IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageId", messageId)
                    .findFirst();

            if (imMessageModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imMessageModel.setApplyToGroupState(status);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    //修改备注昵称
    public void updateRemarkNickName(String receiveId, final String remarkNickName) {
        // Writes a new remark name onto every stored message from this sender, in every
        // conversation of the current user, and then updates the last-conversation cache.
        if (StringUtil.isNullOrWhiteSpace(receiveId)) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // The filter is on createId, so only messages sent by that user are changed, not
            // messages sent to them.
            final RealmResults<IMMessageModel> imMessageModels = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("createId", receiveId)
                    .findAll();

            // findAll never returns null, so the transaction always runs; with no matches, the
            // loop simply does nothing.
            if (imMessageModels != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (IMMessageModel model : imMessageModels) {
                            model.setRemarkNickName(remarkNickName);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();

            // Because this call sits in finally, the last-conversation cache is updated even when
            // the local update threw.
            LCChatLastConversationHelp.getInstance(mContext).updateFriendRemarkNickName(receiveId, remarkNickName);
        }
    }

    /**
     * Overwrites the nickname, remark name and avatar on every stored message from this sender. A
     * null argument is written as null, so callers must pass all three current values.
     */
    public void updateUserInfo(String receiveId, final String nickName, final String remarkNickName, final String
    avatar) {
        if (StringUtil.isNullOrWhiteSpace(receiveId)) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // The changes apply across all of the current user's conversations, because there is
            // no conversation filter.
            final RealmResults<IMMessageModel> imMessageModels = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("createId", receiveId)
                    .findAll();

            if (imMessageModels != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (IMMessageModel model : imMessageModels) {
                            model.setNickName(nickName);
                            model.setRemarkNickName(remarkNickName);
                            model.setAvatar(avatar);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();

            // Called from finally, so the last-conversation cache receives the same values even
            // after a failed local write.
            LCChatLastConversationHelp.getInstance(mContext).updateFriendRemarkNickName(receiveId, nickName,
                    remarkNickName, avatar);
        }
    }

    /**
     * Replaces the avatar on every stored message from this sender. Unlike updateUserInfo, it
     * leaves the last-conversation cache unchanged.
     */
    public void updateFriendAvatar(String receiveId, final String avatar) {
        if (StringUtil.isNullOrWhiteSpace(receiveId)) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            final RealmResults<IMMessageModel> imMessageModels = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("createId", receiveId)
                    .findAll();

            if (imMessageModels != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (IMMessageModel model : imMessageModels) {
                            model.setAvatar(avatar);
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

    /**
     * Changes the in-group nickname on one user's messages within one group. Both ids must be
     * non-blank or nothing happens, not even the cache update.
     */
    public void updateGroupInNickName(String groupId, final String userId, final String groupNickName) {
        if (StringUtil.isNullOrWhiteSpace(groupId) || StringUtil.isNullOrWhiteSpace(userId)) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // The group is matched through receiveId, which refreshData fills from the id entry in
            // the message attrs.
            final RealmResults<IMMessageModel> imMessageModels = realm.where(IMMessageModel.class)
                    .equalTo("receiveId", groupId)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("createId", userId)
                    .findAll();

            if (imMessageModels != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (IMMessageModel model : imMessageModels) {
                            model.setGroupInNickName(groupNickName);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();

            // Called from finally, so the last-conversation cache is updated even when the local
            // write failed.
            LCChatLastConversationHelp.getInstance(mContext).updateFriendGroupInNickName(groupId, userId, groupNickName);
        }
    }

    /**
     * Stores a local path for the image of one message, matched by conversation and server
     * messageId.
     */
    public void updateOriginImagePath(String conversationId, String messageId, final String path) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            final IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageId", messageId)
                    .findFirst();

            if (imMessageModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imMessageModel.setImagePath(path);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    //好友申请状态
    public void updateApplyAddFriendStatus(String receiveId, final String status) {
        // Updates the apply status inside the stored friend-request JSON for requests from the
        // given account. The messages are found by a fixed sender id and type code, then filtered
        // by the accountId inside their JSON.
        if (StringUtil.isNullOrWhiteSpace(receiveId)) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // The literal sender "1" and type 25 narrow the scan. The final match on the account
            // happens only after the JSON is parsed.
            final RealmResults<IMMessageModel> imMessageModels = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("createId", "1")
                    .equalTo("messageType", Integer.valueOf(25))
                    .findAll();
            if (imMessageModels != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (IMMessageModel model : imMessageModels) {
                            // Each row is parsed with Gson. Malformed JSON throws, which cancels
                            // the whole transaction, so none of the rows are updated.
                            if (model.getApplyAddFriendJson() != null) {
                                NewFriendBean newFriendBean = new Gson().fromJson(model.getApplyAddFriendJson(),
                                        NewFriendBean.class);
                                // equals is called on the parsed accountId, so a JSON without an
                                // accountId throws here and cancels the transaction.
                                if (newFriendBean.getAccountId().equals(receiveId)) {
                                    newFriendBean.setApplyStatus(status);
                                    model.setApplyAddFriendJson(new Gson().toJson(newFriendBean));
                                }
                            }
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

    //清空全部聊天记录
    public void deleteAllConversation() {
        // Deletes every stored message of the current user, across all conversations. Other
        // accounts' rows stay untouched.
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // findAll returns an empty result rather than null, so the delete transaction always
            // runs.
            final RealmResults<IMMessageModel> events = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .findAll();

            if (events != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        events.deleteAllFromRealm();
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
     * Deletes all stored messages of one conversation for the current user, and posts an event
     * only when something was actually removed.
     */
    public void deleteAllByConversationId(String conversationId) {
        if (conversationId == null) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            final RealmResults<IMMessageModel> imMessageModels = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("conversationId", conversationId)
                    .findAll();

            if (imMessageModels != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // deleteAllFromRealm returns false for an empty result. Clearing a
                        // conversation that has no rows therefore posts no event.
                        if (imMessageModels.deleteAllFromRealm()) {
                            EventUtils.postMessage(R.id.notifyClearHistoryChat, conversationId);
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

    /**
     * Deletes one message by server id, in whatever conversation it is in. If several rows share
     * the id, only the first match is removed.
     */
    public void deleteByMessageId(String messageId) {
        if (StringUtil.isNullOrWhiteSpace(messageId)) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // There is no conversation filter, so the id alone decides which of the current user's
            // rows is removed.
            final IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("messageId", messageId)
                    .findFirst();

            if (imMessageModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imMessageModel.deleteFromRealm();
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
     * Deletes one message by local UUID. This is the key to use for a message that never got a
     * server id.
     */
    public void deleteByMessageUUID(String messageUUID) {
        if (StringUtil.isNullOrWhiteSpace(messageUUID)) {
            return;
        }
        if (LCChatKit.getInstance().getCurrentUserId() == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            final IMMessageModel imMessageModel = realm.where(IMMessageModel.class)
                    .equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("messageUUID", messageUUID)
                    .findFirst();

            if (imMessageModel != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imMessageModel.deleteFromRealm();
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
     * Receives live RealmResults cast to List. They stay readable only until the helper closes its
     * Realm after onCallBack returns.
     */
    public interface QueryMessageCallBack {
        void onCallBack(List<IMMessageModel> results);
    }

    /**
     * The model passed in is managed and becomes unreadable once the Realm is closed after the
     * call; null means no row matched.
     */
    public interface QueryMessageByIdCallBack {
        void onCallBack(IMMessageModel model);

        /**
         * Called only when the lookup itself throws, not when no row is found.
         */
        void onError();
    }

    /**
     * Used by the first- and last-message queries; the model may be null for an empty
     * conversation.
     */
    public interface QueryLastMessageCallBack {
        void onCallBack(IMMessageModel model);
    }

    /**
     * Called inside the write transaction, before it commits, and only when a matching row exists.
     */
    public interface UpdateStatuSuccessCallBack {
        void onCallBack();
    }
}
