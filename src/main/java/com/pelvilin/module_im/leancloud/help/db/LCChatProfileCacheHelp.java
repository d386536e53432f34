/*
 * Keeps a Realm cache of chat users' profiles, one IMUser row per userId, tagged with the
 * logged-in user's id as currentUserId. Each method opens the default Realm and looks up the row
 * for that login and userId. It then either writes through executeTransaction or hands the result
 * to a callback, and it closes the Realm in finally. Exceptions are printed and swallowed, so
 * callers see no error and, for queries, get no callback. Write methods insert a new row when the
 * lookup misses and otherwise update selected fields in place. Most methods return early when the
 * chat kit reports no current user; cacheUser and deleteByUserId have no such guard.
 */
package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;
import android.text.TextUtils;

import com.pelvilin.android.bean.UserInfo;
import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.app.uiframework.util.StringUtil;
import com.pelvilin.module_im.contacts.entity.Contacts;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.helper.db.IMUser;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * 联系人help类 用来对用户资料进行对本地数据库的操作
 */
public class LCChatProfileCacheHelp {

    /**
     * Receives the rows matching queryUsersByName, or null when no user is logged in.
     */
    public interface LCChatProfileListCallBack {
        void done(List<IMUser> users);
    }

    /**
     * One cached profile by userId, in the conversation list's shape.
     */
    public interface LCChatProfileCallBack {
        void onCallBack(LCChatProfileModel profile);
    }

    private LCChatProfileCacheHelp() {
    }

    /**
     * The class holds no state, so each call builds a new instance and any instance behaves the
     * same.
     */
    public static LCChatProfileCacheHelp getInstance() {
        return new LCChatProfileCacheHelp();
    }

