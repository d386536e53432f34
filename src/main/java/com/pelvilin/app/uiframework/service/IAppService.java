package com.pelvilin.app.uiframework.service;

import android.app.Activity;
import android.content.Context;

/**
 * @describe 全局上下文service接口定义
 */
public interface IAppService extends IService {
    /**
     * 判断当前的activity 是否是已登陆（账号有效）的页面，如果不是的，要让他等于logout状态
     * @param activity
     * @return
     */
    boolean inSignedActivity(Activity activity);

    /**
     * logout and clear history
     * @param activity
     * @param createNewTask
     */
    void logoutAndClearHistory(Activity activity, boolean createNewTask);

    /**
     * open web
     *
     * @param context
     * @param url
     * @param title
     */
    void openWebActivity(Context context, String url, String title);
}
