/*
 * Gathers the IM module's shared constants in one object: string keys, message and custom type
 * codes, switch and status values, and numeric result codes paired with their messages. Every
 * entry is a const val, so its value is inlined into each use at compile time, and changing one
 * means rebuilding the callers. Several groups reuse the same numbers with different meanings, so
 * a value must be read against the group it came from.
 */
package com.pelvilin.module_im.leancloud.common

object Constant {
    const val DATA_RE_NICKNAME = "reNickName"

    const val LCIM_MANAGER_LIST = "managerList" //管理员列表
    const val LCIM_HANDLE_STATE = "handleState" //操作对象的状态：入群0，退群1
    const val LCIM_RECEIVE_ID = "receiveId" //接收群成员信息。发起者ID
    const val LCIM_RECEIVE_NICKNAME = "receiveNickName" //接收群成员信息。发起者昵称
    const val LCIM_RECEIVE_AVATAR = "receiveAvatar" //接收群成员信息。发起者头像
    const val LCIM_FRIEND_SELFT_RELATION =
        "friendAndSelfRelation" //好友关系：1：好友，2：黑名单 （如果hd-acc是当前登录用户或之前已加过好友：返回1，在反向黑名单中：返回2，其它：返回0）

    const val LCIM_OPEN_WALLET = 30037

    const val LCIM_DISTURB_STATUS = "disturbStatus"
    const val LCIM_THUMBNAIL = "thumbnail_url"
    const val LCIM_CHAT_APPLY_ADD_FRIEND_DATA = "applyAddFriendData"

    //消息筛选
    const val LCIM_CHAT_FILTER_MESSAGE_STATUS = "filterMessageStatus"

    //截屏
    const val LCIM_SCREEN_SHORT_STATUS = "screenShortStatus"
    const val LCIM_USER_BANNED_STATE = "accountStatus" //用户封禁状态

    //对话类型 0:私聊;1:群聊;2:服务端
    const val LCIM_CHAT_TYPE_PRIVATE = 0
    const val LCIM_CHAT_TYPE_GROUP = 1
    const val LCIM_CHAT_TYPE_SERVICE = 2

    //消息状态 （新消息，修改消息）
    const val LCIM_MESSAGE_STATUS_CREATE = 0
    const val LCIM_MESSAGE_STATUS_UPDATE = 1
    const val GROUP_QUIT_SELF = 0 //自己退群
    const val GROUP_QUIT_REMOVE = 1 //被删

    /**
     * LCIM_MESSAGE_TYPE codes are numbered apart from the LCIM_CUSTOM_AVIM_TYPE codes below. A red
     * packet is 5 here but 1 there, and a card is 8 here but 3 there, so the two sets must not be
     * swapped. These values are not declared in numeric order, so check the whole list before
     * adding one.
     */
    const val LCIM_MESSAGE_TYPE_TEXT = 1
    const val LCIM_MESSAGE_TYPE_IMAGE = 2
    const val LCIM_MESSAGE_TYPE_AUDIO = 3
    const val LCIM_MESSAGE_TYPE_VIDEO = 4
    const val LCIM_MESSAGE_TYPE_ADDRESS = 7
    const val LCIM_MESSAGE_TYPE_INVITE_TO_GROUP = 17 //邀请入群系统消息
    const val LCIM_MESSAGE_TYPE_REMORE_FROM_GROUP = 18 //踢出群系统消息
    const val LCIM_MESSAGE_TYPE_TIMER_CLEAR = 16 //定时清理聊天通知消息
    const val LCIM_MESSAGE_TYPE_SCREEN_SHORT = 15 //截屏通知消息
    const val LCIM_MESSAGE_TYPE_TRANSFER = 12
    const val LCIM_MESSAGE_TYPE_RECEIVE_TRANSFER = 13
    const val LCIM_MESSAGE_TYPE_SYSTEM = 14 //系统消息（没有语音/视频通话红中,文本消息以及名片和面对面建群没有系统消息）
    const val LCIM_MESSAGE_TYPE_CHAT_RECORD = 19 //聊天记录
    const val LCIM_MESSAGE_TYPE_USER_BANNED_STATE = 22 //用户封禁状态
    const val LCIM_MESSAGE_TYPE_APPLY_TO_GROUP_STATE = 21 //申请入群审批结果
    const val LCIM_MESSAGE_TYPE_APPLY_TO_GROUP = 20 //申请入群
    const val LCIM_MESSAGE_TYPE_CARD = 8
    const val LCIM_MESSAGE_TYPE_RED_POCKET = 5
    const val LCIM_MESSAGE_TYPE_RECEIVE_RED_POCKET = 6
    const val LCIM_MESSAGE_TYPE_RECALL = 11
    const val LCIM_MESSAGE_TYPE_TOUCH = 9
    const val LCIM_MESSAGE_TYPE_GIF = 10
    const val LCIM_MESSAGE_TYPE_APPLY_ADD_FRIEND = 25
    const val LCIM_MESSAGE_TYPE_THIRD_SHARE = 23