    /**
     * 缓存用户资料信息 有则更新，无则插入数据
     */
    public void cacheUser(final String userId, final String nickName, final String avatar, final String chatId, final int chatType) {
        // Unlike the other writers, this one has no login guard, and on the update path it leaves
        // remarkNickName and both relation fields untouched.
        Realm realm = Realm.getDefaultInstance();
        try {
            // This lookup matches userId and the logged-in user's id. A row cached only under another
            // login is not updated; the insert below replaces it, since userId is the primary key.
            IMUser imUser = realm.where(IMUser.class).equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("userId", userId).findFirst();
            // A new row gets currentUserId from UserInfoUtils, so a later lookup from the same
            // login finds it.
            if (imUser == null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        IMUser imUser = new IMUser();
                        imUser.setUserId(userId);
                        imUser.setNickname(nickName);
                        imUser.setAvatar(avatar);
                        imUser.setChatId(chatId);
                        imUser.setChatType(chatType);
                        imUser.setCurrentUserId(UserInfoUtils.Companion.getUserId());
                        realm.insertOrUpdate(imUser);
                    }
                });
            } else {
                // Realm only lets a managed object's fields change inside a write transaction, so
                // the found row is edited within executeTransaction; its currentUserId stays as it
                // was.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imUser.setNickname(nickName);
                        imUser.setAvatar(avatar);
                        imUser.setChatId(chatId);
                        imUser.setChatType((chatType));
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Closing in finally releases this Realm instance even after a failure; imUser and any
            // other managed object read from it cannot be used afterwards.
            realm.close();
        }
    }

    /**
     * 根据用户nickName信息，返回用户列表
     */
    public void queryUsersByName(String nickName, int chatType,final LCChatProfileListCallBack callBack) {
        // With no logged-in user the callback gets null, and callBack is used here before the null
        // check below, so it must not be null on this path.
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            callBack.done(null);
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmQuery<IMUser> query = realm.where(IMUser.class);
            query.equalTo("currentUserId", UserInfoUtils.Companion.getUserId());
            // A null or blank nickName skips both filters and returns every row of this login
            // whatever its chatType. Otherwise, e.g. for nickName "an", a row passes only if
            // chatType matches and "an" occurs in nickname or remarkNickName.
            if (!StringUtil.isNullOrWhiteSpace(nickName)) {
                query.equalTo("chatType", chatType);
                query.beginGroup().contains("nickname", nickName).or().contains("remarkNickName", nickName).endGroup();
            }
            RealmResults<IMUser> results = query.findAll();
            if (callBack != null) {
                // The results stay tied to this Realm, which is closed in finally right after done
                // returns, so a callback must read or copy them before it returns.
                callBack.done(results);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            realm.close();
        }
    }

    /**
     * 根据userId查询本地缓存的用户，无数据时回调null
     */
    public void queryUser(final String userId, final LCChatProfilesCallBack callBack) {
        // When no user is logged in, the callback receives a null user together with an
        // IllegalStateException; the default done in LCChatProfilesCallBack does nothing with a
        // null user.
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            callBack.done(null, new IllegalStateException());
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            IMUser imUser = realm.where(IMUser.class).equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("userId", userId).findFirst();
            if (callBack != null) {
                // A miss passes null with no exception, so only the exception argument separates
                // "absent" from "not logged in". An exception thrown by the query itself never
                // reaches the callback, and the row is valid only while done runs.
                callBack.done(imUser, null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            realm.close();
        }
    }

    /**
     * 根据userId查询本地缓存的用户资料。无缓存（或未登录）时回调一个只有userId的空资料
     */
    public void queryUser(final String userId, final LCChatProfileCallBack callBack) {
        queryUser(userId, new LCChatProfilesCallBack() {
            @Override
            public void done(IMUser imUser, Exception e) {
                // When from returns null, a model holding only userId stands in, so onCallBack
                // never receives null.
                LCChatProfileModel model = LCChatProfileModel.from(imUser);
                if (model == null) {
                    model = new LCChatProfileModel();
                    model.setUserId(userId);
                }
                if (callBack != null) {
                    callBack.onCallBack(model);
                }
            }
        });
    }

    /**
     * 更新自己对好友的关系状态，并同步到最近会话
     */
    public void updateSelfAndFriendRelation(final Context context, final String userId, final int s1) {
        // With no logged-in user, neither the cached row nor the recent conversation is touched.
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            final IMUser imUser = realm.where(IMUser.class).equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("userId", userId).findFirst();
            // A missing row is not created here; only an existing cache entry gets the new value.
            if (imUser != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imUser.setSelfAndFriendRelation(s1);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            realm.close();
            // This runs after realm.close in finally, so the recent conversation receives s1 even
            // when the row was missing or the Realm write threw.
            LCChatLastConversationHelp.getInstance(context).updateSelfAndFriendRelation(userId, s1);
        }
    }

    /**
     * 更新好友对自己的关系状态
     */
    public void updateFriendAndSelfRelation(final String userId, final int s2) {
        // This mirrors updateSelfAndFriendRelation for the other direction, but nothing is pushed
        // to the recent conversation.
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            final IMUser imUser = realm.where(IMUser.class).equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("userId", userId).findFirst();
            if (imUser != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        imUser.setFriendAndSelfRelation(s2);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * 对通信录的操作
     */
    //更新用户信息
    public void updateContactsInfo(final Contacts contacts) {
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            IMUser imUser = realm.where(IMUser.class).equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("userId", contacts.getId()).findFirst();
            // Contacts fields map onto the row as ren to remarkNickName, s1 to
            // selfAndFriendRelation and s2 to friendAndSelfRelation. chatId is written only when
            // the row is new, and chatType is never set here.
            if (imUser == null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        IMUser imUser = new IMUser();
                        imUser.setUserId(contacts.getId());
                        imUser.setNickname(contacts.getNickName());
                        imUser.setAvatar(contacts.getAvatar());
                        imUser.setRemarkNickName(contacts.getRen());
                        imUser.setChatId(contacts.getChatId());
                        imUser.setCurrentUserId(UserInfoUtils.Companion.getUserId());
                        imUser.setSelfAndFriendRelation(contacts.getS1());
                        imUser.setFriendAndSelfRelation(contacts.getS2());
                        realm.insertOrUpdate(imUser);
                    }
                });
            } else {
                // Copied into a final local so the anonymous Transaction can capture it.
                final IMUser finalImUser = imUser;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        finalImUser.setNickname(contacts.getNickName());
                        finalImUser.setAvatar(contacts.getAvatar());
                        finalImUser.setRemarkNickName(contacts.getRen());
                        finalImUser.setSelfAndFriendRelation(contacts.getS1());
                        finalImUser.setFriendAndSelfRelation(contacts.getS2());
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            realm.close();
        }
    }

    /**
     * 根据用户信息更新本地用户资料，无则插入数据
     */
    public void updateUserInfo(final UserInfo userInfo) {
        String currentUserId = LCChatKit.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            IMUser imUser = realm.where(IMUser.class).equalTo("currentUserId", LCChatKit.getInstance().getCurrentUserId())
                    .equalTo("userId", userInfo.getId()).findFirst();
            // status maps to selfAndFriendRelation and buddyStatus to friendAndSelfRelation;
            // chatId and chatType are left as they are, or unset on a new row.
            if (imUser == null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        IMUser imUser = new IMUser();
                        imUser.setUserId(userInfo.getId());
                        imUser.setNickname(userInfo.getNickName());
                        imUser.setAvatar(userInfo.getAvatar());
                        imUser.setRemarkNickName(userInfo.getRemarkName());
                        imUser.setCurrentUserId(UserInfoUtils.Companion.getUserId());
                        imUser.setSelfAndFriendRelation(userInfo.getStatus());
                        imUser.setFriendAndSelfRelation(userInfo.getBuddyStatus());
                        realm.insertOrUpdate(imUser);
                    }
                });
            } else {
                final IMUser finalImUser = imUser;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        finalImUser.setNickname(userInfo.getNickName());
                        finalImUser.setAvatar(userInfo.getAvatar());
                        finalImUser.setRemarkNickName(userInfo.getRemarkName());
                        finalImUser.setSelfAndFriendRelation(userInfo.getStatus());
                        finalImUser.setFriendAndSelfRelation(userInfo.getBuddyStatus());
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            realm.close();
        }
    }

    /**
     * 通信录删除好友
     */
    public void deleteByUserId(final String userId){
        Realm realm = Realm.getDefaultInstance();
        try {
            // The lookup filters on userId alone, with no currentUserId or login check, so it
            // removes the first matching row whichever login cached it.
            IMUser imUser = realm.where(IMUser.class).equalTo("userId", userId).findFirst();
            if (imUser != null) {
                final IMUser finalImUser = imUser;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        finalImUser.deleteFromRealm();
                    }
                });
            }}catch (Exception e){
            e.printStackTrace();
        }finally {
            realm.close();
        }
    }
}
