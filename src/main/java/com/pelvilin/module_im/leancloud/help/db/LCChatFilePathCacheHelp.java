/*
 * Caches in Realm where each image or video message's media lives locally and remotely, one
 * IMFilePathModel row per current user, conversation id and message id. cacheImageInfo and
 * cacheVideoInfo share one pattern: insert a full row with sender details and createTime when none
 * exists, otherwise patch the row and stamp updateTime. The query and delete methods then read or
 * remove rows by conversation, by message, or all at once. Every method opens the default Realm,
 * prints any exception instead of throwing it, and closes the Realm in finally.
 */
package com.pelvilin.module_im.leancloud.help.db;

import android.content.Context;

import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.app.uiframework.util.StringUtil;
import com.pelvilin.module_im.leancloud.helper.db.IMFilePathModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class LCChatFilePathCacheHelp {

    private Context mContext;


    private LCChatFilePathCacheHelp(Context context) {
        this.mContext = context;
    }

    /**
     * Each call builds a new instance, and no state is kept between calls.
     */
    public static LCChatFilePathCacheHelp getInstance(Context context) {
        return new LCChatFilePathCacheHelp(context);
    }

    /**
     * 缓存图片消息
     *
     * @param conversationId
     * @param imgFilePath
     * @param imgUrl
     */
    public void cacheImageInfo(final String conversationId, final String messageId, final String imgFilePath, final String imgUrl,
                               final int imgWidth, final int imgHeight, final String type, final String accountId, final String nickName, final String avatar) {
        // Requires non-blank conversation and message ids and a logged-in user; otherwise nothing
        // is written and the caller is not told.
        if (StringUtil.isNullOrWhiteSpace(conversationId) || StringUtil.isNullOrWhiteSpace(messageId) || StringUtil.isNullOrWhiteSpace(UserInfoUtils.Companion.getUserId())) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // The lookup uses the full key of user, conversation and message to choose between
            // insert and patch, so a repeated call for the same message updates one row instead of
            // adding another.
            final IMFilePathModel imChatFilePath = realm.where(IMFilePathModel.class)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageId", messageId)
                    .findFirst();

            // Insert path: sender account, nickname, avatar and fileType are stored as given, even
            // if null. Image path, URL and sizes are set only when non-blank or positive.
            if (imChatFilePath == null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        IMFilePathModel model = new IMFilePathModel();
                        model.setConversationId(conversationId);
                        model.setMessageId(messageId);
                        model.setCurrentUserId(UserInfoUtils.Companion.getUserId());
                        model.setFileType(type);
                        model.setSendAccountId(accountId);
                        model.setSendNickName(nickName);
                        model.setSendAvatar(avatar);
                        // createTime is the local clock at caching time, in milliseconds.
                        model.setCreateTime(System.currentTimeMillis());

                        if (!StringUtil.isNullOrWhiteSpace(imgFilePath)) {
                            model.setImgFilePath(imgFilePath);
                        }
                        if (!StringUtil.isNullOrWhiteSpace(imgUrl)) {
                            model.setImgUrl(imgUrl);
                        }
                        if (imgWidth > 0) {
                            model.setImgWidth(imgWidth);
                        }
                        if (imgHeight > 0) {
                            model.setImgHeight(imgHeight);
                        }
                        // insertOrUpdate writes a copy of the unmanaged model inside the
                        // transaction, keyed by the model's primary key if it declares one.
                        realm.insertOrUpdate(model);
                    }
                });
            } else {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        // Patch path: fileType and updateTime are always overwritten, but the
                        // sender fields are never touched after insert.
                        imChatFilePath.setFileType(type);
                        imChatFilePath.setUpdateTime(System.currentTimeMillis());

                        // Blank strings and non-positive sizes leave the stored values in place.
                        // Example: a row with imgWidth 640, patched with imgWidth 0 and a new
                        // imgUrl, keeps 640 and takes the new URL, so the remote URL can be added
                        // later without clearing the local path.
                        if (!StringUtil.isNullOrWhiteSpace(imgFilePath)) {
                            imChatFilePath.setImgFilePath(imgFilePath);
                        }
                        if (!StringUtil.isNullOrWhiteSpace(imgUrl)) {
                            imChatFilePath.setImgUrl(imgUrl);
                        }
                        if (imgWidth > 0) {
                            imChatFilePath.setImgWidth(imgWidth);
                        }
                        if (imgHeight > 0) {
                            imChatFilePath.setImgHeight(imgHeight);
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
     * 缓存视频消息
     *
     * @param conversationId
     * @param videoThumbUrl  视频缩略图
     * @param videoFilePath  本地视频路径
     * @param videoUrl       视频链接
     * @param videoDuration  视频时长
     */
    public void cacheVideoInfo(final String conversationId, final String messageId, final String videoThumbUrl, final String videoUrl,
                               final String videoFilePath, final long videoDuration, final String type, final String accountId, final String nickName, final String avatar) {
        // Same preconditions as cacheImageInfo; video rows share the table and the key with image
        // rows.
        if (StringUtil.isNullOrWhiteSpace(conversationId) || StringUtil.isNullOrWhiteSpace(messageId) || StringUtil.isNullOrWhiteSpace(UserInfoUtils.Companion.getUserId())) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            final IMFilePathModel imChatFilePath = realm.where(IMFilePathModel.class)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageId", messageId)
                    .findFirst();

            if (imChatFilePath == null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        IMFilePathModel model = new IMFilePathModel();
                        model.setConversationId(conversationId);
                        model.setMessageId(messageId);
                        model.setCurrentUserId(UserInfoUtils.Companion.getUserId());
                        model.setFileType(type);
                        model.setSendAccountId(accountId);
                        model.setSendNickName(nickName);
                        model.setSendAvatar(avatar);
                        model.setCreateTime(System.currentTimeMillis());

                        // Thumbnail URL, local path and remote URL are stored only when non-blank,
                        // and duration only when greater than 0; a duration of 0 leaves the field
                        // at its default.
                        if (!StringUtil.isNullOrWhiteSpace(videoThumbUrl)) {
                            model.setVideoThumbUrl(videoThumbUrl);
                        }
                        if (!StringUtil.isNullOrWhiteSpace(videoFilePath)) {
                            model.setVideoFilePath(videoFilePath);
                        }
                        if (!StringUtil.isNullOrWhiteSpace(videoUrl)) {
                            model.setVideoUrl(videoUrl);
                        }
                        if (videoDuration > 0) {
                            model.setVideoDuration(videoDuration);
                        }
                        realm.insertOrUpdate(model);
                    }
                });
            } else {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        // As with images, fileType and updateTime always change, while a blank or
                        // zero argument keeps the earlier value. Example: a stored duration of
                        // 15000 survives a call with videoDuration 0.
                        imChatFilePath.setFileType(type);
                        imChatFilePath.setUpdateTime(System.currentTimeMillis());

                        if (!StringUtil.isNullOrWhiteSpace(videoThumbUrl)) {
                            imChatFilePath.setVideoThumbUrl(videoThumbUrl);
                        }
                        if (!StringUtil.isNullOrWhiteSpace(videoFilePath)) {
                            imChatFilePath.setVideoFilePath(videoFilePath);
                        }
                        if (!StringUtil.isNullOrWhiteSpace(videoUrl)) {
                            imChatFilePath.setVideoUrl(videoUrl);
                        }
                        if (videoDuration > 0) {
                            imChatFilePath.setVideoDuration(videoDuration);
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
     * 查询文件列表
     *
     * @param conversationId
     * @param callBack
     */
    public void queryFileListByConversationId(String conversationId, QueryFileListCallBack callBack) {
        // Returns without calling the callback when conversationId is null or no user is logged
        // in, so callers must not wait on it.
        if (conversationId == null || StringUtil.isNullOrWhiteSpace(UserInfoUtils.Companion.getUserId())) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // All of the user's rows for the conversation, images and videos alike, in Realm's
            // default order.
            RealmResults<IMFilePathModel> fileModelPaths = realm.where(IMFilePathModel.class)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("conversationId", conversationId)
                    .findAll();
            // The live RealmResults is passed as the List before realm.close, so its elements can
            // be read only during the callback; anything kept must be copied first.
            if (callBack != null) {
                callBack.onCallBack(fileModelPaths);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * 删除指定文件
     *
     * @param conversationId
     * @param messageId
     */
    public void deleteFilePath(String conversationId, String messageId) {
        // Only null is rejected here. A blank id runs the query, which finds no row written by the
        // cache methods above, since they refuse blank ids.
        if (conversationId == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // Matches one message of the current user. The transaction is opened even when no row
            // is found, and then it deletes nothing.
            final IMFilePathModel imChatFilePath = realm.where(IMFilePathModel.class)
                    .equalTo("currentUserId", UserInfoUtils.Companion.getUserId())
                    .equalTo("conversationId", conversationId)
                    .equalTo("messageId", messageId)
                    .findFirst();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (imChatFilePath != null) {
                        imChatFilePath.deleteFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * 删除视频缓存信息（同deleteFilePath）
     */
    public void deleteVideoCacheInfo(String conversationId, String messageId) {
        // Video rows live in the same table under the same key as image rows, so removing one is
        // the same operation.
        deleteFilePath(conversationId, messageId);
    }

    /**
     * 删除指定会话文件
     *
     * @param conversationId
     */
    public void deleteFilePathByConversationId(String conversationId) {
        if (conversationId == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            // Removes every cached file row of the current user in this conversation; other users'
            // rows for the same conversation stay.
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
     * 删除全部文件缓存信息
     */
    public void deleteAllConversation() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // No user filter here: every IMFilePathModel row in the Realm is deleted, whatever its
            // currentUserId.
            RealmResults<IMFilePathModel> events = realm.where(IMFilePathModel.class).findAll();
            if (events != null) {
                final RealmResults<IMFilePathModel> finalEvents = events;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        finalEvents.deleteAllFromRealm();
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
     * Receives the conversation's rows while the Realm is still open.
     */
    public interface QueryFileListCallBack {
        void onCallBack(List<IMFilePathModel> imChatFilePathModels);
    }
}