    //禁言消息
    const val LCIM_MESSAGE_TYPE_GROUP_BANNED_STATE = 24


    //分割输入类型 0:图片,1:视频,2:红包,3:赠送,4:位置,5:个人名片,6:戳一戳,7:收藏

    const val CHAT_KEY_TYPE_PHOTO = 0
    /**
     * These input-panel keys run from 0 to 7 in the order given in the comment above, and they are
     * separate from the message type codes. For example, the photo key is 0 while an image message
     * is 2.
     */
    const val CHAT_KEY_TYPE_VIDEO = 1
    const val CHAT_KEY_TYPE_RED_POCKET = 2
    const val CHAT_KEY_TYPE_RED_TRANSFER = 3
    const val CHAT_KEY_TYPE_ADDRESS = 4
    const val CHAT_KEY_TYPE_CARD = 5
    const val CHAT_KEY_TYPE_TOUCH = 6
    const val CHAT_KEY_TYPE_COLLECTION = 7

    //定时清理类型
    const val LCIM_TIME_CLEAR_ENABLE = "isMessageClearEnable"
    const val LCIM_TIME_CLEAR_PERIOD = "messageClearTimePeriod"

    //远程文件大小
    const val LCIM_REMOTE_FILE_SIZE = "remote_file_size"

    //消息id
    const val LCIM_MESSAGEID = "messageId"
    //删除消息Id
    const val LCIM_DELETE_MESSAGE_ID = "messageId"

    //uuid
    const val LCIM_UUID = "UUID"

    //昵称
    const val LCIM_NICKNAME = "nickname"

    //群昵称
    const val LCIM_UPDATE_GROUP_IN_NICKNAME = "groupNickName"

    //备注昵称
    const val LCIM_UPDATE_REMARK_NICKNAME = "remarkNickName"


    //头像
    const val LCIM_AVATAR = "avatar"

    //地址
    const val LCIM_ADDRESS = "locationDetail"

    //名片消息
    const val LCIM_CARD = "userDetailModel"

    //红包
    const val LCIM_REDPOCKET = "redPocketDetail"

    //转账标记
    const val LCIM_TRANSFER = "transferDetail"

    //原图
    const val LCIM_USE_AS_ORIGIN = "useAsOrigin"

    //用户id
    const val LCIM_ID = "id"

    //video长度
    const val LCIM_VIDEO_DURATION = "duration"

    //voice长度
    const val LCIM_VOICE_DURATION = "voiceDuration"

    //gif链接
    const val LCIM_GIF_URL = "stickerUrl"

    //@功能标记
    const val LCIM_MESSAGE_INCLUDE_AT_USERS = "isAtMessageEnable"
    const val LCIM_MESSAGE_AT_MEMBER_INFO = "atMemberData"
    const val LCIM_EDIT_MEMBER_DATA = "editMemberData"
    //第三方分享数据
    const val LCIM_CHAT_THIRD_SHARE_DATA = "thirdShareData"

