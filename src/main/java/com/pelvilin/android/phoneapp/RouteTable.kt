package com.pelvilin.android.phoneapp

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.pelvilin.android.login.activity.CodeLoginActivity
import com.pelvilin.android.login.activity.PassWordLoginActivity
import com.pelvilin.android.login.activity.PasswordPageActivity

/**
 * The app's routes. No screen carries @Route and no route processor runs, so the paths the code
 * navigates to are registered here, with ARouter's own group of services, before ARouter starts.
 */
object RouteTable {
    private val routes: Map<String, Class<*>> = mapOf(
        "/login/loginActivity" to CodeLoginActivity::class.java,
        "/login/PassWordLoginActivity" to PassWordLoginActivity::class.java,
        "/login/FindPasswordActivity" to PasswordPageActivity::class.java,
        "/home/HomeActivity" to HomeActivity::class.java
    )

    fun register() {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        routes.entries.groupBy { it.key.split("/")[1] }.forEach { (group, entries) ->
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas ->
                entries.forEach { (path, target) ->
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, group, null, -1, Int.MIN_VALUE)
                }
            })
        }
    }
}
