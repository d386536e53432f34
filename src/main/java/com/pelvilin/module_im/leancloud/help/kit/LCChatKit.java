/*
 * Sets LeanCloud IM up once and tracks which user's client is live, through one process-wide
 * instance. init must run before open: it starts the SDK, registers each custom typed message
 * class and installs the message, conversation and client event handlers. open and close share two
 * fields, client and currentUserId. open sets the user id at once and keeps the client only on
 * success while that id is still current, so a newer open for another user wins over an older
 * reply. close clears both fields before the network close finishes.
 */
package com.pelvilin.module_im.leancloud.help.kit;

import android.content.Context;

import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMGroupBannedStateMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMQuitGroupMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMRecallMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveRedPacketMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMSyncContactsMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMThirdShareMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMUpdateGroupInNicknameMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMUserBannedStateMessage;

import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.AVIMMessageManager;
import cn.leancloud.im.v2.callback.AVIMClientCallback;
import stubserver.LeanCloudSetup;

/**
 * Entry of the IM layer: sets LeanCloud up once (custom message types, the message and
 * conversation handlers, the client event handler) and holds the logged-in client.
 */
public final class LCChatKit {
    /** Signs the client in on one device at a time: a newer login ends this one (code 4111). */
    private static final String DEVICE_TAG = "Mobile";
    /**
     * Created when the class loads, so getInstance needs no lazy setup.
     */
    private static final LCChatKit INSTANCE = new LCChatKit();

    /**
     * Set only by a successful open whose user is still current; cleared by close or by a failed
     * open that is not a reopen of the held client.
     */
    private AVIMClient client;
    private String currentUserId;

    private LCChatKit() {
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    /** appId and appKey are the app's LeanCloud keys; the server comes from the "leancloud.server" setting. */
    public void init(Context context, String appId, String appKey) {
        LeanCloudSetup.initialize(context, appId, appKey);
        // Every class here must extend AVIMTypedMessage; asSubclass below throws
        // ClassCastException for one that does not.
        Class<?>[] types = {AVIMRedPacketMessage.class, AVIMReceiveRedPacketMessage.class, AVIMCardMessage.class,
                AVIMSystemMessage.class, AVIMGifMessage.class, AVIMTouchMessage.class, AVIMSyncContactsMessage.class,
                AVIMInviteToGroupMessage.class, AVIMRemoveFromGroupMessage.class, AVIMTransferMessage.class,
                AVIMReceiveTransferMessage.class, AVIMScreenShortMessage.class, AVIMTimerClearMessage.class,
                AVIMApplyToGroupMessage.class, AVIMChatRecordsMessage.class, AVIMQuitGroupMessage.class,
                AVIMApplyToGroupStateMessage.class, AVIMUserBannedStateMessage.class, AVIMThirdShareMessage.class,
                AVIMGroupBannedStateMessage.class, AVIMUpdateGroupInNicknameMessage.class,
                AVIMApplyAddFriendMessage.class, AVIMRecallMessage.class};
        for (Class<?> type : types) {
            AVIMMessageManager.registerAVIMMessageType(type.asSubclass(cn.leancloud.im.v2.AVIMTypedMessage.class));
        }
        // A single handler, registered on the base typed-message class and given the context
        // passed to init.
        AVIMMessageManager.registerMessageHandler(cn.leancloud.im.v2.AVIMTypedMessage.class, new LCIMMessageHandler(context));
        AVIMMessageManager.setConversationEventHandler(LCIMOfflineMessageHandler.Companion.getInstance(context));
        AVIMClient.setClientEventHandler(LCIMClientEventHandler.getInstance());
    }

    /**
     * Opens the IM connection of the given user; the callback hears how it went. The user is
     * current from the start (the local stores are kept by it), and again none if the open fails,
     * unless the client already held is this user's (a failed reopen keeps it).
     */
    public void open(final String userId, final AVIMClientCallback callback) {
        final AVIMClient opening = AVIMClient.getInstance(userId, DEVICE_TAG);
        // Set before the reply arrives, so a later open for another user or a close makes this
        // reply stale and it is then ignored.
        currentUserId = userId;
        LeanCloudSetup.open(opening, new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                if (e == null) {
                    // Example: open("a") and then open("b") before a's reply leaves currentUserId
                    // as "b", so a's success does not replace the client.
                    if (userId.equals(currentUserId)) client = opening;
                } else if (userId.equals(currentUserId) && (client == null || !userId.equals(client.getClientId()))) {
                    // Reached only when this user is still current and the held client is not
                    // theirs. A failed reopen of "a" while client is "a" keeps both fields.
                    currentUserId = null;
                    client = null;
                }
                // Runs on every outcome, stale replies included, with the SDK's client and error.
                if (callback != null) callback.internalDone(avimClient, e);
            }
        });
    }

    public void close(final AVIMClientCallback callback) {
        // Both fields are cleared before the asynchronous close. getClient returns null at once,
        // and any pending open reply finds no current user.
        AVIMClient closing = client;
        client = null;
        currentUserId = null;
        if (closing == null) {
            // With nothing open, the callback hears success (null client, null error) right away.
            if (callback != null) callback.internalDone(null, null);
            return;
        }
        closing.close(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                // A close error is passed on, but the fields stay cleared either way.
                if (callback != null) callback.internalDone(avimClient, e);
            }
        });
    }

    public AVIMClient getClient() {
        return client;
    }

    public String getCurrentUserId() {
        // Can be non-null while getClient is null, during an open that has not yet succeeded.
        return currentUserId;
    }
}