    const val MERGE_TRANSFER = 1
    const val SINGLE_TRANSFER = 0

    //群聊类型 0 创建者 1 管理员 2 普通成员
    const val GROUP_CHAT_CREATE = 0
    /**
     * GROUP_CHAT values order roles as creator 0, manager 1, member 2. GROUP_MEMBER values below
     * use a different order, with 1 for the leader and 2 for the manager. A role number must be
     * matched against the set that produced it.
     */
    const val GROUP_CHAT_MANAGER = 1
    const val GROUP_CHAT_JOININ = 2

    //好友关系
    const val CHAT_RELATION_NONE = 0
    /**
     * These match the 0, 1 and 2 values described for LCIM_FRIEND_SELFT_RELATION.
     */
    const val CHAT_RELATION_FRIEND = 1
    const val CHAT_RELATION_BLOCK = 2

    //是否开关  0 关  1 开  2 其它
    const val SWITCH_OFF = 0
    const val SWITCH_OPEN = 1
    const val SWITCH_OTHER = 2

    //开关key 0置顶 1消息免打扰 2截屏识别 3定时清理 4禁言 5成员保护 6入群审批

    const val CHAT_STATUS_TOP = "0"
    /**
     * Unlike the Int SWITCH values, these keys are Strings from "0" to "6", so they are compared
     * as text rather than against Int codes.
     */
    const val CHAT_STATUS_DISTRUB = "1"
    const val CHAT_STATUS_SCREEN_SHORT = "2"
    const val CHAT_STATUS_TIMER_CLEAR = "3"
    const val CHAT_STATUS_FORBIDDEN = "4"
    const val CHAT_STATUS_MEMBER_PROTECTION = "5"
    const val CHAT_STATUS_APPROVE = "6"

    //申请状态

    const val APPLY_TYPE_WAIT_CHECK = "0"
    /**
     * Application states are also Strings, from "0" to "3".
     */
    const val APPLY_TYPE_PASS = "1"
    const val APPLY_TYPE_REFUSE = "2"
    const val APPLY_TYPE_TIMEOUT = "3"


    //加群方式

    const val ADD_GROUP_TYPE_INVITE = 1
    /**
     * Join-method codes start at 1, and no constant in this set uses 0.
     */
    const val ADD_GROUP_TYPE_GROUP_WORD = 2
    const val ADD_GROUP_TYPE_QRCODE = 3

    //typeMessage
    const val LCIM_CUSTOM_AVIM_TYPE_REDPOCKET = 1
    /**
     * Custom type codes run from 1 to 22 in declaration order, each used once. They differ from
     * the message types; for example, a user ban state is 18 here but 22 there.
     */
    const val LCIM_CUSTOM_AVIM_TYPE_RECEIVE_REDPOCKET = 2
    const val LCIM_CUSTOM_AVIM_TYPE_CARD =3
    const val LCIM_CUSTOM_AVIM_TYPE_SYSTEM_NOTIFY = 4
    const val LCIM_CUSTOM_AVIM_TYPE_GIF = 5
    const val LCIM_CUSTOM_AVIM_TYPE_TOUCH = 6
    const val LCIM_CUSTOM_AVIM_TYPE_SYNC_CONTACTS_LIST = 7 //带上同步好友
    const val LCIM_CUSTOM_AVIM_INVITE_TO_GROUP = 8
    const val LCIM_CUSTOM_AVIM_REMOVE_FROM_GROUP = 9
    const val LCIM_CUSTOM_AVIM_TYPE_TRANSFER = 10
    const val LCIM_CUSTOM_AVIM_TYPE_RECEIVE_TRANSFER = 11
    const val LCIM_CUSTOM_AVIM_TYPE_SCREEN_SHORT = 12
    const val LCIM_CUSTOM_AVIM_TYPE_TIMER_CLEAR = 13
    const val LCIM_CUSTOM_AVIM_TYPE_APPLY_TO_GROUP = 14
    const val LCIM_CUSTOM_AVIM_TYPE_CHAT_RECORDS = 15
    const val LCIM_CUSTOM_AVIM_TYPE_QUIT_GROUP = 16
    const val LCIM_CUSTOM_AVIM_TYPE_APPLY_TO_GROUP_STATE = 17
    const val LCIM_CUSTOM_AVIM_TYPE_USER_BANNED_STATE = 18
    const val LCIM_CUSTOM_AVIM_TYPE_THIRD_PLATFORM_SHARE = 19
    const val LCIM_CUSTOM_AVIM_TYPE_GROUP_BANNED_STATE = 20
    const val LCIM_CUSTOM_AVIM_TYPE_UPDATE_GROUP_IN_NICKNAME = 21
    const val LCIM_CUSTOM_AVIM_TYPE_APPLY_ADD_FRIEND = 22


