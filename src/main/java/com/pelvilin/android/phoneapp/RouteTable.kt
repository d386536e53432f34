/*
 * Registers path-to-activity routes with ARouter at runtime instead of through generated route
 * tables. The path map is grouped by the first segment of each path. Each group is handed to
 * LogisticsCenter as an IRouteGroup that fills ARouter's atlas with activity entries. register has
 * to run before ARouter.init, which is the order PhoneApp uses.
 */
package com.pelvilin.android.phoneapp

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.pelvilin.android.login.activity.CodeLoginActivity
import com.pelvilin.android.phoneapp.business.ThirdStatusActivity
import com.pelvilin.module_im.album.activity.PersonAlbumActivity
import com.pelvilin.module_im.chat.activity.AddGroupApplyActivity
import com.pelvilin.module_im.chat.activity.BrowserWebActivity
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.redpocket.activity.RedPocketDetailsActivity
import com.pelvilin.module_im.redpocket.activity.SendTransferActivity
import com.pelvilin.module_personcenter.setting.activity.HelpActivity
import com.pelvilin.android.login.activity.PassWordLoginActivity
import com.pelvilin.android.login.activity.PasswordPageActivity

/**
 * The app's routes. No screen carries @Route and no route processor runs, so the paths the code
 * navigates to are registered here, with ARouter's own group of services, before ARouter starts.
 */
object RouteTable {
    /**
     * Each key has the form "/group/name"; adding a screen takes one entry here, and its first
     * segment decides which group it joins.
     */
    private val routes: Map<String, Class<*>> = mapOf(
        "/login/loginActivity" to CodeLoginActivity::class.java,
        "/login/PassWordLoginActivity" to PassWordLoginActivity::class.java,
        "/login/FindPasswordActivity" to PasswordPageActivity::class.java,
        "/home/HomeActivity" to HomeActivity::class.java,
        "/chat/ChatActivity" to ChatActivity::class.java,
        "/chat/RedPocketDetailsActivity" to RedPocketDetailsActivity::class.java,
        "/chat/BrowserWebActivity" to BrowserWebActivity::class.java,
        "/im/ChooseFriendsListActivity" to ChooseFriendsListActivity::class.java,
        "/im/FriendInfoActivity" to FriendInfoActivity::class.java,
        "/im/personAlbumActivity" to PersonAlbumActivity::class.java,
        "/im/SendTransferActivity" to SendTransferActivity::class.java,
        "/group/AddGroupApplyActivity" to AddGroupApplyActivity::class.java,
        "/third/ThirdStatusActivity" to ThirdStatusActivity::class.java,
        "/personCenter/HelpActivity" to HelpActivity::class.java
    )

    fun register() {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // "/login/loginActivity".split("/") gives ["", "login", "loginActivity"], so index 1 is
        // the group name. The 14 entries fall into login (3), home (1), chat (3), im (4), group
        // (1), third (1) and personCenter (1). A path with no "/" would leave index 1 out of range
        // and throw.
        routes.entries.groupBy { it.key.split("/")[1] }.forEach { (group, entries) ->
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas ->
                entries.forEach { (path, target) ->
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, group, null, -1, Int.MIN_VALUE)
                }
            })
        }
    }
}
