/*
 * Stores per-conversation chat settings in Realm, one IMChatConfig row per pair of current user
 * and receiveId. Status values are keyed by the string codes "0" to "6", which select the top,
 * disturb, screenshot, timer-clear, forbidden, member-protection and approve fields. Both write
 * paths create the row when it is missing, or patch only the named fields when it exists.
 * Afterwards they forward the same values to LCChatLastConversationHelp. queryChatConfig reads the
 * row back through LCChatConfigCallBack.
 */
package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;
import android.text.TextUtils;

import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.app.uiframework.util.StringUtil;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class LCChatConfigCacheHelp {

    /**
     * Kept so the write methods can pass it to LCChatLastConversationHelp.getInstance.
     */
    private Context mContext;


    private LCChatConfigCacheHelp(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new instance on each call, so nothing is shared between callers.
     */
    public static LCChatConfigCacheHelp getInstance(Context context) {
        return new LCChatConfigCacheHelp(context);
    }

    /**
     * 缓存聊天配置
     *
     * @param receiveId
     * @param statusHashMap
     */
    public void cacheChatConfig(final String receiveId, final HashMap<String, Integer> statusHashMap) {
        // Returns before opening Realm when the map is empty, receiveId is blank or no user id is
        // logged in. Because this return comes before the try, LCChatLastConversationHelp is not
        // told in these cases either.
        if (statusHashMap == null || statusHashMap.size() == 0 || StringUtil.isNullOrWhiteSpace(receiveId) || StringUtil.isNullOrWhiteSpace(UserInfoUtils.Companion.getUserId())) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            final IMChatConfig imChatConfig = realm.where(IMChatConfig.class)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("receiveId", receiveId)
                    .findFirst();

            // New row: only keys present in the map are set, and the rest keep the model's
            // defaults. Example: {"1":1} creates a row with disturbStatus 1 and every other status
            // at its default.
            if (imChatConfig == null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        IMChatConfig model = new IMChatConfig();
                        model.setReceiveId(receiveId);
                        model.setCurrentUserId(UserInfoUtils.Companion.getUserId());
                        if (statusHashMap.containsKey("0")) {
                            model.setTopStatus(statusHashMap.get("0"));
                        }
                        if (statusHashMap.containsKey("1")) {
                            model.setDisturbStatus(statusHashMap.get("1"));
                        }
                        if (statusHashMap.containsKey("2")) {
                            model.setScreenshortStatus(statusHashMap.get("2"));
                        }
                        if (statusHashMap.containsKey("3")) {
                            model.setTimerClearStatus(statusHashMap.get("3"));
                        }
                        if (statusHashMap.containsKey("4")) {
                            model.setForbiddenStatus(statusHashMap.get("4"));
                        }
                        if (statusHashMap.containsKey("5")) {
                            model.setMemberProtectionStatus(statusHashMap.get("5"));
                        }
                        if (statusHashMap.containsKey("6")) {
                            model.setApproveStatus(statusHashMap.get("6"));
                        }
                        realm.insertOrUpdate(model);
                    }
                });
            } else {
                // Existing row: keys absent from the map leave their fields untouched, so {"4":0}
                // changes only forbiddenStatus.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        if (statusHashMap.containsKey("0")) {
                            imChatConfig.setTopStatus(statusHashMap.get("0"));
                        }
                        if (statusHashMap.containsKey("1")) {
                            imChatConfig.setDisturbStatus(statusHashMap.get("1"));
                        }
                        if (statusHashMap.containsKey("2")) {
                            imChatConfig.setScreenshortStatus(statusHashMap.get("2"));
                        }
                        if (statusHashMap.containsKey("3")) {
                            imChatConfig.setTimerClearStatus(statusHashMap.get("3"));
                        }
                        if (statusHashMap.containsKey("4")) {
                            imChatConfig.setForbiddenStatus(statusHashMap.get("4"));
                        }
                        if (statusHashMap.containsKey("5")) {
                            imChatConfig.setMemberProtectionStatus(statusHashMap.get("5"));
                        }
                        if (statusHashMap.containsKey("6")) {
                            imChatConfig.setApproveStatus(statusHashMap.get("6"));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
            // Runs in finally, so the conversation list helper receives the map even when the
            // Realm write threw.
            LCChatLastConversationHelp.getInstance(mContext).updateChatStatus(receiveId, statusHashMap);
        }
    }

    /**
     * cacheChatConfig for any map of statuses: the values that are numbers are cached.
     */
    public void cacheChatConfig(final String receiveId, final Map<String, ?> statusMap) {
        // Copies only Number values, converting them with intValue, so 1.7 becomes 1 and a string
        // value such as "1" is dropped. A null map yields an empty HashMap, which the other
        // overload then ignores without any write.
        HashMap<String, Integer> statusHashMap = new HashMap<>();
        if (statusMap != null) {
            for (Map.Entry<String, ?> entry : statusMap.entrySet()) {
                if (entry.getValue() instanceof Number) {
                    statusHashMap.put(entry.getKey(), ((Number) entry.getValue()).intValue());
                }
            }
        }
        // The argument's static type is HashMap<String, Integer>, so Java picks the more specific
        // overload above rather than calling this method again.
        cacheChatConfig(receiveId, statusHashMap);
    }

    /**
     * 缓存单个聊天配置
     *
     * @param receiveId
     * @param statusType
     * @param status
     */
    public void updateChatStatus(final String receiveId, final String statusType, final int status) {
        if (receiveId == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            final IMChatConfig imChatConfig = realm.where(IMChatConfig.class)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("receiveId", receiveId)
                    .findFirst();

            if (imChatConfig == null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        IMChatConfig model = new IMChatConfig();
                        model.setReceiveId(receiveId);
                        model.setCurrentUserId(UserInfoUtils.Companion.getUserId());
                        // Exactly one field is set, chosen by statusType. An unrecognised code
                        // still inserts a row carrying only receiveId and currentUserId. Example:
                        // updateChatStatus(id, "2", 1) on a missing row creates it with
                        // screenshortStatus 1.
                        if (statusType.equals("0")) {
                            model.setTopStatus(status);
                        } else if (statusType.equals("1")) {
                            model.setDisturbStatus(status);
                        } else if (statusType.equals("2")) {
                            model.setScreenshortStatus(status);
                        } else if (statusType.equals("4")) {
                            model.setForbiddenStatus(status);
                        } else if (statusType.equals("5")) {
                            model.setMemberProtectionStatus(status);
                        } else if (statusType.equals("6")) {
                            model.setApproveStatus(status);
                        } else if (statusType.equals("3")) {
                            model.setTimerClearStatus(status);
                        }
                        realm.insertOrUpdate(model);
                    }
                });
            } else {
                // On an existing row, an unrecognised code opens a transaction that changes
                // nothing.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        if (statusType.equals("0")) {
                            imChatConfig.setTopStatus(status);
                        } else if (statusType.equals("1")) {
                            imChatConfig.setDisturbStatus(status);
                        } else if (statusType.equals("2")) {
                            imChatConfig.setScreenshortStatus(status);
                        } else if (statusType.equals("4")) {
                            imChatConfig.setForbiddenStatus(status);
                        } else if (statusType.equals("5")) {
                            imChatConfig.setMemberProtectionStatus(status);
                        } else if (statusType.equals("6")) {
                            imChatConfig.setApproveStatus(status);
                        } else if (statusType.equals("3")) {
                            imChatConfig.setTimerClearStatus(status);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
            // Also runs in finally, so the single status is forwarded even if the local write
            // failed.
            LCChatLastConversationHelp.getInstance(mContext).updateChatStatus(receiveId, statusType, status);
        }
    }

    /**
     * 查询单聊信息
     *
     * @param receiveId
     * @param callback
     */
    public synchronized void queryChatConfig(final String receiveId, final LCChatConfigCallBack callback) {
        // This guard reads the user id from LCChatKit, while the query below filters by the
        // UserInfoUtils id. With no LCChatKit user, the callback gets null and an
        // IllegalStateException.
        if (TextUtils.isEmpty(LCChatKit.getInstance().getCurrentUserId())) {
            callback.done(null, new IllegalStateException());
            return;
        }
        // The method is synchronized on this object, but getInstance hands out a new object each
        // time, so the lock only serializes calls made through one instance.
        Realm realm = Realm.getDefaultInstance();
        try {
            IMChatConfig imChatConfig = realm.where(IMChatConfig.class)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("receiveId", receiveId)
                    .findFirst();
            // A missing row is reported as done(null, null), with no exception. The callback runs
            // before realm.close, so the managed IMChatConfig is valid only during the call; by
            // default done converts it with LCChatConfigModel.from.
            if (imChatConfig != null) {
                callback.done(imChatConfig, null);
            } else {
                callback.done(null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }
}
