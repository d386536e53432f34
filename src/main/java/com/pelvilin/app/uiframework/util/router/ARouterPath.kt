/*
 * Holds route path strings, one per destination screen, grouped by the first path segment. A
 * changed value no longer matches wherever that same path string is registered or navigated to.
 */
package com.pelvilin.app.uiframework.util.router

// Login 登录模块
const val LOGIN_CODE_LOGIN_ACTIVITY = "/login/loginActivity"
const val LOGIN_PASSWORD_LOGIN_ACTIVITY = "/login/PassWordLoginActivity"
const val LOGIN_PAGE_PASSWORD_ACTIVITY = "/login/FindPasswordActivity"

//Home 首页模块
const val HOME_ACTIVITY = "/home/HomeActivity"

//Chat
const val CHAT_ACTIVITY="/chat/ChatActivity"
const val REDPOCKET_DETAIL_ACTIVITY="/chat/RedPocketDetailsActivity"
const val BROWSER_WEB_ACTIVITY="/chat/BrowserWebActivity"
/**
 * Although this constant is listed under Chat, its first path segment places it with the im routes
 * below.
 */
const val MEMBERLIST_ACTIVITY="/im/ChooseFriendsListActivity"
//IM 模块
const val IM_PERSON_INFO ="/im/FriendInfoActivity"
const val IM_PERSON_ALBUM ="/im/personAlbumActivity"
const val IM_TRANSFER_MONEY  ="/im/SendTransferActivity"

//Group 群组模块
const val ADD_GROUP_APPLY="/group/AddGroupApplyActivity"

//提供单独第三方使用的包
const val THIRDSTATUS_ACTIVITY="/third/ThirdStatusActivity"

//HelpActivity
const val HELP_ACTIVITY="/personCenter/HelpActivity"