    //图片视频发送下载失败显示的消息体括号里字
    const val LCIM_FAILURE_PIC = "failurePic"
    const val LCIM_FAILURE_VIDEO = "failureVideo"
    const val LCIM_FAILURE_VOICE = "failureVoice"

    //聊天记录数据
    const val LCIM_CHAT_RECORD_DATA = "chatRecordsData"

    //文件类型
    const val FILE_TYPE_IMG = "IMG"
    const val FILE_TYPE_VIDEO = "VIDEO"

    //群聊标识
    const val LCIM_GROUP_ID = "groupId"
    const val LCIM_CONVERSATION_TYPE = "conversationType"
        const val LCIM_IS_RESEND = "isReSend"
    //自身群成员职位
    const val GROUP_MEMBER_NORMAL = 0
    const val GROUP_MEMBER_LEADER = 1
    const val GROUP_MEMBER_MANAGER = 2

    //被邀请入（自）群情况
    const val APPLY_TO_GROUP_AGREE = 1
    const val APPLY_TO_GROUP_REFUSE = 2


    //红包领取功能
    const val RED_POCKET_STATUS_NOT_RECEIVE = 0
    /**
     * Two red-packet status sets both start at 0. RED_POCKET_STATUS_NOT_RECEIVE and
     * RED_POCKET_STATUS_NOT_ALLOW_RECEIVE share the value 0 but belong to different sets, so a
     * caller must know which set a status comes from.
     */
    const val RED_POCKET_STATUS_YET_RECEIVE = 1
    const val RED_POCKET_STATUS_RECEIVE_FINISH = 2

    /**
     * These result codes are plain Ints compared as numbers, and 40006 is the only one of this
     * group outside the 30000 range.
     */
    const val LCIM_RED_POCKDT_YET_RECEIVED = 40006 //"红包已领取  暂不能领取";
    const val LCIM_TRANSFER_YET_RECEIVED = 30038 //"此转账已领取";
    const val LCIM_RED_POCKDT_SUCCESS = 30017 //"转账/红包已成功退回，请查看钱包";
    const val LCIM_RED_POCKDT_NOALLOW_RECEIVED = 30018 //"不可领取  请查看钱包";
    const val LCIM_TRANSFER_PAST = 30033 //:"红包/转账已过期，无法领取！"
    const val LCIM_TRANSFER_NOALLOW_RECEIVED = 30019 //:"不可领取  请查看钱包";
    const val LCIM_RED_POCKDT_MUST_LEFT_ZERO = 30036 //:"请确保红包/转账余额为0"

    //红包领取状态
    const val RED_POCKET_STATUS_NOT_ALLOW_RECEIVE = 0
    const val RED_POCKET_STATUS_ALLOW_RECEIVE = 1
    /**
     * This set skips 2 and marks overtime as 3, so a status of 2 matches none of its three
     * constants.
     */
    const val RED_POCKET_STATUS_OVERTIME = 3

    //提现金额不足
    const val LCIM_WITHDRAW_DEPOSIT_LOW = 30035

    //超过提现额度上限
    const val LCIM_WITHDRAW_DEPOSIT_UPLINE = 30034
}
